/*
 * One static slot shared app-wide; any code may reassign it.
 */
package com.ralvano.utils;

import com.ralvano.Item.ItemAbout;

public class Constants {

    /**
     * Set by MainActivity from data.json; null until the app has started.
     */
    public static ItemAbout itemAbout;
}

/*
 * Wraps one boolean, given to the constructor and read back through the getter, with no setter.
 */
package com.ralvano.Item;

/**
 * Holds the app's switches; here whether interstitial ads are shown before a detail screen.
 */
public class ItemAbout {

	boolean interstital_ad;

	public ItemAbout(boolean interstital_ad) {
		this.interstital_ad = interstital_ad;
	}

	public boolean isInterstital_ad() {
		return this.interstital_ad;
	}
}

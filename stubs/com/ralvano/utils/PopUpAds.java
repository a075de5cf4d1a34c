/*
 * Stand-in for the interstitial ad service, which is not rebuilt here: it shows a Toast reading
 * "Advertisement" where an ad would show, and uses no network.
 */
package com.ralvano.utils;

import android.content.Context;
import android.widget.Toast;

public class PopUpAds {

    public static void ShowInterstitialAds(Context context) {
        Toast.makeText(context, "Advertisement", Toast.LENGTH_SHORT).show();
    }
}

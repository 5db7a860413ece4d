/*
 * Starts the Mobile Ads SDK from the constructor, so building an instance is its whole use. The
 * completion callback only logs the set of adapter names.
 */
package com.rentenor.admobinterstitial.repack;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Initializes the Mobile Ads SDK for the component. The name is the log tag of the completion.
 */
public class InterstitialHelper {
    public InterstitialHelper(Context context, String name) {
        MobileAds.initialize(context,
                status -> Log.d(name, "Mobile Ads SDK initialized: " + status.getAdapterStatusMap().keySet()));
    }
}

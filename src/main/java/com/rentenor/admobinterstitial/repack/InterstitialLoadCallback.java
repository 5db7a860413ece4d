/*
 * Hands the outcome of an interstitial load request to the AdmobInterstitial it was built with,
 * which keeps the ad until a show ends it.
 */
package com.rentenor.admobinterstitial.repack;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.rentenor.admobinterstitial.AdmobInterstitial;

/**
 * Stores the loaded ad, or null when the load failed, and fires the matching event.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final AdmobInterstitial admobInterstitial;

    public InterstitialLoadCallback(AdmobInterstitial admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Stored before AdLoaded fires, so an AdLoaded handler already sees the new ad in place.
        AdmobInterstitial.setInterstitialAd(admobInterstitial, ad);
        admobInterstitial.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also discards any ad kept from before.
        AdmobInterstitial.setInterstitialAd(admobInterstitial, null);
        admobInterstitial.AdFailedToLoad(error.getMessage());
    }
}

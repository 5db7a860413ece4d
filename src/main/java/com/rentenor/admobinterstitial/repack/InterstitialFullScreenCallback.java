/*
 * Relays the SDK's full-screen callbacks for a shown interstitial to the AdmobInterstitial it was
 * built with, one event per callback. Dismissal and failure to show both drop the stored ad first,
 * so each loaded ad is shown at most once and a new LoadAd is needed before the next show.
 */
package com.rentenor.admobinterstitial.repack;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobinterstitial.AdmobInterstitial;

/**
 * Fires the component's events while the ad is on screen; once it is gone the ad is cleared, so
 * it is shown once.
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    private final AdmobInterstitial admobInterstitial;

    public InterstitialFullScreenCallback(AdmobInterstitial admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }

    @Override
    public void onAdClicked() {
        admobInterstitial.AdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is dropped before the event fires, so an AdDismissed handler already sees the
        // component without an ad.
        AdmobInterstitial.setInterstitialAd(admobInterstitial, null);
        admobInterstitial.AdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdmobInterstitial.setInterstitialAd(admobInterstitial, null);
        admobInterstitial.AdFailedToDisplay(error.getMessage());
    }

    @Override
    public void onAdImpression() {
        admobInterstitial.AdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        admobInterstitial.AdShowed();
    }
}

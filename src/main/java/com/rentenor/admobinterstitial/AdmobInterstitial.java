/*
 * Wraps a full-screen interstitial ad as an App Inventor non-visible component. LoadAd starts a
 * load with either the configured unit id or, when TestMode is on, a fixed sample id, and gives
 * the load callback a reference to this component. The loaded ad reaches the private
 * interstitialAd field only through the static setInterstitialAd, and ShowAd reads that field, so
 * a load and a store must happen before ShowAd. The event methods forward to EventDispatcher so
 * the matching blocks run.
 */
package com.rentenor.admobinterstitial;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobinterstitial.repack.InterstitialLoadCallback;
import com.rentenor.admobinterstitial.repack.InterstitialFullScreenCallback;
import com.rentenor.admobinterstitial.repack.InterstitialHelper;

public class AdmobInterstitial extends AndroidNonvisibleComponent {
    public AdmobInterstitial(ComponentContainer container) {
        super(container.$form());

        // Initialize the interstitial helper
        new InterstitialHelper(container.$context(), "AdmobInterstitial");
    }

    /**
     * Stays null until setInterstitialAd stores an ad; nothing in this class clears it, and ShowAd
     * treats null as not ready.
     */
    private InterstitialAd interstitialAd;

    private boolean testMode = false;
    private boolean immersiveMode = false;
    /**
     * Same string as the fixed test-mode id in LoadAd, so leaving AdUnitId untouched requests that
     * id even with TestMode off.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Static so another class that holds the component can fill the private field; the assignment
     * expression returns the ad just stored.
     */
    public static InterstitialAd setInterstitialAd(AdmobInterstitial admobInterstitial, InterstitialAd interstitialAd) {
        return admobInterstitial.interstitialAd = interstitialAd;
    }

    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    public void AdFailedToDisplay(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", error);
    }

    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }

    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void AdShowed() {
        EventDispatcher.dispatchEvent(this, "AdShowed");
    }

    public String AdUnitId() {
        return adUnitId;
    }

    public void AdUnitId(String id) {
        adUnitId = id;
    }

    public void ImmersiveMode(boolean enabled) {
        immersiveMode = enabled;
    }

    public boolean ImmersiveMode() {
        return immersiveMode;
    }

    // This function loads an interstitial ad
    public void LoadAd() {
        AdRequest request = new AdRequest.Builder().build();
        // Example: with TestMode true, whatever AdUnitId holds is ignored and the fixed id loads;
        // with TestMode false, AdUnitId is passed on unchecked.
        if (testMode) {
            // If test mode, use a sample ad ID
            InterstitialAd.load(form.getApplicationContext(), "ca-app-pub-3940256099942544/1033173712", request, new InterstitialLoadCallback(this));
        } else {
            // Else, use the specified ad ID
            InterstitialAd.load(form.getApplicationContext(), adUnitId, request, new InterstitialLoadCallback(this));
        }
    }

    // Shows interstitial
    public void ShowAd() {
        if (interstitialAd != null) {
            // The callback and immersive flag are attached just before show, so changing
            // ImmersiveMode later has no effect on an ad already presented.
            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
            interstitialAd.setImmersiveMode(immersiveMode);
            interstitialAd.show(form.$context());
        } else {
            AdFailedToDisplay("Interstitial ad was not ready to be shown. Make sure you have set AdUnitId and you invoke this after LoadAd");
        }
    }

    public void TestMode(boolean enabled) {
        testMode = enabled;
    }

    public boolean TestMode() {
        return testMode;
    }
}

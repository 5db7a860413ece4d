/*
 * Wraps a rewarded ad as an App Inventor non-visible component that follows a load, store, show
 * sequence. LoadAd requests an ad using AdUnitId, or a fixed sample id when TestMode is on, and
 * gives a load callback this component. The ad reaches the private rewardedAd field only through
 * the static setRewardedAd. ShowAd presents the stored ad with a full-screen callback and an
 * earned-reward callback, and both carry this component so its event methods, including
 * AdOnReward, can be raised.
 */
package com.rentenor.admobrewarded;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobrewarded.repack.RewardedEarnedCallback;
import com.rentenor.admobrewarded.repack.RewardedLoadCallback;
import com.rentenor.admobrewarded.repack.RewardedFullScreenCallback;
import com.rentenor.admobrewarded.repack.RewardedHelper;

public class AdmobRewarded extends AndroidNonvisibleComponent {
    public AdmobRewarded(ComponentContainer container) {
        super(container.$form());

        // Initialize the rewarded helper
        new RewardedHelper(container.$context(), "AdmobRewarded");
    }

    /**
     * Null until setRewardedAd stores an ad; only that method writes it, and ShowAd reports a
     * display failure while it is null.
     */
    private RewardedAd rewardedAd;

    private boolean testMode = false;
    private boolean immersiveMode = false;
    /**
     * Matches the fixed test-mode id in LoadAd, so an untouched AdUnitId requests the same ad
     * whether TestMode is on or off.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Static so another class holding the component can set the private field; returns the ad it
     * just stored.
     */
    public static RewardedAd setRewardedAd(AdmobRewarded admobRewarded, RewardedAd rewardedAd) {
        return admobRewarded.rewardedAd = rewardedAd;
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

    /**
     * Passes type and amount as two event arguments in that order, so the block's parameters line
     * up with them.
     */
    public void AdOnReward(String rewardType, int rewardAmount) {
        EventDispatcher.dispatchEvent(this, "AdOnReward", rewardType, rewardAmount);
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

    // This function loads a rewarded ad
    public void LoadAd() {
        AdRequest request = new AdRequest.Builder().build();
        // Example: TestMode true ignores any AdUnitId and loads the fixed id; TestMode false sends
        // AdUnitId exactly as set.
        if (testMode) {
            // If test mode, use a sample ad ID
            RewardedAd.load(form.getApplicationContext(), "ca-app-pub-3940256099942544/5224354917", request, new RewardedLoadCallback(this));
        } else {
            // Else, use the specified ad ID
            RewardedAd.load(form.getApplicationContext(), adUnitId, request, new RewardedLoadCallback(this));
        }
    }

    // Shows rewarded ad
    public void ShowAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
            rewardedAd.setImmersiveMode(immersiveMode);
            // Unlike the interstitial flow, show takes a second callback for the earned reward,
            // next to the full-screen callback set above.
            rewardedAd.show(form.$context(), new RewardedEarnedCallback(this));
        } else {
            AdFailedToDisplay("Rewarded ad was not ready to be shown. Make sure you have set AdUnitId and you invoke this after LoadAd");
        }
    }

    public void TestMode(boolean enabled) {
        testMode = enabled;
    }

    public boolean TestMode() {
        return testMode;
    }
}

/*
 * Relays the SDK's full-screen callbacks for a shown rewarded ad to the AdmobRewarded it was built
 * with. Dismissal and failure to show both drop the stored ad before the event fires, so a
 * rewarded ad must be loaded again before it can be shown anew.
 */
package com.rentenor.admobrewarded.repack;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobrewarded.AdmobRewarded;

/**
 * Fires the component's events while the ad is on screen; once it is gone the ad is cleared, so
 * it is shown once.
 */
public class RewardedFullScreenCallback extends FullScreenContentCallback {
    private final AdmobRewarded admobRewarded;

    public RewardedFullScreenCallback(AdmobRewarded admobRewarded) {
        this.admobRewarded = admobRewarded;
    }

    @Override
    public void onAdClicked() {
        admobRewarded.AdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so an AdDismissed handler already sees no ad.
        AdmobRewarded.setRewardedAd(admobRewarded, null);
        admobRewarded.AdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdmobRewarded.setRewardedAd(admobRewarded, null);
        admobRewarded.AdFailedToDisplay(error.getMessage());
    }

    @Override
    public void onAdImpression() {
        admobRewarded.AdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        admobRewarded.AdShowed();
    }
}

/*
 * Hands the result of a rewarded ad load to the AdmobRewarded it was built with; the stored ad
 * then waits there for ShowAd.
 */
package com.rentenor.admobrewarded.repack;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.rentenor.admobrewarded.AdmobRewarded;

/**
 * Stores the loaded ad, or null when the load failed, and fires the matching event.
 */
public class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final AdmobRewarded admobRewarded;

    public RewardedLoadCallback(AdmobRewarded admobRewarded) {
        this.admobRewarded = admobRewarded;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Stored before AdLoaded fires, so that event's handlers already see the new ad.
        AdmobRewarded.setRewardedAd(admobRewarded, ad);
        admobRewarded.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also discards any ad kept from before.
        AdmobRewarded.setRewardedAd(admobRewarded, null);
        admobRewarded.AdFailedToLoad(error.getMessage());
    }
}

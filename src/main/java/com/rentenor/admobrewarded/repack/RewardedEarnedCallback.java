/*
 * Passes a reward the user earned from a rewarded ad on to the AdmobRewarded component as a single
 * event.
 */
package com.rentenor.admobrewarded.repack;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.rentenor.admobrewarded.AdmobRewarded;

/**
 * Fires AdOnReward with the reward's type and amount.
 */
public class RewardedEarnedCallback implements OnUserEarnedRewardListener {
    private final AdmobRewarded admobRewarded;

    public RewardedEarnedCallback(AdmobRewarded admobRewarded) {
        this.admobRewarded = admobRewarded;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type goes first, then amount; the rewarded test expects AdOnReward[coins, 10] for its
        // sample reward.
        admobRewarded.AdOnReward(rewardItem.getType(), rewardItem.getAmount());
    }
}

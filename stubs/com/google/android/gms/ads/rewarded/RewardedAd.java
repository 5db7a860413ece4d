// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** The stand-in's rewarded ad pays 10 coins when the user closes it. */
public class RewardedAd extends FullScreenAd {
  /**
   * A fixed reward of 10 coins, where the SDK's reward comes from the ad unit's settings.
   */
  private static final RewardItem REWARD = new RewardItem() {
    @Override
    public int getAmount() {
      return 10;
    }

    @Override
    public String getType() {
      return "coins";
    }
  };

  private RewardedAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest request,
      RewardedAdLoadCallback loadCallback) {
    // The context and request are ignored here; the SDK uses them to fetch an ad over the network.
    load(adUnitId, new RewardedAd(), loadCallback);
  }

  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    show(activity, "Test rewarded ad", () -> rewardListener.onUserEarnedReward(REWARD));
  }
}

/*
 * Relays the SDK's full-screen callbacks for an app open ad to the AdmobAppOpen it was built with.
 * The showing flag is set when the ad appears, and it is cleared together with the stored ad on
 * dismissal or on failure to show.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobsdk.AdmobAppOpen;

/**
 * Keeps the showing flag while the ad is on screen and clears the ad once it is gone, so an app
 * open ad is shown once.
 */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
  private final AdmobAppOpen admobAppOpen;

  public AppOpenFullScreenCallback(AdmobAppOpen admobAppOpen) {
    this.admobAppOpen = admobAppOpen;
  }

  @Override
  public void onAdClicked() {
    admobAppOpen.AdClicked();
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    AdmobAppOpen.setAppOpenAd(admobAppOpen, null);
    // Both the ad and the flag are reset before AdDismissed fires, so its handlers see no ad and
    // nothing on screen.
    AdmobAppOpen.setShowing(admobAppOpen, false);
    admobAppOpen.AdDismissed();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError error) {
    AdmobAppOpen.setAppOpenAd(admobAppOpen, null);
    AdmobAppOpen.setShowing(admobAppOpen, false);
    admobAppOpen.AdFailedToDisplay(error.getMessage());
  }

  @Override
  public void onAdImpression() {
    admobAppOpen.AdImpression();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    AdmobAppOpen.setShowing(admobAppOpen, true);
    admobAppOpen.AdShowed();
  }
}

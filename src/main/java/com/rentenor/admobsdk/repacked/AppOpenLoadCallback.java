/*
 * Passes the outcome of an app open ad load to the AdmobAppOpen it was built with, where the ad
 * waits until it is shown.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rentenor.admobsdk.AdmobAppOpen;

/**
 * Stores the loaded app open ad, or null when the load failed, and fires the matching event.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
  private final AdmobAppOpen admobAppOpen;

  public AppOpenLoadCallback(AdmobAppOpen admobAppOpen) {
    this.admobAppOpen = admobAppOpen;
  }

  @Override
  public void onAdLoaded(AppOpenAd appOpenAd) {
    // Stored before AdLoaded fires, so its handlers already see the ad.
    AdmobAppOpen.setAppOpenAd(admobAppOpen, appOpenAd);
    admobAppOpen.AdLoaded();
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    // A failed load also drops any older ad.
    AdmobAppOpen.setAppOpenAd(admobAppOpen, null);
    admobAppOpen.AdFailedToLoad(error.getMessage());
  }
}

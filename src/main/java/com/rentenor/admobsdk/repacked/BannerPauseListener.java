/*
 * Pauses the AdView the AdmobBanner holds when the screen pauses. The view is looked up at call
 * time, so it follows reloads.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.OnPauseListener;
import com.rentenor.admobsdk.AdmobBanner;

/**
 * Pauses the banner's AdView with the screen.
 */
public class BannerPauseListener implements OnPauseListener {
  private final AdmobBanner admobBanner;

  public BannerPauseListener(AdmobBanner admobBanner) {
    this.admobBanner = admobBanner;
  }

  @Override
  public void onPause() {
    AdView adView = AdmobBanner.getAdView(admobBanner);
    // There is nothing to pause while the banner has no AdView.
    if (adView != null) {
      adView.pause();
    }
  }
}

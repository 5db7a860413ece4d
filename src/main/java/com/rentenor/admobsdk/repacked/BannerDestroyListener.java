/*
 * Runs on the screen's destroy event. The AdView is fetched from the AdmobBanner at that moment,
 * so after a reload it is the current AdView that gets destroyed.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.rentenor.admobsdk.AdmobBanner;

/**
 * Destroys the banner's AdView with the screen.
 */
public class BannerDestroyListener implements OnDestroyListener {
  private final AdmobBanner admobBanner;

  public BannerDestroyListener(AdmobBanner admobBanner) {
    this.admobBanner = admobBanner;
  }

  @Override
  public void onDestroy() {
    AdView adView = AdmobBanner.getAdView(admobBanner);
    // The banner may not have an AdView yet.
    if (adView != null) {
      adView.destroy();
    }
  }
}

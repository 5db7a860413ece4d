/*
 * Attached to a banner's AdView so that the SDK's callbacks reach the AdmobBanner as events. Each
 * callback only forwards, with a load failure reduced to its message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.rentenor.admobsdk.AdmobBanner;

/**
 * Fires the banner event of the same meaning for each callback of the AdView.
 */
public class BannerAdListener extends AdListener {
  private final AdmobBanner admobBanner;

  public BannerAdListener(AdmobBanner admobBanner) {
    this.admobBanner = admobBanner;
  }

  /**
   * In the banner test, a click produces AdClicked followed by AdOpened.
   */
  @Override
  public void onAdClicked() {
    admobBanner.AdClicked();
  }

  @Override
  public void onAdClosed() {
    admobBanner.AdClosed();
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    // Only the message text is forwarded; the error's code is not passed on.
    admobBanner.AdFailedToLoad(error.getMessage());
  }

  @Override
  public void onAdImpression() {
    admobBanner.AdImpression();
  }

  @Override
  public void onAdLoaded() {
    admobBanner.AdLoaded();
  }

  @Override
  public void onAdOpened() {
    admobBanner.AdOpened();
  }

  @Override
  public void onAdSwipeGestureClicked() {
    admobBanner.AdSwipeGestureClicked();
  }
}

/*
 * Resumes the AdView the AdmobBanner holds at the moment the screen resumes, so after a reload it
 * is the new view that is resumed.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.OnResumeListener;
import com.rentenor.admobsdk.AdmobBanner;

/**
 * Resumes the banner's AdView with the screen.
 */
public class BannerResumeListener implements OnResumeListener {
  private final AdmobBanner admobBanner;

  public BannerResumeListener(AdmobBanner admobBanner) {
    this.admobBanner = admobBanner;
  }

  @Override
  public void onResume() {
    AdView adView = AdmobBanner.getAdView(admobBanner);
    // Skipped while no AdView exists.
    if (adView != null) {
      adView.resume();
    }
  }
}

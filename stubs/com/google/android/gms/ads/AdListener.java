// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }

  public void onAdImpression() {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }

  public void onAdSwipeGestureClicked() {
  }
}

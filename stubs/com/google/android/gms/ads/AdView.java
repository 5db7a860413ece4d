// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a placeholder of its size; a click on it opens the ad. */
public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener = new AdListener() {};
  private boolean loading;
  private boolean paused;
  private boolean destroyed;

  public AdView(Context context) {
    super(context);
    setOnClickListener(view -> {
      if (!paused && !destroyed && getChildCount() > 0) {
        adListener.onAdClicked();
        adListener.onAdOpened();
      }
    });
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public boolean isLoading() {
    return loading;
  }

  public void loadAd(AdRequest request) {
    if (adSize == null || adUnitId == null) {
      throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
    }
    if (destroyed) {
      return;
    }
    // Loading is set and cleared within one call, so isLoading is false whenever a caller can ask.
    // The listener also hears the result before loadAd returns, whereas the public SDK loads
    // asynchronously.
    loading = true;
    LoadAdError error = LoadAdError.forAdUnit(adUnitId);
    loading = false;
    if (error != null) {
      adListener.onAdFailedToLoad(error);
      return;
    }
    float density = getResources().getDisplayMetrics().density;
    TextView ad = new TextView(getContext());
    ad.setText("Test ad " + adSize);
    ad.setGravity(Gravity.CENTER);
    ad.setTextColor(Color.WHITE);
    ad.setBackgroundColor(Color.rgb(26, 115, 232));
    removeAllViews();
    addView(ad, new LayoutParams((int) (adSize.getWidth() * density),
        (int) (adSize.getHeight() * density), Gravity.CENTER));
    adListener.onAdLoaded();
  }

  public void pause() {
    paused = true;
  }

  public void resume() {
    paused = false;
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in density-independent pixels. */
public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize LARGE_BANNER = new AdSize(320, 100);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
  public static final AdSize FULL_BANNER = new AdSize(468, 60);
  public static final AdSize LEADERBOARD = new AdSize(728, 90);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

  public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
    return new AdSize(width, maxHeight);
  }

  /** Every adaptive size keeps the standard banner's proportions at the given width. */
  private static AdSize adaptive(int width) {
    // All nine adaptive getters give the same size here and ignore the context and the orientation
    // in their names. The height is width times 50 over 320, using integer division, so a width of
    // 360 gives 360x56; the public SDK works the height out from the device.
    return new AdSize(width, width * BANNER.height / BANNER.width);
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getCurrentOrientationInterscrollerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getLandscapeInterscrollerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
    return adaptive(width);
  }

  public static AdSize getPortraitInterscrollerAdSize(Context context, int width) {
    return adaptive(width);
  }
}

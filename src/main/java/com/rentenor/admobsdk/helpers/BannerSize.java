/*
 * Option list of banner sizes handed to AdmobBanner.LoadAd; every underlying text is the
 * constant's own name.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * A banner size for LoadAd; Custom and MaxHeight use the size stored by CustomBanner or InlineAdaptiveBannerAdSize.
 */
public enum BannerSize implements OptionList<String> {
  Standard("Standard"),
  /**
   * The banner test loads this as a 320 by 100 ad.
   */
  Large("Large"),
  MediumRectangle("MediumRectangle"),
  Full("Full"),
  /**
   * The banner test gets the SDK's own LEADERBOARD size object back for this.
   */
  Leaderboard("Leaderboard"),
  CurrentOrientationAnchoredAdaptive("CurrentOrientationAnchoredAdaptive"),
  CurrentOrientationInlineAdaptive("CurrentOrientationInlineAdaptive"),
  CurrentOrientationInterscroller("CurrentOrientationInterscroller"),
  LandscapeAnchoredAdaptive("LandscapeAnchoredAdaptive"),
  LandscapeInlineAdaptive("LandscapeInlineAdaptive"),
  LandscapeInterscroller("LandscapeInterscroller"),
  /**
   * In the test this yields an ad as wide as the screen, and in test mode it uses the adaptive
   * sample unit.
   */
  PortraitAnchoredAdaptive("PortraitAnchoredAdaptive"),
  PortraitInlineAdaptive("PortraitInlineAdaptive"),
  PortraitInterscroller("PortraitInterscroller"),
  Custom("Custom"),
  MaxHeight("MaxHeight");

  private final String value;

  BannerSize(String value) {
    this.value = value;
  }

  @Override
  public String toUnderlyingValue() {
    return value;
  }
}

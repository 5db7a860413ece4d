/*
 * Option list of ad networks passed to blocks such as IsInitialized.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * An ad network, as a word its adapter class names contain (ignoring case).
 */
public enum AdNetwork implements OptionList<String> {
  /**
   * This is the whole class name the SDK reports for its own adapter, as the initialization test
   * shows.
   */
  AdMob("com.google.android.gms.ads.MobileAds"),
  Meta("facebook"),
  AppLovin("applovin"),
  UnityAds("unity"),
  IronSource("ironsource"),
  Vungle("vungle");

  private final String value;

  AdNetwork(String value) {
    this.value = value;
  }

  @Override
  public String toUnderlyingValue() {
    return value;
  }
}

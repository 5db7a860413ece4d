/*
 * Option list of ad formats in which each underlying text equals its constant's name. In the test,
 * Rewarded produces a query carrying format=rewarded.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * The ad format a QueryInfo is generated for.
 */
public enum AdStyle implements OptionList<String> {
  Banner("Banner"),
  Interstitial("Interstitial"),
  Rewarded("Rewarded"),
  AppOpen("AppOpen"),
  Native("Native"),
  RewardedInterstitial("RewardedInterstitial");

  private final String value;

  AdStyle(String value) {
    this.value = value;
  }

  @Override
  public String toUnderlyingValue() {
    return value;
  }
}

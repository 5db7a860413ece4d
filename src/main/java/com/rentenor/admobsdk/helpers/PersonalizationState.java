/*
 * Option list for PublisherPrivacyPersonalizationState. The test shows Disabled reaching the SDK's
 * DISABLED state, while a companion screen leaves the setting unchanged.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * The publisher privacy personalization state of ad requests.
 */
public enum PersonalizationState implements OptionList<String> {
  Default("Default"),
  Enabled("Enabled"),
  Disabled("Disabled");

  private final String value;

  PersonalizationState(String value) {
    this.value = value;
  }

  @Override
  public String toUnderlyingValue() {
    return value;
  }
}

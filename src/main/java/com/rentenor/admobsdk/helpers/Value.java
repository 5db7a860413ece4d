/*
 * Option list standing for a boolean in blocks such as AppMuted and PublisherFirstPartyId, which
 * the SDK test feeds it to.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * A yes or no choice.
 */
public enum Value implements OptionList<Boolean> {
  True(true),
  False(false);

  private final Boolean value;

  Value(Boolean value) {
    this.value = value;
  }

  @Override
  public Boolean toUnderlyingValue() {
    return value;
  }
}

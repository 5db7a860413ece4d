/*
 * Option list for TagForUnderAgeOfConsent. The test shows the text True giving 1 and an
 * out-of-range 7 giving -1.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * Whether ad requests come from users under the age of consent.
 */
public enum UnderAgeOfConsent implements OptionList<Integer> {
  True(1),
  False(0),
  Unspecified(-1);

  private final Integer value;

  UnderAgeOfConsent(Integer value) {
    this.value = value;
  }

  @Override
  public Integer toUnderlyingValue() {
    return value;
  }
}

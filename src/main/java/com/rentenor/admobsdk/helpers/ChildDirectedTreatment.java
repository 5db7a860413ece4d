/*
 * Option list for TagForChildDirectedTreatment. The integers are what the request configuration
 * reports back, and in the test unknown text such as Maybe yields -1.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * Whether ad requests are to be treated as child-directed.
 */
public enum ChildDirectedTreatment implements OptionList<Integer> {
  True(1),
  False(0),
  Unspecified(-1);

  private final Integer value;

  ChildDirectedTreatment(Integer value) {
    this.value = value;
  }

  @Override
  public Integer toUnderlyingValue() {
    return value;
  }
}

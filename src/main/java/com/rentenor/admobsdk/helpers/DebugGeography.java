/*
 * Option list of consent test locations. The integer it carries, not its declaration order, is the
 * value blocks receive.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * The location the consent form is tested for.
 */
public enum DebugGeography implements OptionList<Integer> {
  EEA(1),
  NotEEA(2),
  Disabled(0);

  private final Integer value;

  DebugGeography(Integer value) {
    this.value = value;
  }

  @Override
  public Integer toUnderlyingValue() {
    return value;
  }
}

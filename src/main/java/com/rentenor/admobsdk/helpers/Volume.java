/*
 * Option list of five volume steps a quarter apart, for AppVolume; Medium, for example, carries
 * 0.5f.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

/**
 * The app volume reported to the SDK, from muted (0) to full (1).
 */
public enum Volume implements OptionList<Float> {
  Mute(0f),
  Low(0.25f),
  Medium(0.5f),
  High(0.75f),
  Full(1f);

  private final Float value;

  Volume(Float value) {
    this.value = value;
  }

  @Override
  public Float toUnderlyingValue() {
    return value;
  }
}

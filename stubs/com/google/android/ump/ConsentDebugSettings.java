// Stand-in for the User Messaging Platform SDK, which no registry here serves; it knows no location, only the debug settings.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
  /** 0 disabled, 1 EEA, 2 not EEA. */
  final int debugGeography;
  final List<String> testDeviceHashedIds;
  final boolean forceTesting;

  private ConsentDebugSettings(Builder builder) {
    debugGeography = builder.debugGeography;
    testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
    forceTesting = builder.forceTesting;
  }

  /** The debug geography counts for a listed test device, or for any device when forced. */
  boolean applies() {
    // Any listed ID counts here, while the SDK honours the debug geography only on a device whose
    // own hashed ID is listed.
    return forceTesting || !testDeviceHashedIds.isEmpty();
  }

  public static class Builder {
    private int debugGeography;
    private final List<String> testDeviceHashedIds = new ArrayList<>();
    private boolean forceTesting;

    public Builder(Context context) {
    }

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      testDeviceHashedIds.add(hashedId);
      return this;
    }

    public Builder setForceTesting(boolean forceTesting) {
      this.forceTesting = forceTesting;
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(this);
    }
  }
}

/*
 * Derives a device id from the secure ANDROID_ID setting, in the form the test-device list takes.
 * The SDK test expects 900150983CD24FB0D6963F7D28E17F72 for the id abc.
 */
package com.rentenor.admobsdk.repacked;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This device's id as test-device ids are written: the MD5 of ANDROID_ID in 32 upper-case hex
 * digits.
 */
public class DeviceIdHelper {
  public static String getHashedDeviceId(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    try {
      // A null ANDROID_ID is hashed as an empty string rather than causing a failure.
      byte[] digest = MessageDigest.getInstance("MD5")
          .digest((androidId == null ? "" : androidId).getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // Formatter treats a negative byte as unsigned, so each byte gives exactly two digits and
        // the 16-byte digest gives 32 characters.
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform provides MD5.
      throw new IllegalStateException(e);
    }
  }
}

/*
 * Reports the closing of the ad inspector to the AdmobSdk it was built with. It fires one event
 * carrying the error's code, message and domain, in that order.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.rentenor.admobsdk.AdmobSdk;

/**
 * Fires AdInspectorClosed; an inspector closed without error gives code 0 and empty texts.
 */
public class AdInspectorListener implements OnAdInspectorClosedListener {
  private final AdmobSdk admobSdk;

  public AdInspectorListener(AdmobSdk admobSdk) {
    this.admobSdk = admobSdk;
  }

  @Override
  public void onAdInspectorClosed(AdInspectorError error) {
    // On a clean close the SDK test records AdInspectorClosed[0, , ].
    if (error == null) {
      admobSdk.AdInspectorClosed(0, "", "");
    } else {
      admobSdk.AdInspectorClosed(error.getCode(), error.getMessage(), error.getDomain());
    }
  }
}

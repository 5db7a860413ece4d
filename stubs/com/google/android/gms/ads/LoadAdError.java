// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import java.util.regex.Pattern;

public class LoadAdError extends AdError {
  private static final Pattern AD_UNIT = Pattern.compile("ca-app-pub-\\d+/\\d+");

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** The error of a request for this ad unit, or null when the id is well formed. */
  public static LoadAdError forAdUnit(String adUnitId) {
    if (adUnitId != null && AD_UNIT.matcher(adUnitId).matches()) {
      return null;
    }
    return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
        "Invalid request: the ad unit ID \"" + adUnitId + "\" is invalid.", MobileAds.ERROR_DOMAIN);
  }
}

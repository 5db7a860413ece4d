// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

public enum AdFormat {
  BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}

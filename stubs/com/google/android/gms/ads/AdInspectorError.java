// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
  public AdInspectorError(int code, String message, String domain) {
    super(code, message, domain);
  }
}

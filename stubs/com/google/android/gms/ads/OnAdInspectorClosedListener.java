// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
  /** The error is null when the inspector closed normally. */
  void onAdInspectorClosed(AdInspectorError error);
}

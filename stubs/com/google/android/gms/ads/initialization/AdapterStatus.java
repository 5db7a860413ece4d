// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  enum State { NOT_READY, READY }

  State getInitializationState();

  String getDescription();

  int getLatency();
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
  /** Each adapter's class name with its status. */
  Map<String, AdapterStatus> getAdapterStatusMap();
}

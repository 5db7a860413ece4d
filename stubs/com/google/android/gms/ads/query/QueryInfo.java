// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class QueryInfo {
  private final String query;

  private QueryInfo(String query) {
    this.query = query;
  }

  public String getQuery() {
    return query;
  }

  public static void generate(Context context, AdFormat format, AdRequest request, String adUnitId,
      QueryInfoGenerationCallback callback) {
    LoadAdError error = LoadAdError.forAdUnit(adUnitId);
    if (error != null) {
      callback.onFailure(error.getMessage());
    } else {
      // The query is a readable string, whereas the public SDK returns an opaque signal.
      callback.onSuccess(new QueryInfo("format=" + format.name().toLowerCase() + "&ad_unit=" + adUnitId));
    }
  }
}

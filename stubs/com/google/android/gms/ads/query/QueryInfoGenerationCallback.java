// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
  public void onSuccess(QueryInfo queryInfo) {
  }

  public void onFailure(String errorMessage) {
  }
}

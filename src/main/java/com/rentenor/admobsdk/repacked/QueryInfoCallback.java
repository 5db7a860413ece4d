/*
 * Passes the result of QueryInfo generation back to the AdmobSdk it was built with: the query
 * string on success, or the SDK's error text on failure.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.rentenor.admobsdk.AdmobSdk;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
  private final AdmobSdk admobSdk;

  public QueryInfoCallback(AdmobSdk admobSdk) {
    this.admobSdk = admobSdk;
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    admobSdk.QueryInfoSuccess(queryInfo.getQuery());
  }

  @Override
  public void onFailure(String errorMessage) {
    admobSdk.QueryInfoFailed(errorMessage);
  }
}

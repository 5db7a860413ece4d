// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

public class AdRequest {
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  private AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}

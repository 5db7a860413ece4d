// Stand-in for the User Messaging Platform SDK, which no registry here serves; it knows no location, only the debug settings.
package com.google.android.ump;

import android.app.Activity;

/** The app's consent state. */
public class ConsentInformation {
  static final int UNKNOWN = 0;
  static final int NOT_REQUIRED = 1;
  static final int REQUIRED = 2;
  static final int OBTAINED = 3;

  int consentStatus = UNKNOWN;

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
      OnConsentInfoUpdateSuccessListener successListener,
      OnConsentInfoUpdateFailureListener failureListener) {
    ConsentDebugSettings debug = parameters.consentDebugSettings;
    if (!parameters.tagForUnderAgeOfConsent && debug != null && debug.applies()
        && debug.debugGeography == 1) {
      if (consentStatus != OBTAINED) {
        consentStatus = REQUIRED;
      }
    } else {
      consentStatus = NOT_REQUIRED;
    }
    // Never fails here, whereas the SDK calls the failure listener when the update cannot
    // complete, for instance offline.
    successListener.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return consentStatus == OBTAINED || consentStatus == NOT_REQUIRED;
  }

  public boolean isConsentFormAvailable() {
    return consentStatus == REQUIRED;
  }

  public void reset() {
    consentStatus = UNKNOWN;
  }
}

/*
 * Turns a failed consent information update into the AdsConsentForm's InfoUpdateFailure event,
 * carrying the error's numeric code and then its message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.rentenor.admobsdk.AdsConsentForm;

public class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
  private final AdsConsentForm consentForm;

  public ConsentInfoFailureListener(AdsConsentForm consentForm) {
    this.consentForm = consentForm;
  }

  @Override
  public void onConsentInfoUpdateFailure(FormError formError) {
    consentForm.InfoUpdateFailure(formError.getErrorCode(), formError.getMessage());
  }
}

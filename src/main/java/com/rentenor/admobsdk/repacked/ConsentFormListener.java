/*
 * Reports the dismissal of a consent form to the AdsConsentForm it was built with, passing the
 * error's code and message when there was an error.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.rentenor.admobsdk.AdsConsentForm;

/**
 * Fires FormDismissed; a form closed without error gives code 0 and an empty text.
 */
public class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
  private final AdsConsentForm consentForm;

  public ConsentFormListener(AdsConsentForm consentForm) {
    this.consentForm = consentForm;
  }

  @Override
  public void onConsentFormDismissed(FormError formError) {
    // A null error means the form closed normally.
    if (formError == null) {
      consentForm.FormDismissed(0, "");
    } else {
      consentForm.FormDismissed(formError.getErrorCode(), formError.getMessage());
    }
  }
}

/*
 * Runs after the consent information has been updated. It reads the AdsConsentForm's
 * ConsentInformation to decide which events to fire.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentInformation;
import com.rentenor.admobsdk.AdsConsentForm;

/**
 * Fires FormAvailable when a consent form can be shown, and ReadyToLoadAds when ads can be
 * requested.
 */
public class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
  private final AdsConsentForm consentForm;

  public ConsentInfoSuccessListener(AdsConsentForm consentForm) {
    this.consentForm = consentForm;
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    ConsentInformation consentInformation = AdsConsentForm.getConsentInformation(consentForm);
    // The two checks are independent, so one update can fire both events (FormAvailable first),
    // only one of them, or neither.
    if (consentInformation.isConsentFormAvailable()) {
      consentForm.FormAvailable();
    }
    if (consentInformation.canRequestAds()) {
      consentForm.ReadyToLoadAds();
    }
  }
}

// Stand-in for the User Messaging Platform SDK, which no registry here serves; it knows no location, only the debug settings.
package com.google.android.ump;

public class ConsentRequestParameters {
  final boolean tagForUnderAgeOfConsent;
  final ConsentDebugSettings consentDebugSettings;

  private ConsentRequestParameters(Builder builder) {
    tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    consentDebugSettings = builder.consentDebugSettings;
  }

  public static class Builder {
    private boolean tagForUnderAgeOfConsent;
    private ConsentDebugSettings consentDebugSettings;

    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
      this.consentDebugSettings = consentDebugSettings;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(this);
    }
  }
}

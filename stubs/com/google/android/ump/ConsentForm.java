// Stand-in for the User Messaging Platform SDK, which no registry here serves; it knows no location, only the debug settings.
package com.google.android.ump;

/**
 * Lacks the SDK's show method.
 */
public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    /** The error is null when the user closed the form. */
    void onConsentFormDismissed(FormError formError);
  }
}

// Stand-in for the User Messaging Platform SDK, which no registry here serves; it knows no location, only the debug settings.
package com.google.android.ump;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class UserMessagingPlatform {
  private static Context app;
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {
  }

  /** The one consent state of the app the context belongs to. */
  public static ConsentInformation getConsentInformation(Context context) {
    if (app != context.getApplicationContext()) {
      app = context.getApplicationContext();
      // Memory only here; the SDK keeps consent on the device across launches.
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  /** Shows the consent form when consent is required; closing it gives consent. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    ConsentInformation information = getConsentInformation(activity);
    if (information.consentStatus != ConsentInformation.REQUIRED) {
      listener.onConsentFormDismissed(null);
      return;
    }
    TextView form = new TextView(activity);
    form.setText("This app asks for your consent to personalized ads. Close to consent.");
    form.setGravity(Gravity.CENTER);
    form.setTextColor(Color.BLACK);
    form.setBackgroundColor(Color.WHITE);
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(form);
    // Any dismissal counts as consent here; the SDK's form records the user's choice.
    dialog.setOnDismissListener(closed -> {
      information.consentStatus = ConsentInformation.OBTAINED;
      listener.onConsentFormDismissed(null);
    });
    dialog.show();
  }
}

/*
 * Drives the User Messaging Platform consent flow from App Inventor blocks. The designer and block
 * setters only record options in fields. GetInformation turns those fields into
 * ConsentRequestParameters, adds debug settings for this device when testMode is on, and stores
 * the ConsentInformation on which it requests an update. CanLoadAds reads that stored object, and
 * LoadAndShowFormIfRequired shows the form through the Activity. Results arrive asynchronously
 * through listener objects given this component, and the events FormAvailable, FormDismissed,
 * InfoUpdateFailure and ReadyToLoadAds are declared here.
 */
package com.rentenor.admobsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.Options;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.helpers.DebugGeography;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.repacked.AdsInitializer;
import com.rentenor.admobsdk.repacked.ConsentFormListener;
import com.rentenor.admobsdk.repacked.ConsentInfoFailureListener;
import com.rentenor.admobsdk.repacked.ConsentInfoSuccessListener;
import com.rentenor.admobsdk.repacked.DeviceIdHelper;

@Extension(description = "Developed by Sam Rivers<br><br><a href='https://telegram.example/samrivers/' target='_blank'>Telegram</a> | <a href='https://whatsapp.example/15550100' target='_blank'>WhatsApp</a><br><a href='https://facebook.example/samrivers/' target='_blank'>Facebook</a> | <a href='https://messenger.example/samrivers/' target='_blank'>Messenger</a><br><a href='https://youtube.example/c/SamRivers?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://code.example/samrivers/Extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://code.example/samrivers/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>", icon = "consent.png")
public class AdsConsentForm extends AndroidNonvisibleComponent {
  /**
   * Null until GetInformation runs; CanLoadAds and getConsentInformation both read it.
   */
  private ConsentInformation consentInformation;
  private boolean underAgeOfConsent = false;
  private boolean testMode = false;
  /**
   * Defaults to true but, like debugGeography, is read only when GetInformation runs with testMode
   * on.
   */
  private boolean forceTesting = true;
  /**
   * Holds the UMP debug geography code: 1 for EEA, 2 for not EEA, 0 for disabled. The initial 1
   * matches the designer default EEA.
   */
  private int debugGeography = 1;

  private final Activity activity;
  private final Context context;

  public AdsConsentForm(ComponentContainer container) {
    super(container.$form());
    this.activity = container.$context();
    this.context = activity.getApplicationContext();
    new AdsInitializer(container, "AdmobAds");
  }

  /**
   * Static accessor that lets code outside this class read the private field; it returns null for
   * an instance whose GetInformation has not yet run.
   */
  public static ConsentInformation getConsentInformation(AdsConsentForm form) {
    return form.consentInformation;
  }

  /**
   * Function block for test if we can load ads
   */
  @SimpleFunction(description = "Return true if consent obtained from user or consent not required.\n" +
      "Always return false if `GetInformation` block is not called before using this block.")
  public boolean CanLoadAds() {
    return consentInformation != null && consentInformation.canRequestAds();
  }

  /**
   * Property block for debug location to test the consent form
   */
  @DesignerProperty(editorType = "choices",
      defaultValue = "EEA", editorArgs = {"EEA", "NotEEA", "Disabled"})
  @SimpleProperty(description = "Select debug location for testing the form.")
  public void DebugGeography(@Options(DebugGeography.class) Object geography) {
    // An unknown string leaves the previous code unchanged; for example, "NotEEA" sets 2.
    if (geography instanceof DebugGeography) {
      debugGeography = ((DebugGeography) geography).toUnderlyingValue();
    } else if (geography instanceof String) {
      switch (geography.toString()) {
        case "EEA":
          debugGeography = 1;
          break;
        case "NotEEA":
          debugGeography = 2;
          break;
        case "Disabled":
          debugGeography = 0;
          break;
        default:
          break;
      }
    }
  }

  /**
   * Property block for force testing
   */
  @DesignerProperty(editorType = "boolean", defaultValue = "True")
  @SimpleProperty(description = "Set true to see the test consent form even your not in EEA.")
  public void ForceTesting(@Options(Value.class) Object testing) {
    // Boolean.parseBoolean ignores case, so the designer's "True" gives true and any other text,
    // such as "yes", gives false. Inputs that are neither Value nor String keep the old setting.
    if (testing instanceof Value) {
      forceTesting = ((Value) testing).toUnderlyingValue();
    } else if (testing instanceof String) {
      forceTesting = Boolean.parseBoolean(testing.toString());
    }
  }

  /**
   * Event block to handle if form is available
   */
  @SimpleEvent(description = "Consent form available, now show the form.")
  public void FormAvailable() {
    EventDispatcher.dispatchEvent(this, "FormAvailable");
  }

  /**
   * Event block to handle if form is dismissed
   */
  @SimpleEvent(description = "Consent form dismissed.")
  public void FormDismissed(int errorCode, String errorMessage) {
    EventDispatcher.dispatchEvent(this, "FormDismissed", errorCode, errorMessage);
  }

  /**
   * Function block to get consent information
   */
  @SimpleFunction(description = "It is recommended that you request an update of the " +
      "consent information at every app launch. This will determine whether or not " +
      "your user needs to provide consent.\n\n" +
      "Turn of testMode before release on console.")
  public void GetInformation() {
    // The parameters are built fresh on each call, so any setter changes made since the last call
    // take effect here.
    ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(underAgeOfConsent);

    if (testMode) {
      // Registers this device's hashed ID as a test device, so the chosen geography and
      // force-testing flag apply to it.
      ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(context)
          .setDebugGeography(debugGeography)
          .addTestDeviceHashedId(DeviceIdHelper.getHashedDeviceId(context))
          .setForceTesting(forceTesting)
          .build();
      parametersBuilder.setConsentDebugSettings(debugSettings);
    }
    ConsentRequestParameters parameters = parametersBuilder.build();
    // The stored information is replaced before the update request, so CanLoadAds and
    // getConsentInformation use this object from now on.
    consentInformation = UserMessagingPlatform.getConsentInformation(context);
    // The request needs the Activity; success and failure go to separate listeners, each given
    // this component.
    consentInformation.requestConsentInfoUpdate(activity, parameters,
        new ConsentInfoSuccessListener(this), new ConsentInfoFailureListener(this));
  }

  /**
   * Event block to handle if we fail to update consent information
   */
  @SimpleEvent(description = "Failed to update consent information.")
  public void InfoUpdateFailure(int errorCode, String errorMessage) {
    EventDispatcher.dispatchEvent(this, "InfoUpdateFailure", errorCode, errorMessage);
  }

  /**
   * Property block to return true if SDK set to be in force testing
   */
  @SimpleProperty(description = "Returns true if enabled.")
  public boolean IsForceTesting() {
    return forceTesting;
  }

  /**
   * Property block to return true if underageofconsent
   */
  @SimpleProperty(description = "Returns true if enabled.")
  public boolean IsUnderAgeOfConsent() {
    return underAgeOfConsent;
  }

  /**
   * Function block to load and show consent form if required
   */
  @SimpleFunction(description = "Once you've determined that you will ask a user for consent," +
      " the next step is to determine if a form is available.")
  public void LoadAndShowFormIfRequired() {
    // Does not read consentInformation; the form is shown from the Activity, and the outcome goes
    // to a ConsentFormListener given this component.
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(this));
  }

  /**
   * Event block to handle consent information
   */
  @SimpleEvent(description = "If isObtained return true so consent is obtained from user" +
      " otherwise consent is not required for user.")
  public void ReadyToLoadAds() {
    EventDispatcher.dispatchEvent(this, "ReadyToLoadAds");
  }

  /**
   * Function block to reset consent information
   */
  @SimpleFunction(description = "In testing your app with the UMP SDK, you may find it helpful" +
      " to reset the state of the SDK so that you can simulate a user's first install experience." +
      " The SDK provides the reset method to do this.")
  public void ResetState() {
    // Asked for here, as consentInformation is only set after GetInformation has run.
    UserMessagingPlatform.getConsentInformation(context).reset();
  }

  /**
   * Property block for activate test mode
   */
  @DesignerProperty(editorType = "boolean", defaultValue = "False")
  @SimpleProperty(description = "Set true to see the test consent form.")
  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  /**
   * @return true if testMode enabled
   */
  @SimpleProperty(description = "Returns true if enabled.")
  public boolean TestMode() {
    return testMode;
  }

  /**
   * Property block to set underageofconsent
   */
  @DesignerProperty(editorType = "boolean", defaultValue = "False")
  @SimpleProperty(description = "Set true if your application is targeted for child.")
  public void UnderAgeOfConsent(@Options(Value.class) Object underAgeOfConsent) {
    // Parsed the same way as ForceTesting. The value is sent only when GetInformation builds its
    // parameters, so it must be set before that call.
    if (underAgeOfConsent instanceof Value) {
      this.underAgeOfConsent = ((Value) underAgeOfConsent).toUnderlyingValue();
    } else if (underAgeOfConsent instanceof String) {
      this.underAgeOfConsent = Boolean.parseBoolean(underAgeOfConsent.toString());
    }
  }
}

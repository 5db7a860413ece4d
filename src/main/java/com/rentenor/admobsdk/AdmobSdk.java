/*
 * Exposes the Google Mobile Ads SDK's global settings as App Inventor blocks. Most setters read
 * the SDK's current RequestConfiguration, change one field through its builder and write it back
 * with MobileAds.setRequestConfiguration, so settings made by separate blocks add up rather than
 * replace each other. The only state the component keeps is testMode. When testMode is on,
 * applyRequestConfiguration adds this device's hashed ID to the test devices each time Initialize
 * or TestDevicesId runs. Initialization, query info and the ad inspector finish asynchronously
 * through listener objects that are handed this component, and the matching events such as
 * InitializeSuccess and QueryInfoSuccess are declared here.
 */
package com.rentenor.admobsdk;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.Options;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.admobsdk.helpers.AdNetwork;
import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.ChildDirectedTreatment;
import com.rentenor.admobsdk.helpers.MaxAdContentRating;
import com.rentenor.admobsdk.helpers.PersonalizationState;
import com.rentenor.admobsdk.helpers.UnderAgeOfConsent;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.helpers.Volume;
import com.rentenor.admobsdk.repacked.AdInspectorListener;
import com.rentenor.admobsdk.repacked.AdsInitializer;
import com.rentenor.admobsdk.repacked.DeviceIdHelper;
import com.rentenor.admobsdk.repacked.InitializationListener;
import com.rentenor.admobsdk.repacked.QueryInfoCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * AdmobSdk Extension Component
 */
@Extension(description = "Developed by Sam Rivers<br><br><a href='https://telegram.example/samrivers/' target='_blank'>Telegram</a> | <a href='https://whatsapp.example/15550100' target='_blank'>WhatsApp</a><br><a href='https://facebook.example/samrivers/' target='_blank'>Facebook</a> | <a href='https://messenger.example/samrivers/' target='_blank'>Messenger</a><br><a href='https://youtube.example/c/SamRivers?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://code.example/samrivers/Extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://code.example/samrivers/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>", icon = "icon.png")
public class AdmobSdk extends AndroidNonvisibleComponent {
  /**
   * Read only by applyRequestConfiguration and the TestMode getter, so changing it reaches the SDK
   * only when Initialize or TestDevicesId runs afterwards.
   */
  private boolean testMode = false;
  private final Activity activity;
  private final Context context;

  public AdmobSdk(ComponentContainer container) {
    super(container.$form());
    activity = container.$context();
    // MobileAds calls receive the application context, except the ones that open a screen.
    context = activity.getApplicationContext();
    // The initializer is created for its effects only; no reference to it is kept.
    new AdsInitializer(container, "AdmobAds");
  }

  /**
   * Commits the builder's configuration to the SDK, first merging this device's hashed ID into the
   * test device list when testMode is on. Existing IDs are kept and the own ID is appended only
   * when missing, so repeated calls never duplicate it: with [X] set and own ID S the list becomes
   * [X, S], and a second call leaves [X, S].
   */
  private void applyRequestConfiguration(RequestConfiguration.Builder builder) {
    if (testMode) {
      List<String> deviceIds = builder.build().getTestDeviceIds();
      String selfDeviceId = SelfDeviceId();

      // A null list is replaced by a fresh list holding only the own ID.
      if (deviceIds == null) {
        deviceIds = new ArrayList<>();
        deviceIds.add(selfDeviceId);
      } else if (deviceIds.isEmpty()) {
        deviceIds.add(selfDeviceId);
      } else if (!deviceIds.contains(selfDeviceId)) {
        deviceIds.add(selfDeviceId);
      }

      builder.setTestDeviceIds(deviceIds);
    }
    // Runs whether or not testMode is on, so callers rely on this line to commit their builder
    // changes.
    MobileAds.setRequestConfiguration(builder.build());
  }

  /**
   * Event block to handle ad inspector closed.
   */
  @SimpleEvent(description = "Called when the ad inspector UI has been closed." +
      "Error information provided in case the ad inspector UI closed due to an error.")
  public void AdInspectorClosed(int errorCode, String errorMessage, String domainName) {
    EventDispatcher.dispatchEvent(this, "AdInspectorClosed", errorCode, errorMessage, domainName);
  }

  /**
   * Property block to set app mute request.
   */
  @SimpleProperty(description = "Sets the current app mute state.\n\n" +
      "muted: true if the app is muted, false otherwise.\n\n" +
      "Note: Video ads that are ineligible to be shown with muted \n" +
      "audio are not returned for ad requests made when the app volume \n" +
      "is reported as muted or set to a value of 0. This may restrict a \n" +
      "subset of the broader video ads pool from serving.\n\n" +
      "Note: Call after Initialized SDK.")
  public void AppMuted(Value muted) {
    MobileAds.setAppMuted(muted.toUnderlyingValue());
  }

  /**
   * Property block to set app volume.
   */

  @SimpleProperty(description = "Sets the current app volume.\n\n" +
      "Note: Call after Initialized SDK.")
  public void AppVolume(Volume volume) {
    MobileAds.setAppVolume(volume.toUnderlyingValue());
  }

  /**
   * Function block to disable mediation adapter initialization.
   */
  @SimpleFunction(description = "Call before Initialize method or the first ad request to disable mediation adapter initialization.")
  public void DisableMediationAdapterInitialization() {
    MobileAds.disableMediationAdapterInitialization(context);
  }

  /**
   * Function block to initialize Admob SDK.
   */
  @SimpleFunction(description = "Before loading ads, have your app initialize the Google Mobile Ads SDK.")
  public void Initialize() {
    // Re-commits the SDK's current configuration through applyRequestConfiguration, so in test
    // mode this device is listed as a test device before MobileAds.initialize is called.
    applyRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder());
    // Returns at once; completion is reported later to the InitializationListener, which is given
    // this component.
    MobileAds.initialize(context, new InitializationListener(this));
  }

  /**
   * Event block triggered when SDK initialization is complete.
   */
  @SimpleEvent(description = "Called when the SDK initialization is complete.")
  public void InitializeSuccess(YailList adapterName, YailList adapterStatus,
      YailList adapterDesc, YailList adapterLatency) {

    EventDispatcher.dispatchEvent(this, "InitializeSuccess", adapterName,
        adapterStatus, adapterDesc, adapterLatency);
  }

  /**
   * @return true if mediation adapter initialized.
   */
  @SimpleFunction(description = "Returns true if initialized, otherwise false.")
  public boolean IsInitialized(AdNetwork adNetwork) {
    boolean isReady = false;
    Map<String, AdapterStatus> statusMap =
        MobileAds.getInitializationStatus().getAdapterStatusMap();
    // Scans every adapter key and matches by case-insensitive substring, so a network value "abc"
    // matches a key such as "com.example.AbcAdapter". The first key that matches and is READY ends
    // the loop with true. A matching adapter that is not READY does not stop the scan, and an
    // empty map or no match returns false.
    for (String adapter : statusMap.keySet()) {
      if (adapter.toLowerCase().contains(adNetwork.toUnderlyingValue().toLowerCase())
          && statusMap.get(adapter).getInitializationState() == AdapterStatus.State.READY) {
        isReady = true;
        break;
      }
    }
    return isReady;
  }

  /**
   * Property block to set max ad content rating.
   */
  @DesignerProperty(editorType = "choices", defaultValue = "UnspecifiedAudiences", editorArgs = {
      "GeneralAudiences", "MatureAudiences", "AudiencesWithParentalGuidance",
      "TeenAndOlderAudiences", "UnspecifiedAudiences"})
  @SimpleProperty(description = "Use extension properties to set ad content rating.")
  public void MaxAdContentRating(@Options(MaxAdContentRating.class) Object maxAdContentRating) {
    // Starts at "G", so an unknown String, or an argument that is neither the enum nor a String,
    // sets the general-audience rating.
    String sdkContentRating = "G";

    // Accepts both the enum and its String name, because the designer choices above are plain
    // strings. For example, "MatureAudiences" becomes "MA".
    if (maxAdContentRating instanceof MaxAdContentRating) {
      sdkContentRating = ((MaxAdContentRating) maxAdContentRating).toUnderlyingValue();

    } else if (maxAdContentRating instanceof String) {
      switch (maxAdContentRating.toString()) {
        case "GeneralAudiences":
          sdkContentRating = "G";
          break;
        case "MatureAudiences":
          sdkContentRating = "MA";
          break;
        case "AudiencesWithParentalGuidance":
          sdkContentRating = "PG";
          break;
        case "TeenAndOlderAudiences":
          sdkContentRating = "T";
          break;
        case "UnspecifiedAudiences":
          // UnspecifiedAudiences maps to an empty rating string instead of keeping "G".
          sdkContentRating = "";
          break;
        default:
          break;
      }
    }

    // Read-modify-write of the current configuration keeps test IDs and tags that other blocks
    // have set.
    RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
    builder.setMaxAdContentRating(sdkContentRating);
    MobileAds.setRequestConfiguration(builder.build());
  }

  /**
   * Function block to open ad inspector.
   */
  @SimpleFunction(description = "Opens the ad inspector UI. With ad inspector, you can test the setup" +
      " of a single, third-party waterfall ad source. This allows you to verify that you’ve correctly" +
      " implemented the third-party mediation adapter and that the ad source is serving as expected.")
  public void OpenAdInspector() {
    // The AdInspectorListener is given this component, which declares AdInspectorClosed.
    MobileAds.openAdInspector(activity, new AdInspectorListener(this));
  }

  /**
   * Function block to open the debug menu.
   */
  @SimpleFunction(description = "Opens the debug menu.\n\n" +
      "adUnitId: Any Ad Manager ad unit Id associated with your app.")
  public void OpenDebugMenu(String adUnitId) {
    MobileAds.openDebugMenu(activity, adUnitId);
  }

  /**
   * Property block to controls whether the Google Mobile Ads SDK publisher first-party ID,
   * formerly known as the same app key, is enabled.
   */
  @SimpleProperty(description = "Controls whether the Google Mobile Ads SDK publisher first-party ID,\n" +
      "formerly known as the same app key, is enabled. The ID is enabled by default. When disabled,\n" +
      "the setting is persisted across app sessions and the ID is cleared.\n\n" +
      "Note: Call after Initialized SDK.")
  public void PublisherFirstPartyId(Value enabled) {
    MobileAds.putPublisherFirstPartyIdEnabled(enabled.toUnderlyingValue());
  }

  /**
   * Property block to set the extension property for publisher privacy personalization state.
   */
  @SimpleProperty(description = "Use extension properties to set ad content rating.")
  public void PublisherPrivacyPersonalizationState (PersonalizationState state) {
    // Does nothing while form.isRepl() is true, so this setting reaches the SDK only outside that
    // mode.
    if (!form.isRepl()) {
      RequestConfiguration.PublisherPrivacyPersonalizationState sdkPppState =
          RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
      // DEFAULT is both the starting value and the mapping for Default, so any constant without a
      // case also yields DEFAULT.
      switch (state) {
        case Default:
          sdkPppState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
          break;
        case Enabled:
          sdkPppState = RequestConfiguration.PublisherPrivacyPersonalizationState.ENABLED;
          break;
        case Disabled:
          sdkPppState = RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED;
          break;
        default:
          break;
      }
      RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
      builder.setPublisherPrivacyPersonalizationState(sdkPppState);
      MobileAds.setRequestConfiguration(builder.build());
    }
  }

  @SimpleFunction(description = "Get QueryInfo")
  public void QueryInfo(String adUnitId, AdStyle adStyle) {
    // BANNER is the starting value, so any style without a case falls back to the banner format.
    // For example, Rewarded maps to REWARDED and AppOpen maps to APP_OPEN_AD.
    AdFormat adFormat = AdFormat.BANNER;
    switch (adStyle) {
      case Banner:
        adFormat = AdFormat.BANNER;
        break;
      case Interstitial:
        adFormat = AdFormat.INTERSTITIAL;
        break;
      case Rewarded:
        adFormat = AdFormat.REWARDED;
        break;
      case AppOpen:
        adFormat = AdFormat.APP_OPEN_AD;
        break;
      case Native:
        adFormat = AdFormat.NATIVE;
        break;
      case RewardedInterstitial:
        adFormat = AdFormat.REWARDED_INTERSTITIAL;
        break;
      default:
        break;
    }

    // Every query uses a plain AdRequest built with no extras.
    AdRequest adRequest = new AdRequest.Builder().build();
    // Generation is asynchronous and uses the application context; the QueryInfoCallback is given
    // this component, which declares QueryInfoSuccess and QueryInfoFailed.
    QueryInfo.generate(context, adFormat, adRequest, adUnitId, new QueryInfoCallback(this));
  }

  @SimpleEvent(description = "Triggered when failed to get get QueryInfo")
  public void QueryInfoFailed (String errorMessage) {
    EventDispatcher.dispatchEvent(this, "QueryInfoFailed",errorMessage);
  }

  @SimpleEvent(description = "Troggered when got QueryInfo successfully")
  public void QueryInfoSuccess (String queryInfoString) {
    EventDispatcher.dispatchEvent(this, "QueryInfoSuccess",queryInfoString);
  }

  /**
   * Function block to register a WebView with JavaScript enabled.
   */

  @SimpleFunction(description = "Registers a WebView with the Google Mobile Ads SDK " +
      "to improve in-app ad monetization of ads within this WebView.")
  public void RegisterWebView(AndroidViewComponent view) {
    // The cast throws ClassCastException unless the component's view is a WebView, so only such
    // components can be passed.
    WebView webView = (WebView) view.getView();
    // JavaScript is switched on for the passed view itself before it is handed to the SDK.
    webView.getSettings().setJavaScriptEnabled(true);
    MobileAds.registerWebView(webView);
  }

  /**
   * Property block to get Sdk version.
   */
  @SimpleProperty(description = "Gets the external version (for example, 22.6.0) of the Google Mobile Ads SDK.")
  public String SdkVersion() {
    return MobileAds.getVersion().toString();
  }

  /**
   * Property block to get self device id.
   */
  @SimpleProperty(description = "Return self device hash id")
  public String SelfDeviceId() {
    // Hash computed by DeviceIdHelper from the application context; applyRequestConfiguration adds
    // this same value in test mode.
    return DeviceIdHelper.getHashedDeviceId(context);
  }

  /**
   * Property block to TagForChildDirectedTreatment.
   */
  @DesignerProperty(editorType = "choices", defaultValue = "Unspecified", editorArgs =
      {"True", "False", "Unspecified"})
  @SimpleProperty(description = "Use extension properties to set tag for child directed treatment.")
  public void TagForChildDirectedTreatment(@Options(ChildDirectedTreatment.class) Object childDirectedTreatment) {
    int value = 1;
    // Every path assigns a value. The enum supplies its own value; the String names map True to 1,
    // False to 0 and anything else to -1; any other type gives -1. These match the SDK's TRUE,
    // FALSE and UNSPECIFIED tag constants, so "False" sends 0.
    if (childDirectedTreatment instanceof ChildDirectedTreatment) {
      value = ((ChildDirectedTreatment) childDirectedTreatment).toUnderlyingValue();
    } else if (childDirectedTreatment instanceof String) {
      switch (childDirectedTreatment.toString()) {
        case "True":
          value = 1;
          break;
        case "False":
          value = 0;
          break;
        case "Unspecified":
          value = -1;
          break;
        default:
          value = -1;
          break;
      }
    } else {
      value = -1;
    }

    // Read-modify-write again, so only the child-directed tag changes and other settings are kept.
    RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
    builder.setTagForChildDirectedTreatment(value);
    MobileAds.setRequestConfiguration(builder.build());
  }

  /**
   * Property block to TagForUnderAgeOfConsent.
   */
  @DesignerProperty(editorType = "choices", defaultValue = "Unspecified", editorArgs =
      {"True", "False", "Unspecified"})
  @SimpleProperty(description = "Use extension properties to set tag for under age of consent.")
  public void TagForUnderAgeOfConsent(@Options(UnderAgeOfConsent.class) Object underAgeOfConsent) {
    int value = 1;
    // Same mapping as TagForChildDirectedTreatment: True gives 1, False gives 0, Unspecified or an
    // unknown name gives -1, and any other type gives -1. These values are passed as the SDK's
    // under-age-of-consent tag.
    if (underAgeOfConsent instanceof UnderAgeOfConsent) {
      value = ((UnderAgeOfConsent) underAgeOfConsent).toUnderlyingValue();
    } else if (underAgeOfConsent instanceof String) {
      switch (underAgeOfConsent.toString()) {
        case "True":
          value = 1;
          break;
        case "False":
          value = 0;
          break;
        case "Unspecified":
          value = -1;
          break;
        default:
          value = -1;
          break;
      }
    } else {
      value = -1;
    }

    RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
    builder.setTagForUnderAgeOfConsent(value);
    MobileAds.setRequestConfiguration(builder.build());
  }

  @SimpleProperty(description = "It's return test device ids as list")
  public YailList TestDeviceIds(){
    // Reflects what the SDK currently holds, including an ID that applyRequestConfiguration added
    // in test mode.
    List<String> deviceIds = MobileAds.getRequestConfiguration().getTestDeviceIds();
    return  YailList.makeList(deviceIds);
  }

  /**
   * Property block to add test device ids.
   */
  @DesignerProperty(editorType = "string", defaultValue = "33BE2250B43518CCDA7DE426D04EE231")
  @SimpleProperty(description = "To set single device id add device id as string.\n" +
      "To set multiple devices id add as list.")
  public void TestDevicesId(Object deviceIds) {
    // A null argument leaves the SDK untouched. Every other input ends in
    // applyRequestConfiguration, including an empty string or an unsupported type; in those cases
    // the existing IDs are kept and only the test-mode self ID may be added.
    if (deviceIds != null) {
      RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
      if (deviceIds instanceof String) {
        if (!deviceIds.toString().isEmpty()) {
          // A comma-separated string is split and each piece trimmed, so "A1, B2" becomes ["A1",
          // "B2"], while a string with no commas becomes a one-item list. Inner empty pieces are
          // kept: "A1,,B2" gives ["A1", "", "B2"].
          if (deviceIds.toString().contains(",")) {
            String[] components = deviceIds.toString().split(",");
            List<String> ids = new ArrayList<>();
            for (String component : components) {
              ids.add(component.trim());
            }
            builder.setTestDeviceIds(ids);
          } else {
            builder.setTestDeviceIds(Arrays.asList((String) deviceIds));
          }
        }
      } else if (deviceIds instanceof YailList) {
        // A list replaces all current IDs with its items, converted by toStringArray.
        YailList yailList = (YailList) deviceIds;
        builder.setTestDeviceIds(Arrays.asList(yailList.toStringArray()));
      }
      applyRequestConfiguration(builder);
    }
  }

  /**
   * Property block for activate test mode
   */
  @DesignerProperty(editorType = "boolean", defaultValue = "False")
  @SimpleProperty(description = "Set true to enable test ads on running devices")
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
}

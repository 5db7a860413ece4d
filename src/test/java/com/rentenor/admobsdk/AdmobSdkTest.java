/*
 * Tests AdmobSdk's settings and tools against the SDK's global request configuration on
 * Robolectric screens. Settings accept an option, its name as text, or raw values, and unknown
 * input falls back to a default. Each setter replaces only its own field. Test devices, the self
 * id, the inspector, query info and web view registration are checked through events and the SDK's
 * state.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.Screen;
import com.rentenor.admobsdk.helpers.AdNetwork;
import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.ChildDirectedTreatment;
import com.rentenor.admobsdk.helpers.MaxAdContentRating;
import com.rentenor.admobsdk.helpers.PersonalizationState;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.helpers.Volume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobSdkTest {
  private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
  private final AdmobSdk sdk = new AdmobSdk(screen);

  /**
   * The SDK keeps one global configuration, so each assertion reads it fresh after the setter has
   * run.
   */
  private static RequestConfiguration configuration() {
    return MobileAds.getRequestConfiguration();
  }

  @Test
  public void initializeReportsTheSdkAdapterAsReady() {
    // Before Initialize, a network is not reported as started.
    assertFalse(sdk.IsInitialized(AdNetwork.Meta));
    sdk.Initialize();
    // Under Robolectric only the SDK's own adapter is reported, ready and with zero latency.
    assertEquals(Arrays.asList(
        "InitializeSuccess[[com.google.android.gms.ads.MobileAds], [READY], [Ready], [0]]"), screen.events);
    assertTrue(sdk.IsInitialized(AdNetwork.AdMob));
  }

  @Test
  public void requestSettingsMapOptionsAndTextAndKeepEachOther() {
    sdk.MaxAdContentRating(MaxAdContentRating.MatureAudiences);
    assertEquals("MA", configuration().getMaxAdContentRating());
    // A constant's name given as text selects that constant.
    sdk.MaxAdContentRating("UnspecifiedAudiences");
    assertEquals("", configuration().getMaxAdContentRating());
    // Unknown text falls back to G, not to the unspecified rating.
    sdk.MaxAdContentRating("Everyone");
    assertEquals("G", configuration().getMaxAdContentRating());

    sdk.TagForChildDirectedTreatment(ChildDirectedTreatment.True);
    assertEquals(1, configuration().getTagForChildDirectedTreatment());
    sdk.TagForChildDirectedTreatment("False");
    assertEquals(0, configuration().getTagForChildDirectedTreatment());
    // Unknown text gives -1 here, unlike the rating's fallback.
    sdk.TagForChildDirectedTreatment("Maybe");
    assertEquals(-1, configuration().getTagForChildDirectedTreatment());
    sdk.TagForUnderAgeOfConsent("True");
    assertEquals(1, configuration().getTagForUnderAgeOfConsent());
    // A number outside the option values also gives -1.
    sdk.TagForUnderAgeOfConsent(7);
    assertEquals(-1, configuration().getTagForUnderAgeOfConsent());

    sdk.PublisherPrivacyPersonalizationState(PersonalizationState.Disabled);
    assertEquals(RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED,
        configuration().getPublisherPrivacyPersonalizationState());
    // Setting the personalization state leaves the earlier rating and tag in place.
    assertEquals("G", configuration().getMaxAdContentRating());
    assertEquals(-1, configuration().getTagForChildDirectedTreatment());

    Screen companion = Robolectric.buildActivity(Screen.Companion.class).setup().get();
    // On the companion screen the setter has no effect, so the state stays DISABLED.
    new AdmobSdk(companion).PublisherPrivacyPersonalizationState(PersonalizationState.Enabled);
    assertEquals(RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED,
        configuration().getPublisherPrivacyPersonalizationState());
  }

  @Test
  public void testDevicesTakeTextListsAndTheSelfIdOnce() {
    sdk.TestDevicesId("A");
    assertEquals(Arrays.asList("A"), sdk.TestDeviceIds());
    // Comma-separated text is split into separate ids with the spaces dropped.
    sdk.TestDevicesId("A, B");
    assertEquals(Arrays.asList("A", "B"), sdk.TestDeviceIds());
    // A list replaces the earlier ids rather than adding to them.
    sdk.TestDevicesId(YailList.makeList(Arrays.asList("C")));
    assertEquals(Arrays.asList("C"), sdk.TestDeviceIds());

    // Fixes ANDROID_ID so that the expected hash below is the MD5 of abc.
    Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
    assertEquals("900150983CD24FB0D6963F7D28E17F72", sdk.SelfDeviceId());
    sdk.TestMode(true);
    // C is given twice, as text and as a list, yet after TestMode and Initialize it appears once,
    // followed by the self id.
    sdk.TestDevicesId("C");
    sdk.TestDevicesId(YailList.makeList(Arrays.asList("C")));
    sdk.Initialize();
    List<Object> expected = Arrays.asList("C", "900150983CD24FB0D6963F7D28E17F72");
    assertEquals(expected, sdk.TestDeviceIds());
  }

  @Test
  public void appSettingsAcceptEachOptionAndTheVersionReads() {
    sdk.AppMuted(Value.True);
    sdk.AppVolume(Volume.Medium);
    sdk.PublisherFirstPartyId(Value.False);
    sdk.DisableMediationAdapterInitialization();
    // The SDK version must read as three dot-separated numbers.
    assertTrue(sdk.SdkVersion().matches("\\d+\\.\\d+\\.\\d+"));
  }

  @Test
  public void toolsOpenAndTheInspectorReportsItsClosing() {
    sdk.OpenDebugMenu("ca-app-pub-3940256099942544/6300978111");
    // The debug menu opens as a dialog.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    sdk.OpenAdInspector();
    Screen.closeDialog();
    // Closing the inspector without an error gives code 0 and two empty texts.
    assertEquals(Arrays.asList("AdInspectorClosed[0, , ]"), screen.events);
  }

  @Test
  public void queryInfoSucceedsForAUnitAndFailsForAMalformedOne() {
    sdk.QueryInfo("ca-app-pub-3940256099942544/5224354917", AdStyle.Rewarded);
    sdk.QueryInfo("not-a-unit", AdStyle.Banner);
    // The returned query names the format and the unit, while the malformed unit fails instead.
    assertEquals("QueryInfoSuccess[format=rewarded&ad_unit=ca-app-pub-3940256099942544/5224354917]",
        screen.events.get(0));
    assertTrue(screen.events.get(1).startsWith("QueryInfoFailed["));
  }

  @Test
  public void registerWebViewEnablesJavaScript() {
    WebView webView = new WebView(screen);
    sdk.RegisterWebView(new AndroidViewComponent() {
      @Override
      public View getView() {
        return webView;
      }
    });
    // Registering a web view turns on its JavaScript.
    assertTrue(webView.getSettings().getJavaScriptEnabled());
  }
}

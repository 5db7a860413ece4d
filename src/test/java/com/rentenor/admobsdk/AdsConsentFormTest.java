/*
 * Runs AdsConsentForm on a Robolectric Screen activity and checks the event strings the screen
 * collects, each written as EventName[arguments]. Each test turns on test mode and picks a debug
 * geography before GetInformation, because the expected events depend on both. A form that is
 * shown is closed through Screen.closeDialog before the test checks the events that followed.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.ump.FormError;
import com.rentenor.Screen;
import com.rentenor.admobsdk.helpers.DebugGeography;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.repacked.ConsentInfoFailureListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentFormTest {
  /**
   * JUnit makes a new test-class instance for every test, so each test starts with a fresh
   * activity and a fresh consent form.
   */
  private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
  private final AdsConsentForm consent = new AdsConsentForm(screen);

  @Test
  public void eeaUserIsAskedAndCanLoadAdsOnceTheFormIsClosed() {
    assertFalse(consent.CanLoadAds());
    consent.TestMode(true);
    consent.DebugGeography(DebugGeography.EEA);
    consent.GetInformation();
    assertEquals(Arrays.asList("FormAvailable[]"), screen.events);
    assertFalse(consent.CanLoadAds());

    consent.LoadAndShowFormIfRequired();
    Screen.closeDialog();
    // The form was closed, not answered, yet the test expects FormDismissed with code 0 and an
    // empty message, and expects ads to be allowed afterwards.
    assertEquals("FormDismissed[0, ]", screen.events.get(1));
    assertTrue(consent.CanLoadAds());

    // The reset goes through a second instance, yet the test expects the first instance to lose
    // its consent, so consent must be kept outside any single AdsConsentForm.
    new AdsConsentForm(screen).ResetState();
    assertFalse(consent.CanLoadAds());
  }

  @Test
  public void usersOutsideTheEeaOrUnderAgeAreReadyAtOnce() {
    consent.TestMode(true);
    // A plain string is also accepted as a geography. The second GetInformation uses EEA with
    // under-age set, and both calls are expected to give ReadyToLoadAds without a form.
    consent.DebugGeography("NotEEA");
    consent.GetInformation();
    consent.DebugGeography("EEA");
    consent.UnderAgeOfConsent(Value.True);
    consent.GetInformation();
    // No form is required here, so FormDismissed is expected at once, with no dialog to close.
    consent.LoadAndShowFormIfRequired();
    assertEquals(Arrays.asList("ReadyToLoadAds[]", "ReadyToLoadAds[]", "FormDismissed[0, ]"), screen.events);
    assertTrue(consent.CanLoadAds());
  }

  @Test
  public void updateFailureReportsTheErrorCodeAndMessage() {
    // Calls the listener directly, as the consent SDK would after a failed update; code 2 and its
    // message must reach the screen unchanged.
    new ConsentInfoFailureListener(consent).onConsentInfoUpdateFailure(new FormError(2, "No connection"));
    assertEquals(Arrays.asList("InfoUpdateFailure[2, No connection]"), screen.events);
  }
}

/*
 * Drives AdmobInterstitial on a Robolectric screen and checks the exact sequence of events it
 * fires.
 */
package com.rentenor.admobinterstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentenor.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {
  /**
   * The text ShowAd reports whenever no ad is stored.
   */
  private static final String NOT_READY = "AdFailedToDisplay[Interstitial ad was not ready to be shown."
      + " Make sure you have set AdUnitId and you invoke this after LoadAd]";

  private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
  private final AdmobInterstitial interstitial = new AdmobInterstitial(screen);

  @Test
  public void loadedAdShowsUntilClosedAndOnlyOnce() {
    // Shown before any load, so the first recorded event is the not-ready failure.
    interstitial.ShowAd();
    interstitial.AdUnitId("any text");
    interstitial.TestMode(true);
    interstitial.LoadAd();
    interstitial.ShowAd();
    Screen.clickDialog();
    Screen.closeDialog();
    // A second show after dismissal fails again, because dismissal dropped the ad.
    interstitial.ShowAd();
    assertEquals(Arrays.asList(NOT_READY, "AdLoaded[]", "AdShowed[]", "AdImpression[]", "AdClicked[]",
        "AdDismissed[]", NOT_READY), screen.events);
  }

  @Test
  public void malformedUnitFailsToLoad() {
    interstitial.AdUnitId("any text");
    // Without TestMode this unit text leads to AdFailedToLoad, after which ShowAd still reports
    // not ready.
    interstitial.LoadAd();
    interstitial.ShowAd();
    assertTrue(screen.events.get(0).startsWith("AdFailedToLoad["));
    assertEquals(NOT_READY, screen.events.get(1));
  }
}

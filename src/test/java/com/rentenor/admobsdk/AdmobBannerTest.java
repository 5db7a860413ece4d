/*
 * Exercises AdmobBanner on a Robolectric screen whose lifecycle the controller drives. It covers
 * how LoadAd picks the size and unit, failure on a malformed unit, placing the AdView into an
 * arrangement, and following pause, resume and destroy.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.rentenor.Screen;
import com.rentenor.admobsdk.helpers.BannerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdmobBannerTest {
  /**
   * The unit LoadAd falls back to for fixed sizes, both in test mode and when the unit is empty.
   */
  private static final String FIXED_SAMPLE = "ca-app-pub-3940256099942544/6300978111";
  /**
   * The unit used instead for adaptive sizes in test mode.
   */
  private static final String ADAPTIVE_SAMPLE = "ca-app-pub-3940256099942544/9214589741";

  private final ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
  private final Screen screen = controller.get();
  private final AdmobBanner banner = new AdmobBanner(screen);

  /**
   * Loads with the given size and returns the AdView the banner then holds.
   */
  private AdView loaded(BannerSize size) {
    banner.LoadAd(size);
    return AdmobBanner.getAdView(banner);
  }

  /**
   * Compares width, height and unit as one string, so a mismatch shows all three at once.
   */
  private static void assertAd(int width, int height, String unit, AdView adView) {
    assertEquals(width + "x" + height + " " + unit,
        adView.getAdSize().getWidth() + "x" + adView.getAdSize().getHeight() + " " + adView.getAdUnitId());
  }

  @Test
  public void loadAdTakesTheSizeAndTheUnitOrItsSample() {
    banner.AdUnitId("ca-app-pub-1234/5678");
    // Large gives 320 by 100 with the unit as set, and the load is reported once.
    assertAd(320, 100, "ca-app-pub-1234/5678", loaded(BannerSize.Large));
    assertEquals(Arrays.asList("AdLoaded[]"), screen.events);

    banner.TestMode(true);
    assertAd(250, 40, FIXED_SAMPLE, loaded(banner.CustomBanner(250, 40)));
    // An inline adaptive size takes the screen width together with the requested height of 60.
    assertAd(screen.Width(), 60, ADAPTIVE_SAMPLE, loaded(banner.InlineAdaptiveBannerAdSize(60)));
    assertEquals(screen.Width(), loaded(BannerSize.PortraitAnchoredAdaptive).getAdSize().getWidth());
    assertEquals(ADAPTIVE_SAMPLE, AdmobBanner.getAdView(banner).getAdUnitId());

    banner.TestMode(false);
    // With test mode off and an empty unit, the fixed sample unit is used again.
    banner.AdUnitId("");
    assertSame(AdSize.LEADERBOARD, loaded(BannerSize.Leaderboard).getAdSize());
    assertEquals(FIXED_SAMPLE, AdmobBanner.getAdView(banner).getAdUnitId());
  }

  @Test
  public void malformedUnitFailsToLoad() {
    banner.AdUnitId("my-banner");
    banner.LoadAd(BannerSize.Standard);
    assertEquals(1, screen.events.size());
    assertTrue(screen.events.get(0).startsWith("AdFailedToLoad["));
  }

  @Test
  public void showAdPutsTheBannerAloneIntoTheArrangement() {
    AndroidViewComponent arrangement = screen.arrangement();
    ViewGroup layout = (ViewGroup) arrangement.getView();
    banner.ShowAd(arrangement);
    assertEquals(Arrays.asList("AdFailedToDisplay[Please load the banner ad first]"), screen.events);

    // A view that is already there must be gone afterwards, since the banner ends up as the only
    // child.
    layout.addView(new View(screen));
    AdView adView = loaded(BannerSize.Standard);
    banner.ShowAd(arrangement);
    assertEquals(1, layout.getChildCount());
    assertSame(adView, layout.getChildAt(0));
    adView.performClick();
    // These events follow the earlier failure: the load, then a click producing AdClicked and
    // AdOpened.
    assertEquals(Arrays.asList("AdLoaded[]", "AdClicked[]", "AdOpened[]"), screen.events.subList(1, 4));
  }

  @Test
  public void bannerFollowsTheScreenPauseResumeAndDestroy() {
    AdView adView = loaded(BannerSize.Standard);
    screen.events.clear();
    // While paused, the click fires no event; after resume, a click fires AdClicked and AdOpened.
    controller.pause();
    adView.performClick();
    controller.resume();
    adView.performClick();
    AdView reloaded = loaded(BannerSize.Standard);
    // Reloading leaves the old AdView silent, and after destroy the new one is silent too.
    adView.performClick();
    controller.pause().stop().destroy();
    reloaded.performClick();
    assertEquals(Arrays.asList("AdClicked[]", "AdOpened[]", "AdLoaded[]"), screen.events);
  }
}

/*
 * Checks that a rewarded ad loaded without setting a unit shows, rewards and dismisses in the
 * event order blocks will see.
 */
package com.rentenor.admobrewarded;

import static org.junit.Assert.assertEquals;

import com.rentenor.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedTest {
  @Test
  public void closingTheShownAdRewardsBeforeTheDismissal() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    AdmobRewarded rewarded = new AdmobRewarded(screen);
    rewarded.LoadAd();
    rewarded.ShowAd();
    // Closing the dialog fires the reward before AdDismissed, as the expected list shows.
    Screen.closeDialog();
    assertEquals(Arrays.asList("AdLoaded[]", "AdShowed[]", "AdImpression[]", "AdOnReward[coins, 10]",
        "AdDismissed[]"), screen.events);
  }
}

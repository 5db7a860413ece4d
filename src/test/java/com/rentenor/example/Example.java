/*
 * Plays App Inventor for one screen as a single Robolectric test. It builds the screen activity,
 * starts the SDK, gathers consent, then loads and shows a banner, an app open ad, an interstitial
 * and a rewarded ad, printing every event the components raise. Each full-screen step is shown and
 * then closed before the next component starts, because userClosesTheDialog only reaches the
 * newest dialog.
 */
package com.rentenor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.rentenor.admobinterstitial.AdmobInterstitial;
import com.rentenor.admobrewarded.AdmobRewarded;
import com.rentenor.admobsdk.AdmobAppOpen;
import com.rentenor.admobsdk.AdmobBanner;
import com.rentenor.admobsdk.AdmobSdk;
import com.rentenor.admobsdk.AdsConsentForm;
import com.rentenor.admobsdk.helpers.BannerSize;
import com.rentenor.admobsdk.helpers.DebugGeography;
import com.rentenor.admobsdk.helpers.MaxAdContentRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Does App Inventor's part for one screen: creates each component, calls its blocks in the order
 * an app would, closes what a user would close, and prints every event the screen receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  /** The screen; its event handler prints Component.Event(args). */
  public static class Screen1 extends Form {
    @Override
    public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
      // deepToString writes the arguments (0, "") as "[0, ]", and the substring drops the
      // brackets, so the printed line ends FormDismissed(0, ). With no arguments, "[]" becomes an
      // empty list.
      String arguments = Arrays.deepToString(args);
      System.out.println(component.getClass().getSimpleName() + "." + eventName
          + "(" + arguments.substring(1, arguments.length() - 1) + ")");
      return true;
    }
  }

  /**
   * Dismissing a dialog only posts its dismiss listener to the main looper. Idling the looper runs
   * that listener, so events such as FormDismissed are printed before the next step starts.
   */
  private static void userClosesTheDialog() {
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void run() {
    // setup takes the activity through create, start and resume, so it can host both views and
    // dialogs.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    AdmobSdk admobSdk = new AdmobSdk(screen);
    admobSdk.MaxAdContentRating(MaxAdContentRating.TeenAndOlderAudiences);
    admobSdk.Initialize();

    AdsConsentForm consentForm = new AdsConsentForm(screen);
    consentForm.TestMode(true);
    consentForm.DebugGeography(DebugGeography.EEA);
    consentForm.GetInformation();
    consentForm.LoadAndShowFormIfRequired();
    userClosesTheDialog();
    System.out.println("AdsConsentForm.CanLoadAds = " + consentForm.CanLoadAds());

    // The banner needs a place in a live view tree. The layout becomes the screen's content, and
    // the anonymous component hands that layout to ShowAd.
    LinearLayout layout = new LinearLayout(screen);
    screen.setContentView(layout);
    AdmobBanner banner = new AdmobBanner(screen);
    banner.TestMode(true);
    banner.LoadAd(BannerSize.Standard);
    banner.ShowAd(new AndroidViewComponent() {
      @Override
      public View getView() {
        return layout;
      }
    });

    AdmobAppOpen appOpen = new AdmobAppOpen(screen);
    appOpen.LoadAd();
    appOpen.ShowAd();
    userClosesTheDialog();

    // The interstitial and rewarded ads follow the same load, show and close pattern as the app
    // open ad. Each dialog is dismissed before the next ad is shown.
    AdmobInterstitial interstitial = new AdmobInterstitial(screen);
    interstitial.LoadAd();
    interstitial.ShowAd();
    userClosesTheDialog();

    AdmobRewarded rewarded = new AdmobRewarded(screen);
    rewarded.LoadAd();
    rewarded.ShowAd();
    userClosesTheDialog();
  }
}

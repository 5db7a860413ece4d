/*
 * Test form that records dispatched events instead of running blocks. It also offers helpers that
 * let tests act on dialogs as a user would and supply a layout to place views in.
 */
package com.rentenor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen whose event handlers record each event as name[args]. */
public class Screen extends Form {
  /**
   * Shared record of fired events, which the tests read and clear directly.
   */
  public final List<String> events = new ArrayList<>();

  /** The screen as the companion runs it. */
  public static class Companion extends Screen {
    @Override
    public boolean isRepl() {
      // Lets tests run a component as the companion would; the SDK test expects
      // PublisherPrivacyPersonalizationState to have no effect here.
      return true;
    }
  }

  @Override
  public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName, Object... args) {
    // Arrays.toString gives the bracketed form: AdOnReward with coins and 10 becomes
    // AdOnReward[coins, 10], and an event without arguments becomes Name[].
    events.add(eventName + Arrays.toString(args));
    return true;
  }

  /** An arrangement of the screen. */
  public AndroidViewComponent arrangement() {
    LinearLayout layout = new LinearLayout(this);
    return new AndroidViewComponent() {
      @Override
      public View getView() {
        return layout;
      }
    };
  }

  /** Clicks the dialog on top, as the user would. */
  public static void clickDialog() {
    ShadowDialog.getLatestDialog().findViewById(android.R.id.content).performClick();
  }

  /** Closes the dialog on top, as the user would, and runs what that posts. */
  public static void closeDialog() {
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }
}

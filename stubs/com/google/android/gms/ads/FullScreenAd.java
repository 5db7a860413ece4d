// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The part the stand-in's interstitial, rewarded and app open ads share: an ad shows once, as a
 * dialog over the activity; a click on it is a click on the ad, closing it dismisses the ad.
 */
public abstract class FullScreenAd {
  private FullScreenContentCallback callback = new FullScreenContentCallback() {};
  private boolean immersiveMode;
  private boolean shown;

  /** Hands a new ad, or the error of a malformed ad unit id, to the load callback. */
  protected static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback) {
    // The callback runs before load returns, unlike the public SDK, which reports a load later.
    // The only failure here is a malformed ad unit id.
    LoadAdError error = LoadAdError.forAdUnit(adUnitId);
    if (error != null) {
      loadCallback.onAdFailedToLoad(error);
    } else {
      loadCallback.onAdLoaded(ad);
    }
  }

  static Dialog dialog(Context context, String text, boolean fullScreen) {
    if (!(context instanceof Activity)) {
      // As on a device, a window can only be added with an activity's token.
      throw new WindowManager.BadTokenException("A window needs an activity, not " + context);
    }
    Dialog dialog = new Dialog(context, fullScreen
        ? android.R.style.Theme_Material_NoActionBar_Fullscreen : android.R.style.Theme_Material_Dialog);
    TextView content = new TextView(context);
    content.setText(text);
    content.setGravity(Gravity.CENTER);
    content.setTextColor(Color.WHITE);
    content.setBackgroundColor(Color.rgb(26, 115, 232));
    content.setMinHeight(200);
    dialog.setContentView(content);
    return dialog;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void setImmersiveMode(boolean immersiveMode) {
    this.immersiveMode = immersiveMode;
  }

  /** Shows the ad; onClose runs when the user closes it, before the dismissal is reported. */
  protected void show(Activity activity, String text, Runnable onClose) {
    if (shown) {
      callback.onAdFailedToShowFullScreenContent(
          new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
      return;
    }
    shown = true;
    Dialog dialog = dialog(activity, text, immersiveMode);
    dialog.findViewById(android.R.id.content).setOnClickListener(view -> callback.onAdClicked());
    dialog.setOnDismissListener(closed -> {
      onClose.run();
      callback.onAdDismissedFullScreenContent();
    });
    dialog.show();
    callback.onAdShowedFullScreenContent();
    callback.onAdImpression();
  }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves; no network, results come from the inputs.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK's app-wide state; the only adapter it knows is its own. */
public class MobileAds {
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  private static final Map<String, AdapterStatus> adapterStatusMap = new LinkedHashMap<>();
  private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    adapterStatusMap.put(MobileAds.class.getName(), new AdapterStatus() {
      @Override
      public State getInitializationState() {
        return State.READY;
      }

      @Override
      public String getDescription() {
        return "Ready";
      }

      @Override
      public int getLatency() {
        // The SDK's own adapter has nothing to start.
        return 0;
      }
    });
    // The listener runs before initialize returns, whereas the public SDK calls it only once its
    // adapters have started.
    listener.onInitializationComplete(getInitializationStatus());
  }

  public static InitializationStatus getInitializationStatus() {
    Map<String, AdapterStatus> statusMap = new LinkedHashMap<>(adapterStatusMap);
    return () -> statusMap;
  }

  public static RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  // The stand-in plays no sound, keeps no publisher id, has no mediation adapters to hold back
  // and serves no ads into web views, so these settings have nothing to change.
  public static void setAppMuted(boolean muted) {
  }

  public static void setAppVolume(float volume) {
  }

  public static void putPublisherFirstPartyIdEnabled(boolean enabled) {
  }

  public static void disableMediationAdapterInitialization(Context context) {
  }

  public static void registerWebView(WebView webView) {
  }

  public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
    Dialog inspector = FullScreenAd.dialog(context, "Ad inspector", false);
    inspector.setOnDismissListener(closed -> listener.onAdInspectorClosed(null));
    inspector.show();
  }

  public static void openDebugMenu(Context context, String adUnitId) {
    FullScreenAd.dialog(context, "Debug menu: " + adUnitId, false).show();
  }

  public static VersionInfo getVersion() {
    // The same fixed value is returned on every call, whereas the public SDK reports the version
    // it was built as.
    return new VersionInfo(23, 6, 0);
  }
}

/*
 * Starts the Mobile Ads SDK from the constructor, taking the context from the component container.
 * Its completion only logs the adapter names.
 */
package com.rentenor.admobsdk.repacked;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * Initializes the Mobile Ads SDK for a component. The name is the log tag of the completion.
 */
public class AdsInitializer {
  public AdsInitializer(ComponentContainer container, String name) {
    MobileAds.initialize(container.$context(),
        status -> Log.d(name, "Mobile Ads SDK initialized: " + status.getAdapterStatusMap().keySet()));
  }
}

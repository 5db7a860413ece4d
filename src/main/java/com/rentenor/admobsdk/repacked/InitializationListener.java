/*
 * Turns the SDK's initialization status into one InitializeSuccess event on the AdmobSdk it was
 * built with. The adapter map is walked once, and each entry adds one item to each of four lists.
 * The lists are then wrapped as YailLists so blocks can read them.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.admobsdk.AdmobSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fires InitializeSuccess with the adapters' names, states, descriptions and latencies, each list
 * in the same order.
 */
public class InitializationListener implements OnInitializationCompleteListener {
  private final AdmobSdk admobSdk;

  public InitializationListener(AdmobSdk admobSdk) {
    this.admobSdk = admobSdk;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
    List<String> names = new ArrayList<>();
    List<String> states = new ArrayList<>();
    List<String> descriptions = new ArrayList<>();
    List<Integer> latencies = new ArrayList<>();
    for (Map.Entry<String, AdapterStatus> adapter : initializationStatus.getAdapterStatusMap().entrySet()) {
      names.add(adapter.getKey());
      // The state is the enum constant's name, such as READY in the test.
      states.add(adapter.getValue().getInitializationState().name());
      descriptions.add(adapter.getValue().getDescription());
      latencies.add(adapter.getValue().getLatency());
    }
    // In the test, a single adapter gives [com.google.android.gms.ads.MobileAds], [READY],
    // [Ready], [0].
    admobSdk.InitializeSuccess(YailList.makeList(names), YailList.makeList(states),
        YailList.makeList(descriptions), YailList.makeList(latencies));
  }
}

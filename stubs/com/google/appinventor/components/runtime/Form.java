// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.runtime;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** A screen: the Activity that holds the components and runs their event handlers. */
public class Form extends Activity implements ComponentContainer {
  private final List<OnPauseListener> pauseListeners = new ArrayList<>();
  private final List<OnResumeListener> resumeListeners = new ArrayList<>();
  private final List<OnDestroyListener> destroyListeners = new ArrayList<>();

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  /** True only in the companion, the app that runs a project while it is being built. */
  public boolean isRepl() {
    // Always false in this stub; the runtime's companion screen returns true.
    return false;
  }

  /** The screen's width in density-independent pixels. */
  public int Width() {
    return (int) (getResources().getDisplayMetrics().widthPixels
        / getResources().getDisplayMetrics().density);
  }

  /** Runs the screen's handler of the event; a screen without one returns false. */
  public boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName,
      Object... args) {
    // Runs nothing and always returns false in this stub, whereas the runtime's screen calls the
    // handler it finds.
    return false;
  }

  public void registerForOnPause(OnPauseListener listener) {
    pauseListeners.add(listener);
  }

  public void registerForOnResume(OnResumeListener listener) {
    resumeListeners.add(listener);
  }

  public void registerForOnDestroy(OnDestroyListener listener) {
    destroyListeners.add(listener);
  }

  @Override
  protected void onPause() {
    super.onPause();
    for (OnPauseListener listener : pauseListeners) {
      listener.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (OnResumeListener listener : resumeListeners) {
      listener.onResume();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (OnDestroyListener listener : destroyListeners) {
      listener.onDestroy();
    }
  }
}

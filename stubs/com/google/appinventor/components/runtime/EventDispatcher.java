// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  private EventDispatcher() {
  }

  /** Hands the event to the component's screen, where the event handlers live. */
  public static boolean dispatchEvent(AndroidNonvisibleComponent component, String eventName,
      Object... args) {
    return component.form.dispatchEvent(component, eventName, args);
  }
}

// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.common;

/** A designer drop-down: each constant stands for the value the blocks work with. */
public interface OptionList<T> {
  T toUnderlyingValue();
}

// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.common;

public final class PropertyTypeConstants {
  public static final String PROPERTY_TYPE_STRING = "string";
  public static final String PROPERTY_TYPE_BOOLEAN = "boolean";

  private PropertyTypeConstants() {
  }
}

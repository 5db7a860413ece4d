// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/** A list as the blocks see it. */
public class YailList extends ArrayList<Object> {
  /**
   * An ArrayList here, not the runtime's Kawa pair list.
   */
  private YailList(List<?> items) {
    super(items);
  }

  public static YailList makeList(List<?> items) {
    return new YailList(items);
  }

  public String[] toStringArray() {
    String[] strings = new String[size()];
    for (int i = 0; i < size(); i++) {
      strings[i] = String.valueOf(get(i));
    }
    return strings;
  }
}

// Stand-in for App Inventor's component runtime, which no registry here serves.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A visible component of the screen, such as an arrangement or a web viewer. */
public abstract class AndroidViewComponent {
  public abstract View getView();
}

// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen or an arrangement: what components are created in. */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Shows a new component's view in this container's view. */
  void $add(AndroidViewComponent component);
}

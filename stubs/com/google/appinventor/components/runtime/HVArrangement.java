// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** An arrangement: a row or column of components, shown in its container when created. */
public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
  private final ComponentContainer container;
  private final LinearLayout layout;

  public HVArrangement(ComponentContainer container, int orientation) {
    this.container = container;
    layout = new LinearLayout(container.$context());
    layout.setOrientation(orientation);
    container.$add(this);
  }

  @Override
  public View getView() {
    return layout;
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }
}

// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {
  public abstract View getView();
}

// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

public interface Component {
  int COLOR_WHITE = 0xFFFFFFFF;
  int COLOR_BLUE = 0xFF0000FF;
}

// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
  String description();
}

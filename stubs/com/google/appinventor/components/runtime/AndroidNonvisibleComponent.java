// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }
}

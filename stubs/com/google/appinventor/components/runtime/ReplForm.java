// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

/** The screen of the live companion app. */
public class ReplForm extends Form {
}

// Stand-in for App Inventor, which loads this extension: only what Viewpager uses.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  /** Hands a non-visible component's event, with its arguments, to the handler of its screen. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
  }
}

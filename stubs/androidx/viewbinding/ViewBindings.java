// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served here).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the generated bindings. */
public final class ViewBindings {
  private ViewBindings() {}

  /** Finds the view with this id among the root's children (not the root itself), or null. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}

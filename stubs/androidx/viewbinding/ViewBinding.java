// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served here).
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout: gives the layout's root view. */
public interface ViewBinding {
  View getRoot();
}

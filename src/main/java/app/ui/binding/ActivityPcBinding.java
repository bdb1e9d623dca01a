/*
 * Gives typed access to the activity_pc layout, made of a LinearLayout root and three TextViews.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves every child
 * by ID before the private constructor runs, so an instance exists only when all views were found,
 * and its final fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

/**
 * 使用此类绑定 {@code activity_pc} 布局文件以及其子布局
 */
public final class ActivityPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView pcNameText;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private ActivityPcBinding(@NonNull LinearLayout rootView, @NonNull TextView copyLinkText,
      @NonNull TextView linkText, @NonNull TextView pcNameText) {
    this.rootView = rootView;
    this.copyLinkText = copyLinkText;
    this.linkText = linkText;
    this.pcNameText = pcNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies the root's layout params and
    // attaching happens below. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.copy_link_tv;
      TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.pc_name_tv;
      TextView pcNameText = ViewBindings.findChildViewById(rootView, id);
      if (pcNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityPcBinding((LinearLayout) rootView, copyLinkText, linkText, pcNameText);
    }
    // id still holds the ID whose lookup failed. If link_tv is absent, the message names link_tv
    // even though copy_link_tv was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

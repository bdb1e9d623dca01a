/*
 * Binds a layout with a LinearLayout root and four required children: an arrow ImageView and three
 * LinearLayouts. inflate builds the view tree and hands it to bind, which finds the children in a
 * fixed order and only then constructs the object. So every public field is non-null once a
 * binding exists, and callers reach the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView optionalArrowIv;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final LinearLayout optionalLl;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that bind is the only way to get an instance, and bind first makes sure all four
   * views were found.
   */
  private OptionalInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionalArrowIv,
      @NonNull LinearLayout optionalLayout, @NonNull LinearLayout optionalLl,
      @NonNull LinearLayout titleLl) {
    this.root = rootView;
    this.optionalArrowIv = optionalArrowIv;
    this.optionalLayout = optionalLayout;
    this.optionalLl = optionalLl;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_optional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in the order arrow, optional layout, optional ll, title ll. If both
    // m_optional_ll and m_title_ll are absent, only m_optional_ll is reported, because the block
    // exits on the first failure.
    missingId: {
      id = R.id.m_optional_arrow_iv;
      ImageView optionalArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (optionalArrowIv == null) {
        break missingId;
      }

      id = R.id.m_optional_layout;
      LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.m_optional_ll;
      LinearLayout optionalLl = ViewBindings.findChildViewById(rootView, id);
      if (optionalLl == null) {
        break missingId;
      }

      id = R.id.m_title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      return new OptionalInfoBinding((LinearLayout) rootView, optionalArrowIv, optionalLayout,
          optionalLl, titleLl);
    }
    // Only reached through a break, so id always holds the id of a view that findChildViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

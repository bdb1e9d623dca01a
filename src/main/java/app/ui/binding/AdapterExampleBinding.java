/*
 * Binds the adapter_example layout: a LinearLayout root holding a ConstraintLayout, a GradientView
 * and two TextViews, exposed as public final fields. Callers either inflate the layout or pass an
 * already inflated view to bind. Both paths run the same lookups, so a binding exists only when
 * all four children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class AdapterExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GradientView labelTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_example, parent, false);
    // The layout is always inflated unattached. With attachToParent true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterExampleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull GradientView labelTv, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.layout = layout;
    this.labelTv = labelTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterExampleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view it sought, which
    // skips the constructor. The lookups run in a fixed order, so if both the label and the title
    // are missing, the error reports the label.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_label_tv;
      GradientView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.m_subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws if the inflated root is
      // not a LinearLayout.
      return new AdapterExampleBinding((LinearLayout) rootView, layout, labelTv, subtitleTv,
          titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

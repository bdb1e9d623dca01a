/*
 * Gives typed access to a layout whose root is a LinearLayout containing two TextViews and a
 * nested LinearLayout. The inflate overloads build that layout and hand its root to bind. bind
 * resolves each child by ID and calls the private constructor only after all three are found, so a
 * binding never holds a missing view. If a child is absent, bind throws a NullPointerException
 * naming it.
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

public final class ExcellentArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static ExcellentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcellentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater returns this layout's root and not the
    // parent. Adding the root happens afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_excellent_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ExcellentArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout exampleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.exampleLayout = exampleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ExcellentArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order content, example, title. If both m_content_tv and m_title_tv are
    // missing, only m_content_tv appears in the exception.
    missingId: {
      id = R.id.m_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.m_example_ll;
      LinearLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other type fails here
      // with ClassCastException, even after all three children resolve.
      return new ExcellentArticleBinding((LinearLayout) rootView, contentText, exampleLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

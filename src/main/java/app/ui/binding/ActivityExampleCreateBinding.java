/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps direct references to six views
 * inside it: a text view, a constraint layout, two edit texts, a ChineseNumberEditText and a
 * GridViewForScrollView. Both inflate overloads lead into bind, which looks up each view by id and
 * passes them all to the private constructor. As a result, a binding object exists only when every
 * view was found. Callers read the public final fields instead of searching the tree again, and
 * getRoot returns the top view of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityExampleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final ConstraintLayout customCl;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final ChineseNumberEditText numberEt;

  @NonNull
  public final GridViewForScrollView resultSizeGv;

  @NonNull
  public final EditText themeEt;

  private ActivityExampleCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView createTv,
      @NonNull ConstraintLayout customCl, @NonNull EditText keywordEt,
      @NonNull ChineseNumberEditText numberEt, @NonNull GridViewForScrollView resultSizeGv,
      @NonNull EditText themeEt) {
    this.root = rootView;
    this.createTv = createTv;
    this.customCl = customCl;
    this.keywordEt = keywordEt;
    this.numberEt = numberEt;
    this.resultSizeGv = resultSizeGv;
    this.themeEt = themeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExampleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_example_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if m_create_tv is found but m_custom_cl is not, id equals R.id.m_custom_cl and the
    // four later ids are never searched.
    missingId: {
      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_custom_cl;
      ConstraintLayout customCl = ViewBindings.findChildViewById(rootView, id);
      if (customCl == null) {
        break missingId;
      }

      id = R.id.m_keyword_et;
      EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordEt == null) {
        break missingId;
      }

      id = R.id.m_number_et;
      ChineseNumberEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.m_result_size_gv;
      GridViewForScrollView resultSizeGv = ViewBindings.findChildViewById(rootView, id);
      if (resultSizeGv == null) {
        break missingId;
      }

      id = R.id.m_theme_et;
      EditText themeEt = ViewBindings.findChildViewById(rootView, id);
      if (themeEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExampleCreateBinding((LinearLayout) rootView, createTv, customCl,
          keywordEt, numberEt, resultSizeGv, themeEt);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

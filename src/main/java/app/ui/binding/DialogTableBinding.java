/*
 * Binds the views of the dialog_table layout to typed final fields, so callers reach each child
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id and then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. getRoot returns the LinearLayout
 * that holds the whole hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class DialogTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final GridViewForScrollView tableGrid;

  /**
   * Parameters follow bind's argument order, not the field order: okTv comes after mTableGv.
   * Several arguments share a type (three TextViews, two ImageViews), so swapping two of them
   * would still compile.
   */
  private DialogTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout customCl, @NonNull ChineseNumberEditText mInputEt,
      @NonNull TextView mNameTv, @NonNull TextView mSizeTv, @NonNull ImageView mStarIv,
      @NonNull GridViewForScrollView mTableGv, @NonNull TextView okTv,
      @NonNull View space) {
    this.rootView = rootView;
    this.closeIcon = closeIv;
    this.customLayout = customCl;
    this.inputEdit = mInputEt;
    this.nameText = mNameTv;
    this.okText = okTv;
    this.sizeText = mSizeTv;
    this.spacer = space;
    this.starIcon = mStarIv;
    this.tableGrid = mTableGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned View as the layout's own root
    // while parent still supplies LayoutParams; with true the inflater would return parent
    // instead. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the constructor call and lands on the error path with id still holding the
    // lookup that failed. If close_iv is found but custom_cl is not, the message names custom_cl
    // and the later ids are never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.custom_cl;
      ConstraintLayout customCl = ViewBindings.findChildViewById(rootView, id);
      if (customCl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView mStarIv = ViewBindings.findChildViewById(rootView, id);
      if (mStarIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView mTableGv = ViewBindings.findChildViewById(rootView, id);
      if (mTableGv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogTableBinding((LinearLayout) rootView, closeIv, customCl, mInputEt, mNameTv,
          mSizeTv, mStarIv, mTableGv, okTv, space);
    }
    // getResourceName gives the package-qualified name, so the message shows the id's name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

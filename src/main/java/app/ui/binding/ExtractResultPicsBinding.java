/*
 * Binds the views of the activity_extract_result_pics layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up seven required children by id in a fixed order and either builds the
 * binding through the private constructor or throws naming the first missing id. The root must be
 * a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class ExtractResultPicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView extractTv;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public static ExtractResultPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated root detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractResultPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done by hand below; when
    // attachToParent is true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_extract_result_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractResultPicsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id of that view.
    int id;
    // The labeled block sends every failed lookup to the single error path below with id still
    // holding the failing id; falling through to the return means all seven views were found.
    missingId: {
      id = R.id.m_extract_tv;
      // findChildViewById searches below rootView and returns null when no view has the id.
      GradientView extractTv = ViewBindings.findChildViewById(rootView, id);
      if (extractTv == null) {
        break missingId;
      }

      id = R.id.m_pic_rv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      id = R.id.m_select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.m_select_ll;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ExtractResultPicsBinding((ConstraintLayout) rootView, extractTv, picRv, selectIv,
          selectLl, rlBtn, titleBar, tvText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ExtractResultPicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView extractTv, @NonNull RecyclerView picRv, @NonNull ImageView selectIv,
      @NonNull LinearLayout selectLl, @NonNull RelativeLayout rlBtn,
      @NonNull FrameLayout titleBar, @NonNull TextView tvText) {
    // All fields are final, so the view references are fixed once bind succeeds.
    this.rootView = rootView;
    this.extractTv = extractTv;
    this.picRv = picRv;
    this.selectIv = selectIv;
    this.selectLl = selectLl;
    this.rlBtn = rlBtn;
    this.titleBar = titleBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, not a fresh lookup.
    return rootView;
  }
}

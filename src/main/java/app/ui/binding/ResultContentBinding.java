/*
 * Binds the result content fragment layout to typed fields. The fields cover the text views, the
 * Lottie animation, the layout sections, the scroll view, the list and the stream text view. The
 * inflate overloads create the tree from fragment_result_content and pass its root to bind. bind
 * looks up all thirteen children in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws for the first id it could not find. The constructor stores each
 * found view in its public final field, and getRoot returns the LinearLayout that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ResultContentBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout catalogLl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView createTv;

  /**
   * This field is filled from the view with id tvError, not from an id matching the field name.
   */
  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout otherLl;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final StreamEditText resultTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor takes the views in the order bind finds them, with tvError last, and stores
   * each argument unchanged in its field.
   */
  private ResultContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiSynthesisStatement,
      @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout mCatalogLl,
      @NonNull LinearLayout mContentLl,
      @NonNull TextView mCopyTv,
      @NonNull TextView mCreateTv,
      @NonNull LinearLayout mOtherLl,
      @NonNull TextView mResultTitle,
      @NonNull StreamEditText mResultTv,
      @NonNull TextView mSaveTv,
      @NonNull NestedScrollView nestedScrollview,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.animationView = animationView;
    this.catalogLl = mCatalogLl;
    this.contentLl = mContentLl;
    this.copyTv = mCopyTv;
    this.createTv = mCreateTv;
    this.otherLl = mOtherLl;
    this.resultTitle = mResultTitle;
    this.resultTv = mResultTv;
    this.saveTv = mSaveTv;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.errorView = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root's own layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the parent only supplies layout params. Attaching
    // happens separately through addView, and bind then sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    // Each lookup overwrites id before it searches. For example, if the first twelve views are
    // found and tvError is absent, id still holds R.id.tvError at the break, so the message names
    // only that view. A gap earlier in the list stops the scan there, and the later views are
    // never searched.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.m_catalog_ll;
      LinearLayout mCatalogLl = ViewBindings.findChildViewById(rootView, id);
      if (mCatalogLl == null) {
        break missingId;
      }

      id = R.id.m_content_ll;
      LinearLayout mContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mContentLl == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView mCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_other_ll;
      LinearLayout mOtherLl = ViewBindings.findChildViewById(rootView, id);
      if (mOtherLl == null) {
        break missingId;
      }

      id = R.id.m_result_title;
      TextView mResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (mResultTitle == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // findChildViewById returns a generic type, so assigning its result here checks the type. A
      // view with this id that is not a StreamEditText throws ClassCastException rather than the
      // missing-view error.
      StreamEditText mResultTv = ViewBindings.findChildViewById(rootView, id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView mSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The root is cast to LinearLayout,
      // so the layout's top element must be one.
      return new ResultContentBinding((LinearLayout) rootView, aiSynthesisStatement, animationView,
          mCatalogLl, mContentLl, mCopyTv, mCreateTv, mOtherLl, mResultTitle, mResultTv, mSaveTv,
          nestedScrollview, recyclerView, tvError);
    }
    // The numeric id is turned into its resource name, so the exception message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the feedback screen layout, so callers do not have to
 * look views up one at a time. The inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind finds each required child by id, wraps the included title layout
 * in CommonTitleBinding and then builds the instance. If any child is absent, bind throws instead
 * of returning a partly filled object. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView firstTag;

  /**
   * This is a nested binding rather than a view, so the title's children are reached as fields of
   * includeTitle.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final GridViewForScrollView picGv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final TextView thirdTag;

  /**
   * Parameters come in the same order that bind looks them up. Several carry an m prefix that the
   * fields drop, for example mCommitTv is stored in commitTv.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentIv,
      @NonNull TextView descriptionTv, @NonNull TextView firstTag,
      @NonNull CommonTitleBinding includeTitle, @NonNull TextView mCommitTv,
      @NonNull EditText mFeedbackEt, @NonNull EditText mMobileEt,
      @NonNull GridViewForScrollView mPicGv, @NonNull ImageView mPicIv,
      @NonNull TextView secondTag, @NonNull TextView thirdTag) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.descriptionTv = descriptionTv;
    this.firstTag = firstTag;
    this.includeTitle = includeTitle;
    this.commitTv = mCommitTv;
    this.feedbackEt = mFeedbackEt;
    this.mobileEt = mMobileEt;
    this.picGv = mPicGv;
    this.picIv = mPicIv;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. LayoutInflater returns the parent instead of the new view
    // when it attaches, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent works only when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the failing id, so
    // only the first missing view is reported. The return inside is reached only when all eleven
    // lookups succeed.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.first_tag;
      TextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the include's presence is checked here; its own children are resolved by
      // CommonTitleBinding.bind, not by this method.
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      id = R.id.m_commit_tv;
      TextView mCommitTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommitTv == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText mFeedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackEt == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mMobileEt == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView mPicGv = ViewBindings.findChildViewById(rootView, id);
      if (mPicGv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after every lookup has passed.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, contentIv, descriptionTv,
          firstTag, binding_includeTitle, mCommitTv, mFeedbackEt, mMobileEt, mPicGv, mPicIv,
          secondTag, thirdTag);
    }
    // Converts the numeric id into its resource name, so that a missing third_tag, for example, is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

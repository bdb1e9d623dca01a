/*
 * Holds typed references to the views of the fragment_ai_video layout: a ConstraintLayout root
 * with a title LinearLayout, two TextViews and a ViewPager. Both inflate methods pass the inflated
 * root to bind. bind looks the four children up in a fixed order and stops at the first one that
 * is missing, so callers either get a complete holder or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiVideoTitle;

  @NonNull
  public final TextView mVideoTv;

  @NonNull
  public final TextView mWorkTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private FragmentAiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiVideoTitle, @NonNull TextView mVideoTv, @NonNull TextView mWorkTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.aiVideoTitle = aiVideoTitle;
    this.mVideoTv = mVideoTv;
    this.mWorkTv = mWorkTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout's ConstraintLayout rather than
    // parent, while parent still supplies layout params. The view is attached afterwards, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    // "id" holds the view that was looked up last, so the error names the missing one
    int id;
    // For example, if ai_video_title is found but m_video_tv is absent, the break leaves id at
    // R.id.m_video_tv, so the message names that view and not the ViewPager, which was never
    // looked up.
    missingId: {
      id = R.id.ai_video_title;
      LinearLayout aiVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiVideoTitle == null) {
        break missingId;
      }

      id = R.id.m_video_tv;
      TextView mVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (mVideoTv == null) {
        break missingId;
      }

      id = R.id.m_work_tv;
      TextView mWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (mWorkTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer element is a ConstraintLayout.
      return new FragmentAiVideoBinding((ConstraintLayout) rootView, aiVideoTitle, mVideoTv,
          mWorkTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

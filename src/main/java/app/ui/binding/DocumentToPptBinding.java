/*
 * Holds typed references to the eight child views of the activity_document_to_ppt layout, so a
 * screen can reach its title bar, introduction, segmented tabs and pager without doing its own
 * lookups. Both inflate overloads inflate the layout detached, optionally add it to the parent,
 * and then delegate to bind. bind resolves each view by id in a fixed order and fails on the first
 * one that is absent. The fields are assigned once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixleno.original.R;

public final class DocumentToPptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView introduce1Text;

  @NonNull
  public final TextView introduce2Text;

  @NonNull
  public final ImageView introduceImage;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments map to fields by position, not by name. Swapping two same-typed arguments, such as
   * the two introduce texts or the two images, would compile but bind the wrong views.
   */
  private DocumentToPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mBackIv, @NonNull TextView mIntroduce1Tv,
      @NonNull TextView mIntroduce2Tv, @NonNull ImageView mIntroduceIv,
      @NonNull SegmentTabLayout mTabStl,
      @NonNull ConstraintLayout mTitleLayout, @NonNull TextView mTitleTv,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.backIv = mBackIv;
    this.introduce1Text = mIntroduce1Tv;
    this.introduce2Text = mIntroduce2Tv;
    this.introduceImage = mIntroduceIv;
    this.tabLayout = mTabStl;
    this.titleLayout = mTitleLayout;
    this.titleText = mTitleTv;
    this.viewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentToPptBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent suits callers such as an activity that will pass getRoot to
    // its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentToPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_document_to_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentToPptBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that the first missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several views are absent, the error names the back image
    // first, then the first introduce text, and so on.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_introduce1_tv;
      TextView mIntroduce1Tv = ViewBindings.findChildViewById(rootView, id);
      if (mIntroduce1Tv == null) {
        break missingId;
      }

      id = R.id.m_introduce2_tv;
      TextView mIntroduce2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mIntroduce2Tv == null) {
        break missingId;
      }

      id = R.id.m_introduce_iv;
      ImageView mIntroduceIv = ViewBindings.findChildViewById(rootView, id);
      if (mIntroduceIv == null) {
        break missingId;
      }

      id = R.id.m_tab_stl;
      // findChildViewById returns the declared type through an unchecked cast. If the view with
      // this id is not a SegmentTabLayout, a ClassCastException is thrown here instead of the
      // missing-view error.
      SegmentTabLayout mTabStl = ViewBindings.findChildViewById(rootView, id);
      if (mTabStl == null) {
        break missingId;
      }

      id = R.id.m_title_layout;
      ConstraintLayout mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DocumentToPptBinding((ConstraintLayout) rootView, mBackIv, mIntroduce1Tv,
          mIntroduce2Tv, mIntroduceIv, mTabStl, mTitleLayout, mTitleTv, mViewPager);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

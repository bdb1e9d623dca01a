/*
 * Holds typed references to the views of the fragment_home_ppt layout so screen code can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one that is absent; only when every lookup succeeds does the private constructor store
 * the references. The root must be a ConstraintLayout, and nestedScrollView points at that same
 * root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the single
 * view tree it was built from.
 */
public final class HomePptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConvenientBanner bannerCb;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView coursewarePptLl;

  @NonNull
  public final ClearEditText inputCet;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView moreSetTv;

  @NonNull
  public final TextView moreTempTv;

  @NonNull
  public final TextView moreTopicTv;

  @NonNull
  public final RecyclerView otherToPptWayRv;

  @NonNull
  public final ImageView paperPptIv;

  @NonNull
  public final ClearEditText printCet;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RecyclerView setRv;

  @NonNull
  public final ImageView submitIv;

  @NonNull
  public final RecyclerView templateRv;

  @NonNull
  public final RecyclerView toolsRv;

  /**
   * This is the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ConstraintLayout titleLl;

  private HomePptBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull ImageView mBackIv, @NonNull ConvenientBanner mBannerCb,
      @NonNull LinearLayout mBottomLl, @NonNull ImageView mCoursewarePptLl,
      @NonNull ClearEditText mInputCet, @NonNull LinearLayout mInputLl,
      @NonNull TextView mMoreSetTv, @NonNull TextView mMoreTempTv, @NonNull TextView mMoreTopicTv,
      @NonNull RecyclerView mOtherToPptWayRv, @NonNull ImageView mPaperPptIv,
      @NonNull ClearEditText mPrintCet, @NonNull TextView mRightTv, @NonNull RecyclerView mSetRv,
      @NonNull ImageView mSubmitIv, @NonNull RecyclerView mTemplateRv, @NonNull RecyclerView mToolsRv,
      @NonNull ConstraintLayout nestedScrollView, @NonNull ImageView titleIv,
      @NonNull ConstraintLayout titleLl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.backIv = mBackIv;
    this.bannerCb = mBannerCb;
    this.bottomLl = mBottomLl;
    this.coursewarePptLl = mCoursewarePptLl;
    this.inputCet = mInputCet;
    this.inputLl = mInputLl;
    this.moreSetTv = mMoreSetTv;
    this.moreTempTv = mMoreTempTv;
    this.moreTopicTv = mMoreTopicTv;
    this.otherToPptWayRv = mOtherToPptWayRv;
    this.paperPptIv = mPaperPptIv;
    this.printCet = mPrintCet;
    this.rightTv = mRightTv;
    this.setRv = mSetRv;
    this.submitIv = mSubmitIv;
    this.templateRv = mTemplateRv;
    this.toolsRv = mToolsRv;
    this.nestedScrollView = nestedScrollView;
    this.titleIv = titleIv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step and done by hand below; passing the parent still lets
    // the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_home_ppt, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view tree is bound the same way whether or not it was added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout and that contains the
   * required ids.
   */
  @NonNull
  public static HomePptBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Success returns from inside this block, so the code after it runs only when a break was
    // taken.
    missingId: {
      id = R.id.content_fl;
      // The view's type comes from the variable it is assigned to, so a view of the wrong class
      // fails with a ClassCastException instead of reaching the missing-id path.
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_banner_cb;
      ConvenientBanner bannerCb = ViewBindings.findChildViewById(rootView, id);
      if (bannerCb == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.m_courseware_ppt_ll;
      ImageView coursewarePptLl = ViewBindings.findChildViewById(rootView, id);
      if (coursewarePptLl == null) {
        break missingId;
      }

      id = R.id.m_input_cet;
      ClearEditText inputCet = ViewBindings.findChildViewById(rootView, id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.m_more_set_tv;
      TextView moreSetTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSetTv == null) {
        break missingId;
      }

      id = R.id.m_more_temp_tv;
      TextView moreTempTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTempTv == null) {
        break missingId;
      }

      id = R.id.m_more_topic_tv;
      TextView moreTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTopicTv == null) {
        break missingId;
      }

      id = R.id.m_other_to_ppt_way_rv;
      RecyclerView otherToPptWayRv = ViewBindings.findChildViewById(rootView, id);
      if (otherToPptWayRv == null) {
        break missingId;
      }

      id = R.id.m_paper_ppt_iv;
      ImageView paperPptIv = ViewBindings.findChildViewById(rootView, id);
      if (paperPptIv == null) {
        break missingId;
      }

      id = R.id.m_print_cet;
      ClearEditText printCet = ViewBindings.findChildViewById(rootView, id);
      if (printCet == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_set_rv;
      RecyclerView setRv = ViewBindings.findChildViewById(rootView, id);
      if (setRv == null) {
        break missingId;
      }

      id = R.id.m_submit_iv;
      ImageView submitIv = ViewBindings.findChildViewById(rootView, id);
      if (submitIv == null) {
        break missingId;
      }

      id = R.id.m_template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      id = R.id.m_tools_rv;
      RecyclerView toolsRv = ViewBindings.findChildViewById(rootView, id);
      if (toolsRv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws before title_iv and title_ll are
      // checked, so their absence would not be reported.
      ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Reached only after all 20 id lookups have succeeded; the root is cast again here for the
      // private rootView field.
      return new HomePptBinding((ConstraintLayout) rootView, contentFl, backIv, bannerCb, bottomLl,
          coursewarePptLl, inputCet, inputLl, moreSetTv, moreTempTv, moreTopicTv, otherToPptWayRv,
          paperPptIv, printCet, rightTv, setRv, submitIv, templateRv, toolsRv, nestedScrollView,
          titleIv, titleLl);
    }
    // id still holds the value set just before the failed check. For example, if m_set_rv is
    // missing, every earlier lookup has passed, and this line turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that does not match these ids surfaces as a crash
    // when the binding is created rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;
import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;
import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

/**
 * Holds the views of the activity_ai_wallpaper layout. Every field is set once, and none is null
 * after bind returns, because bind throws rather than build a partial binding.
 */
public final class AiWallpaperBinding
    implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final ConstraintLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView clearTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ImageView describeIv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView descriptionTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView exampleTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final IncludeTitleBinding includeTitle;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final RecyclerView exampleRv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ChineseNumberEditText inputEt;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final RecyclerView ratioRv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView submitTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView numberTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView pictureScaleTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView submitGvV3;

  /**
   * Arguments are positional, and several TextViews sit next to each other. The order here must
   * match the call in bind, or swapping two would compile and silently bind the wrong view.
   */
  private AiWallpaperBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ConstraintLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView clearTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ImageView describeIv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView descriptionTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView exampleTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 IncludeTitleBinding includeTitle,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 RecyclerView mExampleRv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ChineseNumberEditText mInputEt,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 RecyclerView mRatioRv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView mSubmitTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView numberTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView pictureScaleTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView submitGvV3) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.descriptionTv = descriptionTv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    this.exampleRv = mExampleRv;
    this.inputEt = mInputEt;
    this.ratioRv = mRatioRv;
    this.submitTv = mSubmitTv;
    this.numberTv = numberTv;
    this.pictureScaleTv = pictureScaleTv;
    this.submitGvV3 = submitGvV3;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiWallpaperBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiWallpaperBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. The parent is still passed so the
    // inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_ai_wallpaper, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order. The first one missing stops the
   * search, so only that id is reported.
   */
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiWallpaperBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding is built as soon as its container is found, before the remaining
      // lookups run.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // Field names drop the m_ prefix of their ids: exampleRv, inputEt, ratioRv and submitTv come
      // from m_example_rv, m_input_et, m_ratio_rv and m_submit_tv.
      id = R.id.m_example_rv;
      RecyclerView exampleRv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_ratio_rv;
      RecyclerView ratioRv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (ratioRv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView submitTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.submit_gv_V3;
      TextView submitGvV3 = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (submitGvV3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root fails with
      // ClassCastException even when every child is present.
      return new AiWallpaperBinding((ConstraintLayout) rootView, clearTv, describeIv, descriptionTv,
          exampleTv, binding_includeTitle, exampleRv, inputEt, ratioRv, submitTv, numberTv,
          pictureScaleTv, submitGvV3);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // throws Resources.NotFoundException if that id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

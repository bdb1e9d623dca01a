/*
 * Inflates and binds the views of the activity_ai_wallpaper layout, holding a ConstraintLayout
 * root, ten directly found views and one nested binding for an included title bar. The inflate
 * overloads both end in bind, which looks up each id in a fixed order and returns an instance only
 * when all of them resolve. The included title is first found as a plain view by its include id
 * and then handed to IncludeTitleBinding.bind, so its own children are checked by that class. A
 * missing view in this layout ends in a NullPointerException that carries the missing id's
 * resource name.
 */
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
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AiWallpaperBinding
    implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView exampleTv;

  /**
   * Not a view but a second binding, giving access to the children of the included title layout
   * through its own fields.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView exampleRv;

  /**
   * A custom widget class from the app's own widget package, not a plain EditText, so the layout
   * must declare that exact type for this id.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final RecyclerView ratioRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final TextView submitGvV3;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup
   * succeeded, which is what makes the NonNull fields hold.
   */
  private AiWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearTv,
      @NonNull ImageView describeIv,
      @NonNull TextView descriptionTv,
      @NonNull TextView exampleTv,
      @NonNull IncludeTitleBinding includeTitle,
      @NonNull RecyclerView mExampleRv,
      @NonNull ChineseNumberEditText mInputEt,
      @NonNull RecyclerView mRatioRv,
      @NonNull TextView mSubmitTv,
      @NonNull TextView numberTv,
      @NonNull TextView pictureScaleTv,
      @NonNull TextView submitGvV3) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.descriptionTv = descriptionTv;
    this.exampleTv = exampleTv;
    this.includeTitle = includeTitle;
    // Several constructor parameters keep the layout's m-prefixed naming while the public fields
    // drop it, matching ids such as m_example_rv.
    this.exampleRv = mExampleRv;
    this.inputEt = mInputEt;
    this.ratioRv = mRatioRv;
    this.submitTv = mSubmitTv;
    this.numberTv = numberTv;
    this.pictureScaleTv = pictureScaleTv;
    this.submitGvV3 = submitGvV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes parent so the root's layout params are built for
    // that parent type; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_wallpaper, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = ViewBindings.findChildViewById(rootView, id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      // Searched as a plain View because only the include's root is found here; its typed children
      // are resolved by the nested bind below.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // A failure inside this nested bind is raised by IncludeTitleBinding itself and does not
      // pass through this method's labeled block.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.m_example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_ratio_rv;
      RecyclerView ratioRv = ViewBindings.findChildViewById(rootView, id);
      if (ratioRv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      // Typed as a TextView in this layout, so the layout must declare a TextView or a subclass of
      // it for this id.
      id = R.id.submit_gv_V3;
      TextView submitGvV3 = ViewBindings.findChildViewById(rootView, id);
      if (submitGvV3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AiWallpaperBinding((ConstraintLayout) rootView, clearTv, describeIv, descriptionTv,
          exampleTv, binding_includeTitle, exampleRv, inputEt, ratioRv, submitTv, numberTv,
          pictureScaleTv, submitGvV3);
    }
    // For example, if picture_scale_tv is absent, id still equals R.id.picture_scale_tv here and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

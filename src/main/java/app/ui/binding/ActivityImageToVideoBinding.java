/*
 * Holds typed references to the views of the activity_image_to_video layout, so callers can reach
 * them without repeated lookups. A caller either uses one of the inflate methods, which inflate
 * the layout and pass the new tree to bind, or passes an already inflated tree straight to bind.
 * bind finds each required child by ID in a fixed order and builds an instance only if every one
 * is present. Otherwise it throws a NullPointerException naming the first missing ID. All fields
 * are final and set once in the private constructor, so an instance always reflects the tree it
 * was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class ActivityImageToVideoBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView btnDouble;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final ChineseNumberEditText etContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View musicBgView;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final RecyclerView rvTextExample;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final View selectPicView;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  /**
   * A nested binding rather than a view: the children of the included title layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvBgTip;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCreatveTip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvTextExample;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewInput;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewUpload;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private ActivityImageToVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull TextView btnDouble, @NonNull TextView btnSingle,
      @NonNull ChineseNumberEditText etContent, @NonNull LinearLayout llMenu,
      @NonNull View musicBgView, @NonNull RecyclerView rvPicList,
      @NonNull RecyclerView rvTextExample, @NonNull RecyclerView rvUploads,
      @NonNull View selectPicView, @NonNull LinearLayout title1, @NonNull LinearLayout title2,
      @NonNull IncludeTitleBinding titleBar, @NonNull TextView tvBgTip, @NonNull TextView tvClear,
      @NonNull TextView tvCreatveTip, @NonNull TextView tvMore, @NonNull TextView tvMusicName,
      @NonNull TextView tvSelectTip, @NonNull TextView tvTextExample, @NonNull TextView tvTotal,
      @NonNull View viewInput, @NonNull View viewLine, @NonNull View viewUpload) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDouble = btnDouble;
    this.btnSingle = btnSingle;
    this.etContent = etContent;
    this.llMenu = llMenu;
    this.musicBgView = musicBgView;
    this.rvPicList = rvPicList;
    this.rvTextExample = rvTextExample;
    this.rvUploads = rvUploads;
    this.selectPicView = selectPicView;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBar = titleBar;
    this.tvBgTip = tvBgTip;
    this.tvClear = tvClear;
    this.tvCreatveTip = tvCreatveTip;
    this.tvMore = tvMore;
    this.tvMusicName = tvMusicName;
    this.tvSelectTip = tvSelectTip;
    this.tvTextExample = tvTextExample;
    this.tvTotal = tvTotal;
    this.viewInput = viewInput;
    this.viewLine = viewLine;
    this.viewUpload = viewUpload;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityImageToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind must receive. Parent is still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_image_to_video, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is added only after inflation, so it is attached exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block,
    // with id still holding the ID that failed. For example, if btnCreate and btnDouble are found
    // but btnSingle is not, id equals R.id.btnSingle at the break.
    missingId: {
      id = R.id.btnCreate;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the ID. A view of a different type would fail at this assignment with
      // ClassCastException rather than take the missing-view path.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDouble;
      TextView btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.etContent;
      ChineseNumberEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.musicBgView;
      View musicBgView = ViewBindings.findChildViewById(rootView, id);
      if (musicBgView == null) {
        break missingId;
      }

      id = R.id.rvPicList;
      RecyclerView rvPicList = ViewBindings.findChildViewById(rootView, id);
      if (rvPicList == null) {
        break missingId;
      }

      id = R.id.rvTextExample;
      RecyclerView rvTextExample = ViewBindings.findChildViewById(rootView, id);
      if (rvTextExample == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = ViewBindings.findChildViewById(rootView, id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.selectPicView;
      View selectPicView = ViewBindings.findChildViewById(rootView, id);
      if (selectPicView == null) {
        break missingId;
      }

      id = R.id.title_1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is fetched as a plain View because it is an included layout, then wrapped in
      // its own binding on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included layout is bound even if a later
      // view turns out to be missing and the whole call then throws.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tvBgTip;
      TextView tvBgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTip == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCreatveTip;
      TextView tvCreatveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatveTip == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvSelectTip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tvTextExample;
      TextView tvTextExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTextExample == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      View viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the passed root itself to be a
      // ConstraintLayout; any other type raises ClassCastException here instead of the
      // missing-view error.
      return new ActivityImageToVideoBinding((ConstraintLayout) rootView, btnCreate, btnDouble,
          btnSingle, etContent, llMenu, musicBgView, rvPicList, rvTextExample, rvUploads,
          selectPicView, title1, title2, binding_titleBar, tvBgTip, tvClear, tvCreatveTip, tvMore,
          tvMusicName, tvSelectTip, tvTextExample, tvTotal, viewInput, viewLine, viewUpload);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

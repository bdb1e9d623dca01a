/*
 * Wraps the activity_dancing_photo layout so callers reach its twelve named child views through
 * typed fields instead of repeated lookups. The inflate overloads build the view tree and pass it
 * to bind. bind resolves each id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. The title bar is held as its own
 * IncludeTitleBinding, so its children are reached through titleBar rather than through this
 * class.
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
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DancingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnHz;

  @NonNull
  public final ConstraintLayout clHz;

  @NonNull
  public final View createModelBgView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final MagicIndicator tabView;

  /**
   * Holds the binding of the included title layout rather than the view found under R.id.titleBar.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelTip;

  @NonNull
  public final View viewUpload;

  @NonNull
  public final ViewPager vpPage;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DancingPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
                              @NonNull Button btnHz, @NonNull ConstraintLayout clHz,
                              @NonNull View createModelBgView, @NonNull LinearLayout llBtn,
                              @NonNull RecyclerView rvUploads, @NonNull MagicIndicator tabView,
                              @NonNull IncludeTitleBinding titleBar, @NonNull TextView tvModelName,
                              @NonNull TextView tvModelTip, @NonNull View viewUpload,
                              @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnHz = btnHz;
    this.clHz = clHz;
    this.createModelBgView = createModelBgView;
    this.llBtn = llBtn;
    this.rvUploads = rvUploads;
    this.tabView = tabView;
    this.titleBar = titleBar;
    this.tvModelName = tvModelName;
    this.tvModelTip = tvModelTip;
    this.viewUpload = viewUpload;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DancingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DancingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the inflated root when attachToRoot is true. Supplying parent still lets the root's
    // layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_dancing_photo, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps root pointing at the layout's own top view, which
      // bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DancingPhotoBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    // id is set before each search, so a break at any point reports the view that was missing. The
    // checks run top to bottom, so if btnCreate and vpPage are both absent, only btnCreate is
    // named.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnHz;
      Button btnHz = ViewBindings.findChildViewById(rootView, id);
      if (btnHz == null) {
        break missingId;
      }

      id = R.id.clHz;
      ConstraintLayout clHz = ViewBindings.findChildViewById(rootView, id);
      if (clHz == null) {
        break missingId;
      }

      id = R.id.createModelBgView;
      View createModelBgView = ViewBindings.findChildViewById(rootView, id);
      if (createModelBgView == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = ViewBindings.findChildViewById(rootView, id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.tabView;
      MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Lets IncludeTitleBinding bind the children of the included view.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvModelTip;
      TextView tvModelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTip == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      View viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new DancingPhotoBinding((ConstraintLayout) rootView, btnCreate, btnHz, clHz,
          createModelBgView, llBtn, rvUploads, tabView, binding_titleBar, tvModelName, tvModelTip,
          viewUpload, vpPage);
    }
    // Converts the int id to its full resource name, so the message identifies the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

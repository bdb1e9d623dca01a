/*
 * Wraps the views of the fragment_home layout in one object with typed fields. Either inflate
 * method builds the view tree from that layout and passes its root to bind. Bind finds seven child
 * views by id, casts the root to a ScrollView and hands everything to the private constructor.
 * Callers use getRoot for the whole tree and the final public fields for its parts, so an instance
 * stays tied to the one tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView writeAiPpt;

  @NonNull
  public final ImageView writeAiPainting;

  @NonNull
  public final ImageView writeAiVideo;

  @NonNull
  public final GridViewForScrollView writeGrid;

  @NonNull
  public final GridViewForScrollView writeGrid2;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a view that bind
   * found in the tree.
   */
  private HomeBinding(@NonNull ScrollView rootView, @NonNull ImageView banner,
      @NonNull LinearLayout mRootLl, @NonNull ImageView mWriteAiPPT,
      @NonNull ImageView mWriteAiPainting, @NonNull ImageView mWriteAiVideo,
      @NonNull GridViewForScrollView mWriteGv, @NonNull GridViewForScrollView mWriteGv2) {
    this.root = rootView;
    this.bannerImage = banner;
    this.rootLayout = mRootLl;
    this.writeAiPpt = mWriteAiPPT;
    this.writeAiPainting = mWriteAiPainting;
    this.writeAiVideo = mWriteAiVideo;
    this.writeGrid = mWriteGv;
    this.writeGrid2 = mWriteGv2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is done separately below, so bind always receives this same root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first id that is missing is reported.
    int id;
    // Each break leaves this block before the return, with id still holding the lookup that
    // failed. For example, if banner is found but m_root_ll is not, id is R.id.m_root_ll when
    // control reaches the throw.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_write_aiPPT;
      ImageView mWriteAiPPT = ViewBindings.findChildViewById(rootView, id);
      if (mWriteAiPPT == null) {
        break missingId;
      }

      id = R.id.m_write_aiPainting;
      ImageView mWriteAiPainting = ViewBindings.findChildViewById(rootView, id);
      if (mWriteAiPainting == null) {
        break missingId;
      }

      id = R.id.m_write_aiVideo;
      ImageView mWriteAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (mWriteAiVideo == null) {
        break missingId;
      }

      id = R.id.m_write_gv;
      GridViewForScrollView mWriteGv = ViewBindings.findChildViewById(rootView, id);
      if (mWriteGv == null) {
        break missingId;
      }

      id = R.id.m_write_gv2;
      GridViewForScrollView mWriteGv2 = ViewBindings.findChildViewById(rootView, id);
      if (mWriteGv2 == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new HomeBinding((ScrollView) rootView, banner, mRootLl, mWriteAiPPT, mWriteAiPainting,
          mWriteAiVideo, mWriteGv, mWriteGv2);
    }
    // The resource name gives the readable name of the failed id, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

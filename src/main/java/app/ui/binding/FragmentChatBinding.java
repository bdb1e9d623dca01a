/*
 * Holds the seventeen views of the fragment_chat layout, all found by id under one
 * ConstraintLayout root. Among them are four RecyclerViews, the input EditText, the send and stop
 * controls and a NestedScrollView. inflate creates the tree from R.layout.fragment_chat and passes
 * it to bind, which checks every required id in a fixed sequence. bind then either builds the
 * binding or throws on the first id that is absent. Because every field is final and can only be
 * set from views that were found, code holding a binding can use them without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatExpLl;

  @NonNull
  public final RecyclerView chatExpRv;

  @NonNull
  public final TextView freeTimesTv;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * This field is filled from the view whose id is iv, so a search of the layout for an id named
   * imageView finds nothing.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final ImageView mSendIv;

  @NonNull
  public final LinearLayout mSendLl;

  @NonNull
  public final TextView mStopTv;

  @NonNull
  public final RecyclerView modeRv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView photoFetchIv;

  @NonNull
  public final TextView platFormTv;

  /**
   * The id recycler_view is also used by the anchor list layout. Each binding searches only under
   * its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView sendBottomRecycler;

  @NonNull
  public final ImageView topImage;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found. Its parameter order must match the call in bind, because the
   * compiler cannot catch two same-typed views being swapped.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chatExpLl,
      @NonNull RecyclerView chatExpRv, @NonNull TextView freeTimesTv,
      @NonNull LinearLayout itemLl, @NonNull ImageView imageView, @NonNull EditText mInputEt,
      @NonNull ImageView mSendIv, @NonNull LinearLayout mSendLl, @NonNull TextView mStopTv,
      @NonNull RecyclerView modeRv, @NonNull NestedScrollView nestedScrollview,
      @NonNull ImageView photoFetchIv, @NonNull TextView platFormTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView resetTv,
      @NonNull RecyclerView sendBottomRecycler, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.chatExpLl = chatExpLl;
    this.chatExpRv = chatExpRv;
    this.freeTimesTv = freeTimesTv;
    this.itemLl = itemLl;
    this.imageView = imageView;
    this.mInputEt = mInputEt;
    this.mSendIv = mSendIv;
    this.mSendLl = mSendLl;
    this.mStopTv = mStopTv;
    this.modeRv = modeRv;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchIv = photoFetchIv;
    this.platFormTv = platFormTv;
    this.recyclerView = recyclerView;
    this.resetTv = resetTv;
    this.sendBottomRecycler = sendBottomRecycler;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached and bind runs on it before any attaching. If attachToParent is
    // true, addView throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the error
    // path. The lookups therefore stop at the first view that is absent.
    missingId: {
      id = R.id.chat_exp_ll;
      LinearLayout chatExpLl = ViewBindings.findChildViewById(rootView, id);
      if (chatExpLl == null) {
        break missingId;
      }

      id = R.id.chat_exp_rv;
      RecyclerView chatExpRv = ViewBindings.findChildViewById(rootView, id);
      if (chatExpRv == null) {
        break missingId;
      }

      id = R.id.free_times_tv;
      TextView freeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.itemLl;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // A missing view here is reported under the name iv, not imageView.
      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView mSendIv = ViewBindings.findChildViewById(rootView, id);
      if (mSendIv == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout mSendLl = ViewBindings.findChildViewById(rootView, id);
      if (mSendLl == null) {
        break missingId;
      }

      id = R.id.m_stop_tv;
      TextView mStopTv = ViewBindings.findChildViewById(rootView, id);
      if (mStopTv == null) {
        break missingId;
      }

      id = R.id.modeRv;
      RecyclerView modeRv = ViewBindings.findChildViewById(rootView, id);
      if (modeRv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchIv = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchIv == null) {
        break missingId;
      }

      id = R.id.platFormTv;
      TextView platFormTv = ViewBindings.findChildViewById(rootView, id);
      if (platFormTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      RecyclerView sendBottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sendBottomRecycler == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatExpLl, chatExpRv, freeTimesTv,
          itemLl, imageView, mInputEt, mSendIv, mSendLl, mStopTv, modeRv, nestedScrollview,
          photoFetchIv, platFormTv, recyclerView, resetTv, sendBottomRecycler, topImage);
    }
    // getResourceName gives the full package:type/entry name, so a missing m_send_iv is reported
    // as its package followed by id/m_send_iv. Only the first failed lookup is named, so any views
    // after it in the sequence go unreported even if they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

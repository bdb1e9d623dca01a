/*
 * Binds the views of the activity_ai_continue layout to typed, final fields so callers reach them
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds seventeen child views by id, in a fixed order. If all are present, it passes
 * them with the root to the private constructor. Otherwise it throws, naming only the first id
 * that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class ActivityAiContinueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final RecyclerView mExampleRv;

  /**
   * Typed as the custom widget so callers can use its own methods without a cast. If the layout
   * holds another view type under this id, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final LinearLayout mMarkLl;

  @NonNull
  public final TextView mMarkTv;

  @NonNull
  public final LinearLayout mNumberLl;

  @NonNull
  public final TextView mNumberTv;

  @NonNull
  public final ImageView mPlatIv;

  @NonNull
  public final LinearLayout mPlatLl;

  @NonNull
  public final RecyclerView mPlatRv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final EditText mThemeEt;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final TextView title;

  private ActivityAiContinueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout ll1, @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull RecyclerView mExampleRv, @NonNull ChineseNumberEditText mInputEt,
      @NonNull LinearLayout mMarkLl, @NonNull TextView mMarkTv, @NonNull LinearLayout mNumberLl,
      @NonNull TextView mNumberTv, @NonNull ImageView mPlatIv, @NonNull LinearLayout mPlatLl,
      @NonNull RecyclerView mPlatRv, @NonNull TextView mSizeTv, @NonNull EditText mThemeEt,
      @NonNull LinearLayout photoFetchLl, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ll1 = ll1;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mExampleRv = mExampleRv;
    this.mInputEt = mInputEt;
    this.mMarkLl = mMarkLl;
    this.mMarkTv = mMarkTv;
    this.mNumberLl = mNumberLl;
    this.mNumberTv = mNumberTv;
    this.mPlatIv = mPlatIv;
    this.mPlatLl = mPlatLl;
    this.mPlatRv = mPlatRv;
    this.mSizeTv = mSizeTv;
    this.mThemeEt = mThemeEt;
    this.photoFetchLl = photoFetchLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent, and bind searches the right tree. Attaching is then done by hand. Callers passing
    // true must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiContinueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the error path
    // below. Only a run where every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.bottom;
      // Searches the descendants of rootView and yields null when no view has this id.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_mark_ll;
      LinearLayout mMarkLl = ViewBindings.findChildViewById(rootView, id);
      if (mMarkLl == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView mMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (mMarkTv == null) {
        break missingId;
      }

      id = R.id.m_number_ll;
      LinearLayout mNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (mNumberLl == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView mNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mNumberTv == null) {
        break missingId;
      }

      id = R.id.m_plat_iv;
      ImageView mPlatIv = ViewBindings.findChildViewById(rootView, id);
      if (mPlatIv == null) {
        break missingId;
      }

      id = R.id.m_plat_ll;
      LinearLayout mPlatLl = ViewBindings.findChildViewById(rootView, id);
      if (mPlatLl == null) {
        break missingId;
      }

      id = R.id.m_plat_rv;
      RecyclerView mPlatRv = ViewBindings.findChildViewById(rootView, id);
      if (mPlatRv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.m_theme_et;
      EditText mThemeEt = ViewBindings.findChildViewById(rootView, id);
      if (mThemeEt == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only here. A layout whose root is not a LinearLayout fails with a
      // ClassCastException even after all children were found.
      return new ActivityAiContinueBinding((LinearLayout) rootView, bottom, ll1, mCreateTv,
          mDeleteLl, mExampleRv, mInputEt, mMarkLl, mMarkTv, mNumberLl, mNumberTv, mPlatIv,
          mPlatLl, mPlatRv, mSizeTv, mThemeEt, photoFetchLl, title);
    }
    // id still holds the value from the failed lookup. For example, if m_plat_iv is absent, the
    // ten lookups before it succeed and the break happens with id set to R.id.m_plat_iv. The name
    // then reads like package:id/m_plat_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups after the missing one never run, so a layout lacking several views reports only
    // the earliest one in this order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

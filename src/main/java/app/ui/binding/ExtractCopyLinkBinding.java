/*
 * Binds the fragment_extract_copy_link_hwhj layout, whose root is a ScrollView, to six typed child
 * views: an EditText, two GradientViews, two LinearLayouts and a TextView. inflate builds the tree
 * unattached and hands it to bind. bind looks each child up by ID and then either calls the
 * private constructor or throws, naming the first ID that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class ExtractCopyLinkBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so the layout's root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout mClearLinkLl;

  @NonNull
  public final GradientView mCopyTv;

  @NonNull
  public final GradientView mExtractTv;

  @NonNull
  public final EditText mLinkEt;

  @NonNull
  public final LinearLayout mTipLl;

  @NonNull
  public final TextView mTipTv;

  private ExtractCopyLinkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout mClearLinkLl,
      @NonNull GradientView mCopyTv, @NonNull GradientView mExtractTv, @NonNull EditText mLinkEt,
      @NonNull LinearLayout mTipLl, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.mClearLinkLl = mClearLinkLl;
    this.mCopyTv = mCopyTv;
    this.mExtractTv = mExtractTv;
    this.mLinkEt = mLinkEt;
    this.mTipLl = mTipLl;
    this.mTipTv = mTipTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_extract_copy_link_hwhj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractCopyLinkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed. A null result breaks out of this block with id still set to the
    // ID of the absent view.
    missingId:
    {
      id = R.id.m_clear_link_ll;
      LinearLayout mClearLinkLl = ViewBindings.findChildViewById(rootView, id);
      if (mClearLinkLl == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      GradientView mCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      GradientView mExtractTv = ViewBindings.findChildViewById(rootView, id);
      if (mExtractTv == null) {
        break missingId;
      }

      id = R.id.m_link_et;
      EditText mLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (mLinkEt == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout mTipLl = ViewBindings.findChildViewById(rootView, id);
      if (mTipLl == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      // Reached only after all six children have been found. The constructor just stores them.
      return new ExtractCopyLinkBinding((ScrollView) rootView, mClearLinkLl, mCopyTv, mExtractTv,
          mLinkEt, mTipLl, mTipTv);
    }
    // Reports the missing view by resource name rather than by raw number. Only the first absent
    // ID in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects an ExtractCopyActivity to its layout. The constructor fills four activity fields with
 * type-checked view lookups and routes clicks on the back view to the activity's OnClick. unbind
 * reverses this exactly once; a second call throws.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExtractCopyActivity_ViewBinding implements Unbinder {
  private ExtractCopyActivity target;

  /**
   * Only this binding keeps a reference to the back view, so that unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public ExtractCopyActivity_ViewBinding(ExtractCopyActivity target) {
    // Looks up ids across the whole window, so the content view must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractCopyActivity_ViewBinding(final ExtractCopyActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    backView = Utils.findRequiredView(source, R.id.m_back_iv, "method 'OnClick'");
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail the check above.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mViewPager = null;
    target.mMagicIndicator = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

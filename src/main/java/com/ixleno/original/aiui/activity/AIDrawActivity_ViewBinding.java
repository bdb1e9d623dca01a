/*
 * Binds AIDrawActivity's layout views into its fields with ButterKnife and sends clicks on the
 * m_decs_tv view to the activity's onViewClicked. unbind undoes both steps. Create one binding per
 * activity once its layout is inflated, and call unbind exactly once.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  /**
   * Holds the clicked view so unbind can detach the listener it installed here.
   */
  private View decsTvView;

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    // Searches the window's decor view, so every required id must already be in the inflated
    // layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(final AIDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The text names both the field and the method, so a missing view gives an error message
    // covering both uses.
    view = Utils.findRequiredView(source, R.id.m_decs_tv, "field 'mDecsTv' and method 'onViewClicked'");
    target.mDecsTv = Utils.castView(view, R.id.m_decs_tv, "field 'mDecsTv'", GradientView.class);
    decsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mDecsTv = null;

    decsTvView.setOnClickListener(null);
    decsTvView = null;
  }
}

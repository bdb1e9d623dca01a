/*
 * Binds a bottom tab bar: the page view, an icon and a label for each of the five tabs, and the
 * root layout go into the activity's fields, and a tap on any of the five tab containers calls the
 * activity's onViewClicked with that container. The containers themselves are not given to the
 * activity; this binding keeps them only to remove their listeners in unbind. Construction must
 * happen on the UI thread after the layout is set, and unbind clears everything once, after which
 * the activity's view fields are null.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This field and the four below hold the tab containers only so that unbind can detach their
   * listeners.
   */
  private View homeLl;

  private View createLl;

  private View mineLl;

  private View privateAssistantLl;

  private View toolsLl;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view needs the content view to be set already, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is of
    // another type; the quoted description names the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
    target.mCreaterIv = Utils.findRequiredViewAsType(source, R.id.m_creater_iv, "field 'mCreaterIv'", ImageView.class);
    target.mCreaterTv = Utils.findRequiredViewAsType(source, R.id.m_creater_tv, "field 'mCreaterTv'", TextView.class);
    target.mPrivateAssistantIv = Utils.findRequiredViewAsType(source, R.id.private_assistant_iv, "field 'mPrivateAssistantIv'", ImageView.class);
    target.mPrivateAssistantTv = Utils.findRequiredViewAsType(source, R.id.private_assistant_tv, "field 'mPrivateAssistantTv'", TextView.class);
    target.mToolsIv = Utils.findRequiredViewAsType(source, R.id.tools_iv, "field 'mToolsIv'", ImageView.class);
    target.mToolsTv = Utils.findRequiredViewAsType(source, R.id.tools_tv, "field 'mToolsTv'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    View view;
    // All five containers share one handler, so onViewClicked must branch on p0's id to know which
    // tab was tapped.
    view = Utils.findRequiredView(source, R.id.m_home_ll, "method 'onViewClicked'");
    homeLl = view;
    // Each anonymous listener captures the final target, so it holds a reference to the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_ll, "method 'onViewClicked'");
    createLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_ll, "method 'onViewClicked'");
    mineLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_assistant_ll, "method 'onViewClicked'");
    privateAssistantLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools_ll, "method 'onViewClicked'");
    toolsLl = view;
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
    MainActivity target = this.target;
    // Guards against a repeated unbind; the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields gets null, so it must not touch
    // them once unbind has run.
    target.mViewPager = null;
    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mCreaterIv = null;
    target.mCreaterTv = null;
    target.mPrivateAssistantIv = null;
    target.mPrivateAssistantTv = null;
    target.mToolsIv = null;
    target.mToolsTv = null;
    target.mMineIv = null;
    target.mMineTv = null;
    target.mRootLl = null;

    // Removing the listeners drops their captured references to the activity; the container
    // references are then cleared too.
    homeLl.setOnClickListener(null);
    homeLl = null;
    createLl.setOnClickListener(null);
    createLl = null;
    mineLl.setOnClickListener(null);
    mineLl = null;
    privateAssistantLl.setOnClickListener(null);
    privateAssistantLl = null;
    toolsLl.setOnClickListener(null);
    toolsLl = null;
  }
}

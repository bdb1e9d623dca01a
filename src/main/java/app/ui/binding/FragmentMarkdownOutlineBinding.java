/*
 * Binds the markdown outline fragment layout: its root LinearLayout, seven TextViews, a tip
 * LinearLayout and a ChineseNumberEditText. Inflation goes through inflate, which hands the root
 * to bind. bind looks up the nine children in a fixed order and builds the binding only if every
 * one is present. The fields are final and set once in the private constructor, so callers get an
 * instance only through inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class FragmentMarkdownOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBodyTv;

  @NonNull
  public final TextView mClearTv;

  @NonNull
  public final TextView mExampleTv;

  @NonNull
  public final TextView mNobodyTv;

  @NonNull
  public final ChineseNumberEditText mOutlinePptEdit;

  @NonNull
  public final TextView mPasteTv;

  @NonNull
  public final TextView mSubmitTv;

  @NonNull
  public final LinearLayout mTipLl;

  @NonNull
  public final TextView mTv;

  private FragmentMarkdownOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBodyTv, @NonNull TextView mClearTv, @NonNull TextView mExampleTv,
      @NonNull TextView mNobodyTv, @NonNull ChineseNumberEditText mOutlinePptEdit,
      @NonNull TextView mPasteTv, @NonNull TextView mSubmitTv, @NonNull LinearLayout mTipLl,
      @NonNull TextView mTv) {
    this.rootView = rootView;
    this.mBodyTv = mBodyTv;
    this.mClearTv = mClearTv;
    this.mExampleTv = mExampleTv;
    this.mNobodyTv = mNobodyTv;
    this.mOutlinePptEdit = mOutlinePptEdit;
    this.mPasteTv = mPasteTv;
    this.mSubmitTv = mSubmitTv;
    this.mTipLl = mTipLl;
    this.mTv = mTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkdownOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkdownOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the view is done on its own below; with
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_markdown_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkdownOutlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are missing the message names the earliest;
    // for example, if both m_clear_tv and m_tv are absent it reports m_clear_tv.
    missingId: {
      id = R.id.m_body_tv;
      TextView mBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (mBodyTv == null) {
        break missingId;
      }

      id = R.id.m_clear_tv;
      TextView mClearTv = ViewBindings.findChildViewById(rootView, id);
      if (mClearTv == null) {
        break missingId;
      }

      id = R.id.m_example_tv;
      TextView mExampleTv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleTv == null) {
        break missingId;
      }

      id = R.id.m_nobody_tv;
      TextView mNobodyTv = ViewBindings.findChildViewById(rootView, id);
      if (mNobodyTv == null) {
        break missingId;
      }

      id = R.id.m_outline_ppt_edit;
      // Found with the same generic lookup as the TextViews; the declared type fixes the cast, so
      // a view of another class under this id fails with ClassCastException.
      ChineseNumberEditText mOutlinePptEdit = ViewBindings.findChildViewById(rootView, id);
      if (mOutlinePptEdit == null) {
        break missingId;
      }

      id = R.id.m_paste_tv;
      TextView mPasteTv = ViewBindings.findChildViewById(rootView, id);
      if (mPasteTv == null) {
        break missingId;
      }

      id = R.id.m_submit_tv;
      TextView mSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (mSubmitTv == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout mTipLl = ViewBindings.findChildViewById(rootView, id);
      if (mTipLl == null) {
        break missingId;
      }

      id = R.id.m_tv;
      TextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      return new FragmentMarkdownOutlineBinding((LinearLayout) rootView, mBodyTv, mClearTv,
          mExampleTv, mNobodyTv, mOutlinePptEdit, mPasteTv, mSubmitTv, mTipLl, mTv);
    }
    // getResourceName gives the full resource name of the id held when the block was left, for use
    // in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

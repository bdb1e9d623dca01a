/*
 * Looks up the search screen's text labels, lists, input box and result scroller under a root view
 * and stores them in the activity's fields. It also routes taps on the search button to the
 * activity's onViewClicked. The one-argument constructor searches the window's decor view, so it
 * needs the activity's content view to be set first. Each lookup throws if its id is missing or
 * the view has another type, and the quoted description names the field in that error. unbind
 * reverses all of this and may run only once.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AggregateSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AggregateSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * search button.
   */
  private View searchView;

  @UiThread
  public AggregateSearchActivity_ViewBinding(AggregateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateSearchActivity_ViewBinding(final AggregateSearchActivity target, View source) {
    this.target = target;

    // Reused local that holds each view bound to a click handler.
    View view;
    target.mTrendingSearchTv = Utils.findRequiredViewAsType(source, R.id.trending_search_tv, "field 'mTrendingSearchTv'", TextView.class);
    target.mTrendingSearchRv = Utils.findRequiredViewAsType(source, R.id.trending_search_rv, "field 'mTrendingSearchRv'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchResultLl = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'mSearchResultLl'", NestedScrollView.class);
    target.mAiCreationTv = Utils.findRequiredViewAsType(source, R.id.ai_creation_tv, "field 'mAiCreationTv'", TextView.class);
    target.mAiCreationRv = Utils.findRequiredViewAsType(source, R.id.ai_creation_rv, "field 'mAiCreationRv'", RecyclerView.class);
    target.mPrivateAssistantTv = Utils.findRequiredViewAsType(source, R.id.private_assistant_tv, "field 'mPrivateAssistantTv'", TextView.class);
    target.mPrivateAssistantRv = Utils.findRequiredViewAsType(source, R.id.private_assistant_rv, "field 'mPrivateAssistantRv'", RecyclerView.class);
    target.mAiToolsTv = Utils.findRequiredViewAsType(source, R.id.ai_tools_tv, "field 'mAiToolsTv'", TextView.class);
    target.mAiToolsRv = Utils.findRequiredViewAsType(source, R.id.ai_tools_rv, "field 'mAiToolsRv'", RecyclerView.class);
    // Found as a plain View and not cast, because only its click listener is needed; the
    // description names the handler method for the not-found error.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
    // The anonymous listener captures target, which is why that parameter is final; the debouncing
    // base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AggregateSearchActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrendingSearchTv = null;
    target.mTrendingSearchRv = null;
    target.mSearchEt = null;
    target.mSearchResultLl = null;
    target.mAiCreationTv = null;
    target.mAiCreationRv = null;
    target.mPrivateAssistantTv = null;
    target.mPrivateAssistantRv = null;
    target.mAiToolsTv = null;
    target.mAiToolsRv = null;

    // Removing the listener drops the view's hold on the activity through the captured target, so
    // later taps cannot call into it.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

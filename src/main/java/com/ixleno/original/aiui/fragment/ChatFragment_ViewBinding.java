/*
 * Binds the views of ChatFragment with ButterKnife. The constructor looks up each view by id in
 * source, casts it and stores it in a fragment field. It also gives the send, reset, stop and
 * photo views a DebouncingOnClickListener that forwards to target.onViewClicked. unbind undoes
 * this: it nulls the fragment fields and detaches the four listeners, and a second call throws
 * IllegalStateException.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;
import com.ixleno.original.widget.SlideRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it; a null target is how a repeated unbind is detected.
     */
    private ChatFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners; photoFetchIvView has
     * no matching fragment field.
     */
    private View sendIvView;
    private View resetTvView;
    private View stopTvView;
    private View photoFetchIvView;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        target.sendBottomRecycler = Utils.findRequiredViewAsType(source, R.id.send_bottom_recycler, "field 'sendBottomRecycler'", RecyclerView.class);
        // Clickable views are found first and then cast, because the same view reference is needed
        // for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.m_send_iv, "field 'mSendIv' and method 'onViewClicked'");
        target.mSendIv = Utils.castView(view, R.id.m_send_iv, "field 'mSendIv'", ImageView.class);
        sendIvView = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // All four listeners call the same method, with the clicked view as the argument.
                target.onViewClicked(source);
            }
        });

        view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onViewClicked'");
        target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
        resetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times_tv, "field 'mFreeTimesTv'", TextView.class);
        target.mChatExpLl = Utils.findRequiredViewAsType(source, R.id.chat_exp_ll, "field 'mChatExpLl'", LinearLayout.class);
        target.mExpTitleTv = Utils.findRequiredViewAsType(source, R.id.exp_title_tv, "field 'mExpTitleTv'", TextView.class);
        target.mExpSubNameTv = Utils.findRequiredViewAsType(source, R.id.exp_subName_tv, "field 'mExpSubNameTv'", TextView.class);
        target.mChatExpRv = Utils.findRequiredViewAsType(source, R.id.chat_exp_rv, "field 'mChatExpRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.m_stop_tv, "field 'mStopTv' and method 'onViewClicked'");
        target.mStopTv = Utils.castView(view, R.id.m_stop_tv, "field 'mStopTv'", TextView.class);
        stopTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        // Only a click handler is bound here; the photo view is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.photo_fetch_iv, "method 'onViewClicked'");
        photoFetchIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so that the fragment no longer holds these views after unbind.
        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mInputEt = null;
        target.sendBottomRecycler = null;
        target.mSendIv = null;
        target.mResetTv = null;
        target.mFreeTimesTv = null;
        target.mChatExpLl = null;
        target.mExpTitleTv = null;
        target.mExpSubNameTv = null;
        target.mChatExpRv = null;
        target.mStopTv = null;
        target.root = null;

        // Removing the listeners from the stored views drops their reference to target.
        sendIvView.setOnClickListener(null);
        sendIvView = null;
        resetTvView.setOnClickListener(null);
        resetTvView = null;
        stopTvView.setOnClickListener(null);
        stopTvView = null;
        photoFetchIvView.setOnClickListener(null);
        photoFetchIvView = null;
    }
}

/*
 * Lets the user produce rewritten versions of one sentence passed in by the caller and hand one of
 * them back. The sentence from the "key" extra is shown at the top, and the list below it starts
 * empty. The manual rewrite button and each item's edit button share one reusable dialog, whose
 * save either appends a new version or overwrites the chosen one. Choosing an item returns its
 * text through setResult, along with the caller's "key_index" unchanged. The intelligent rewrite
 * button checks login first and then hands the sentence to ResultShowActivity instead.
 */
package com.ixleno.original.aiui.activity.movie;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.adapter.rv.MovieEditAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.ChatInfo;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.MovieContentBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import com.ixleno.original.aiui.dialog.DialogAnimations;
import com.ixleno.original.LogPrinter.Logger2;

public class MovieEditActivity extends BaseAILoadActivity {
    /**
     * Sentence being rewritten, taken from the "key" extra. saveEdit compares new versions against
     * it, and it is the source text for highlighting and for the intelligent rewrite request.
     */
    private String mOriginal = "";
    /**
     * Position of the sentence in the caller's list, from the "key_index" extra (0 when missing).
     * It is passed back untouched when a version is chosen.
     */
    private int mOriginalPosition = 0;

    private TextView mOriginalSentenceTv;
    private RecyclerView mRecyclerView;
    MovieEditAdapter mAdapter;
    private View m_back_iv;
    private View manual_rewrite_tv;
    private View intelligent_rewrite_tv;

    private void bindViews() {
        mOriginalSentenceTv = findViewById(R.id.original_sentence_tv);
        mRecyclerView = findViewById(R.id.recycler_view);
        m_back_iv = findViewById(R.id.m_back_iv);
        manual_rewrite_tv = findViewById(R.id.manual_rewrite_tv);
        intelligent_rewrite_tv = findViewById(R.id.intelligent_rewrite_tv);

        // All three buttons route through onViewClicked first and then report the click to the
        // analytics tracker.
        m_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
            }
        });

        manual_rewrite_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
            }
        });

        intelligent_rewrite_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.manual_rewrite_tv) {
            // Position -1 tells saveEdit to append a new version rather than overwrite an existing
            // item, and the dialog starts filled with the original sentence.
            showEditDialog(mOriginal, -1);
        } else if (id == R.id.intelligent_rewrite_tv) {//智能改写
            // A logged-out user is sent to login and nothing else happens, so the button has to be
            // pressed again afterwards.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(MovieEditActivity.this);
                return;
            }

            showLoading("创作中...");
            goResultShow();
        }
    }


    /**
     * Built once on first use and reused for every later edit, so the same layout and input field
     * persist between openings.
     */
    CommonDialog.Builder<CommonDialog.Builder<?>> dialog;

    private void showEditDialog(String content, int currentPosition) {
        if (dialog == null) {
            dialog = new CommonDialog.Builder(this);
            dialog.setLayout(R.layout.dialog_manual_rewrite)
                    .setGravity(Gravity.CENTER)
                    .setAnimation(DialogAnimations.DEFAULT)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        // The input is refilled on every opening because the reused dialog keeps earlier text.
        // Both click listeners are registered again on each call so the ok handler captures this
        // call's currentPosition.
        final EditText inputET = dialog.findViewById(R.id.input_et);
        inputET.setText(content);
        dialog.setClickListener(R.id.cancel_tv, (commonDialog, v) -> {
            dismissDialog(commonDialog, v);
        }).setClickListener(R.id.ok_tv, (commonDialog, v) -> {
            saveEdit(inputET, currentPosition, commonDialog, v);
        });
        dialog.show();
    }

    private static void dismissDialog(CommonDialog commonDialog, View v) {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    private void saveEdit(EditText inputET, int currentPosition, CommonDialog commonDialog, View v) {
        String content = inputET.getText().toString();

        // New version: it is refused with a toast while the text still equals the original, and
        // the dialog stays open. For example, with original "abc", input "abc" is refused and
        // "abd" is appended. With two versions already listed, the new one goes in at index 2 and
        // the list scrolls there.
        if (currentPosition == -1) {
            if (mOriginal.equals(content)) {
                showToast("请改动后再保存！");
                return;
            }
            MovieContentBean bean = new MovieContentBean();
            bean.setContent(content);
            contentList.add(bean);
            mAdapter.notifyItemInserted(contentList.size() - 1);
            scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            // Existing version: changed in place. Unlike the new-version path, text identical to
            // the original is accepted here.
            mAdapter.getItem(currentPosition).setContent(content);
            mAdapter.notifyItemChanged(currentPosition);
        }

        // Reached only after a save, so a refused save keeps the dialog on screen.
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    private void scrollToPosition(int index) {
        // The scroll is posted to the recycler view with a 100 ms delay instead of running at
        // once, after the insert notification has been sent.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(index);
            }
        }, 100);
    }


    /**
     * Versions shown in the list. The list is given to the adapter in initView, and saveEdit
     * appends to it directly before notifying the adapter.
     */
    List<MovieContentBean> contentList = new ArrayList<>();

    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(findViewById(R.id.include));
        setTitleText("改写");
        mOriginal = getIntent().getStringExtra("key");
        mOriginalPosition = getIntent().getIntExtra("key_index", 0);
        Logger2.log("mOriginal = " + mOriginal + ";mOriginalPosition = " + mOriginalPosition);
        mOriginalSentenceTv.setText(mOriginal);


        mAdapter = new MovieEditAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                MovieEditActivity.this.onItemChildClick(adapter, view, position));
        mAdapter.setList(contentList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        if (id == R.id.confirmed_use_tv) {//"确定使用"
            Intent intent = new Intent();
            // The chosen text goes back under "key", and mOriginalPosition, not this list
            // position, goes under "key_index". For example, choosing the third version for caller
            // item 5 returns index 5.
            intent.putExtra("key", mAdapter.getItem(position).getContent());
            intent.putExtra("key_index", mOriginalPosition);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.del_tv) {//"删除"
            mAdapter.removeItem(position);
        } else if (id == R.id.edit_tv) {//编辑
            showEditDialog(mAdapter.getItem(position).getContent(), position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_edit;
    }


    private void goResultShow() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = mOriginal;
        Intent intent = new Intent(this, ResultShowActivity.class);
        // The request carries a fixed "14020" under "key" and the sentence wrapped in ParamsInfos
        // under "key_index". The loading shown by onViewClicked is dismissed as soon as the
        // activity is started, not when any result arrives.
        intent.putExtra("key", "14020");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "改写");
        startActivity(intent);
        dismissLoading();
    }

    private void highlightIllegalTexts(ChatInfo chatInfo) {
        // Only a message containing "illegalTexts" is parsed as an IllegalBean. Each listed text
        // is coloured at its first occurrence in the original sentence, and the sentence view is
        // then replaced with the coloured copy.
        if (!StringUtil.isEmpty(chatInfo.message)) {
            if (chatInfo.message.contains("illegalTexts")) {
                IllegalBean illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                List<String> list = illegalBean.getIllegalTexts();
                if (list != null && !list.isEmpty()) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder(mOriginal);
                    for (int i = 0, size = list.size(); i < size; i++) {
                        String text = list.get(i);
                        int indexOf = mOriginal.indexOf(text);
                        // a span object covers only one range, so each text gets its own
                        final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3661"));
                        spannable.setSpan(span, indexOf, indexOf + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mOriginalSentenceTv.setMovementMethod(LinkMovementMethod.getInstance());//点击事件
                    mOriginalSentenceTv.setText(spannable);
                }
            }
        }
    }

}

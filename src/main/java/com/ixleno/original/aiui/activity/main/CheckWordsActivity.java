/*
 * Lets the user enter text, or receive it through the "input" intent extra, and sends it to
 * SensitivityCheckUtils for checking. The activity passes itself as the listener, and checkText
 * turns the result code into a handler message. The handler then shows a toast or marks the
 * reported keywords in the input. The fields keywords and inputText are shared between the
 * callback and the handler, and pending handler messages are cleared in onDestroy.
 */
package com.ixleno.original.aiui.activity.main;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.callback.TextCheckListener;

public class CheckWordsActivity extends BaseActivity implements TextCheckListener {
    /**
     * Replaced by checkText when the result is 1, then read by the handler when it processes
     * message 2000.
     */
    List<String> keywords = new ArrayList<>();
    /**
     * Holds the text as it was when check was clicked, so highlights are placed on that text
     * rather than on any later edits.
     */
    String inputText;

    private View backLly;
    private View deleteLly;
    private View checkTv;
    private EditText inputTv;
    private TextView sizeTv;
    private LinearLayout rootLayout;
    private TextView titleTv;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        inputTv = findViewById(R.id.m_input_et);
        backLly = findViewById(R.id.m_back_iv);
        deleteLly = findViewById(R.id.m_delete_ll);
        checkTv = findViewById(R.id.m_check_tv);

        backLly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });
        deleteLly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onDeleteClicked(view);
            }
        });
        checkTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCheckClicked(view);
            }
        });
    }

    // 1000: 无敏感词, 2000: 检测到敏感词, 3000: 检测失败
     Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Skips UI updates and toasts once the activity is finishing, for example when a check
            // result arrives after the user pressed back.
            if (isFinishing()) {
                return false;
            }
            if (message.what == 1000) {
                ToastUtils.showToast(CheckWordsActivity.this, "未检测到敏感词汇!");
            } else if (message.what == 2000) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(inputText);
                for (int i = 0; i < keywords.size(); i++) {
                    // The "&" characters are removed before matching, and only the first
                    // occurrence is found. For example, keyword "a&b" with text "xabyab" gives
                    // start 1 and length 2, which marks 1..3 and leaves the second "ab" unmarked;
                    // a keyword not found returns -1 and is skipped.
                    int start = inputText.indexOf(keywords.get(i).replaceAll("&", ""));
                    // This is a length, not an end index, so each span runs from start to start +
                    // end.
                    int end = keywords.get(i).replaceAll("&", "").length();
                    if (start >= 0) {
                        //设置字体颜色和下划线
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F4496D")), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new UnderlineSpan(), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                inputTv.setMovementMethod(LinkMovementMethod.getInstance());
                // Replaces the field with a spanned copy of inputText; this fires onTextChanged,
                // so the word count is refreshed too.
                inputTv.setText(spannable);
                ToastUtils.showToast(CheckWordsActivity.this, "检测到敏感词汇!");
            } else if (message.what == 3000) {
                ToastUtils.showToast(CheckWordsActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this,rootLayout);
        titleTv.setText("违禁词检测");
        inputText = getIntent().getStringExtra("input");
        // The field and the count are filled only when StringUtil.isEmpty reports the extra as
        // non-empty.
        if (!StringUtil.isEmpty(inputText)) {
            inputTv.setText(inputText);
            sizeTv.setText("字数 "+inputTv.getText().toString().length());
        }
        inputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole current text rather than the changed range, so "你好" shows "字数
                // 2".
                sizeTv.setText("字数 "+inputTv.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none is handled after destruction.
        handler.removeCallbacksAndMessages(null);//移除该对象消息队列中所有消息
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_words;
    }

    /**
     * Shared by all three click wrappers, which dispatch here by view id.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            inputTv.setText("");
        } else if (view.getId() == R.id.m_check_tv) {
            // Snapshot taken before the check, so the handler builds its spans against this exact
            // string.
            inputText = inputTv.getText().toString();
            if (StringUtil.isEmptyTrim(inputText)) {
                ToastUtils.showToast(CheckWordsActivity.this, "请输入文案!");
                return;
            }
            // The activity is both the context and the listener; the result comes back through
            // checkText.
            SensitivityCheckUtils.sensitivityCheck(this, inputText, this);
        }
    }

    private void onBackClicked(View view) {
        // Runs the action first and then reports the click to the tracking helper; for back,
        // finish() is called before tracking.
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCheckClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void checkText(int resultSymbol, List<String> keywordList, String tag) {
        // Result code 0 means no sensitive words and 1 means keywords were found; any other value
        // is treated as a failure. The UI work is posted to the handler instead of being done
        // here.
        if (resultSymbol == 0) {
            handler.sendEmptyMessage(1000);
        } else if (resultSymbol == 1) {
            // The list is stored by reference before message 2000 is sent, so the handler reads
            // this result's keywords.
            this.keywords = keywordList;
            handler.sendEmptyMessage(2000);
        } else {
            handler.sendEmptyMessage(3000);
        }
    }

}

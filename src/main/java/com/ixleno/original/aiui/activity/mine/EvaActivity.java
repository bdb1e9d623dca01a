/*
 * Shows a satisfaction survey screen with a star rating and a free-text box, and sends both as one
 * feedback entry. initView binds the views and installs listeners that keep the rating and
 * inputText fields up to date. The submit click checks the rating and the login state, then calls
 * submitEvaluation, which sends "rating|text" through AppServiceClient.submitFeedback and closes
 * the screen on success.
 */
package com.ixleno.original.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.AppServiceClient;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import app.callback.RequestCallback;

public class EvaActivity extends BaseActivity {
    /**
     * rating is null until its listener fires. inputText starts empty, so an untouched text box
     * sends an empty text.
     */
    String inputText = "",rating;
    private LinearLayout rootLayout;
    private TextView titleTextView;

    private SimpleRatingBar ratingBar;

    private EditText inputEditText;

    private TextView limitTextView;

    private View backView;

    private View  submitView;

    /**
     * The back and submit views share this handler and are told apart by view id.
     */
    private void onViewClicked(View v) {

        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_eva_tv) {
            // rating stays null until the star bar reports a change, so a user who never touches
            // the stars is stopped here before the login check.
            if (StringUtil.isEmpty(rating)) {
                ToastUtils.show(this, "请给满意度打分!");
                return;
            }
            // A logged-out user is sent to PreLoginActivity without a loading dialog, and nothing
            // is submitted.
            if (!LoginManager.getInstance().isLoggedIn())
            {
                PreLoginActivity.start(this);
                return;
            }

            showLoading("提交中...");
            submitEvaluation();
        }
    }
    private void submitEvaluation() {
        AppServiceClient appServiceClient = new AppServiceClient(EvaActivity.this);
        // Rating and text are joined with "|". For example, 4 stars and the text "好" give "4.0|好",
        // because a float turned into a string keeps ".0".
        appServiceClient.submitFeedback("满意度测评", "满意度", rating + "|" + inputText, "", "", new RequestCallback() {
            @Override
            public void onFailed(String str) {
                // On failure the screen stays open, so the user can submit again.
                ToastUtils.show(EvaActivity.this, "满意度提交失败!");
                dismissLoading();
            }

            @Override
            public void onSuccess(String str) {
                dismissLoading();
                ToastUtils.show(EvaActivity.this, "满意度测评已提交!");
                finish();
            }
        });
    }
    /**
     * 初始化控件列表
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        ratingBar = findViewById(R.id.m_eva_star);
        inputEditText = findViewById(R.id.m_input_et);
        limitTextView = findViewById(R.id.m_limit_tv);
        backView = findViewById(R.id.m_back_iv);
        submitView = findViewById(R.id.m_eva_tv);
        backView.setOnClickListener(view -> {
            onViewClicked(view);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
        submitView.setOnClickListener(view -> {
            onViewClicked(view);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });
    }
    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this,rootLayout);
        titleTextView.setText("满意度测评");
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole text from the EditText, not from the changed range. The counter
                // shows the length out of 200, so 12 characters display "12/200".
                inputText = inputEditText.getText().toString();
                limitTextView.setText(inputText.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Stores the float as a string, so 3.5 becomes "3.5". fromUser is ignored, so
                // changes made in code also set the rating.
                EvaActivity.this.rating = rating + "";
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

}

/*
 * Shows one saved creation result rendered as Markdown and lets the user copy it. The record id
 * comes from the EXTRA_RECORD_KEY intent extra. initView observes the matching
 * HistoryRecordSummary from the AppDatabase DAO as LiveData tied to this activity. It renders the
 * record text into the StreamEditText with Markwon and keeps the raw text in title for copying.
 * Copying is refused while the text view reports it is still typing.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.widget.StreamEditText;

import io.noties.markwon.Markwon;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import com.ixleno.original.db.entity.HistoryRecordSummary;

import com.ixleno.original.callback.ActivityCallback2;

public class ShowHistoryRecordsActivity extends BaseActivity implements ActivityCallback2 {
    public static final String EXTRA_RECORD_KEY = "KEY_SHOW_HISTORY_RECORD";
    private Markwon markwon = null;
    private LinearLayout rootLayout;
    private StreamEditText contentEdit;
    private Button recordButton;
    private TextView titleText7;
    private View backView;
    private View recordClickView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_history_records;
    }

    /**
     * Both the back view and the copy button are routed here and told apart by id.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.show_history_records_btn) {
            // While the StreamEditText is still streaming text, copying is refused with a toast,
            // so a partial result is never copied.
            if (contentEdit.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Copies title, the record's raw Markdown rather than the rendered text; it stays null
            // until the database has delivered a record.
            ClipboardHelper.getInstance().copyWithPermission(ShowHistoryRecordsActivity.this, title);
        }
    }

    /**
     * Holds the record's raw text and is set only by the database observer in initView.
     */
    String title;

    private void onRecordClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        contentEdit = findViewById(R.id.show_history_records_text);
        recordButton = findViewById(R.id.show_history_records_btn);
        titleText7 = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        recordClickView = findViewById(R.id.show_history_records_btn);
        backView.setOnClickListener(this::onRecordClicked);
        recordClickView.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected void initView() {
        initViews();
        titleText7.setText("创作结果");
        ImmersionBar.with(this).titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        markwon =
                Markwon.builder(BaseApplication.getInstance())
                        .usePlugin(GlideImagesPlugin.create(BaseApplication.getInstance()))
                        .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
                        .build();

        // -1 marks a missing extra, and in that case nothing is queried and the content view stays
        // as the layout left it.
        long caseId = getIntent().getIntExtra(EXTRA_RECORD_KEY, -1);
        if (caseId != -1) {
            // The observer is bound to this activity's lifecycle, so it renders again whenever the
            // row changes and stops when the activity is destroyed. A null result, such as a row
            // that no longer exists, is ignored and leaves the last content on screen.
            AppDatabase.getHistoryRecordsDao().getById(caseId).observe(this, new Observer<HistoryRecordSummary>() {
                @Override
                public void onChanged(HistoryRecordSummary recordResult) {
                    if (recordResult != null) {
                        markwon.setMarkdown(contentEdit, recordResult.record);
                        title = recordResult.record;
                    }
                }
            });
        }
    }
}

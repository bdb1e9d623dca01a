/*
 * Runs a screen where the user types a request for catchy titles, screens it for sensitive words
 * and opens a result page with fixed prompt parameters. Each tappable view goes through a small
 * wrapper that calls one id-based dispatcher and then reports the click to the tracking helper.
 * Check outcomes reach the UI either directly or as numbered messages to a Handler created with
 * the activity. The screen also sends a chosen image to the crop screen and refills the input from
 * a cached "crop_txt" value when a "refresh" bus event arrives. It registers on RxBus in initView
 * and unregisters in onDestroy, where pending Handler messages are also cleared.
 */
package com.ixleno.original.aiui.activity.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

import app.callback.TextCheckListener;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * Title-writing screen whose layout and start-up come from BaseAILoadActivity through getLayoutId
 * and initView.
 */
public class SubtitleActivity extends BaseAILoadActivity {

    private View createTv;
    private TextView sizeTv;
    private ChineseNumberEditText inputEt;
    private LinearLayout createLayout;
    private EditText resultEt;
    private TextView resultSizeTv;
    private LinearLayout rootLayout;
    private TextView titleTv;
    private TextView rightTv;
    private View copyTv;
    private View photoFetchLayout;
    private View saveTv;
    private View rightView;
    private View backIv;
    private View deleteLayout;
    /**
     * Last text accepted by the 1000 message branch; the copy button copies this value, not the
     * result box's current text.
     */
    String resultText;
    /**
     * Snapshot of the input taken on the create click; the sensitivity check and the result page
     * both read it later.
     */
    String inputText;
    /**
     * Message codes: 1000 shows a result, or a violation tip if it is empty; 2000 is a
     * sensitive-word tip; 2500 shows the tip text in obj; 3000 quotes offending text; 4000 checks
     * obj and reposts it as 1000; 5000 is a check-failure toast.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages once the activity is finishing, so no dialog or view update is
            // attempted on a closing screen.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                // An empty string here is how the 4000 branch marks rejected text: codes 1 and 2
                // both blank it.
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(SubtitleActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    createLayout.setVisibility(View.VISIBLE);
                    resultText = result;
                    resultEt.setText(result);
                    // The count is the character length, so a 12-character result shows "12字".
                    resultSizeTv.setText(result.length() + "字");
                }

            } else if (msg.what == 2000) {
                Utils.showTip(SubtitleActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
            } else if (msg.what == 2500) {
                String tip = (String) msg.obj;
                Utils.showTip(SubtitleActivity.this, tip, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                String t = (String) msg.obj;
                // Longer texts are shortened to 6 characters on each side. For example, a
                // 20-character string shows chars 0–5, "...", then chars 14–19; texts of 15
                // characters or fewer are quoted whole.
                if (t.length() > 15) {
                    Utils.showTip(SubtitleActivity.this, "'" + t.substring(0, 6) + "..." + t.substring(t.length() - 6, t.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(SubtitleActivity.this, "'" + t + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }

            } else if (msg.what == 4000) {
                String result = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this, result, new TextCheckListener() {
                    @Override
                    public void checkText(int code, List<String> keywords, String replaceText) {
                        // Code 0 and any code other than 1 or 2 keep the original text. The result
                        // then re-enters the handler as a 1000 message rather than updating views
                        // here.
                        String resultMy = result;
                        if (code == 0) {
                            resultMy = result;
                        } else if (code == 1) {
                            resultMy = "";
                        } else if (code == 2) {
                            resultMy = "";
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = resultMy;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtils.show(SubtitleActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    /**
     * Single dispatcher for all click wrappers, keyed on the clicked view's id; views not listed
     * do nothing.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.save_tv) {
            // Saves the result box's current text, so edits the user made there are stored; an
            // empty box is refused before any database insert.
            String text = resultEt.getText().toString();
            if (StringUtil.isEmpty(text)) {
                ToastUtils.show(SubtitleActivity.this, "请先输入文案!");
                return;
            }
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.record = text;
            AppDatabase.getHistoryRecordsDao().insert(historyRecords);
            showToast("保存成功!");
        } else if (id == R.id.m_right_tv) {
            Intent intent = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(SubtitleActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int pos) {
                    // Position 1 matches the second button label ("清空"); only the input is
                    // cleared, the result area is left as is.
                    if (pos == 1) {
                        inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            // Create flow: snapshot the input, require non-empty text and a login, then ask
            // writeRequestHelp for permission. Success runs the sensitivity check, which opens the
            // result page on code 0.
            inputText = inputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(SubtitleActivity.this, "请输入您的文章需求!");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(SubtitleActivity.this);
                return;
            }
            Utils.writeRequestHelp(1, new WriteHelpCallback() {
                @Override
                public void onSuccess(int type) {
                    checkSensitivityAndCreate();
                }

                @Override
                public void onFailure(int type) {
                    // Failure type 3 only shows the daily-trial message; type 5 also opens the VIP
                    // center. Other failure types give no feedback.
                    if (type == 3) {
                        showToast(R.string.today_trial_procedure);
                    } else if (type == 5) {
                        showToast(R.string.trial_procedure);
                        startActivity(new Intent(SubtitleActivity.this, VipCenterActivity.class));
                    }
                }
            });

        } else if (id == R.id.m_copy_tv) {
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.show(SubtitleActivity.this, "请输入您的文章需求!");
                return;
            }
            ClipboardHelper.getInstance().copyWithPermission(this, resultText);
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(SubtitleActivity.this);
        }
    }

    /**
     * Binds views and wires listeners; rightTv and rightView look up the same m_right_tv view, one
     * for its text and one for clicks.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        rightTv = findViewById(R.id.m_right_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        inputEt = findViewById(R.id.m_input_et);
        createLayout = findViewById(R.id.m_create_ll);
        resultEt = findViewById(R.id.m_result_tv);
        resultSizeTv = findViewById(R.id.result_size_tv);
        saveTv = findViewById(R.id.save_tv);
        rightView = findViewById(R.id.m_right_tv);
        backIv = findViewById(R.id.m_back_iv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        createTv = findViewById(R.id.m_create_tv);
        copyTv = findViewById(R.id.m_copy_tv);
        photoFetchLayout = findViewById(R.id.photo_fetch_ll);

        // Every listener goes through a wrapper that dispatches first and then records the click
        // with GravityEngineAutoTrackHelper.
        saveTv.setOnClickListener(view -> onSaveClick(view));
        rightView.setOnClickListener(view -> onRightClick(view));
        backIv.setOnClickListener(view -> onBackClick(view));
        deleteLayout.setOnClickListener(view -> onDeleteClick(view));
        createTv.setOnClickListener(view -> onCreateClick(view));
        copyTv.setOnClickListener(view -> onCopyClick(view));
        photoFetchLayout.setOnClickListener(view -> onPhotoClick(view));
    }

    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPhotoClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRightClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSaveClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Depends on inputText having been set by the create click. Code 0 opens the result page
     * straight from the callback, codes 1 and 2 are routed through the handler as 2000 and 5000,
     * and any other code does nothing.
     */
    private void checkSensitivityAndCreate() {
        SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this, inputText, new TextCheckListener() {
            @Override
            public void checkText(int code, List<String> keywords, String replaceText) {
                if (code == 0) {
                    openResultPage();
                } else if (code == 1) {
                    handler.sendEmptyMessage(2000);
                } else if (code == 2) {
                    handler.sendEmptyMessage(5000);
                }
            }
        });
    }

    private void onCopyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void restoreCachedText() {
        // Exits early if the views are not bound yet, since the bus event that triggers this can
        // arrive independently of the click flow.
        AppLog.Logger2.log(inputEt == null);
        if (inputEt == null) return;

        // A non-empty cached value replaces the input; an empty one leaves the current text.
        // Either way the cursor is then moved to the end.
        String contentStr = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(contentStr)) {
            inputEt.setText(contentStr);
        }

        int len = inputEt.getText().toString().length();
        if (len < 0) len = 0;
        inputEt.setSelection(len);
    }

    /**
     * Packs the input with prompt id "26" into ParamsInfos and sends it to ResultShowActivity
     * under "key_index", along with a "key" code and a "from" label matching the screen title.
     */
    private void openResultPage() {
        ParamsInfos paramsInfosInst = new ParamsInfos();
        paramsInfosInst.content = inputText;
        paramsInfosInst.promptId = "26";

        Intent intent = new Intent(SubtitleActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfosInst);
        intent.putExtra("from", "爆款标题");
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subtitle;
    }

    @Override
    protected void initView() {
        // Views must be bound first because every later line here uses the fields set by
        // initViews; registering on RxBus lets onRefresh receive events.
        initViews();
        RxBus.get().register(this);
        Utils.setStatusBar(SubtitleActivity.this, rootLayout);
        titleTv.setText("爆款标题");
        rightTv.setText("历史记录");

        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Counter shows the live length against 2000, e.g. 35 characters gives "35/2000".
                sizeTv.setText(length + "/2000");
            }
        });

        // Lets the input box scroll itself instead of its scrolling parent
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Parent interception is blocked only while the box can scroll and is released
                // only on ACTION_UP. Returning false leaves normal EditText touch handling in
                // place.
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 66 only. The first selected item's path is passed to CropActivity
        // as "imagePath".
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item is used. An empty list does nothing, and a null
                // intent shows an error unless the picker was cancelled.
                if (selectList.size() > 0) {
                    Media selectMedia = selectList.get(0);
                    String videoPath = selectMedia.path;
                    Intent intent = new Intent();
                    intent.setClass(SubtitleActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued handler messages so none is processed after destruction, then undoes the
        // RxBus registration made in initView.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread per the annotation, so restoreCachedText can touch views; only
     * events of type "camera_sysc" act, and others are ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")}, thread = com.hwangjr.rxbus.thread.EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("camera_sysc")) {
            restoreCachedText();
        }
    }
}

/*
 * Lets the user enter paragraph context and an optional keyword, then opens a result screen that
 * generates a paragraph from them. A tap on create reads both fields into shared fields, requires
 * login and a quota check, then runs the keyword and the content through sensitivity checks before
 * launching the result page with the chosen prompt parameters. Check outcomes and result text
 * reach the UI as Handler messages whose what codes pick the tip, toast or result display. Text
 * cropped from a photo comes back through an RxBus refresh event and is written into the input
 * box.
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

import androidx.annotation.NonNull;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import app.callback.TextCheckListener;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import com.ixleno.original.LogPrinter.LogUtil;

/**
 * Screen behind the paragraph-generation feature; its layout comes from getLayoutId and its views
 * are bound in initView through bindViews.
 */
public class ParagraphActivity extends BaseAILoadActivity {
    private LinearLayout rootLl, createLl;
    private TextView titleTv;
    private TextView sizeTv, historyTv, resultSizeTv;
    private ChineseNumberEditText keyEt, inputEt;
    private EditText resultTv;
    private View rightTv, backIv, deleteLl, createTv, copyTv, photoFetchLl;
    /**
     * keyText and content are captured when create is tapped, so the asynchronous checks and
     * openResultPage see the text as it was then; resultText is set only by the handler's 1000
     * branch and is what the copy button copies.
     */
    String keyText, content, resultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_paragraph;
    }

    private void onPhotoClick(View view) {

        onViewClick(view);
    }

    private void onHistoryClick(View view) {

        onViewClick(view);
    }

    /**
     * 把裁剪后保存的文字回填到输入框
     */
    private void restoreCropText() {
        // The null check below is what actually guards against running before bindViews has set
        // inputEt.
        LogUtil.check(inputEt == null);
        if (inputEt == null) return;
        // Reads the "crop_txt" value from SPUtils with an empty-string default; an empty value
        // leaves the current input untouched.
        final String maybeCrop = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(maybeCrop))
            inputEt.setText(maybeCrop);
        int textLength = inputEt.getText().toString().length();
        if (textLength < 0) textLength = 0;
        // Moves the cursor to the end of whatever text is now in the box, whether restored or not.
        inputEt.setSelection(textLength);
    }

    /**
     * Shared dispatcher for every click listener set in bindViews; the branch is chosen by the
     * clicked view's id, and ids not listed here do nothing.
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.m_right_tv) {
            startActivity(new Intent(ParagraphActivity.this, HistoryRecordsActivity.class));
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(ParagraphActivity.this);

        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(ParagraphActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, "清空", so only that choice clears the input;
                    // "取消" leaves the text as it is.
                    if (position == 1) {
                        inputEt.setText("");
                    }
                }
            });

        } else if (id == R.id.m_create_tv) {
            // Both texts are stored before validation because checkAndSubmit and openResultPage
            // read these fields later, from check callbacks.
            content = inputEt.getText().toString();
            keyText = keyEt.getText().toString();
            // Only the context is required; an empty keyword is allowed and later selects the
            // keyword-free prompt.
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showToast(ParagraphActivity.this, "请输入段落上下文!");
            } else {

                /**
                 * 检测敏感词之前先检查是否登录
                 */
                if (!LoginManager.getInstance().isLoggedIn()) {
                    Utils.goLogin(this);
                    return;
                }
                // The quota request must succeed before any sensitivity check runs; a failure
                // never reaches checkAndSubmit.
                Utils.writeRequestHelp(1, new WriteHelpCallback() {
                    @Override
                    public void onSuccess(int type) {
                        checkAndSubmit();
                    }

                    @Override
                    public void onFailure(int type) {
                        // Failure type 5 shows a toast and opens the VIP center, type 3 only shows
                        // a toast, and any other type is silently ignored.
                        switch (type) {
                            case 5:
                                showToast(R.string.trial_procedure);
                                startActivity(new Intent(ParagraphActivity.this, VipCenterActivity.class));
                                break;
                            case 3:
                                showToast(R.string.today_trial_procedure);
                                break;
                        }
                    }
                });
            }
        } else if (id == R.id.m_copy_tv) {
            // resultText stays empty until a generated result has been shown, so copying before
            // then only shows a tip.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.showToast(ParagraphActivity.this, "请输入您的文章需求!");
            } else {
                ClipboardHelper.getInstance().
                        copyWithPermission(ParagraphActivity.this, resultText);
            }

        }
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onDeleteClick(View view) {
        onViewClick(view);
    }

    private void onCreateClick(View view) {
        onViewClick(view);
    }

    private void onCopyClick(View view) {
        onViewClick(view);
    }

    /**
     * Builds the request from the captured fields: with no keyword the prompt id is "24" and only
     * the content is sent; with keyword "春天" the prompt id is "25" and conditions becomes the
     * one-item list ["春天"].
     */
    private void openResultPage() {
        ParamsInfos paramsInfos = new ParamsInfos();
        if (StringUtil.isEmpty(keyText)) {
            paramsInfos.promptId = "24";
            paramsInfos.content = content;
        } else {
            paramsInfos.promptId = "25";
            paramsInfos.content = content;
            paramsInfos.conditions = new ArrayList<>();
            paramsInfos.conditions.add(keyText);
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        // The "key" value "1038" and the ParamsInfos under "key_index" are passed unchanged to
        // ResultShowActivity.
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "段落生成");
        startActivity(intent);
    }

    /**
     * Created during construction of the activity, so with no Looper given it runs on the main
     * thread's Looper; check callbacks post here so UI updates happen on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive while the activity is finishing are dropped so no tip is shown
            // on a closing screen.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                String resultShow = (String) msg.obj;
                // An empty result string means the text failed a check, as the 4000 branch sends
                // "" for statuses 1 and 2.
                if (StringUtil.isEmpty(resultShow)) {
                    Utils.showTip(ParagraphActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    createLl.setVisibility(View.VISIBLE);
                    resultText = resultShow;
                    resultTv.setText(resultText);
                    // Shows the length in characters followed by "字", for example "120字" for a
                    // 120-character result.
                    resultSizeTv.setText(resultText.length() + "字");
                }
            } else if (msg.what == 2000) {
                Utils.showTip(ParagraphActivity.this, (String) msg.obj, "取消", "知道了", null);
            } else if (msg.what == 2500) {
                Utils.showTip(ParagraphActivity.this, (String) msg.obj, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                String showHint = (String) msg.obj;
                // Long hits are shortened to their first and last six characters: a 20-character
                // string "abcdefghijklmnopqrst" is shown as 'abcdef...opqrst'; strings of 15
                // characters or fewer are shown whole.
                if (showHint.length() > 15) {
                    Utils.showTip(ParagraphActivity.this, "'"
                            + showHint.substring(0, 6)
                            + "..."
                            + showHint.substring(showHint.length() - 6, showHint.length())
                            + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(ParagraphActivity.this, "'"
                            + showHint
                            + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }

            } else if (msg.what == 4000) {
                String targetText = (String) msg.obj;
                // Checks the text in msg.obj and loops the outcome back as a 1000 message:
                // statuses 1 and 2 send an empty string, any other status sends the text itself
                // for display.
                SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, targetText,
                        new TextCheckListener() {
                            @Override
                            public void checkText(int status, List<String> sensitiveList, String reason) {
                                String result;
                                switch (status) {
                                    case 1:
                                    case 2:
                                        result = "";
                                        break;
                                    default:
                                        result = targetText;
                                        break;
                                }
                                Message message = new Message();
                                message.what = 1000;
                                message.obj = result;
                                handler.sendMessage(message);
                            }
                        });
            } else if (msg.what == 5000) {
                ToastUtils.showToast(ParagraphActivity.this, "检测失败,请重试或者联系客服");
            }
            // Returning false lets the Handler go on to its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    private void bindViews() {
        rootLl = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        keyEt = findViewById(R.id.m_key_et);
        inputEt = findViewById(R.id.m_input_et);
        createLl = findViewById(R.id.m_create_ll);
        resultTv = findViewById(R.id.m_result_tv);
        // historyTv and rightTv are the same view; one reference is used for its label, the other
        // for its click listener.
        historyTv = findViewById(R.id.m_right_tv);
        resultSizeTv = findViewById(R.id.result_size_tv);
        rightTv = findViewById(R.id.m_right_tv);
        backIv = findViewById(R.id.m_back_iv);
        deleteLl = findViewById(R.id.m_delete_ll);
        createTv = findViewById(R.id.m_create_tv);
        copyTv = findViewById(R.id.m_copy_tv);
        photoFetchLl = findViewById(R.id.photo_fetch_ll);

        // Each listener goes through an on*Click helper that forwards to onViewClick, so all
        // routing stays in one id switch.
        rightTv.setOnClickListener((v) -> onHistoryClick(v));
        backIv.setOnClickListener((v) -> onBackClick(v));
        deleteLl.setOnClickListener((v) -> onDeleteClick(v));
        createTv.setOnClickListener((v) -> onCreateClick(v));
        copyTv.setOnClickListener((v) -> onCopyClick(v));
        photoFetchLl.setOnClickListener((v) -> onPhotoClick(v));
    }

    /**
     * Status 0 is treated as passed, 1 as sensitive words found, and anything else as a failed
     * check that shows a toast.
     */
    private void checkAndSubmit() {
        // With no keyword only the content is checked; otherwise the keyword is checked first and
        // the content only if the keyword passes, so the tips can name the keyword ("标题") or the
        // content.
        if (StringUtil.isEmpty(keyText)) {
            SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, content,
                    new TextCheckListener() {
                        @Override
                        public void checkText(int status, List<String> sensitiveList, String reason) {
                            switch (status) {
                                case 0:
                                    // openResultPage is called straight from the callback, while
                                    // tips go through the handler so they are shown on the main
                                    // thread.
                                    openResultPage();
                                    break;
                                case 1:
                                    Message message = new Message();
                                    message.what = 2000;
                                    message.obj = "检测到敏感词，请重新输入!";
                                    handler.sendMessage(message);
                                    break;
                                default:
                                    handler.sendEmptyMessage(5000);
                                    break;
                            }
                        }
                    });
        } else {
            SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, keyText,
                    new TextCheckListener() {
                        @Override
                        public void checkText(int status, List<String> sensitiveList, String reason) {
                            switch (status) {
                                case 0:
                                    // This nested check repeats the content-only branch above,
                                    // reached only after the keyword has passed.
                                    SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, content,
                                            new TextCheckListener() {
                                                @Override
                                                public void checkText(int status, List<String> sensitiveList, String reason) {
                                                    switch (status) {
                                                        case 0:
                                                            openResultPage();
                                                            break;
                                                        case 1:
                                                            Message message = new Message();
                                                            message.what = 2000;
                                                            message.obj = "检测到敏感词，请重新输入!";
                                                            handler.sendMessage(message);
                                                            break;
                                                        default:
                                                            handler.sendEmptyMessage(5000);
                                                            break;
                                                    }
                                                }
                                            });
                                    break;
                                case 1:
                                    Message message = new Message();
                                    message.what = 2000;
                                    message.obj = "标题检测到敏感词，请重新输入!";
                                    handler.sendMessage(message);
                                    break;
                                default:
                                    handler.sendEmptyMessage(5000);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Called to set up the screen; views must be bound before the RxBus registration and the label
     * and listener setup that use them.
     */
    @Override
    protected void initView() {
        bindViews();
        // Registration lets onRefresh receive events; it is undone in onDestroy.
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLl);
        titleTv.setText("段落生成");
        historyTv.setText("历史记录");

        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int num) {
                // Shows the count passed by the edit text's listener against a fixed limit, for
                // example "35/2000".
                sizeTv.setText(num + "/2000");
            }
        });

        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    // When the input box can scroll its own text, the parent is told not to
                    // intercept the gesture so a swipe scrolls the text rather than the page, and
                    // interception is allowed again on ACTION_UP.
                    if (Utils.canVerticalScroll(inputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the touch to the EditText's normal handling for the
                // cursor, selection and scrolling.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 is handled; other results are passed to the superclass alone.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                // Only the first selected media item is sent to cropping. A null data intent shows
                // the error tip instead, unless the picker was cancelled.
                if (select.size() > 0) {
                    // The chosen image path goes to CropActivity, whose text comes back through
                    // the "camera_sysc" refresh event.
                    String path = select.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", path);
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
        // Clears pending messages so no queued tip or result update runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for events tagged "refresh"; only the "camera_sysc" type restores
     * cropped text, and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage eventMsg) {
        if (eventMsg.eventType.equals("camera_sysc")) {
            restoreCropText();
        }
    }
}

/*
 * Lets the user write a modern poem from body text and an optional keyword. Tapping create needs a
 * login and a successful Utils.writeRequestHelp call. Then both texts pass through
 * SensitivityCheckUtils, and navigateToResult opens ResultShowActivity with a ParamsInfos. Check
 * callbacks report failures by posting Messages to handler, which shows tips or toasts and can
 * also put a result into resultEt for the copy button. The photo button leads to the picker; its
 * request 66 result opens CropActivity, and a later "refresh" RxBus event of type "camera_sysc"
 * reloads text stored under "crop_txt" into the input. The RxBus registration in initView is
 * paired with the unregister in onDestroy.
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
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.LoginManager;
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

public class PoetryActivity extends BaseAILoadActivity {

    private LinearLayout rootLl;
    private TextView titleTv, sizeTv;
    private ChineseNumberEditText keyEt, inputEt;
    private LinearLayout createLl;
    private EditText resultEt;
    private View backIv, deleteLl, createTv, copyTv, photoFetchLl;

    /**
     * Shared state across async callbacks: content and keyText are captured when create is tapped
     * and read later by checkAndSubmit and navigateToResult. resultText is set only by handler
     * message 1000 and read by the copy button, so it stays null until a result arrives.
     */
    String resultText,keyText,content, extraText;

    /**
     * Single dispatcher for every click listener, branching on the view id; ids not listed here
     * are ignored.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int which) {
                    // Only which == 1 clears the input; any other value leaves the text untouched.
                    if (which == 1) {
                        inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
          // Both fields are snapshotted here, before any check, so later edits during the async
          // checks do not change what is submitted.
          content = inputEt.getText().toString();
          keyText = keyEt.getText().toString();
          // Only the body text is required; an empty keyEt is allowed and selects the body-only
          // path in checkAndSubmit and navigateToResult.
          if (StringUtil.isEmptyTrim(content)) {
              ToastUtils.showToast(PoetryActivity.this, "请输入诗歌关键词!");
          } else {
              // A logged-out user is sent to login and the request stops here; it is not resumed
              // after login.
              if (!LoginManager.getInstance().isLoggedIn()) {
                  Utils.goLogin(this);
                  return;
              }
              // The callback receives its own adSlot argument, which shadows this constant, so the
              // failure branch is chosen by the value passed back, not by 1.
              final int adSlot = 1;
              Utils.writeRequestHelp(adSlot, new WriteHelpCallback() {
                  @Override
                  public void onSuccess(int adSlot) {
                      checkAndSubmit();
                  }

                  @Override
                  public void onFailure(int adSlot) {
                      // Only failure codes 3 and 5 give feedback; 5 also opens VipCenterActivity,
                      // and any other code fails silently.
                      if (adSlot == 3) {
                          showToast(R.string.today_trial_procedure);
                      } else if (adSlot == 5) {
                          showToast(R.string.trial_procedure);
                          startActivity(new Intent(PoetryActivity.this, VipCenterActivity.class));
                      }
                  }
              });
          }
        } else if (id == R.id.m_copy_tv) {
            // Copy is refused until a result has been shown, because resultText is null or empty
            // before then.
            if (StringUtil.isEmptyTrim(resultText)) {
                ToastUtils.showToast(PoetryActivity.this, "请输入您的文章需求!");
            } else {
                ClipboardHelper.getInstance().copyWithPermission(this, resultText);
            }
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }

    /**
     * Each click wrapper first runs onViewClicked and then reports the same view to
     * GravityEngineAutoTrackHelper, so tracking happens even when the click is rejected.
     */
    private void onDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Builds the request from the snapshotted fields. With no keyword, promptId "27" carries the
     * body as content. With a keyword, promptId "28" sends empty content and conditions [keyText,
     * content]; for example keyText "moon" and content "night" give conditions ["moon", "night"].
     */
    private void navigateToResult() {
        ParamsInfos params = new ParamsInfos();
        if (StringUtil.isEmpty(keyText)) {
            params.promptId = "27";
            params.content = content;
        } else {
            params.promptId = "28";
            params.content = "";
            params.conditions = new ArrayList<>();
            params.conditions.add(keyText);
            params.conditions.add(content);
        }
        Intent intent = new Intent(PoetryActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", params);
        intent.putExtra("from", "现代诗歌创作");
        startActivity(intent);
    }

    /**
     * Created during field initialisation on the activity's thread, so messages posted from the
     * check callbacks run on the main thread. Returning false leaves further handling to the
     * Handler's default behaviour.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops every message once the activity is finishing, so no dialog is shown over a
            // closing screen.
            if (isFinishing()) {
                return false;
            }
            int what = msg.what;
            if (what == 1000) {
                String result = (String) msg.obj;
                // An empty result is the signal from message 4000's check that the text was
                // flagged; a non-empty one reveals createLl and stores the text for copying.
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(PoetryActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    createLl.setVisibility(View.VISIBLE);
                    resultText = result;
                    resultEt.setText(result);
                }
            } else if (what == 2000) {
                Utils.showTip(PoetryActivity.this, (String) msg.obj, "取消", "知道了", null);
            } else if (what == 2500) {
                Utils.showTip(PoetryActivity.this, (String) msg.obj, "取消", "知道了", null);
            } else if (what == 3000) {
                String sensitiveText = (String) msg.obj;
                // Long flagged text is shortened to its first and last 6 characters. For example,
                // a 20-character string shows characters 0–5, "...", then characters 14–19.
                // Strings of 15 or fewer characters are shown whole.
                if (sensitiveText.length() > 15) {
                    Utils.showTip(PoetryActivity.this, "'" + sensitiveText.substring(0, 6) + "..." + sensitiveText.substring(sensitiveText.length() - 6, sensitiveText.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(PoetryActivity.this, "'" + sensitiveText + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (what == 4000) {
                String text = (String) msg.obj;
                // Re-checks the given text and forwards it as message 1000. Status 1 or 2 empties
                // it so message 1000 shows the violation tip; any other status passes the text
                // through unchanged.
                SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, text, new TextCheckListener() {
                    @Override
                    public void checkText(int status, List<String> critNonCritList, String checkResult) {
                        String result;
                        if (status == 1 || status == 2) {
                            // 敏感词
                            result = "";
                        } else {
                            result = text;
                        }

                        Message message = new Message();
                        message.what = 1000;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
            } else if (what == 5000) {
                ToastUtils.showToast(PoetryActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    private void onBackClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void checkAndSubmit() {
        // With no keyword, only the body is checked. Otherwise the keyword is checked first and
        // the body only after it passes, so navigation happens only when every checked text
        // returns status 0.
        if (StringUtil.isEmpty(keyText)) {
            // 内容输入检测审核
            SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, content, new TextCheckListener() {
                @Override
                public void checkText(int status, List<String> critNonCritList, String checkResult) {
                    // Status 0 passes, 1 means a sensitive word was found, and any other value is
                    // treated as a failed check and shows message 5000's toast.
                    if (status == 0) {
                        // 页面跳转进入结果内容
                        navigateToResult();
                    } else if (status == 1) {
                        Message msg = new Message();
                        msg.what = 2000;
                        msg.obj = "检测到敏感词，请重新输入!";
                        handler.sendMessage(msg);
                    } else {
                        // 未调通
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        } else {
            // 关键词审核
            SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, keyText, new TextCheckListener() {
                @Override
                public void checkText(int status, List<String> critNonCritList, String checkResult) {
                    if (status == 0) {
                        SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, content, new TextCheckListener() {
                            @Override
                            public void checkText(int status, List<String> critNonCritList, String checkResult) {
                                if (status == 0) {
                                    navigateToResult();
                                } else if (status == 1) {
                                    Message msg = new Message();
                                    msg.what = 2000;
                                    msg.obj = "检测到敏感词，请重新输入!";
                                    handler.sendMessage(msg);
                                } else {
                                    // 未调通
                                    handler.sendEmptyMessage(5000);
                                }
                            }
                        });
                    } else if (status == 1) {
                        Message msg = new Message();
                        msg.what = 2000;
                        // This message names the title rather than generic input, telling the user
                        // the keyword field was the one flagged.
                        msg.obj = "标题检测到敏感词，请重新输入!";
                        handler.sendMessage(msg);
                    } else {
                        // 未调通
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        }
    }

    /**
     * Runs after the crop flow reports back through RxBus; it takes text saved under "crop_txt"
     * and places the cursor at the end of the input.
     */
    private void restoreInputText() {
        // Logs whether the input view is still unset before the guard below returns early.
        AppLog.Logger2.log(inputEt == null);
        if (inputEt == null) {
            return;
        }
        String cropText = (String) SPUtils.get("crop_txt", "");
        // An empty stored value keeps whatever the user already typed instead of clearing it.
        if (StringUtil.isNotEmpty(cropText)) {
            inputEt.setText(cropText);
        }
        // The cursor goes to the end of the text, whether or not it was just replaced; for
        // example, a 12-character text gets selection 12.
        int position = inputEt.getText().toString().length();
        if (position >= 0) {
        } else {
            position = 0;
        }
        inputEt.setSelection(position);
    }

    private void onPhotoClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void onCopyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_poetry;
    }

    /**
     * Binds the views from the layout and routes each clickable one through its tracking wrapper
     * to onViewClicked.
     */
    private void initViews() {
        rootLl = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        keyEt = findViewById(R.id.m_key_et);
        inputEt = findViewById(R.id.m_input_et);
        createLl = findViewById(R.id.m_create_ll);
        resultEt = findViewById(R.id.m_result_tv);

        backIv = findViewById(R.id.m_back_iv);
        deleteLl = findViewById(R.id.m_delete_ll);
        createTv = findViewById(R.id.m_create_tv);
        copyTv = findViewById(R.id.m_copy_tv);
        photoFetchLl = findViewById(R.id.photo_fetch_ll);

        backIv.setOnClickListener(v -> onBackClick(v));
        deleteLl.setOnClickListener(v -> onDeleteClick(v));
        createTv.setOnClickListener(v -> onCreateClick(v));
        copyTv.setOnClickListener(v -> onCopyClick(v));
        photoFetchLl.setOnClickListener(v -> onPhotoClick(v));

    }

    @Override
    protected void initView() {
        initViews();
        // Registering after initViews ensures the views exist before any "refresh" event can reach
        // onRefresh.
        RxBus.get().register(this);

        Utils.setStatusBar(this, rootLl);
        titleTv.setText("现代诗歌创作");

        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int num) {
                // Shows the length reported by the edit listener against 200; for example, 37
                // characters display as "37/200".
                sizeTv.setText(num + "/200");
            }
        });

        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    // When the input can scroll, the parent is told not to intercept touches until
                    // the finger lifts, so dragging scrolls the text instead of the page.
                    // Returning false lets the EditText still handle the event.
                    if (Utils.canVerticalScroll(inputEt)) {
                        //解决父ScrollView中有文字编辑区域时上下滑动的冲突问题
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }

                }
                return false;
            }
        });
    }

    /**
     * Request 66 takes the first selected media path and opens the crop screen with it. A null
     * result intent shows an error message instead, unless the picker was cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        switch (requestCode) {
            case 66:
                if (resultIntent != null) {
                    List<Media> mSelectPath = resultIntent.getParcelableArrayListExtra("select_result");
                    // An empty selection list opens nothing; only the first media path is
                    // forwarded to the crop screen.
                    if (mSelectPath.size() > 0) {
                        String path = mSelectPath.get(0).path;
                        Intent intent = new Intent();
                        intent.setClass(this, CropActivity.class);
                        intent.putExtra("imagePath", path);
                        startActivity(intent);
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    showToast("视频文件出错，请重新选择文件！");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so pending tips are not processed after destruction. It must stay
        // paired with the isFinishing check, since sensitivity callbacks may still post
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        // Balances the register call in initView, so the event bus no longer delivers to this
        // destroyed activity.
        RxBus.get().unregister(this);

    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        // Only "camera_sysc" events on the "refresh" tag reload the input; other event types on
        // the same tag are ignored.
        if (event.type.equals("camera_sysc")) {
            restoreInputText();
        }
    }
}

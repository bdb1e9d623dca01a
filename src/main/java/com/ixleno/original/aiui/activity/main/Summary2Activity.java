/*
 * Runs a text summary screen: the user types or imports text, picks AI platforms, and opens a
 * result screen with the summary request. initView binds views, registers for RxBus events and
 * loads platforms, whose preselected subset goes through setPlatforms into currentPlatforms,
 * platCodes and DocumentConfig.cachedAuthToken. Each click goes through a small wrapper into
 * onViewClicked, and the summary button passes empty-text, login and quota checks before
 * requestSummary builds the parameters. A picked image opens CropActivity, and a "camera_sysc"
 * refresh event reloads saved text. The Handler runs a message protocol in which a 4000 check
 * result is re-posted as 1000, which shows the summary and scrolls down once.
 */
package com.ixleno.original.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ApiCallback;
import app.callback.ItemClickListener;
import app.callback.TextCheckListener;
import app.callback.WriteHelpCallback;

/**
 * Implements OnGlobalLayoutListener so the activity itself can be attached to scrollView as a
 * one-shot listener after a summary is shown.
 */
public class Summary2Activity extends BaseAILoadActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ImageView platImageView;
    private RecyclerView platRecyclerView;
    private EditText sizeEditText;
    private ChineseNumberEditText inputEditText;
    private TextView summaryTextView;
    private LinearLayout summaryLayout;
    private NestedScrollView scrollView;
    private LinearLayout platLayout;
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private TextView sizeTextView;

    private View backView;

    private View deleteView;
    private View copyView;
    private View summaryButton;
    private View copySummaryView;
    private View photoFetchView;
    private View platView;

    /**
     * Central click dispatcher keyed by view id; every wrapper such as onDeleteClick calls it
     * first and then reports the click to the tracking helper.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }else if(id == R.id.m_back_iv) {
            finish();
        }else if(id == R.id.m_delete_ll) {
            // In the tip's button callback, position 1 is the second button ("清空"); it clears the
            // input, hides the summary block and resets summaryContent so a later copy-summary
            // reports empty text.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        inputEditText.setText("");
                        summaryLayout.setVisibility(View.GONE);
                        summaryContent = "";
                    }
                }
            });
        }else if(id == R.id.m_copy_tv) {
            // Stores the text in the inputText field, which requestSummary later reads.
            inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }
            UmengUtil.useEvent("", "摘要生成,复制文本");
            ClipboardHelper.getInstance().copyWithPermission(this, inputText);
        }else if(id == R.id.m_summary_tv) {
            inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }
            // Checks run in order: non-empty text, then login, then the quota gate in
            // Utils.writeRequestHelp; only its onSuccess reaches requestSummary, which relies on
            // inputText set just above.
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            Utils.writeRequestHelp(1, new WriteHelpCallback() {
                @Override
                public void onSuccess(int type) {
                    requestSummary();
                }

                @Override
                public void onFailure(int type) {
                    // Failure type 3 only shows a toast, type 5 shows a toast and opens the VIP
                    // center, and any other type is silently ignored.
                    if (type == 3) {
                        showToast(R.string.today_trial_procedure);
                    } else if (type == 5) {
                        showToast(R.string.trial_procedure);
                        startActivity(new Intent(Summary2Activity.this, VipCenterActivity.class));
                    }
                }
            });
        }else if(id == R.id.m_copy_summary_tv) {
            // summaryContent is only assigned by the 1000 message branch of the handler and by the
            // clear action.
            if (StringUtil.isEmpty(summaryContent)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }
            ClipboardHelper.getInstance().copyWithPermission(this, summaryContent);
        }else if(id == R.id.m_plat_ll) {
            //显示平台选择弹窗
            PlatformSelectDialog dialog = new PlatformSelectDialog(this);
            // The dialog receives the full platform list and the current codes so it can mark the
            // current choice; a non-null chosen list replaces the selection via setPlatforms,
            // while null leaves it unchanged.
            dialog.setPlatforms(allPlatforms);

            dialog.setPlateCodes(platCodes);
            dialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(List<AiPlatformBean> data) {
                    if (data != null) {
                        setPlatforms(data);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Binds every view and must run before anything else touches these fields; each clickable view
     * gets a lambda that forwards to its tracking wrapper.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);

        sizeTextView = findViewById(R.id.m_size_tv);

        inputEditText = findViewById(R.id.m_input_et);

        summaryTextView = findViewById(R.id.m_summary_txt_tv);

        summaryLayout = findViewById(R.id.m_summary_ll);
        scrollView = findViewById(R.id.scroll_view);

        sizeEditText = findViewById(R.id.m_size_et);

        platLayout = findViewById(R.id.m_plat_ll);
        platImageView = findViewById(R.id.m_plat_iv);
        platRecyclerView = findViewById(R.id.m_plat_rv);


        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        copyView = findViewById(R.id.m_copy_tv);
        summaryButton = findViewById(R.id.m_summary_tv);
        copySummaryView = findViewById(R.id.m_copy_summary_tv);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        // Uses the same id as platLayout, so both fields refer to one view.
        platView = findViewById(R.id.m_plat_ll);


        this.backView.setOnClickListener(view -> onBackClick18(view));
        this.deleteView.setOnClickListener(view -> onDeleteClick(view));
        this.copyView.setOnClickListener(view -> onCopyClick(view));
        this.summaryButton.setOnClickListener(view -> onSummaryClick(view));
        this.copySummaryView.setOnClickListener(view -> onCopySummaryClick(view));
        this.photoFetchView.setOnClickListener(view -> onPhotoFetchClick(view));
        this.platView.setOnClickListener(view -> onPlatClick(view));
    }

    private void onDeleteClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Makes dataList the current selection and writes its plate codes into the shared token and
     * platCodes; e.g. codes "a" and "b" give cachedAuthToken "a,b" and platCodes ["a","b"], one
     * code "a" gives "a" and ["a", null], and an empty list leaves the token unchanged.
     */
    private void setPlatforms(List<AiPlatformBean> dataList) {
        int size = dataList.size();
        currentPlatforms = dataList;
        if (size == 1) {
            DocumentConfig.cachedAuthToken = dataList.get(0).getPlateCode();
        } else if (size == 2) {
            DocumentConfig.cachedAuthToken = dataList.get(0).getPlateCode() + "," + dataList.get(1).getPlateCode();
        }

        // A fresh array of the previous length (2 initially) so codes from an earlier, larger
        // selection do not remain.
        platCodes = new String[platCodes.length];
        for (int i = 0; i < size; i++) {
            platCodes[i] = dataList.get(i).getPlateCode();
        }

            // A new adapter and layout manager are created on each call rather than updating the
            // existing adapter.
            platAdapter = new AiPlatformAdapter2(this);
            platAdapter.setData(dataList);
            platRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            platRecyclerView.setAdapter(platAdapter);
    }

    private void onCopyClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPhotoFetchClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick18(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSummaryClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Restores text saved under "crop_txt" into the input and moves the cursor to the end; it
     * returns early when the input view is not bound.
     */
    private void restoreCropText() {
        Logger2.log(inputEditText == null);
        if (inputEditText == null) return;
        String txt_json = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(txt_json)) {
            inputEditText.setText(txt_json);
        }
        int length = inputEditText.getText().toString().length();
        if (length < 0) length = 0;
        inputEditText.setSelection(length);
    }

    String sizeValue;
    String inputText;

    /**
     * Builds the request from sizeValue and inputText; a blank size falls back to "200", so size
     * "" with text "abc" gives conditions ["200", "abc"], size always first.
     */
    private void requestSummary() {
        //跳转到结果页
        sizeValue = sizeEditText.getText().toString();
        if (StringUtil.isEmpty(sizeValue)) {
            sizeValue = "200";
        }
        ParamsInfos requestCommonParams = new ParamsInfos();
        requestCommonParams.promptId = "216";
        requestCommonParams.content = "";
        ArrayList<String> requestParam = new ArrayList<>();
        requestParam.add(sizeValue);
        requestParam.add(inputText);
        requestCommonParams.conditions = requestParam;
        requestCommonParams.isUsePlate = "YES";
        UmengUtil.useEvent("", "摘要生成,生成摘要");
        requestCommonParams.isNewFormat = true;
        // For each current platform, scans its mode entries and records the selected flag keyed by
        // plate code, "deepThinking" into one map and "onlineSearch" into the other; other types
        // and platforms with a null mode list add nothing.
        if (currentPlatforms != null) {
            HashMap<String, Boolean> deepThinkingMap = new HashMap<String, Boolean>();
            HashMap<String, Boolean> onlineSearchMap = new HashMap<String, Boolean>();
            for (AiPlatformBean item : currentPlatforms) {
                ArrayList<AiPlatformBean> mode = item.getMode();
                if (mode != null) {
                    for (AiPlatformBean bean : mode) {

                        if ("deepThinking".equals(bean.getType())) {
                            deepThinkingMap.put(item.getPlateCode(), bean.isSelected());
                        }else if ("onlineSearch".equals(bean.getType())) {
                            onlineSearchMap.put(item.getPlateCode(), bean.isSelected());
                        }
                    }
                }
            }
            //赋值给 requestCommonParams
            requestCommonParams.deepThinkingMap = deepThinkingMap;
            requestCommonParams.onlineSearchMap = onlineSearchMap;
        }
        // The result screen receives the parameters under "key_index" and the current platform
        // list, cast to Serializable, under "PlateForm".
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", requestCommonParams);
        intent.putExtra("PlateForm", (Serializable) currentPlatforms);
        intent.putExtra("from", "摘要生成");
        startActivity(intent);
    }

    private void onCopySummaryClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * allPlatforms feeds the selection dialog, selectedPlatforms holds the default picks from
     * loadPlatforms, and currentPlatforms is what requestSummary sends; after loading,
     * currentPlatforms is the same list object as selectedPlatforms until the dialog replaces it.
     */
    List<AiPlatformBean> allPlatforms = new ArrayList<>();
    List<AiPlatformBean> selectedPlatforms = new ArrayList<>();
    List<AiPlatformBean> currentPlatforms = new ArrayList<>();
    AiPlatformAdapter2 platAdapter;

    /**
     * Fetches platforms asynchronously; VIP users get only "文心" preselected and others get "文心"
     * and "云雀", so data [文心, 云雀, X] for a non-VIP user selects two beans and sets cachedAuthToken
     * to their two codes joined by a comma.
     */
    private void loadPlatforms() {
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {
            @Override
            public void onFailed(String s) {
                showToast(s);
            }

            @Override
            public void onSuccess(List<AiPlatformBean> data) {
                if (VipManager2.getInstance().isVip()) {
                    //只显示文心
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())) {
                            // The selected flag is set on the bean itself, and the same beans are
                            // later added to allPlatforms, so the dialog sees them as selected.
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                } else {
                    //显示文心,云雀
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName()) || "云雀".equals(data.get(i).getPlateName())) {
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                }
                setPlatforms(selectedPlatforms);

                // Filled only after setPlatforms, with the very bean objects from the response.
                allPlatforms.clear();
                allPlatforms.addAll(data);
            }
        });
    }

    private void onPlatClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Views must be bound before RxBus registration, because onRefresh writes to
        // inputEditText.
        initViews();
        RxBus.get().register(this);
        setImmersionBar(rootLayout, true, true);
        titleTextView.setText("摘要生成");

        loadPlatforms();

        inputEditText.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Shows the current character count against a 2000 limit, e.g. "35/2000".
                sizeTextView.setText(length + "/2000");
            }
        });
        // While the input can scroll vertically, its parent is told not to intercept touches so
        // dragging scrolls the text instead of the page, and interception is released on
        // ACTION_UP; returning false lets the EditText still handle the touch itself.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean canVerticalScroll = Utils.canVerticalScroll(inputEditText);
                Logger2.log(canVerticalScroll);
                if (canVerticalScroll) {
                    //说明可滚动
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 66 carries the media picker result under "select_result".
            case 66:
                if (data != null) {
                    ArrayList<Media> mSelectPath = data.getParcelableArrayListExtra("select_result");
                    // Only the first selected item is used, its path sent to CropActivity as
                    // "imagePath"; an empty selection does nothing.
                    if (mSelectPath.size() > 0) {
                        String path = mSelectPath.get(0).path;
                        Intent intent2 = new Intent();
                        intent2.setClass(this, CropActivity.class);
                        intent2.putExtra("imagePath", path);
                        startActivity(intent2);
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    // A null result for this request code shows an error message, unless the
                    // picker was cancelled, and does not start cropping.
                    showToast("视频文件出错，请重新选择文件！");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summary2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so none is handled after destruction, and unregisters
        // from RxBus to match the registration in initView.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    String summaryContent;

    /**
     * Handles message codes: 1000 shows the summary or, when empty, a violation tip; 2000 and 2500
     * show tips; 3000 shows a shortened flagged text; 4000 runs the sensitivity check; and 5000
     * shows a failure toast; every branch returns false.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Ignores messages once the activity is finishing, since the branches below touch
            // views and show dialogs.
            if (isFinishing()) return false;

            if (msg.what == 1000) {
                //这里是摘要内容
                summaryContent = (String) msg.obj;
                if (StringUtil.isEmpty(summaryContent)) {
                    //这里显示 创作内容违规，请重试!
                    Utils.showTip(Summary2Activity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    return false;
                }
                summaryLayout.setVisibility(View.VISIBLE);
                summaryTextView.setText(summaryContent);
                // Adds the activity as a layout listener so the scroll happens only after the
                // newly visible summary has been laid out.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(Summary2Activity.this);

            } else if (msg.what == 2000) {
                //这里是敏感词
                Utils.showTip(Summary2Activity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
            } else if (msg.what == 2500) {
                String text = (String) msg.obj;
                Utils.showTip(Summary2Activity.this, text, "取消", "知道了", null);
            } else if (msg.what == 3000) {
                //这里是敏感词
                String text = (String) msg.obj;
                // Text longer than 15 characters is shortened to its first 6 and last 6 characters
                // joined by "...", e.g. 20 characters keep positions 0-5 and 14-19; 15 or fewer
                // are shown whole.
                if (text.length() > 15) {
                    Utils.showTip(Summary2Activity.this, "'" + text.substring(0, 6) + "..." + text.substring(text.length() - 6, text.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(Summary2Activity.this, "'" + text + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                //开始检测
                String text = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(Summary2Activity.this, text, new TextCheckListener() {
                    @Override
                    public void checkText(int type, List<String> hitWords, String name) {
                        String outputText;
                        // Check types 1 and 2 replace the text with "", which the 1000 branch
                        // turns into the violation tip instead of a summary.
                        if (type == 1 || type == 2) {
                            //检测到敏感词或其他问题
                            outputText = "";
                        } else {
                            //说明检测完成没有问题,这里开始下一步操作
                            outputText = text;
                        }
                        // Re-posts the outcome as a 1000 message so showing the summary stays in
                        // one branch and runs on the handler's thread.
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = outputText;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                //检测失败
                ToastUtils.show(Summary2Activity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    @Override
    public void onGlobalLayout() {
        // Posts the scroll so it runs after the current layout pass, and removes the listener
        // inside the runnable so each shown summary scrolls to the bottom only once.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(Summary2Activity.this);
            }
        });
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Only the "camera_sysc" type reloads the saved text; other refresh events are ignored.
        if (refresh.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * Plate codes of the current selection in order, passed to the dialog to mark the chosen
     * platforms; setPlatforms writes it and keeps its length.
     */
    String[] platCodes = new String[2];
}

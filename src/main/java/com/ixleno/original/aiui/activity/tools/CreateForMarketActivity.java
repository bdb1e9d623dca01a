/*
 * Hosts a copywriting screen where the user types or generates marketing text, capped at a
 * remotely configured length, and hands it back to the caller. initView reads the incoming
 * category and optional text, maps the category to a prompt id, and registers two result
 * launchers. The generate button, and the cancel path of the next dialog, call startAiCreate. Its
 * launcher's result opens a confirmation screen through the second launcher, and that result
 * replaces the edit text. The character counter refreshes on every text change, and an RxBus
 * refresh event can also overwrite the text while the activity is registered between initView and
 * onDestroy.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.ActivityCreateForMarketBinding;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.Serializable;

import app.callback.OnConfirmListener;

/**
 * 文案写作Activity
 */
public class CreateForMarketActivity extends BaseVBActivity<ActivityCreateForMarketBinding> {

    private static final String TAG = "CreateForMarketActivity";

    /**
     * Read once at construction from the remote config; it caps the edit text and is the
     * denominator shown in the counter.
     */
    private final int maxLength;
    /**
     * Set by the category switch in initView and reused by each startAiCreate call from the
     * generate and cancel paths.
     */
    String promptId;
    private String key;

    /**
     * Launched only from promptLauncher's callback, so the confirmation screen is reached only
     * after the generation screen returns OK with data.
     */
    private ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<Intent> promptLauncher;

    public CreateForMarketActivity() {
        maxLength = RemoteConfig.getInstance().getMaxTextSize();
    }

    private void setupClickListeners() {
        getBinding().clearButton.setOnClickListener(this::onClearClick);
        getBinding().generateButton.setOnClickListener(this::onGenerateClick);
        getBinding().nextButton.setOnClickListener(this::onNextClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleView);
        getBinding().titleBar.titleText.setText("视频文案");
        // Paired with the unregister in onDestroy; until then onRefresh receives events tagged
        // refresh.
        RxBus.get().register(this);

        getBinding().counterView.setText("0/" + maxLength);
        getBinding().editText.setMaxLength(maxLength);

        Intent intent = getIntent();
        key = intent.getStringExtra("key");

        String content = intent.getStringExtra("content");
        // The caller's text is prefilled only when it is non-empty; this happens before the text
        // watcher is attached, so the later updateCount call is what counts it.
        if (!StringUtil.isEmpty(content)) {
            getBinding().editText.setText(content);
        }

        // Map the selected category to its prompt id
        switch (key) {
            case "情感语录":
                promptId = "11468";
                break;
            case "儿童绘本":
                promptId = "11469";
                break;
            case "励志鸡汤":
                promptId = "11471";
                break;
            case "知识科普":
                promptId = "11470";
                break;
            case "书单带货":
                promptId = "11467";
                break;
            // Any category not listed falls back to the same prompt id as the first case.
            default:
                promptId = "11468";
        }

        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // The confirmation screen returns its text under the same "key" extra
                            // name that this screen uses for its own input and output.
                            String content = result.getData() != null ? result.getData().getStringExtra("key") : null;
                            getBinding().editText.setText(content);
                        }
                    }
                }
        );

        promptLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            // The parameters come back as a Serializable and are forwarded
                            // unchanged to the confirmation screen, along with a fixed id and type
                            // label.
                            ParamsInfos paramsJson = (ParamsInfos) result.getData().getSerializableExtra("key");
                            Intent intent = new Intent(CreateForMarketActivity.this, GalleryFilmConfirmationActivity.class);
                            intent.putExtra("key", "1038");
                            intent.putExtra("key_index", paramsJson);
                            intent.putExtra("key_type", "营销推文-AI写文案");
                            galleryLauncher.launch(intent);
                            // Counted as a successful tool use only after the generation screen
                            // returned OK with data.
                            Utils.toolUsedSuccessfully();
                        }
                    }
                }
        );

        // Covers text set before the watcher exists; the watcher handles every later change.
        updateCount();

        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including setText calls from the launchers, the clear button and
                // RxBus, refreshes the counter; for example, 12 characters with a maxLength of 500
                // shows 12/500.
                updateCount();
            }
        });

        // Let the edit text scroll itself instead of its scrolling parent
        getBinding().editText.setOnTouchListener((view, motionEvent) -> {
            if (Utils.canVerticalScroll(getBinding().editText)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // On finger lift, the parent gets interception back so later gestures can
                    // scroll it; returning false still lets the edit text handle the touch itself.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        // Called last, after both launchers are registered, so every button handler finds its
        // launcher already assigned.
        setupClickListeners();
    }

    private void onNextClick(View v) {
        String text = getBinding().editText.getText().toString();
        // Empty text stops the flow with a toast, but the click is still tracked before returning.
        if (StringUtil.isEmpty(text)) {
            showToast("请输入文案");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tip dialog decides the path: cancel regenerates text with the current prompt id,
        // while confirm returns the text to the caller under "key" and closes this screen.
        Utils.showInputTextTip(this, TAG, text, new OnConfirmListener() {
            @Override
            public void onCancel() {
                startAiCreate(promptId);
            }

            @Override
            public void onConfirm() {
                Intent result = new Intent();
                result.putExtra("key", text);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CreativeWorkState state) {
        // Only events of type textChange replace the text, and they use the trade number field as
        // the new content.
        if ("textChange".equals(state.type)) {
            getBinding().editText.setText(state.getTradeNo());
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCount() {
        // Returns early when the binding does not exist yet, so nothing is written to a missing
        // view.
        if (getBinding() == null) {
            return;
        }
        if (getBinding().editText.getText() != null) {
            int currentLength = getBinding().editText.getText().toString().length();
            getBinding().counterView.setText(currentLength + "/" + maxLength);
        } else {
            getBinding().counterView.setText("0/" + maxLength);
        }
    }

    private void onGenerateClick(View v) {
        startAiCreate(promptId);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        getBinding().editText.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up the category record for the prompt id and passes its title, prompt id and creator
     * list to the generation screen, logging the analytics event before launch.
     */
    final void startAiCreate(String promptId) {
        SortInfo findSortById = SortInfoManager.getInstance().findSortById(promptId);
        Intent intent = new Intent(this, AICreateMarketActivity.class);
        intent.putExtra("title", findSortById.title);
        intent.putExtra("promptId", findSortById.promptId);
        intent.putExtra("creaters", (Serializable) findSortById.creaters);
        UmengUtil.enterEvent("营销推文", findSortById.title);
        promptLauncher.launch(intent);
    }
}

/*
 * A screen for writing copy: the user types a title and content, can fill both from a horizontal
 * list of examples, and picks a duration from a second horizontal list. Generate checks the title
 * and passes through Utils.userTools. It then launches GalleryFilmConfirmationActivity with a
 * ParamsInfos holding the title, content and chosen duration text. A RESULT_OK reply is forwarded
 * to this screen's caller and the screen closes. initView must run before any click handler,
 * because it creates the launcher and both adapters that the handlers use. The maxLength value
 * read at construction drives both the content cap and the character counter.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.aiui.adapter.CartoonCopySampleAdapter;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.VideoTextExampleBean;
import com.ixleno.original.utils.Utils;
import app.callback.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.ActivityAiCopyGenerationBinding;

public class AICopyGenerationActivity extends BaseVBActivity<ActivityAiCopyGenerationBinding> {

    /**
     * Read once when the activity is constructed, so a later RemoteConfig change does not reach an
     * open screen; the same value caps contentInput and forms the counter's denominator.
     */
    private int maxLength;

    /**
     * The same list is handed to sampleAdapter, and fillExampleText indexes it by the clicked
     * adapter position, so the two must stay the same list.
     */
    private List<VideoTextExampleBean> exampleList;
    CartoonCopySampleAdapter sampleAdapter;

    private List<TextBean> durationList;
    private VideoDurationAdapter durationAdapter;
    /**
     * Set only in initView; openConfirmation calls launch on it, so it must not run before
     * initView.
     */
    private ActivityResultLauncher<Intent> launcher;

    public AICopyGenerationActivity() {
        this.maxLength = RemoteConfig.getInstance().getMaxTextSize();
    }

    /**
     * Overwrites both fields with the example. Setting contentInput fires the TextWatcher from
     * initView, so the counter follows the new text.
     */
    private void fillExampleText(BaseQuickAdapter adapter, View view, int position) {
        VideoTextExampleBean item = this.exampleList.get(position);
        this.getBinding().titleInput.setText(item.getTitle());
        this.getBinding().contentInput.setText(item.getExample_text());
    }

    /**
     * Attached to contentInput, not to a list. It returns false so the event is never consumed and
     * the input still handles its own scrolling and cursor placement.
     */
    private boolean onListTouch(View view, MotionEvent event) {
        // While the input can scroll, keep the parent from taking the gesture until the finger is lifted
        if (Utils.canVerticalScroll(this.getBinding().contentInput)) {
            ViewParent parent = view.getParent();

            parent.requestDisallowInterceptTouchEvent(true);
            // Only on ACTION_UP may the parent intercept again, so outer scrolling resumes once the
            // finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                parent = view.getParent();
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }

    /**
     * The check trims, so a title of only spaces counts as empty; content may be empty. The click
     * is tracked on both the early-return path and the normal path.
     */
    private void onGenerateClick(View view) {
        if (TextUtils.isEmpty(this.getBinding().titleInput.getText().toString().trim())) {
            this.showToast("请输入主题");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The confirmation screen opens only when userTools calls onConfirm.
        Utils.userTools(this, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                AICopyGenerationActivity.this.openConfirmation();
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Conditions are always added as title, content, duration text, in that order. Values are sent
     * untrimmed: a title of "  Cat " passes the check and is sent as "  Cat ".
     */
    final void openConfirmation() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = "376";
        ArrayList<String> conditions = new ArrayList<String>();
        conditions.add(this.getBinding().titleInput.getText().toString());
        conditions.add(this.getBinding().contentInput.getText().toString());
        conditions.add(this.durationAdapter.getSelectedItem().text);
        paramsInfos.conditions = conditions;
        Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("key_type", "小说漫画-AI写文案");
        this.launcher.launch(intent);
        // Runs right after launch, before the confirmation screen returns any result.
        Utils.toolUsedSuccessfully();
    }

    /**
     * Only records the selection in the adapter; the chosen text is read later in
     * openConfirmation.
     */
    private void onDurationItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.durationAdapter.setSelectedPosition(position);
    }

    private void bindClickListeners() {
        this.getBinding().clearButton.setOnClickListener(v -> {
            AICopyGenerationActivity.this.onClearClick(v);
        });
        this.getBinding().generateButton.setOnClickListener(v -> {
            AICopyGenerationActivity.this.onGenerateClick(v);
        });
    }

    /**
     * Clears only the content, so the title stays. The TextWatcher then resets the counter, e.g.
     * to "0/500" when maxLength is 500.
     */
    private void onClearClick(View view)
    {
        this.getBinding().contentInput.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initView() {
        this.setupTitleBar(this.getBinding().titleBar.titleBack);
        this.getBinding().titleBar.titleText.setText("AI文案生成");
        // Seeds the counter before any typing, since the TextWatcher only updates it on a change.
        this.getBinding().counterView.setText("0/".concat(String.valueOf(this.maxLength)));
        this.getBinding().contentInput.setMaxLength(this.maxLength);
        // AndroidX requires this registration before the activity reaches STARTED, so it has to
        // stay in this setup path rather than move into a click handler.
        this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A code other than RESULT_OK, including backing out, keeps this screen open.
                // The returned data is passed on as it is before finishing.
                if (result.getResultCode() == RESULT_OK) {
                    AICopyGenerationActivity.this.setResult(RESULT_OK, result.getData());
                    AICopyGenerationActivity.this.finish();
                }
            }
        });
        this.getBinding().contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the whole text length rather than the count argument. Pasting 3 characters
                // into 10 gives 13, shown as "13/500" when maxLength is 500.
                int length = AICopyGenerationActivity.this.getBinding().contentInput.getText().toString().length();
                AICopyGenerationActivity.this.getBinding().counterView.setText(length + "/" + AICopyGenerationActivity.this.maxLength);
            }
        });
        // The gesture handling in onListTouch applies to the content input, which can sit inside a
        // scrolling parent.
        this.getBinding().contentInput.setOnTouchListener((v, event) -> AICopyGenerationActivity.this.onListTouch(v, event));
        // Whatever SortInfoManager returns is shared by the adapter and by the exampleList field.
        this.exampleList = SortInfoManager.getInstance().getExamples();
        this.sampleAdapter = new CartoonCopySampleAdapter();
        this.sampleAdapter.setNewData(this.exampleList);
        this.sampleAdapter.setOnItemClickListener((adapter, view, position) -> {
            AICopyGenerationActivity.this.fillExampleText(adapter, view, position);
        });
        this.getBinding().exampleRecyclerView.setAdapter(this.sampleAdapter);
        this.getBinding().exampleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each duration option is a TextBean; the text of the one selected in durationAdapter
        // becomes the third condition.
        this.durationList = DataManager.getInstance().getDurationOptions();
        this.durationAdapter = new VideoDurationAdapter();
        this.durationAdapter.setNewData(this.durationList);
        this.durationAdapter.setOnItemClickListener((adapter, view, position) -> {
            AICopyGenerationActivity.this.onDurationItemClick(adapter, view, position);
        });
        this.getBinding().keywordRecyclerView.setAdapter(this.durationAdapter);
        this.getBinding().keywordRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Bound last, so a click cannot reach onGenerateClick before the launcher and
        // durationAdapter exist.
        this.bindClickListeners();
    }
}

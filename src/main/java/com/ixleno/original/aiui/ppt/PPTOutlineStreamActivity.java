/*
 * Requests a PPT outline, choosing the request by which intent extra is present, and lists the
 * streamed lines as they arrive. appendOutlineLine adds each line and requestOutline marks the end
 * with an outline id. streamState and outlineId gate the next button: only a finished stream with
 * an id opens the template picker, carrying that id and a title. Regenerate clears the list and id
 * and runs a fresh request with the same extras.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.rv.PptOutlineAdapter;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.PptOutlineItemBean;

import app.ui.binding.PptOutlineStreamBinding;

/**
 * Streams a PPT outline from a topic ("MainIdea"), a long text ("LongText") or a custom outline
 * ("CustomOutline"); PPTOutlineStreamCallback feeds the lines in, and "next" picks a template.
 * streamState: 1 receiving, 2 finished, 3 aborted.
 */
public class PPTOutlineStreamActivity extends BaseVBActivity<PptOutlineStreamBinding> {

    public boolean typingAnimate = true;
    /**
     * 0 before any request has started.
     */
    public int streamState = 0;
    public String errorCode;
    public String errorMessage;
    public String outlineId;
    private String mainIdea;
    private final PptOutlineAdapter outlineAdapter = new PptOutlineAdapter();

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        getBinding().includeTitle.titleTv.setText("生成大纲");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(outlineAdapter);
        getBinding().nextTv.setOnClickListener(v -> next());
        getBinding().regenerateGv.setOnClickListener(v -> startStream());
        startStream();
    }

    /**
     * List, id and state are reset before each request, so a regenerate never shows lines or an id
     * from the previous stream.
     */
    private void startStream() {
        outlineAdapter.setList(null);
        outlineId = null;
        streamState = 1;
        getBinding().resultTv.setText("");
        getBinding().loadingLl.setVisibility(View.VISIBLE);
        // Extras are read on every call and the order is LongText, then CustomOutline, then
        // MainIdea: an intent with both LongText and MainIdea asks by long text, yet mainIdea
        // still keeps the topic for next().
        Intent intent = getIntent();
        ParamsInfos param = new ParamsInfos();
        mainIdea = intent.getStringExtra("MainIdea");
        String longText = intent.getStringExtra("LongText");
        String customOutline = intent.getStringExtra("CustomOutline");
        PPTOutlineStreamCallback callback = new PPTOutlineStreamCallback(this);
        if (longText != null) {
            param.longText = longText;
            ChatRequestClient.getInstance().requestOutlineByLongText(this, param, callback);
        } else if (customOutline != null) {
            param.outlineText = customOutline;
            // HasContent is false when the extra is absent.
            param.hasContent = intent.getBooleanExtra("HasContent", false);
            ChatRequestClient.getInstance().requestOutlineByOutline(this, param, callback);
        } else {
            param.mainIdea = mainIdea;
            ChatRequestClient.getInstance().requestOutline(this, param, callback);
        }
    }

    public void appendOutlineLine(PptOutlineItemBean item) {
        // The first line to arrive hides the loading view; later calls hide it again with no
        // further change.
        getBinding().loadingLl.setVisibility(View.GONE);
        outlineAdapter.addData(item);
    }

    /**
     * The stream has ended with an outline id: the outline is complete and may go on.
     */
    public void requestOutline(String id) {
        // next() stays blocked until this runs with a non-null id.
        outlineId = id;
        streamState = 2;
        getBinding().loadingLl.setVisibility(View.GONE);
    }

    private void next() {
        // Both checks are needed: a finished state with a null id still stops here, and state 0 or
        // 3 shows 大纲未生成.
        if (streamState != 2 || outlineId == null) {
            showToast(streamState == 1 ? "大纲生成中，请稍后" : "大纲未生成");
            return;
        }
        Intent intent = new Intent(this, SelectTemplateActivity.class);
        intent.putExtra("OutlineId", outlineId);
        // A long text, a link's text or a typed outline sends no topic: the PPT's title is its outline's cover.
        intent.putExtra("MainIdea", mainIdea != null ? mainIdea : outlineAdapter.getData().get(0).getTitle());
        startActivity(intent);
    }

    /**
     * Only shows a toast; streamState is left as it is.
     */
    public void showError(String message) {
        showToast(message);
    }

}

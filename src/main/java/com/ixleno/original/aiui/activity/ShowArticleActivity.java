/*
 * Shows one sample article, chosen by the "title" intent extra. initView reads the bundled
 * article_example.data JSON through FileUtil and parses it into ExampleBean entries. It then shows
 * the content of the entry whose title matches the extra. The copy button joins the displayed
 * title and content with a newline and puts the result on the clipboard through ClipboardHelper.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShowArticleActivity extends BaseActivity {
    List<ExampleBean> articles = new ArrayList<>();
    String title;
    private TextView titleText6;
    private TextView textView;
    private TextView contentText;
    private LinearLayout rootLayout;
    private View backView;
    private View copyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_article;
    }

    /**
     * Both buttons land here and are told apart by view id; the two wrappers below add click
     * tracking after this runs.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_copy_tv) {
            // Copies the text as the views display it, not the parsed entry.
            String copyText = textView.getText().toString() + "\n" + contentText.getText().toString();
            ClipboardHelper.getInstance().copyWithPermission(ShowArticleActivity.this, copyText);
        }
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText6 = findViewById(R.id.m_title_tv);
        textView = findViewById(R.id.m_text_tv);
        contentText = findViewById(R.id.m_content_tv);
        backView = findViewById(R.id.m_back_iv);
        copyView = findViewById(R.id.m_copy_tv);
        backView.setOnClickListener(this::onBackClicked);
        copyView.setOnClickListener(this::onCopyClicked);
    }

    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this, rootLayout);
        titleText6.setText("优秀文章");
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String articleJson = FileUtil.readJson(BaseApplication.getInstance(), "article_example.data");
        articles.addAll(GsonUtils.jsonToList(articleJson, ExampleBean.class));
        // Every entry is checked with no early exit, so when several entries share the title the
        // last match wins. When none match, the two text views keep whatever the layout gave them.
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).title.equals(title)) {
                textView.setText(title);
                contentText.setText(articles.get(i).content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

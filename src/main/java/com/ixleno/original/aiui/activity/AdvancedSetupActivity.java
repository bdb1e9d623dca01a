/*
 * Shows an advanced settings screen where the user picks an article type and sub-type, a reader, a
 * style and a modification range, then hands those choices back to the screen that started it.
 * initView reads the option lists from the launching Intent and builds one horizontal RecyclerView
 * per group. Each adapter tracks its own selection, and picking a top-level article type refills
 * the sub-type list. The back, cancel and OK views all go through onViewClicked, and only OK sets
 * a result: three strings in the "key" list plus the chosen range index.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.ArticleTypeAdapter;
import com.ixleno.original.aiui.adapter.rv.DoubleTextSelectAdapter;
import com.ixleno.original.aiui.adapter.rv.TextSelectAdapter2;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.SelectableTextAdapter;
import com.ixleno.original.network.bean.ArticleTypeBean;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:高级设置
 */
public class AdvancedSetupActivity extends BaseActivity {
    RecyclerView articleTypeRv;
    RecyclerView articleTypeRv2;
    RecyclerView readerRv;
    RecyclerView styleRv;
    RecyclerView modificationRangeRv;
    private View backIv;
    private View cancelTv;
    private View okTv;

    //读者数据
    private ArrayList<String> readerList = null;
    //文章风格数据
    private ArrayList<String> styleList = null;
    /**
     * Starts as a copy of the first article type's sub-type list, which fills the sub-type adapter
     * before any top-level type is clicked.
     */
    private ArrayList<String> articleTypeItems = new ArrayList<>();
    TextSelectAdapter2 articleSubTypeAdapter;
    //文章类型
    ArticleTypeAdapter articleTypeAdapter;
    DoubleTextSelectAdapter readerAdapter;

    private ArrayList<ArticleTypeBean> articleTypeBeans = null;
    //修改内容范围
    SelectableTextAdapter modificationRangeAdapter;
    //文章风格
    DoubleTextSelectAdapter styleAdapter;

    /**
     * Holds the rows of paired reader options that buildReaderBeans fills. That method only
     * appends, so the list is correct only if initView builds it once.
     */
    private List<TextBean> readerBeans = new ArrayList<>();
    private List<TextBean> styleBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_setup;
    }

    /**
     * Must run before anything else in initView, since the later steps use these views. Every
     * button funnels into onViewClicked.
     */
    private void bindViews() {
        articleTypeRv = findViewById(R.id.article_type_rv);
        articleTypeRv2 = findViewById(R.id.article_type_rv2);
        readerRv = findViewById(R.id.reader_rv);
        styleRv = findViewById(R.id.style_rv);
        modificationRangeRv = findViewById(R.id.modification_range_rv);
        backIv = findViewById(R.id.m_back_iv);
        cancelTv = findViewById(R.id.cancel_tv);
        okTv = findViewById(R.id.ok_tv);
        backIv.setOnClickListener(v -> onBackClick(v));
        cancelTv.setOnClickListener(v -> onCancelClick(v));
        okTv.setOnClickListener(v -> onOkClick(v));
    }

    /**
     * Handles the click first and then reports it to the tracking helper; the cancel and back
     * handlers do the same.
     */
    private void onOkClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCancelClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(findViewById(R.id.m_root_ll));
        setTitleText("高级设置");

        Intent intent = getIntent();
        styleList = intent.getStringArrayListExtra("styLe");
        readerList = intent.getStringArrayListExtra("reader");
        articleTypeBeans = intent.getParcelableArrayListExtra("articleType");

        // Defaults to 1 when the extra is absent, which selects the second modification range,
        // "改写", from buildModificationRanges.
        int keyIndex = intent.getIntExtra("key_index", 1);

        articleTypeAdapter = new ArticleTypeAdapter(this);
        articleTypeAdapter.setData(articleTypeBeans);
        articleTypeAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Marks the tapped type, then replaces the sub-type list with that type's own
                // list, passing 0 along with it.
                articleTypeAdapter.setSelectedIndex(position);
                //同步更新文章类型子列表
                articleSubTypeAdapter.setData(articleTypeAdapter.getData().get(position).getList(), 0);

            }
        });
        articleTypeRv.setAdapter(articleTypeAdapter);
        articleTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Requires at least one article type in the Intent, because the first entry's list is what
        // the sub-type row shows at start.
        articleTypeItems.addAll(articleTypeBeans.get(0).getList());
        articleSubTypeAdapter = new TextSelectAdapter2(this);
        articleSubTypeAdapter.setData(articleTypeItems);
        // Pre-selects the second sub-type only when more than two exist; with two or fewer, the
        // adapter's own starting selection stays.
        if (articleSubTypeAdapter.getData() != null && articleSubTypeAdapter.getData().size() > 2) {
            articleSubTypeAdapter.setSelectedIndex(1);
        }
        articleSubTypeAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                articleSubTypeAdapter.setSelectedIndex(position);
            }
        });
        articleTypeRv2.setAdapter(articleSubTypeAdapter);
        articleTypeRv2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        readerAdapter = new DoubleTextSelectAdapter(this);
        readerAdapter.setData(buildReaderBeans());
        // Each row holds two options. A tap on the ll part selects its first text and a tap on ll2
        // selects its second, through selectItem(position, 1 or 2).
        readerAdapter.setOnItemChildClickListener(R.id.ll, (parent, view, position) -> onReaderLlClick(parent, view, position));
        readerAdapter.setOnItemChildClickListener(R.id.ll2, (parent, view, position) -> onReaderLl2Click(parent, view, position));
        // Only the reader adapter sets select mode 1; the style adapter keeps whatever mode it
        // starts with.
        readerAdapter.setSelectMode(1);
        readerRv.setAdapter(readerAdapter);
        readerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        //文章风格
        styleAdapter = new DoubleTextSelectAdapter(this);
        styleAdapter.setData(buildStyleBeans());
        styleAdapter.setOnItemChildClickListener(R.id.ll, (parent, view, position) -> onStyleLlClick(parent, view, position));
        styleAdapter.setOnItemChildClickListener(R.id.ll2, (parent, view, position) -> onStyleLl2Click(parent, view, position));

        styleRv.setAdapter(styleAdapter);
        styleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        //修改内容范围

        modificationRangeAdapter = new SelectableTextAdapter(this);
        modificationRangeAdapter.setData(buildModificationRanges());
        // Applies the incoming key_index as the starting selection. Positions map to the three
        // entries with ids 0, 1 and 2 built in buildModificationRanges.
        modificationRangeAdapter.setSelectedPosition(keyIndex);
        modificationRangeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                modificationRangeAdapter.setSelectedPosition(position);
            }
        });

        modificationRangeRv.setAdapter(modificationRangeAdapter);
        modificationRangeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void onReaderLlClick(RecyclerView parent, View view, int position) {
        readerAdapter.selectItem(position, 1);
    }

    private void onReaderLl2Click(RecyclerView parent, View view, int position) {
        readerAdapter.selectItem(position, 2);
    }

    private void onStyleLlClick(RecyclerView parent, View view, int position) {
        styleAdapter.selectItem(position, 1);
    }

    private void onStyleLl2Click(RecyclerView parent, View view, int position) {
        styleAdapter.selectItem(position, 2);
    }


    /**
     * Folds the flat list into rows of two: each even index starts a new bean, and each odd index
     * is attached to the previous bean as its mTextBean. For example, ["A","B","C"] gives two
     * rows, A carrying B and C alone. The last constructor flag is true only for the first string,
     * since the list is empty only at i = 0.
     */
    private List<TextBean> buildReaderBeans() {
        for (int i = 0; i < readerList.size(); i++) {
            TextBean textBean = new TextBean(readerList.get(i), i, readerBeans.isEmpty());
            if (i % 2 == 0) {
                readerBeans.add(textBean);
            } else {
                readerBeans.get(readerBeans.size() - 1).mTextBean = textBean;
            }
        }
        return readerBeans;
    }

    /**
     * Pairs the style strings the same way as buildReaderBeans, with the same first-string flag.
     */
    private List<TextBean> buildStyleBeans() {
        for (int i = 0; i < styleList.size(); i++) {
            TextBean textBean = new TextBean(styleList.get(i), i, styleBeans.isEmpty());
            if (i % 2 == 0) {
                styleBeans.add(textBean);
            } else {
                styleBeans.get(styleBeans.size() - 1).mTextBean = textBean;
            }
        }
        return styleBeans;
    }

    //修改内容范围
    private List<TextBean> buildModificationRanges() {
        // Builds a fixed set of three ranges whose ids 0, 1 and 2 match their list positions, each
        // with two icons. The position saved under key_index therefore also equals the id.
        List<TextBean> modificationRanges = new ArrayList<>();
        modificationRanges.add(new TextBean(0, "润色", R.mipmap.ic_extra_un_1, R.mipmap.ic_extra_1));
        modificationRanges.add(new TextBean(1, "改写", R.mipmap.ic_extra_un_2, R.mipmap.ic_extra_2));
        modificationRanges.add(new TextBean(2, "创意", R.mipmap.ic_extra_un_3, R.mipmap.ic_extra_3));
        return modificationRanges;
    }

    void onViewClicked(final View v) {
        int id = v.getId();
        // Back and cancel close without calling setResult, so the caller gets no data from this
        // screen.
        if (id == R.id.m_back_iv || id == R.id.cancel_tv) {
            finish();
        } else if (id == R.id.ok_tv) {
            // The caller reads the result by position: the article sub-type value first, then the
            // reader titles, then the style titles.
            ArrayList<String> data = new ArrayList<>();
            data.add(articleSubTypeAdapter.getSelectedValue());
            data.add(readerAdapter.getSelectedTitles());
            data.add(styleAdapter.getSelectedTitles());
            Intent intent = new Intent();
            intent.putStringArrayListExtra("key", data);
            // The range travels separately as an int under key_index, not inside the string list.
            intent.putExtra("key_index", modificationRangeAdapter.getSelectedPosition());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

/*
 * Shows a year-end topic screen with a horizontal list of five built-in articles and fixed tiles
 * that open category pages or main-screen tabs. initView binds the views, fills an
 * ExcellentArticleAdapter from buildTopicArticles and opens ShowArticleActivity for a tapped
 * article. bindViews gives each tile and the back icon a listener whose handler forwards to
 * routeClick, which picks the target by view id. Category tiles go through openSortPage, which
 * looks up a SortInfo for a fixed prompt id in Result.getInstance() and hands its fields to
 * Creater2Activity. The "more" links reopen MainActivity with index and showView extras.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.ExcellentArticleAdapter;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.api.Result;
import com.ixleno.original.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndTopicActivity extends BaseActivity {
    /**
     * Root container passed to setTitleBarImmersion in initView, so it must be bound before that
     * call.
     */
    LinearLayout rootLayout;
    /**
     * Holds the topic articles, laid out horizontally once initView has set the adapter and layout
     * manager.
     */
    RecyclerView recyclerView;
    ExcellentArticleAdapter adapter;

    /**
     * The three list tiles, the twelve example tiles and the four "more" links are found by id in
     * bindViews, and each id must also have a branch in routeClick or a tap on it does nothing.
     */
    private LinearLayout listLayout1, listLayout2,listLayout3;
    private ImageView backIv;
    private LinearLayout exampleLayout1, exampleLayout2, exampleLayout3, exampleLayout4,
            exampleLayout5, exampleLayout6, exampleLayout7, exampleLayout8,
            exampleLayout9, exampleLayout10, exampleLayout11, exampleLayout12;
    private TextView moreTv1, moreTv2, moreTv3, moreTv4;



    /**
     * Names the layout that must contain every id looked up in bindViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_end_topic;
    }


    /**
     * Each of the twenty per-view handlers does the same thing: it passes the tapped view to
     * routeClick, so routing depends only on the view's id, not on which handler ran.
     */
    private void onExample10Click(View view) {

        routeClick(view);

    }


    private void onList1Click(View view) {

        routeClick(view);

    }


    private void onMore1Click(View view) {

        routeClick(view);

    }


    private void onList3Click(View view) {

        routeClick(view);

    }


    private void onMore2Click(View view) {

        routeClick(view);

    }


    private void onList2Click(View view) {

        routeClick(view);

    }


    private void onExample9Click(View view) {

        routeClick(view);

    }


    private void onExample5Click(View view) {

        routeClick(view);

    }


    private void onMore4Click(View view) {

        routeClick(view);

    }


    private void onExample1Click(View view) {

        routeClick(view);

    }


    private void onExample12Click(View view) {

        routeClick(view);

    }


    private void onBackClick(View view) {

        routeClick(view);

    }


    private void onExample8Click(View view) {

        routeClick(view);

    }


    private void onExample4Click(View view) {

        routeClick(view);

    }


    private void onExample3Click(View view) {

        routeClick(view);

    }


    private void onExample6Click(View view) {

        routeClick(view);

    }


    private void onExample11Click(View view) {

        routeClick(view);

    }


    private void onExample7Click(View view) {

        routeClick(view);

    }


    private void onMore3Click(View view) {

        routeClick(view);

    }


    private void onExample2Click(View view) {

        routeClick(view);

    }

    /**
     * Fills the caller's Intent from the category found for promptId and starts Creater2Activity.
     * "creaters" is put on every call, while "examples" is only added when the category has a
     * list, so the receiver sees no "examples" key rather than a null value. An event is recorded
     * through UmengUtil with the category title before the activity starts.
     */
    private void openSortPage(Intent intent, String promptId) {
        SortInfo sortInfo = Result.getInstance().findSortByPromptId(promptId);
        intent.setClass(this, Creater2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        List<ExampleBean> examples = sortInfo.example;
        if (examples != null)
            intent.putExtra("examples", (Serializable) examples);
        UmengUtil.enterEvent("年终专题", sortInfo.title);
        startActivity(intent);
    }

    /**
     * Dispatches a click by comparing the view id with each known id in turn; the ids are
     * distinct, so at most one branch runs, and an unknown id leaves the fresh Intent unused. For
     * example, a tap on m_example_3 calls openSortPage with "157", and a tap on m_more_3 starts
     * MainActivity with index 1 and showView 5.
     */
    private void routeClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // The back icon only closes this screen; the Intent built above is not used on this path.
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_list_1) {
            openSortPage(intent, "11362");
        } else if (id == R.id.m_list_2) {
            openSortPage(intent, "11361");
        } else if (id == R.id.m_list_3) {
            openSortPage(intent, "11360");
        } else if (id == R.id.m_example_1) {
            openSortPage(intent, "11363");
        } else if (id == R.id.m_example_2) {
            openSortPage(intent, "11359");
        } else if (id == R.id.m_example_3) {
            openSortPage(intent, "157");
        } else if (id == R.id.m_example_4) {
            openSortPage(intent, "260");
        } else if (id == R.id.m_example_5) {
            openSortPage(intent, "33");
        } else if (id == R.id.m_example_6) {
            openSortPage(intent, "11358");
        } else if (id == R.id.m_example_7) {
            openSortPage(intent, "78");
        } else if (id == R.id.m_example_8) {
            openSortPage(intent, "11365");
        } else if (id == R.id.m_example_9) {
            openSortPage(intent, "11364");
        } else if (id == R.id.m_example_10) {
            openSortPage(intent, "108");
        } else if (id == R.id.m_example_11) {
            openSortPage(intent, "116");
        } else if (id == R.id.m_example_12) {
            openSortPage(intent, "115");
        } else if (id == R.id.m_more_1) {
            // All four "more" branches send index 1 and differ only in the showView value (3, 2, 5
            // or 6).
            intent.setClass(this, MainActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("showView", 3);
            startActivity(intent);
        } else if (id == R.id.m_more_2) {
            intent.setClass(this, MainActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("showView", 2);
            startActivity(intent);
        } else if (id == R.id.m_more_3) {
            intent.setClass(this, MainActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("showView", 5);
            startActivity(intent);
        } else if (id == R.id.m_more_4) {
            intent.setClass(this, MainActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("showView", 6);
            startActivity(intent);
        }
    }

    /**
     * Builds a new list of five TextBean entries on each call, with ids 0 to 4 in display order.
     * Adapter position n maps to the n-th entry added here, which the item click listener relies
     * on when it calls getItem(position).
     */
    private List<TextBean> buildTopicArticles(){
        List<TextBean> textBeans = new ArrayList<>();
        textBeans.add(new TextBean(0, "自我提升：年度总结与新年目标设定",
                "在人生的旅途中，每个阶段都充满了不同的风景与挑战。为了不断前行，我们需要定期停下脚步，回望过去的足迹，同时眺望前方的道路。",
                "教你进行年度总结与新年目标设定"));
        textBeans.add(new TextBean(1, "写作与心理健康：如何通过写作处理情绪",
                "写作，作为一种古老而普遍的艺术形式，不仅能够记录我们的思想和经历，还能成为处理情绪、促进心理健康的有力工具。在快节奏的现代生活中，人们常常面临各种压力和挑战，情绪波动在所难免。",
                "写作与心理健康：如何通过写作处理情绪"));
        textBeans.add(new TextBean(2, "数字时代的写作：适应新媒体的技巧",
                "在数字时代，信息传播的方式日新月异，新媒体的崛起使得写作不再局限于传统的报纸、书籍和杂志，而是向互联网、社交媒体、博客和视频平台等多元化领域扩展。",
                "数字时代的写作：适应新媒体的技巧"));
        textBeans.add(new TextBean(3, "新年新目标：专家教你如何设定并实现",
                "新的一年，新的希望，新的目标。每当我们站在时间的节点上，总会对未来充满憧憬，渴望在新的一年里实现自我突破和成长。然而，设定并实现新年目标并非易事，它需要明确的规划、坚定的决心以及科学的执行方法。",
                "新年新目标：专家教你如何设定并实现"));
        textBeans.add(new TextBean(4, "职场沟通技巧：如何有效表达自己的观点",
                "在职场中，有效的沟通技巧是每一位职场人士必须掌握的重要技能。无论是与上级、同事还是下属的交流，良好的沟通技巧都能帮助你更好地表达自己，提升工作效率，甚至影响你的职业发展和人际关系。",
                "职场沟通技巧：如何有效表达自己的观点"));
        return textBeans;
    }

    @Override
    protected void initView() {
        // Must run first, because the calls below read rootLayout and recyclerView, which are null
        // until bindViews assigns them.
        bindViews();

        setTitleBarImmersion(rootLayout);

        adapter = new ExcellentArticleAdapter(this);

        // The data is set before the listener and before the adapter is attached, so the list is
        // already filled when the RecyclerView first lays out its items.
        adapter.setData(buildTopicArticles());
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Reads the bean back from the adapter by the clicked position, so the article
                // opened always matches the list built in buildTopicArticles.
                TextBean textBean = adapter.getItem(position);
                Intent intent = new Intent(YearEndTopicActivity.this, ShowArticleActivity.class);
                // The article's title (the bean's text) travels under the "title" key, which is
                // the key ShowArticleActivity reads.
                intent.putExtra("title", textBean.text);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Horizontal orientation with reverseLayout false places the first article at the start
        // edge and scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up every view by id, then attaches a click listener to each one. If the layout lacks
     * any of these ids, findViewById returns null and the setOnClickListener call on it throws a
     * NullPointerException, so the ids here must stay in step with activity_year_end_topic.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        recyclerView = findViewById(R.id.m_recycler_view);
        backIv = findViewById(R.id.m_back_iv);
        listLayout1 = findViewById(R.id.m_list_1);
        listLayout2 = findViewById(R.id.m_list_2);
        listLayout3 = findViewById(R.id.m_list_3);
        exampleLayout1 = findViewById(R.id.m_example_1);
        exampleLayout2 = findViewById(R.id.m_example_2);
        exampleLayout3 = findViewById(R.id.m_example_3);
        exampleLayout4 = findViewById(R.id.m_example_4);
        exampleLayout5 = findViewById(R.id.m_example_5);
        exampleLayout6 = findViewById(R.id.m_example_6);
        exampleLayout7 = findViewById(R.id.m_example_7);
        exampleLayout8 = findViewById(R.id.m_example_8);
        exampleLayout9 = findViewById(R.id.m_example_9);
        exampleLayout10 = findViewById(R.id.m_example_10);
        exampleLayout11 = findViewById(R.id.m_example_11);
        exampleLayout12 = findViewById(R.id.m_example_12);
        moreTv1 = findViewById(R.id.m_more_1);
        moreTv2 = findViewById(R.id.m_more_2);
        moreTv3 = findViewById(R.id.m_more_3);
        moreTv4 = findViewById(R.id.m_more_4);
        // Each lambda forwards to its own handler, and every handler ends in routeClick, so one
        // id-based switch serves all twenty views.
        backIv.setOnClickListener(v -> onBackClick(v));
        listLayout1.setOnClickListener(v -> onList1Click(v));
        listLayout2.setOnClickListener(v -> onList2Click(v));
        listLayout3.setOnClickListener(v -> onList3Click(v));
        exampleLayout1.setOnClickListener(v -> onExample1Click(v));
        exampleLayout2.setOnClickListener(v -> onExample2Click(v));
        exampleLayout3.setOnClickListener(v -> onExample3Click(v));
        exampleLayout4.setOnClickListener(v -> onExample4Click(v));
        exampleLayout5.setOnClickListener(v -> onExample5Click(v));
        exampleLayout6.setOnClickListener(v -> onExample6Click(v));
        exampleLayout7.setOnClickListener(v -> onExample7Click(v));
        exampleLayout8.setOnClickListener(v -> onExample8Click(v));
        exampleLayout9.setOnClickListener(v -> onExample9Click(v));
        exampleLayout10.setOnClickListener(v -> onExample10Click(v));
        exampleLayout11.setOnClickListener(v -> onExample11Click(v));
        exampleLayout12.setOnClickListener(v -> onExample12Click(v));
        moreTv1.setOnClickListener(v -> onMore1Click(v));
        moreTv2.setOnClickListener(v -> onMore2Click(v));
        moreTv3.setOnClickListener(v -> onMore3Click(v));
        moreTv4.setOnClickListener(v -> onMore4Click(v));
    }
}

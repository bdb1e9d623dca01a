/*
 * Lets the user compose a drawing description by picking phrases from a server-supplied catalogue.
 * loadCurses fetches categories; the left list shows one row per category, and the right list
 * shows every category's groups flattened into allItems. Tapping a category scrolls the right list
 * to it, and scrolling the right list moves the left highlight and the header title, keeping both
 * lists in step. When its label reads "随机", the save button marks random phrases. After any pick
 * it is relabelled "确定", and the next tap returns the chosen phrases to the caller and closes the
 * screen.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.rv.AiCursesAdapter;
import com.ixleno.original.aiui.adapter.rv.CursesAdapter;
import com.ixleno.original.network.bean.AiCursesBean;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.RequestCallback;

import com.ixleno.original.callback.ActivityCallback2;

public class AIDrawCursesActivity extends BaseActivity implements ActivityCallback2 {
    private LinearLayout rootLayout;
    private RecyclerView leftRv, rightRv;
    private AiCursesAdapter leftAdapter;
    private CursesAdapter rightAdapter;
    private View backView;
    private TextView titleTv;
    private GradientView saveTv;
    /**
     * Groups of all categories in server order; right-list positions index into it, and onSuccess
     * appends to it without clearing.
     */
    private List<AiCursesBean.ListDTOX> allItems = new ArrayList<>();
    /**
     * Result code passed to setResult together with the "TEXT" extra that holds the joined
     * phrases.
     */
    public static final int RESULT_CODE_SELECT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }

    @Override
    protected void initView() {
        findViews();
        setTitleBarImmersion(rootLayout);
        setTitleText("描述生成器");

        leftAdapter = new AiCursesAdapter(this);
        rightAdapter = new CursesAdapter(this);
        // A phrase pick in the right list is mirrored into the left list, and the relabel switches
        // the save button from random mode to return mode.
        rightAdapter.setOnCursesSelectedListener(item -> {
            leftAdapter.updateSelection(item);
            saveTv.setText("确定");
        });
        // Fires on every state change (drag, settle and idle), so the header and the left
        // highlight are re-synced whenever scrolling starts or stops.
        rightRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取第一个可见的元素
                View firstChild = recyclerView.getChildAt(0);
                //获取当前第一个可见的元素在父容器中的真实索引
                int top = recyclerView.getChildLayoutPosition(firstChild);
                // The group at the top of the visible area drives the header; an empty second name
                // leaves the previous title in place.
                AiCursesBean.ListDTOX data = rightAdapter.getItem(top);
                if (!StringUtil.isEmpty(data.getSencondName())) {
                    titleTv.setText(data.getSencondName());
                }
                List<AiCursesBean.ListDTOX.ListDTO> list = data.getList();
                if (list!=null){
                    // The group's category is taken from its first phrase's type id, which the
                    // left adapter uses to move its highlight.
                    int typeId = list.get(0).getTypeId();
                    leftAdapter.selectType(typeId);
                }
            }

            //当列表正在滚动时，不停地执行回调
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadCurses();
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        leftRv = findViewById(R.id.left_rv);
        rightRv = findViewById(R.id.right_rv);
        titleTv = findViewById(R.id.rv_title_tv);
        saveTv = findViewById(R.id.save_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(v -> {
            onViewClicked(v);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
        saveTv.setOnClickListener(v -> {
            onViewClicked(v);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.save_tv:
                // The label decides the mode: any label other than "随机" returns the selection, so
                // after a pick has relabelled the button to "确定", a tap closes the screen.
                if (!"随机".equals(saveTv.getText())) {
                    String content = collectSelectedContent();
                    Intent intent = new Intent();
                    intent.putExtra("TEXT", content);
                    setResult(RESULT_CODE_SELECT, intent);
                    finish();
                } else {
                    selectRandomItems();
                }
                break;

        }
    }
    private int selectRandomItems() {
        // itemCount is nextInt(5)+5, so between 5 and 9 draws; for example, nextInt returning 2
        // gives 7. Each draw, between 12 and 341, is passed to selectChild. Draws are independent,
        // so a value can repeat, and the method returns the draw count.
        Random random = new Random();
        int itemCount = random.nextInt(5) + 5;
        // 记录随机选择的数字
        Logger2.d("随机选择的数目: " + itemCount);
        // 循环选择数据
        for (int i = 0; i < itemCount; i++) {
            int randomNum = random.nextInt(330) + 12;
            // 记录每个随机数
            Logger2.d("随机数" + (i + 1) + ": " + randomNum);
            rightAdapter.selectChild(randomNum);
        }
        // After the relabel, the next tap on the button returns the result instead of drawing
        // again.
        saveTv.setText("确定");
        return itemCount;
    }
    private void loadCurses() {
        // This map is serialised to JSON and sent under request code "1185". A failed request or
        // an empty reply shows a toast and closes the screen, since neither list can be filled.
        Map<String, String> params = new HashMap<>();
        params.put("content", "sampleuser");
        NetRequestHelper.request(this, "1185", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                showToast("数据异常");
                finish();
            }

            @Override
            public void onSuccess(String netData) {
                if (!StringUtil.isEmpty(netData)) {
                    Gson gson = GsonUtils.buildGson();
                    // The anonymous subclass keeps the generic type at runtime, so Gson can build
                    // a BaseNetListBean2 whose elements are AiCursesBean.
                    Type type = new TypeToken<BaseNetListBean2<AiCursesBean>>() {
                    }.getType();
                    BaseNetListBean2<AiCursesBean> cursesListBean = gson.fromJson(netData, type);
                    leftAdapter.setData(cursesListBean.getData());
                    // A category tap highlights that row and scrolls the right list to the first
                    // group with the same type id.
                    leftAdapter.setOnItemClickListener((recyclerView, view, position) -> {
                        leftAdapter.selectPosition(position);
                        rightAdapter.scrollToType(leftAdapter.getItem(position).getTypeId());
                    });
                    // Layout managers and adapters are attached only once data arrives, so both
                    // lists stay empty until then.
                    leftRv.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    leftRv.setAdapter(leftAdapter);

                    for (AiCursesBean item : cursesListBean.getData()) {
                        allItems.addAll(item.getList());
                    }
                    rightAdapter.setData(allItems);
                    rightRv.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    rightRv.setAdapter(rightAdapter);
                    // Opening state: the first category is highlighted, the right list sits at its
                    // groups, and the header shows the first group's second name.
                    if (!cursesListBean.getData().isEmpty()) {
                        leftAdapter.selectPosition(0);
                        int typeId = cursesListBean.getData().get(0).getTypeId();
                        rightAdapter.scrollToType(typeId);
                        titleTv.setText(rightAdapter.getItem(0).getSencondName());
                    }
                } else {
                    showToast("数据异常");
                    finish();
                }
            }
        });
    }

    // 将选中的内容收集起来
    private String collectSelectedContent() {
        // Walks groups and their phrases in list order and joins the content of selected phrases
        // with commas, with no leading comma; for example, "a" and "b" selected gives "a,b", and
        // nothing selected gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < rightAdapter.count(); i++) {
            List<AiCursesBean.ListDTOX.ListDTO> list = rightAdapter.getItem(i).getList();
            // Groups without a phrase list are skipped.
            if (list == null) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                AiCursesBean.ListDTOX.ListDTO itemListDto = list.get(j);

                if (itemListDto.selected) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(itemListDto.getContent());
                }
            }

        }
        return stringBuilder.toString();
    }
}

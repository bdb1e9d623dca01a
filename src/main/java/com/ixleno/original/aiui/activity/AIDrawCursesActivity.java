/*
 * Lets the user build a description by picking entries from a two-pane list, and returns the picks
 * to the calling screen as comma-joined text. initView creates both adapters and wires their
 * listeners, then loadData fetches the categories. On success, the left list shows the categories
 * and the right list shows every category's groups flattened into one list. Tapping a category
 * scrolls the right list to it, and scrolling the right list moves the left highlight and the
 * title. While the save button reads "随机", pressing it selects random entries. Any other label
 * makes it return the selection under RESULT_TEXT_CODE.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.AiCursesAdapter;
import com.ixleno.original.aiui.adapter.rv.AiCursesAdapter2;
import com.ixleno.original.network.bean.AiCursesBean;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.adevent.ApiCallbacks;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.ixleno.original.LogPrinter.Logger;

public class AIDrawCursesActivity extends BaseActivity implements ActivityCallback2 {

    private LinearLayout rootLayout;
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;

    private TextView titleText;

    private GradientView saveView;

    private View backView;
    private AiCursesAdapter rightAdapter;
    private AiCursesAdapter2 leftAdapter;

    /**
     * Flattened groups from every loaded category, in category order, given to rightAdapter;
     * loadData appends to it with addAll rather than replacing it.
     */
    private List<AiCursesBean.ListDTOX> items = new ArrayList<>();

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        leftRecyclerView = (RecyclerView) findViewById(R.id.left_rv);
        rightRecyclerView = (RecyclerView) findViewById(R.id.right_rv);
        titleText = (TextView) findViewById(R.id.rv_title_tv);
        saveView = (GradientView) findViewById(R.id.save_tv);
        backView = findViewById(R.id.m_back_iv);
        // Back and save both go through onViewClick, which branches on the clicked view's id.
        backView.setOnClickListener(v -> onBackClicked2(v));
        saveView.setOnClickListener(v -> onSaveClicked(v));
    }


    /**
     * Result code sent to the caller together with the joined selection in the "TEXT" extra.
     */
    public static final int RESULT_TEXT_CODE = 1;

    /**
     * Walks every group in the right adapter and every entry inside it, in list order, joining the
     * content of selected entries; for example, picks "a" then "b" give "a,b", and no picks give
     * an empty string.
     */
    private String getSelectedText() {
        StringBuilder selectedText = new StringBuilder();
        for (int i = 0; i < rightAdapter.getDataSize(); i++) {
            AiCursesBean.ListDTOX cursesBean = (AiCursesBean.ListDTOX) rightAdapter.getItem(i);
            List<AiCursesBean.ListDTOX.ListDTO> list = cursesBean.getList();
            for (int n = 0; n < list.size(); n++) {
                AiCursesBean.ListDTOX.ListDTO listDTO = list.get(n);
                if (listDTO.selected) {
                    // The comma goes only before the second and later picks, so the text never
                    // starts or ends with one.
                    if (selectedText.length() > 0) {
                        selectedText.append(",");
                    }
                    selectedText.append(listDTO.getContent());
                }
            }
        }
        return selectedText.toString();
    }

    private void onSaveClicked(View v) {
        onViewClick(v);
    }

    private int pickRandomItems() {
        // 生成随机数量（5到9之间）
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so between 5 and 9 draws are made.
        int numberOfItems = random.nextInt(5) + 5;

        Logger.LogUtil.log("随机选择的数目: "+numberOfItems);

        // 生成指定数量的随机数并选中对应条目
        for (int i = 0; i < numberOfItems; i++) {
            // Ids fall in 12 to 341 inclusive; the same id can be drawn more than once, and
            // selectById handles ids with no matching entry.
            int randomId = random.nextInt(330) + 12;
            Logger.LogUtil.log("随机数" + (i + 1) + ": " + randomId);
            rightAdapter.selectById(randomId);
        }
        // Changing the label away from "随机" makes the next press of this button return the
        // selection instead of drawing again.
        saveView.setText("确定");
        return numberOfItems;
    }


    private void onItemSelected(AiCursesBean.ListDTOX.ListDTO listDTO) {
        leftAdapter.updateSelection(listDTO);
        // Any manual pick also switches the button to returning the selection.
        saveView.setText("确定");
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.save_tv) {
            // The label decides the action: "随机" draws random entries, while any other text sends
            // the result back.
            if (!"随机".equals(saveView.getText())) {
                Intent data = new Intent();
                data.putExtra("TEXT", getSelectedText());
                // setResult must come before finish so the caller receives the text.
                setResult(RESULT_TEXT_CODE, data);
                finish();
            } else {
                pickRandomItems();
            }
        }
    }


    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "demo_user");
        ChatRequests.send(this, "1185", GsonUtils.beanToJson(params), new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                if (!StringUtil.isEmpty(data)) {
                    // The TypeToken keeps the generic element type, so getData yields AiCursesBean
                    // objects rather than untyped maps.
                    BaseNetListBean2<AiCursesBean> baseNetBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetListBean2<AiCursesBean>>() {
                    }.getType());
                    leftAdapter.setData(baseNetBean.getData());
                    leftAdapter.setOnItemClickListener((parent, view, position) -> {
                        handleItemClick(parent, view, position);

                    });
                    leftRecyclerView.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    leftRecyclerView.setAdapter(leftAdapter);

                    // Each category contributes its groups, so the right list holds every
                    // category's groups in order.
                    for (AiCursesBean aiCursesBean : baseNetBean.getData()) {
                        items.addAll(aiCursesBean.getList());
                    }
                    rightAdapter.setData(items);
                    rightRecyclerView.setLayoutManager(new LinearLayoutManager(AIDrawCursesActivity.this));
                    rightRecyclerView.setAdapter(rightAdapter);
                } else {
                    // An empty response, like a failed request, shows a toast and closes the
                    // screen without a result.
                    showToast("数据异常");
                    finish();
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast("数据异常");
                finish();
            }
        });

    }

    /**
     * Highlights the tapped category and scrolls the right list to its groups by typeId.
     */
    private void handleItemClick(RecyclerView parent, View view, int position) {
        leftAdapter.selectPosition(position);
        AiCursesBean aiCursesBean = (AiCursesBean) leftAdapter.getItem(position);
        rightAdapter.scrollToType(aiCursesBean.getTypeId());
    }


    @Override
    protected void initView() {
        initViews();
        setTitleBarImmersion(rootLayout);
        setTitleText("描述生成器");
        leftAdapter = new AiCursesAdapter2(this);
        rightAdapter = new AiCursesAdapter(this);
        rightAdapter.setListener(listDTO -> {
            onItemSelected(listDTO);
        });

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling changes state, the group at the first visible child sets the
                // title if it has a second name, and the first entry's typeId sets the left
                // highlight; a group with no entries leaves the highlight unchanged.
                super.onScrollStateChanged(recyclerView, newState);
                View topView = recyclerView.getChildAt(0);
                int position = recyclerView.getChildLayoutPosition(topView);
                AiCursesBean.ListDTOX topItem = (AiCursesBean.ListDTOX) rightAdapter.getItem(position);
                if (!StringUtil.isEmpty(topItem.getSencondName())) {
                    titleText.setText(topItem.getSencondName());
                }
                List<AiCursesBean.ListDTOX.ListDTO> list = topItem.getList();
                if (list != null && !list.isEmpty()) {
                    int typeId = list.get(0).getTypeId();
                    leftAdapter.selectTypeId(typeId);
                }
            }
        });

        // Called last so both adapters and listeners exist before the response callback uses them.
        loadData();
    }

    private void onBackClicked2(View v) {
        onViewClick(v);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }
}

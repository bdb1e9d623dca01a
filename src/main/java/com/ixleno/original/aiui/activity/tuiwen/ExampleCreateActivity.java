/*
 * Collects a theme, keywords and a result length, then opens ScriptResultActivity with them packed
 * into a ParamsInfos. initView reads a TITLE string and a TEXTBEAN parcelable from the launching
 * intent. The bean's text and content become the two field hints, and its promptId is kept for the
 * request. initView also fills the size grid and seeds conditionsMap's "num" with the first size.
 * A tap on the create button runs onViewClick, which checks both fields and the login state, then
 * calls Utils.writeRequestHelp. Only that call's success callback reaches startCreate, which adds
 * "topic" and "keyword" to the same map before sending it.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.aiui.adapter.SizeAdapter;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExampleCreateActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView rightView;
    private EditText themeEdit;
    private EditText keywordEdit;
    String title8;
    String themeHint;
    String keywordHint;
    private GridViewForScrollView resultSizeGrid;
    SizeAdapter resultSizeAdapter;
    private ConstraintLayout customLayout;
    private ChineseNumberEditText numberEdit;
    /**
     * 返回
     */
    private ImageView backImage;
    /**
     * 开始创作
     */
    private TextView createButton;
    /**
     * Request conditions shared across the screen: initView and the grid listener write "num", and
     * startCreate writes "topic" and "keyword" just before the map is handed to ParamsInfos.
     */
    HashMap<String, String> conditionsMap = new HashMap<>();
    /**
     * Taken from the launching TextBean in initView and copied into ParamsInfos by startCreate.
     */
    String promptId;
    TextBean textBean;


    private void onBackClick48(View view) {
        onViewClick(view);
    }

    private void onRightClick(View view) {
        onViewClick(view);
    }

    /**
     * The back, history and create listeners all route here, and the branch is chosen by the
     * clicked view's id.
     */
    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_create_tv) {
            // Checks run in order: theme, then keyword, then login. Each failure returns at once,
            // so only the first problem is shown and nothing is sent.
            if (StringUtil.isEmpty(themeEdit.getText().toString())) {
                showToast("请输入主题!");
                return;
            }
            if (StringUtil.isEmpty(keywordEdit.getText().toString())) {
                showToast("请输入关键词!");
                return;
            }
            // A logged-out user gets a two-button tip. Flag 1 calls Utils.goLogin and any other
            // flag does nothing. Creation does not resume after login, so the user must tap create
            // again.
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.showTip(ExampleCreateActivity.this,
                        "您尚未登录，请先登录!", "取消", "登录",
                        new ItemClickListener() {
                            @Override
                            public void onItemsClick(int flag) {
                                if (flag == 1) {
                                    Utils.goLogin(ExampleCreateActivity.this);
                                }
                            }
                        });
                return;
            }
            // The request is made with argument 1. Only onSuccess continues to startCreate, so a
            // failure never builds or sends the conditions.
            Utils.writeRequestHelp(1, new WriteHelpCallback() {

                @Override
                public void onSuccess(int type) {
                    startCreate();
                }

                @Override
                public void onFailure(int type) {
                    // Failure type 3 only shows a toast. Type 5 shows a toast and opens
                    // VipCenterActivity. Any other type returns without feedback.
                    if (type == 3) {
                        ToastUtils.showToast(ExampleCreateActivity.this, R.string.today_trial_procedure);
                        return;
                    }
                    if (type == 5) {
                        ToastUtils.showToast(ExampleCreateActivity.this, R.string.trial_procedure);
                        startActivity(new Intent(ExampleCreateActivity.this, VipCenterActivity.class));
                        return;
                    }
                }
            });
        }
    }

    /**
     * Binds the views and attaches the click listeners. initView calls this first because every
     * later step there reads these fields.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        rightView = findViewById(R.id.m_right_tv);
        themeEdit = findViewById(R.id.m_theme_et);
        keywordEdit = findViewById(R.id.m_keyword_et);
        resultSizeGrid = findViewById(R.id.m_result_size_gv);
        customLayout = findViewById(R.id.m_custom_cl);
        numberEdit = findViewById(R.id.m_number_et);

        backImage = findViewById(R.id.m_back_iv);
        rightView = findViewById(R.id.m_right_tv);
        createButton = findViewById(R.id.m_create_tv);
        backImage.setOnClickListener(this::onBackClick48);
        rightView.setOnClickListener(this::onRightClick);
        createButton.setOnClickListener(this::onCreateClick);
    }

    private void onCreateClick(View v) {
        onViewClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_example_create;
    }

    @Override
    protected void initView() {
        initViews();
        // titleBar offsets rootLayout below the status bar. keyboardEnable with ADJUST_RESIZE
        // shrinks the layout when the soft keyboard opens, so the input fields stay visible.
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        rightView.setText("历史记录");


        //title 例文，主题，关键词
        title8 = getIntent().getStringExtra("TITLE");
        // The launching intent must carry TEXTBEAN, because its fields are read straight away to
        // set the hints and promptId.
        textBean = getIntent().getParcelableExtra("TEXTBEAN");
        themeHint = textBean.text;
        keywordHint = textBean.content;
        promptId = textBean.promptId;
        titleView.setText(title8);
        themeEdit.setHint(themeHint);
        keywordEdit.setHint(keywordHint);

        themeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // While the theme field can still scroll vertically, the parent is told not to intercept
        // the touch, so a drag scrolls the field's text instead of the page. ACTION_UP hands
        // interception back. Returning false lets the EditText keep its normal touch handling.
        themeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_theme_et) {
                    if (Utils.canVerticalScroll(themeEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same touch rule as the theme field, applied to the keyword field.
        keywordEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_keyword_et) {
                    if (Utils.canVerticalScroll(keywordEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Seeds "num" with the first size, "300字", so a create without any grid tap still carries
        // a length. getResultSizes returns a fresh list on each call, so this list is separate
        // from the adapter's.
        conditionsMap.put("num", getResultSizes().get(0).title);
        resultSizeAdapter = new SizeAdapter(this);
        resultSizeAdapter.setItems(getResultSizes());
        resultSizeGrid.setAdapter(resultSizeAdapter);
        resultSizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid is redrawn only when the selection actually moves, and a repeat tap on
                // the same cell skips it.
                if (resultSizeAdapter.selectedPosition != position) {
                    resultSizeAdapter.selectedPosition = position;
                    resultSizeAdapter.notifyDataSetChanged();
                }
                String size = resultSizeAdapter.getItem(position).title;
                // This title must match the "自定义" entry in getResultSizes. If the custom field
                // already holds text, that text becomes "num"; while it is empty, "num" keeps its
                // previous value until the field reports an edit.
                if ("自定义".equals(size)) {
                    customLayout.setVisibility(View.VISIBLE);
                    String customNum = numberEdit.getText().toString();
                    if (!StringUtil.isEmpty(customNum)) {
                        conditionsMap.put("num", customNum);
                    }
                    // Once custom is chosen, each length change copies the whole field text into
                    // "num". For example, typing "500" makes "num" "500", and clearing the field
                    // makes it an empty string.
                    numberEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int flag) {
                            conditionsMap.put("num", numberEdit.getText().toString());
                        }
                    });
                } else {
                    // A preset hides the custom field and uses its label itself as "num", for
                    // example "600字" after tapping the second cell.
                    customLayout.setVisibility(View.GONE);
                    conditionsMap.put("num", size);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the fields again at send time, so edits made after validation are the ones sent.
     * content is left empty and isUsePlate is fixed to "YES".
     */
    public void startCreate(){
        conditionsMap.put("topic", themeEdit.getText().toString());
        conditionsMap.put("keyword", keywordEdit.getText().toString());
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        paramsInfos.conditionsMap = conditionsMap;
        paramsInfos.isUsePlate = "YES";

        Intent intent = new Intent(ExampleCreateActivity.this, ScriptResultActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "AI剧本创作");
        // Joins topic, keyword and num with commas. For example, theme "春天", keyword "花" and the
        // default size give "春天,花,300字".
        intent.putExtra("content", themeEdit.getText().toString() + "," + keywordEdit.getText().toString() + "," + conditionsMap.get("num"));
        startActivity(intent);
    }

    /**
     * The "自定义" title here is matched by string in the grid click handler, so renaming it there or
     * here alone breaks the custom branch.
     */
    public List<TextBean> getResultSizes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("300字", 1));
        list.add(new TextBean("600字", 2));
        list.add(new TextBean("1000字", 3));
        list.add(new TextBean("自定义", 4));
        return list;
    }

}

/*
 * Builds a data-driven creation form from the CreaterInfo list passed in the intent, collects the
 * user's answers, and starts a generation request from them. setupLists adds one option-grid row
 * or text-input row per visible entry. Each row's listeners write the current answer into shared
 * state: conditionsMap by key when the first entry has a key, otherwise the values list by
 * promptIndex. Picking an example from the horizontal list pre-fills rows through fillExamples.
 * The create button runs validateAndSubmit, then a login check and a confirmation, then
 * startGenerate. startGenerate packs the answers into ParamsInfos and opens either the film
 * confirmation screen or the result screen.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.ixleno.original.aiui.adapter.OptionAdapter;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.GoodMixeds;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

public class GoodMixedCreate2Activity extends BaseAILoadActivity {
    private LinearLayout rootLayout, container;
    private TextView titleTv, rightTv;
    private RecyclerView exampleRecycler;
    CommonTemplateAdapter exampleAdapter;
    /**
     * 1-based position of the last example picked, or -1 when none was picked; used only in the
     * analytics label built in startGenerate.
     */
    private int exampleIndex = -1;
    List<ExampleBean> examples;
    private GoodMixeds goodMixeds;
    String title, promptId;
    List<CreaterInfo> createrInfos;
    /**
     * selectedOption holds the last grid option tapped in any row; result keeps the text last
     * received by the handler's 1000 message.
     */
    String from, selectedOption, result;
    /**
     * Used when entries have no key: setupLists fills it with one empty string per entry, and
     * writers index it by promptIndex, so each promptIndex must be below the entry count.
     */
    List<String> values = new ArrayList<>();
    /**
     * Used when entries have keys: maps each key to its current answer. setupLists seeds it with
     * "" for entries whose isvaild is empty or "1".
     */
    HashMap<String,String> conditionsMap = new HashMap<>();
    List<Integer> promptIndexes= new ArrayList<>(); //必填项下标
    List<String> keys= new ArrayList<>();//必填项的key
    /**
     * Rebuilt from scratch on every validateAndSubmit call; holds only the required answers, in
     * the order their rows were added.
     */
    List<String> inputValues = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;

    /**
     * 适配器列表，默认是单选狀態
     */
    private final List<OptionAdapter> tableAdapters = new ArrayList<>();
    /**
     * Input fields in the order addInputRow created them.
     */
    private final List<EditText> inputViews = new ArrayList<>();
    /**
     * Runs on the main thread. The isFinishing guard drops messages that arrive while the activity
     * is closing. Returning false in every case lets the Handler also call its own handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) return false;
            switch (msg.what) {
                case 1000:
                    final String result = (String) msg.obj;
                    dismissLoading();
                    // An empty result is treated as rejected content and only a tip is shown;
                    // otherwise the text is opened in the result screen, labelled with this
                    // screen's title.
                    if (StringUtil.isEmpty(result)) {
                        Utils.showTip(GoodMixedCreate2Activity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        GoodMixedCreate2Activity.this.result = result;
                        Intent intent = new Intent();
                        intent.setClass(GoodMixedCreate2Activity.this, ResultShowActivity.class);
                        intent.putExtra("result", GoodMixedCreate2Activity.this.result);
                        intent.putExtra("from", title);
                        startActivity(intent);
                    }
                    break;
                case 2500:
                    String noName = (String) msg.obj;
                    Utils.showTip(GoodMixedCreate2Activity.this, noName, "取消", "知道了", null);
                    break;
                case 3000:
                    String tooHintName = (String) msg.obj;
                    // Long names are shortened to their first and last six characters. A
                    // 20-character string shows chars 0 to 5, "...", then chars 14 to 19. Strings
                    // of 15 or fewer characters are shown whole.
                    if (tooHintName.length() > 15) {
                        Utils.showTip(GoodMixedCreate2Activity.this, "'" + tooHintName.substring(0, 6) + "..."
                                + tooHintName.substring(tooHintName.length() - 6, tooHintName.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(GoodMixedCreate2Activity.this, "'" + tooHintName + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_mixed_create2;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        container = findViewById(R.id.layout);
        rightTv = findViewById(R.id.m_right_tv);
        exampleRecycler = findViewById(R.id.m_example_rv);
        // Adjust-resize with keyboardEnable makes the window shrink for the soft keyboard, so the
        // lower input rows can still scroll into view.
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // All intent extras must be read before setupLists, which reads createrInfos and examples
        // directly. "creaters" must be a non-empty list, because setupLists reads its first
        // element.
        goodMixeds = (GoodMixeds) getIntent().getSerializableExtra("goodMixeds");
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        createrInfos = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");

        titleTv.setText(title);
        setTitleText(title);
        rightTv.setText("");

        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        findViewById(R.id.m_create_tv).setOnClickListener(this::onCreateClick);
        rightTv.setOnClickListener(this::onHistoryClick);

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // stays in setup. When the confirmation screen returns RESULT_OK, its data is passed on
        // unchanged to this screen's caller and this screen closes.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });

        setupLists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued handler messages so none are handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void setupLists() {
        LinearLayoutManager exampleManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(exampleManager);

        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        // Stores position + 1 so the analytics label counts examples from 1, then applies that
        // example's entries to the rows.
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                exampleIndex = (position + 1);
                fillExamples(examples.get(position).examples);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);

        // The first entry alone decides the storage mode for the whole form. A null key there
        // means every answer goes into values by promptIndex. Any other key means answers go into
        // conditionsMap.
        if (createrInfos.get(0).key != null) {
            for (CreaterInfo createrInfo : createrInfos) {
                if (StringUtil.isEmpty(createrInfo.isvaild) || createrInfo.isvaild.equals("1"))
                    conditionsMap.put(createrInfo.key, "");
            }
        } else {
            for (int i = 0; i < createrInfos.size(); i++) {
                values.add("");
            }
        }
        // Rows are built only for entries whose isvaild is empty or "2". The loop index i, not the
        // number of rows built so far, is passed as the row index. So the top spacer shows only if
        // entry 0 itself gets a row.
        for (int i = 0; i < createrInfos.size(); i++) {
            if (StringUtil.isEmpty(createrInfos.get(i).isvaild) || createrInfos.get(i).isvaild.equals("2")) {
                if (createrInfos.get(i).type == 1) {
                    addTableRow(i, createrInfos.get(i));
                } else {
                    addInputRow(i, createrInfos.get(i));
                }
            }
        }
    }

    /**
     * Rows are found by the promptIndex string set as their tag, so each example's promptIndex
     * must match a row built by setupLists. Setting the adapter's selectedPosition directly does
     * not fire the grid's click listener. As a result, the custom panel is not shown or hidden
     * here. setText on an input fires its TextWatcher before values is set again below.
     */
    private void fillExamples(List<ExampleBean> examples) {
        for (ExampleBean example : examples) {
            View tag = container.findViewWithTag("" + example.promptIndex);
            if (example.type == 1) {
                GridViewForScrollView m_table_gv = tag.findViewById(R.id.m_table_gv);
                OptionAdapter tableAdapter = (OptionAdapter) m_table_gv.getAdapter();
                tableAdapter.selectedPosition = example.infoIndex;
                tableAdapter.notifyDataSetChanged();
                values.set(example.promptIndex, example.content);
            } else {
                EditText m_input_et = tag.findViewById(R.id.m_input_et);
                m_input_et.setText(example.content);
                values.set(example.promptIndex, example.content);
            }
        }
    }

    private void validateAndSubmit() {
        inputValues.clear();
        // Required answers are gathered in the same storage mode setupLists chose. In key mode a
        // key missing from the map counts as "", so it fails the blank check below.
        if (createrInfos.get(0).key != null) {
            for (int i = 0; i < keys.size(); i++) {
                String keyedValue = conditionsMap.get(keys.get(i));
                inputValues.add(keyedValue == null ? "" : keyedValue);
            }
        } else {
            for (int i = 0; i < promptIndexes.size(); i++) {
                inputValues.add(values.get(promptIndexes.get(i)));
            }
        }
        // Checked before the required fields: any row whose custom panel is visible but whose
        // custom text is blank stops submission. Rows without these views return null from
        // findViewById and are skipped.
        for (int i = 0; i < container.getChildCount(); i++) {
            View m_custom_cl = container.getChildAt(i).findViewById(R.id.tab_custom_cl);
            EditText tab_input_et = container.getChildAt(i).findViewById(R.id.tab_input_et);
            if (m_custom_cl != null && tab_input_et != null
                    && m_custom_cl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tab_input_et.getText().toString().trim())) {
                ToastUtils.showToast(this, "请输入自定义内容！");
                return;
            }
        }
        // Only input rows marked with a star are in keys or promptIndexes, so grid rows are never
        // blank-checked here. A value of only spaces also counts as blank.
        for (int i = 0; i < inputValues.size(); i++) {
            if (StringUtil.isEmpty(inputValues.get(i).trim())) {
                ToastUtils.showToast(this, "请输入你想输入的内容！");
                return;
            }
        }

        // In the login prompt, button position 1 ("登录") opens the login flow; the other button
        // only closes the tip. The request is not sent in either case.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(GoodMixedCreate2Activity.this);
                    }
                }
            });
            return;
        }


        // Generation starts only from the confirm callback, so it runs only after Utils.userTools
        // confirms.
        Utils.userTools(this, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startGenerate();
            }
        });
    }

    private void startGenerate() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        // wrap each value in double quotes for the request
        List<String> quotedValues = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            quotedValues.add("\"" + value + "\"");
        }
        if (createrInfos.get(0).key != null) {
            paramsInfos.conditionsMap = conditionsMap;
        } else {
            paramsInfos.conditions = quotedValues;
        }

        // Label is the title plus ",开始生成". When an example was picked, ",示例" and its 1-based
        // number are added. Title "X" with exampleIndex 2 gives "X,开始生成,示例2".
        UmengUtil.useEvent("", title + ",开始生成" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));

        // These three sources go to the confirmation screen through the launcher, so its OK result
        // can be passed back (see initView). Every other source, including a null from, opens the
        // result screen directly.
        if (from != null && (from.equals("营销推文-AI写文案")
                                || from.equals("脚本成片-输入文案")
                                || "好物混剪".equals(from))) {
            Intent intent = new Intent(GoodMixedCreate2Activity.this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "" + 1038);
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("key_type", from);
            launcher.launch(intent);
        } else {
            Intent intent = new Intent(GoodMixedCreate2Activity.this, ResultShowActivity.class);
            intent.putExtra("key", "" + 1038);
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("from", from);
            startActivity(intent);
        }

        // Called right after the next screen is launched, without waiting for its result.
        Utils.toolUsedSuccessfully();
    }

    /**
     * createrInfo.infos must hold at least one option. Its first option is stored as the default
     * answer before the user taps anything. The row's tag is its promptIndex string, which
     * fillExamples uses to find it.
     */
    private void addTableRow(int index, CreaterInfo createrInfo) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_table_new, null);
        View space = itemView.findViewById(R.id.space);
        TextView m_name_tv = itemView.findViewById(R.id.m_name_tv);
        ImageView m_star_iv = itemView.findViewById(R.id.m_star_iv);
        GridViewForScrollView m_table_gv = itemView.findViewById(R.id.m_table_gv);
        ConstraintLayout tab_custom_cl = itemView.findViewById(R.id.tab_custom_cl);
        ChineseNumberEditText tab_input_et = itemView.findViewById(R.id.tab_input_et);
        TextView m_size_tv = itemView.findViewById(R.id.m_size_tv);
        if (index == 0)
            space.setVisibility(View.VISIBLE);
        else
            space.setVisibility(View.GONE);
        m_name_tv.setText(createrInfo.title);
        if (createrInfo.isShowStar)
            m_star_iv.setVisibility(View.VISIBLE);
        else
            m_star_iv.setVisibility(View.GONE);
        if (createrInfo.key != null)
            conditionsMap.put(createrInfo.key, createrInfo.infos[0]);
        else
            values.set(createrInfo.promptIndex, createrInfo.infos[0]);
        final OptionAdapter tableAdapter = new OptionAdapter(this);
        tableAdapters.add(tableAdapter);
        tableAdapter.setData(createrInfo.infos);
        m_table_gv.setAdapter(tableAdapter);
        // One-element array so the anonymous click listener can change the flag; it keeps a second
        // TextWatcher from being added when "自定义" is tapped again.
        final boolean[] customWatcherAdded = {false};
        m_table_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                // Redraws the grid only when the selection actually changes.
                if (tableAdapter.selectedPosition != j) {
                    tableAdapter.selectedPosition = j;
                    tableAdapter.notifyDataSetChanged();
                }

                selectedOption = createrInfo.infos[j];
                // The "自定义" option opens a free-text panel whose text becomes the answer. Any
                // other option hides the panel and stores the option's own text.
                if ("自定义".equals(selectedOption)) {
                    tab_custom_cl.setVisibility(View.VISIBLE);
                    // The length cap applies only to text entries; numeric entries are capped by
                    // value in the watcher below.
                    if (createrInfo.limit > 0 && !createrInfo.isNumber)
                        tab_input_et.setMaxLength(createrInfo.limit);
                    boolean addWatcher = !customWatcherAdded[0];
                    customWatcherAdded[0] = true;
                    if (addWatcher)
                    tab_input_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Caps numeric input by value. With limit 50, typing "75" replaces the
                            // text with "50" and moves the cursor to the end. That setText fires
                            // this method again, and 50 is not over the limit, so it stops. Empty
                            // or non-numeric text throws in parseInt and is only logged.
                            if (createrInfo.isNumber && createrInfo.limit > 0) {
                                try {
                                    int num = Integer.parseInt(s.toString());
                                    if (num > createrInfo.limit) {
                                        tab_input_et.setText("" + createrInfo.limit);
                                        tab_input_et.setSelection(tab_input_et.getText().length());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!createrInfo.isNumber)
                                m_size_tv.setText(tab_input_et.getText().length() + "/" + createrInfo.limit);
                            if (createrInfo.key != null)
                                conditionsMap.put(createrInfo.key, tab_input_et.getText().toString());
                            else
                                values.set(createrInfo.promptIndex, tab_input_et.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    // Text already in the custom field becomes the value; an empty field keeps the
                    // previous value until the field is edited.
                    if (!TextUtils.isEmpty(tab_input_et.getText())) {
                        if (createrInfo.key != null)
                            conditionsMap.put(createrInfo.key, tab_input_et.getText().toString());
                        else
                            values.set(createrInfo.promptIndex, tab_input_et.getText().toString());
                    }
                } else {
                    tab_custom_cl.setVisibility(View.GONE);
                    // Only entries with an empty isvaild store the picked option; for others the
                    // stored answer stays unchanged by grid taps.
                    if (StringUtil.isEmpty(createrInfo.isvaild)) {
                        if (createrInfo.key != null)
                            conditionsMap.put(createrInfo.key, selectedOption);
                        else
                            values.set(createrInfo.promptIndex, selectedOption);
                    }
                }
                GravityEngineAutoTrackHelper.trackListView(adapterView, view, j);
            }
        });
        itemView.setTag(createrInfo.promptIndex + "");
        container.addView(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addInputRow(int index, CreaterInfo createrInfo) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = itemView.findViewById(R.id.space);
        TextView m_name_tv = itemView.findViewById(R.id.m_name_tv);
        ImageView m_star_iv = itemView.findViewById(R.id.m_star_iv);
        EditText m_input_et = itemView.findViewById(R.id.m_input_et);

        TextView m_size_tv = itemView.findViewById(R.id.m_size_tv);

        // Every input row is recorded here, whether or not it is shown or required.
        inputViews.add(m_input_et);

        if (index == 0)
            space.setVisibility(View.VISIBLE);
        else
            space.setVisibility(View.GONE);
        m_name_tv.setText(createrInfo.title);
        // The star marks a required field. Its key or promptIndex is queued for the blank check in
        // validateAndSubmit.
        if (createrInfo.isShowStar) {
            m_star_iv.setVisibility(View.VISIBLE);
            if (createrInfo.key != null)
                keys.add(createrInfo.key);
            else
                promptIndexes.add(createrInfo.promptIndex);
        } else {
            m_star_iv.setVisibility(View.GONE);
        }
        m_input_et.setHint(createrInfo.hintStr);
        // The counter shows "typed/limit". The length filter is set only when limit is above 0, so
        // a limit of 0 shows "0/0" with no cap.
        if (createrInfo.isLimitNumber) {
            m_size_tv.setVisibility(View.VISIBLE);
            m_size_tv.setText("0/" + createrInfo.limit);
            if (createrInfo.limit > 0)
                m_input_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
        } else
            m_size_tv.setVisibility(View.GONE);

        if (createrInfo.isNumber)
            m_input_et.setInputType(InputType.TYPE_CLASS_NUMBER);
        m_input_et.addTextChangedListener(new TextWatcher() {//添加文本监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                Logger2.log("beforeTextChanged === " + s.toString());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                Logger2.log("onTextChanged === " + s.toString());
                // Same value cap as the custom field in addTableRow. A replaced text fires this
                // method again with the capped value.
                if (createrInfo.isNumber && createrInfo.limit > 0) {
                    try {
                        int num = Integer.parseInt(s.toString());
                        if (num > createrInfo.limit) {
                            m_input_et.setText("" + createrInfo.limit);
                            m_input_et.setSelection(m_input_et.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only entries with an empty isvaild write their text into the answer store.
                if (StringUtil.isEmpty(createrInfo.isvaild)) {
                    if (createrInfo.key != null)
                        conditionsMap.put(createrInfo.key, m_input_et.getText().toString());
                    else
                        values.set(createrInfo.promptIndex, m_input_et.getText().toString());
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable arg0) {
                Logger2.log("afterTextChanged === " + arg0.toString());
                if (createrInfo.isLimitNumber) {
                    m_size_tv.setText(m_input_et.getText().length() + "/" + createrInfo.limit);
                }
            }
        });
        // A height of 0 or 100 keeps the layout's own height. Any other value is read as dp and
        // converted to pixels.
        if (createrInfo.inputHeight != 0 && createrInfo.inputHeight != 100) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, createrInfo.inputHeight));
            m_input_et.setLayoutParams(layoutParams);
        }
        m_input_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the field can scroll its own text, the parent is asked not to take the
                // touch, so dragging scrolls the field instead of the page. The request is
                // released on ACTION_UP. Returning false lets the EditText still handle the event.
                if (Utils.canVerticalScroll(m_input_et)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        itemView.setTag(createrInfo.promptIndex + "");

        // Pre-fills from the passed GoodMixeds by entry position. Entry 0 gets the name and stays
        // visible; entry 1 gets the prompt and is hidden. Entry 2 gets the duration rounded and
        // multiplied by 4, and is also hidden. A duration of "7.6" rounds to 8 and gives "32". The
        // duration must parse as a decimal number. Each setText fires the watcher above, so the
        // answers are stored before the row is added.
        if (goodMixeds != null) {
            switch (index) {
                case 0:
                    m_input_et.setText(goodMixeds.getName());
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    m_input_et.setText(goodMixeds.getPrompt());
                    itemView.setVisibility(View.GONE);
                    break;
                case 2:
                    m_input_et.setText("" + ((int) Math.round(Double.parseDouble(goodMixeds.getDuration()))) * 4);
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
        container.addView(itemView);
    }

    /**
     * Each click handler does its action first and then reports the click to tracking.
     */
    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHistoryClick(View view) {
        startActivity(new Intent(this, HistoryRecordsActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClick(View view) {
        validateAndSubmit();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}

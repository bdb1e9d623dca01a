/*
 * Builds a form screen from a list of CreaterInfo entries passed in the launching intent, and
 * returns the filled-in values to the caller as a ParamsInfos result. initView reads the extras,
 * then buildItems adds either a free-text row or an option-grid row for each entry to one
 * container. Values are stored in one of two modes, chosen by whether the first entry has a key:
 * keyed mode stores values in keyValueMap by key, and index mode stores them in inputValues at
 * each entry's promptIndex. Text watchers and grid clicks keep that shared state current as the
 * user edits. onCreateClick then checks the starred fields and login before submit packs the
 * values and finishes with RESULT_OK.
 */
package com.ixleno.original.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.adapter.OptionAdapter;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.LogPrinter.AppLog;

public class AICreateMarketActivity extends BaseAILoadActivity {

    LinearLayout rootLayout;
    TextView titleTextView;
    LinearLayout containerLayout;
    RecyclerView exampleRecycler;
    ImageView backImageView;
    TextView createText;


    /**
     * Values in index mode, one slot per CreaterInfo, filled with empty strings by buildItems and
     * written at each entry's promptIndex.
     */
    List<String> inputValues = new ArrayList<>();

    /**
     * Values in keyed mode, seeded with an empty string for each entry whose isvaild is empty or
     * "1"; table rows and edits add or overwrite entries by key.
     */
    HashMap<String, String> keyValueMap = new HashMap<>();

    /**
     * Required fields for the two modes: a starred row adds its promptIndex here in index mode, or
     * its key to keys in keyed mode, and onCreateClick checks only these.
     */
    List<Integer> promptIndexes = new ArrayList<>();
    List<String> keys = new ArrayList<>();
    /**
     * Scratch list rebuilt on each create tap with the current values of the required fields.
     */
    List<String> resultValues = new ArrayList<>();
    List<CreaterInfo> createrInfos;

    /**
     * One adapter per option-grid row and one EditText per free-text row, in the order the rows
     * were added.
     */
    private final List<OptionAdapter> tableAdapters = new ArrayList<>();
    private final List<EditText> inputEditTexts = new ArrayList<>();

    String title, promptId;


    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        containerLayout = findViewById(R.id.layout);
        exampleRecycler = findViewById(R.id.m_example_rv);
        backImageView = findViewById(R.id.m_back_iv);
        createText = findViewById(R.id.m_create_tv);
        ImmersionBar.with(this).titleBar(rootLayout)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The extras are read before buildItems runs, which needs createrInfos; a missing list
        // leaves createrInfos null and the form empty.
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        createrInfos = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        titleTextView.setText(title);
        setListeners();
        buildItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_market;
    }


    private void setListeners() {
        backImageView.setOnClickListener(this::onBackClick);
        createText.setOnClickListener(this::onCreateClick);
    }

    /**
     * Works in two passes: the first seeds the value store for the chosen mode, and the second
     * adds one row per entry. In keyed mode, isvaild filters the passes differently: an empty
     * value takes part in both, "1" only in seeding the map, "2" only in building rows, and any
     * other value in neither. In index mode the first pass ignores isvaild and gives every entry a
     * slot, so inputValues.size() equals createrInfos.size().
     */
    private void buildItems() {
        if (createrInfos == null || createrInfos.isEmpty()) {
            return;
        }
        // The mode is decided by the first entry alone, and submit and onCreateClick repeat the
        // same test.
        if (createrInfos.get(0).key != null) {
            for (CreaterInfo temp : createrInfos) {
                if (!StringUtil.isEmpty(temp.isvaild) && !"1".equals(temp.isvaild)) {
                    continue;
                }
                keyValueMap.put(temp.key, "");
            }

        } else {
            for (int i = 0; i < createrInfos.size(); i++) {
                inputValues.add("");
            }
        }
        for (int i = 0; i < createrInfos.size(); i++) {
            CreaterInfo createrInfo = createrInfos.get(i);
            if (!StringUtil.isEmpty(createrInfo.isvaild) && !"2".equals(createrInfo.isvaild)) {
                continue;
            }
            // Type 1 builds an option grid; every other type builds a free-text row.
            if (createrInfo.type == 1) {
                addTableItem(i, createrInfo);
            } else {
                addInputItem(i, createrInfo);
            }
        }
    }

    /**
     * Inflates one free-text row, configures it from the entry, and wires a watcher that copies
     * each edit into the value store for the current mode. i is the entry's position in
     * createrInfos and only controls the top spacer, which appears for position 0 alone, so if
     * entry 0 is filtered out no row gets the spacer.
     */
    @SuppressLint("SetTextI18n")
    private void addInputItem(int i, CreaterInfo createrInfo) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_input, null);

        View space = view.findViewById(R.id.space);
        TextView mNameTv = view.findViewById(R.id.m_name_tv);
        ImageView mStarIv = view.findViewById(R.id.m_star_iv);
        EditText inputEt = view.findViewById(R.id.m_input_et);
        TextView mSizeTv = view.findViewById(R.id.m_size_tv);
        inputEditTexts.add(inputEt);

        space.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

        mNameTv.setText(createrInfo.title);
        // A starred row is required: its key or promptIndex is recorded so onCreateClick can
        // reject a blank value.
        if (createrInfo.isShowStar) {
            mStarIv.setVisibility(View.VISIBLE);
            if (createrInfo.key != null) {
                keys.add(createrInfo.key);
            } else {
                promptIndexes.add(createrInfo.promptIndex);
            }
        } else {
            mStarIv.setVisibility(View.GONE);
        }
        inputEt.setHint(createrInfo.hintStr);
        // The counter starts at 0/limit, but a length filter is applied only for a positive limit,
        // so a limit of 0 shows a counter with no cap.
        if (createrInfo.isLimitNumber) {
            mSizeTv.setVisibility(View.VISIBLE);
            mSizeTv.setText("0/" + createrInfo.limit);
            if (createrInfo.limit > 0) {
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
            }
        } else {
            mSizeTv.setVisibility(View.GONE);
        }

        if (createrInfo.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                AppLog.log("beforeTextChanged === " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLog.log("onTextChanged === " + s);

                // For numeric fields, a value above the limit is replaced by the limit and the
                // cursor is moved to the end; with limit 100, typing 150 leaves 100. The setText
                // call re-enters this watcher, but the new text equals the limit, so it stops
                // there. Empty text, or digits beyond the int range, make parseInt throw and are
                // left as typed.
                if (createrInfo.isNumber && createrInfo.limit > 0) {
                    try {
                        int number = Integer.parseInt(s.toString());
                        if (number > createrInfo.limit) {
                            inputEt.setText(String.valueOf(createrInfo.limit));
                            inputEt.setSelection(inputEt.getText().length());
                        }
                    } catch (Exception ignore) {
                    }
                }
                // Only entries with an empty isvaild store their text, so a row built for isvaild
                // "2" updates nothing here.
                if (StringUtil.isEmpty(createrInfo.isvaild)) {
                    if (createrInfo.key != null) {
                        keyValueMap.put(createrInfo.key, inputEt.getText().toString());
                    } else {
                        // The size check skips the write when promptIndex falls outside the slots
                        // made in buildItems.
                        if (createrInfo.promptIndex < inputValues.size()) {
                            inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after any clamping in onTextChanged, so the counter shows the final length.
                if (createrInfo.isLimitNumber) {
                    mSizeTv.setText(inputEt.getText().length() + "/" + createrInfo.limit);
                }
            }
        });
        // Heights of 0 and 100 keep the layout's own height; any other value is taken as dp and
        // converted to pixels for the field.
        if (createrInfo.inputHeight != 0 && createrInfo.inputHeight != 100) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(this, createrInfo.inputHeight));
            inputEt.setLayoutParams(layoutParams);
        }
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the field itself can scroll, the parent is told not to intercept the
                // gesture, so dragging scrolls the text rather than the page; returning false
                // still lets the EditText handle the touch.
                if (Utils.canVerticalScroll(inputEt)) {
                    view.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                    //将内容区域点击消除焦点事件拦截
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent()
                                .requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        // The row is tagged with its promptIndex as a string.
        view.setTag(String.valueOf(createrInfo.promptIndex));
        containerLayout.addView(view);
    }

    /**
     * Inflates one option-grid row whose choices come from infos, and stores the first choice as
     * the value straight away, so infos must hold at least one entry. Choosing the custom option
     * reveals a text field whose edits become the value; choosing any other option stores that
     * option's text.
     */
    @SuppressLint("SetTextI18n")
    private void addTableItem(final int index, final CreaterInfo createrInfo) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_table, null);

        View space = view.findViewById(R.id.space);
        TextView mNameTv = view.findViewById(R.id.m_name_tv);
        ImageView mStarIv = view.findViewById(R.id.m_star_iv);
        GridViewForScrollView mTableGv = view.findViewById(R.id.m_table_gv);
        ConstraintLayout customCL = view.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEt = view.findViewById(R.id.m_input_et);
        TextView mSizeTv = view.findViewById(R.id.m_size_tv);
        space.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mNameTv.setText(createrInfo.title);
        mStarIv.setVisibility(createrInfo.isShowStar ? View.VISIBLE : View.GONE);
        // This initial write ignores isvaild, unlike the later option clicks.
        if (createrInfo.key != null) {
            keyValueMap.put(createrInfo.key, createrInfo.infos[0]);
        } else {
            if (createrInfo.promptIndex < inputValues.size()) {
                inputValues.set(createrInfo.promptIndex, createrInfo.infos[0]);
            }
        }

        OptionAdapter optionAdapter = new OptionAdapter(this);
        tableAdapters.add(optionAdapter);
        optionAdapter.setOptions(createrInfo.infos);
        mTableGv.setAdapter(optionAdapter);
        mTableGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Refreshes the grid only when the selection changes.
                if (optionAdapter.selectedPosition != i) {
                    optionAdapter.selectedPosition = i;
                    optionAdapter.notifyDataSetChanged();
                }
                String info = createrInfo.infos[i];
                // The tapped option's text is compared with the literal label of the custom
                // option.
                if ("自定义".equals(info)) {
                    if (customCL != null) {
                        customCL.setVisibility(View.VISIBLE);
                    }
                    // The length cap applies only to text input; numeric input is clamped by value
                    // in the watcher.
                    if (createrInfo.limit > 0 && !createrInfo.isNumber) {
                        inputEt.setMaxLength(createrInfo.limit);
                    }
                    // The view tag marks that a watcher is already attached, so selecting the
                    // custom option again does not stack more watchers.
                    if (inputEt.getTag(R.id.m_input_et) == null) {
                    inputEt.setTag(R.id.m_input_et, Boolean.TRUE);
                    inputEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            if (createrInfo.isNumber && createrInfo.limit > 0) {
                                try {
                                    int number = Integer.parseInt(s.toString());
                                    if (number > createrInfo.limit) {
                                        inputEt.setText(String.valueOf(createrInfo.limit));
                                        inputEt.setSelection(inputEt.getText().length());
                                    }
                                } catch (Exception ignore) {

                                }
                            }
                            // The counter is updated only for text input; unlike the free-text
                            // row, custom text is stored whatever isvaild holds.
                            if (!createrInfo.isNumber) {
                                mSizeTv.setText(s.length() + "/" + createrInfo.limit);
                            }
                            if (createrInfo.key != null) {
                                keyValueMap.put(createrInfo.key, inputEt.getText().toString());
                            } else {
                                if (createrInfo.promptIndex < inputValues.size()) {
                                    inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    }
                    // Text already in the custom field becomes the value; an empty field keeps the
                    // previous value until the field is edited.
                    String customText = inputEt.getText().toString();
                    if (!StringUtil.isEmpty(customText)) {
                        if (createrInfo.key != null) {
                            keyValueMap.put(createrInfo.key, customText);
                        } else if (createrInfo.promptIndex < inputValues.size()) {
                            inputValues.set(createrInfo.promptIndex, customText);
                        }
                    }
                } else {
                    if (customCL != null) {
                        customCL.setVisibility(View.GONE);
                    }
                    // Picking a preset option stores it only when isvaild is empty.
                    if (StringUtil.isEmpty(createrInfo.isvaild)) {
                        if (createrInfo.key != null) {
                            keyValueMap.put(createrInfo.key, info);
                        } else {
                            if (createrInfo.promptIndex < inputValues.size()) {
                                inputValues.set(createrInfo.promptIndex, info);
                            }
                        }
                    }
                }
                // Reports the click to the analytics helper after the value has been updated.
                GravityEngineAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        view.setTag(String.valueOf(createrInfo.promptIndex));
        containerLayout.addView(view);
    }

    /**
     * Packs the collected values into a ParamsInfos and returns it to the launching activity under
     * the extra "key". Each inputValues entry is wrapped in double quotes in place, so abc becomes
     * "abc". In keyed mode the quoted list is not sent, and the map goes out as conditionsMap
     * instead.
     */
    final void submit() {
        ParamsInfos paramsInfo = new ParamsInfos();
        paramsInfo.content = "";
        paramsInfo.promptId = promptId;

        for (int i = 0; i < inputValues.size(); i++) {
            inputValues.set(i, "\"" + inputValues.get(i) + "\"");
        }
        if (createrInfos.get(0).key != null) {
            paramsInfo.conditionsMap = keyValueMap;
        } else {
            paramsInfo.conditions = inputValues;
        }

        // Logs a usage event named after the screen title.
        UmengUtil.useEvent("", title + ",开始生成");
        Intent mIntent = new Intent();
        mIntent.putExtra("key", paramsInfo);
        // 设置结果，并进行传送
        this.setResult(Activity.RESULT_OK, mIntent);
        this.finish();

    }

    /**
     * Validates, then submits. It collects the current value of each required field and stops at
     * the first that is null or blank after trimming, showing a prompt. A user who is not logged
     * in gets a dialog instead, whose second button, position 1, opens login. Otherwise
     * Utils.userTools is given a callback that calls submit on confirm. Every return path reports
     * the click to analytics first.
     */
    private void onCreateClick(View v) {
        // Cleared so values from an earlier tap are not checked again.
        resultValues.clear();
        if (createrInfos.get(0).key != null) {
            for (String key : keys) {
                resultValues.add(keyValueMap.get(key));
            }
        } else {
            for (int index : promptIndexes) {
                resultValues.add(inputValues.get(index));
            }
        }
        for (String value : resultValues) {
            // A key with no map entry yields null and counts as blank.
            String temp = value == null ? "" : value;
            if (StringUtil.isEmpty(temp.trim())) {
                showToast("请输入你想输入的内容");
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(AICreateMarketActivity.this);
                    }
                }
            });
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Utils.userTools(this, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                submit();
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED and no
     * ParamsInfos.
     */
    private void onBackClick(View v) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

}

/*
 * Builds a generation form at runtime from the CreaterInfo list passed in the intent, then submits
 * it to ResultShowActivity. initView reads the extras, sizes the positional values list and seeds
 * keyValues. It then adds one section per entry: type 1 option rows that open a bottom dialog,
 * type 2 text inputs, a type 3 AI platform picker, and a type 4 collapsible group of inputs. Each
 * row writes its current answer into keyValues when its entry has a key, otherwise into values at
 * its promptIndex, and example chips overwrite those same stores through fillExample. Tapping
 * create validates the required fields, requires login, passes Utils.writeRequestHelp, and only
 * then builds the request in requestCreate.
 */
package com.ixleno.original.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.adapter.AiPlatformAdapter2;
import com.ixleno.original.aiui.adapter.OptionAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.PlatformSelectDialog;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixleno.original.aiui.dialog.DialogAnimations;
import app.callback.ApiCallback;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;
import com.ixleno.original.LogPrinter.Logger2;

/**
 * Which store is read at validation and submit is decided only by whether the first entry in
 * creaters has a key: keyed mode uses keyValues and requiredKeys, positional mode uses values and
 * starIndexes. creaters must therefore be non-empty, since several paths read its first entry.
 */
public class Creater2Activity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView historyTv;
    private LinearLayout formContainer;
    private RecyclerView exampleRecyclerView;
    private View backButton;
    private View historyButton;
    private View createButton;

    /**
     * Shared dispatcher for the back, history and create buttons, chosen by view id. Only the
     * create button runs checks, in the order fields, login, then the help request, and each check
     * can stop the flow early.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_create_tv) {
            // Keyed mode: each required key must map to a non-null value that is not blank after
            // trimming; the first failure shows the toast and stops.
            if (creaters.get(0).key != null) {
                for (int i = 0; i < requiredKeys.size(); i++) {
                    if (keyValues.get(requiredKeys.get(i)) == null || StringUtil.isEmptyTrim(keyValues.get(requiredKeys.get(i)))) {
                        com.hjq.toast.ToastUtils.show("请输入你想输入的内容！");
                        return;
                    }
                }
            } else {
                // Positional mode checks the slots of starred inputs instead; an exception raised
                // while reading them is only printed, and the flow continues to the login check.
                try {
                    for (int i = 0; i < starIndexes.size(); i++) {
                        if (StringUtil.isEmptyTrim(values.get(starIndexes.get(i)))) {
                            com.hjq.toast.ToastUtils.show("请输入你想输入的内容！");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Login is checked only after the fields pass, so a logged-out user first sees any
            // missing-field toast.
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second button, the login one; cancelling does nothing,
                        // and after logging in the user must tap create again.
                        if (position == 1) {
                            Utils.goLogin(Creater2Activity.this);
                        }
                    }
                });
                return;
            }
            // The request is built only in onSuccess. Failure type 3 only shows a toast, type 5
            // shows a toast and opens VipCenterActivity, and any other failure type is silent.
            Utils.writeRequestHelp(1, new WriteHelpCallback() {
                @Override
                public void onSuccess(int type) {
                    requestCreate();
                }

                @Override
                public void onFailure(int type) {
                    if (type == 3) {
                        ToastUtils.showToast(Creater2Activity.this, R.string.today_trial_procedure);
                    } else if (type == 5) {
                        ToastUtils.showToast(Creater2Activity.this, R.string.trial_procedure);
                        startActivity(new Intent(Creater2Activity.this, VipCenterActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Screen title from the intent; shown in the header, used in the analytics label and forwarded
     * as the from extra.
     */
    String title;

    /**
     * Sent as the request promptId and used as the only key of expandedStates.
     */
    String promptId;
    List<CreaterInfo> creaters;
    List<ExampleBean> examples;
    /**
     * Number of entries that are not type 3; it sizes values, so every positional promptIndex must
     * be below it or values.set throws.
     */
    private int fieldCount = 0;
    /**
     * Positional answers, one slot per counted entry, indexed by promptIndex and null until a row
     * writes it.
     */
    List<String> values = new ArrayList<>();

    /**
     * historyTv and historyButton are the same view. Each listener goes through a wrapper so the
     * click is both handled and reported to the tracking helper; initView calls this before using
     * any view field.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        historyTv = findViewById(R.id.m_right_tv);
        formContainer = findViewById(R.id.layout);
        exampleRecyclerView = findViewById(R.id.m_example_rv);
        backButton = findViewById(R.id.m_back_iv);
        historyButton = findViewById(R.id.m_right_tv);
        createButton = findViewById(R.id.m_create_tv);
        backButton.setOnClickListener(view -> onBackClicked(view));
        historyButton.setOnClickListener(view -> onHistoryClicked(view));
        createButton.setOnClickListener(view -> onCreateClicked(view));
    }

    /**
     * Runs the dispatcher before reporting the click; the back and history wrappers below follow
     * the same order.
     */
    private void onCreateClicked(View view) {
        onViewClicked(view);
        cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHistoryClicked(View view) {
        onViewClicked(view);
        cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * -1 while no example was applied; otherwise the 1-based position of the last tapped example,
     * e.g. tapping the first chip sets 1.
     */
    int exampleIndex = -1;

    /**
     * Set by initView when any entry is type 3; turns on the platform fields of the request.
     */
    private boolean isNewFormat=false;

    private void requestCreate() {
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = promptId;
        // quoted copy, so repeated requests do not quote the stored values again
        List<String> conditions = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            // Each value is wrapped in double quotes, e.g. abc becomes "abc"; a slot no row has
            // written is sent empty, "".
            conditions.add("\"" + (value == null ? "" : value) + "\"");
        }
        // conditions is always non-null. In keyed mode it stays empty and the answers travel in
        // conditionsMap, which is the keyValues map itself rather than a snapshot.
        infos.conditions = new ArrayList<>();

        if (creaters.get(0).key != null) {
            infos.conditionsMap = keyValues;
        } else {
            infos.conditions = conditions;
        }
        if(isNewFormat){
            infos.isUsePlate = "YES";
        }
        // Label example: title 周报 with the second example applied gives 周报,开始生成,示例2; with no
        // example applied it ends at 开始生成.
        UmengUtil.useEvent("", title + ",开始生成" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        Intent intent = new Intent(this, ResultShowActivity.class);
        // For each chosen platform, the selection state of its deepThinking and onlineSearch modes
        // is recorded under its plate code. A platform without a mode list adds no entry, and a
        // later platform with the same code overwrites the earlier one.
        if (isNewFormat) {
            infos.isNewFormat=true;
            if (chosenPlatforms != null) {
                Logger2.log("requestCreate  beans==" + GsonUtils.beanToJson(chosenPlatforms));
                HashMap<String, Boolean> deepThinkingBeans = new HashMap<>();
                HashMap<String, Boolean> onlineSearchBeans = new HashMap<>();
                for (AiPlatformBean chosenInfo :chosenPlatforms) {
                    ArrayList<AiPlatformBean> modes = chosenInfo.getMode();
                    if (modes != null) {
                        for (AiPlatformBean bean1 : modes) {
                            if ("deepThinking".equals(bean1.getType())) {
                                deepThinkingBeans.put(chosenInfo.getPlateCode(), bean1.isSelected());
                            }
                            if ("onlineSearch".equals(bean1.getType())) {
                                onlineSearchBeans.put(chosenInfo.getPlateCode(), bean1.isSelected());
                            }
                        }
                    }
                }
                infos.deepThinkingMap=deepThinkingBeans;
                infos.onlineSearchMap=onlineSearchBeans;
                // The chosen platform list also travels separately under PlateForm, so
                // ResultShowActivity gets both the list and the per-code flags.
                intent.putExtra("PlateForm", (Serializable) chosenPlatforms);
            }
        }
        intent.putExtra("key", "14038");
        // The request object is passed under key_index and the screen title under from.
        intent.putExtra("key_index", infos);
        intent.putExtra("from", title);
        startActivity(intent);
    }

    /**
     * Last chosen option position per option row, keyed by the hash code of the row's value view,
     * so reopening a dialog highlights the previous pick.
     */
    private Map<Integer, Integer> optionSelections = new HashMap<>();
    CommonTemplateAdapter exampleAdapter;

    /**
     * Adds an option row that starts on the first option: info.infos must hold at least one entry,
     * and that first option is stored at once as the field's answer.
     */
    private void addTableItem(CreaterInfo info) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_table3, null);
        TextView nameTv = inflate.findViewById(R.id.m_name_tv);
        TextView valueTv = inflate.findViewById(R.id.m_value_tv);
        valueTv.setText(info.infos[0]);
        nameTv.setText(info.title);
        if (info.key != null) {
            keyValues.put(info.key, info.infos[0]);
            // fillExample writes an example's option under this key
            valueTv.setTag(info.key);
        } else {
            values.set(info.promptIndex, info.infos[0]);
        }
        valueTv.setOnClickListener(v -> {
            onTableValueClick(valueTv, info, v);
        });
        // The row is tagged with its promptIndex as text; fillExample finds rows by this tag, so
        // only the first row carrying a given index can be reached.
        inflate.setTag("" + info.promptIndex);
        formContainer.addView(inflate);
    }

    /**
     * Opens the option dialog for this row, then reports the click.
     */
    private void onTableValueClick(TextView valueTv, CreaterInfo info, View v) {
        showTableDialog(valueTv, info);

        cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * promptIndex of every starred input, from both top-level and optional-section inputs;
     * positional validation requires each of these slots to be filled.
     */
    List<Integer> starIndexes = new ArrayList<>();

    /**
     * Adds a top-level text input whose answer is stored on every text change, either under its
     * key or at its promptIndex.
     */
    private void addInputItem(CreaterInfo info) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_input2, null);
        TextView nameTv = inflate.findViewById(R.id.m_name_tv);
        ImageView starTv = inflate.findViewById(R.id.m_star_iv);
        EditText inputEt = inflate.findViewById(R.id.m_input_et);
        TextView numberTv = inflate.findViewById(R.id.m_size_tv);
        nameTv.setText(info.title);
        if (info.isShowStar) {
            starTv.setVisibility(View.VISIBLE);
            starIndexes.add(info.promptIndex);
        } else {
            starTv.setVisibility(View.GONE);
        }
        // A numeric hint is prefilled as real text in bold; any other hint stays a grey
        // placeholder. Bold marks a field that has content. The watcher is not attached yet, so
        // the prefilled number is stored here.
        if (StringUtil.isNumeric(info.hintStr)) {
            inputEt.setText(info.hintStr);
            inputEt.setTypeface(null, Typeface.BOLD);
            if (info.key != null) {
                keyValues.put(info.key, info.hintStr);
            } else {
                values.set(info.promptIndex, info.hintStr);
            }
        } else {
            inputEt.setHint(info.hintStr);
            inputEt.setTypeface(null, Typeface.NORMAL);
        }

        // The character counter is shown only for length-limited text fields; numeric fields cap
        // their value in the watcher instead. A limit of 0 or less shows the counter without
        // adding a length filter.
        if (info.isLimitNumber && !info.isNumber) {

            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText("0/" + info.limit);


            if (info.limit > 0) {
                // 使用InputFilter限制输入字数
                InputFilter lengthFilter = new InputFilter.LengthFilter(info.limit);
                inputEt.setFilters(new InputFilter[]{lengthFilter});
            }
        } else {
            numberTv.setVisibility(View.GONE);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Numeric cap: a number above limit is replaced by the limit, e.g. limit 10 and
                // text 25 become 10. That setText runs this watcher again with 10, which passes,
                // so it stops there. Empty or non-number text fails to parse and only resets the
                // typeface.
                if (info.isNumber && info.limit > 0) {
                    try {
                        int level = Integer.parseInt(charSequence.toString());

                        int max = info.limit;
                        if (level > max) {
                            inputEt.setText("" + max);
                            inputEt.setSelection(inputEt.getText().length()); // 将光标移动到输入框末尾
                        }
                        inputEt.setTypeface(null, Typeface.BOLD);
                    } catch (Exception e) {
                        // Handle any parsing exceptions here
                        inputEt.setTypeface(null, Typeface.NORMAL);
                        e.printStackTrace();
                    }
                } else {
                    if (StringUtil.isEmpty(charSequence)) {
                        inputEt.setTypeface(null, Typeface.NORMAL);
                    } else {
                        inputEt.setTypeface(null, Typeface.BOLD);
                    }
                }
                // The counter follows the current length, e.g. 7 characters with limit 200 reads
                // 7/200.
                if (info.isLimitNumber) {
                    numberTv.setText(inputEt.getText().toString().length() + "/" + info.limit);
                }
                // Reads the field rather than charSequence, so after a cap the stored answer is
                // the capped text.
                if (info.key != null) {
                    keyValues.put(info.key, inputEt.getText().toString());
                } else {
                    values.set(info.promptIndex, inputEt.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        if (info.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the field itself can scroll, the parent is told not to take the gesture, so
                // the text scrolls instead of the page. The parent is released when the finger
                // lifts, and returning false leaves normal editing to the EditText.
                if (Utils.canVerticalScroll(inputEt)) {
                    //通知父类不要拦截我的触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //ACTION_UP表示手离开屏幕的一瞬间
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        inflate.setTag("" + info.promptIndex);
        formContainer.addView(inflate);
    }

    /**
     * Closes the dialog when there is one; used by the option dialog's close button.
     */
    private static void dismissDialog(CommonDialog dialog, View dialogView) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builder of the option dialog most recently opened; kept so a tap while it is still showing
     * opens no second dialog.
     */
    CommonDialog.Builder<CommonDialog.Builder<?>> dialog;

    /**
     * Keys that must be filled in keyed mode: every top-level type 1 entry and every starred
     * top-level type 2 entry. Inputs inside an optional section are not added here.
     */
    List<String> requiredKeys = new ArrayList<>();
    /**
     * Builds an optional-section input the same way as addInputItem, but from layout_input3, and
     * returns it instead of adding it. Here the counter also shows for numeric fields that have a
     * limit.
     */
    private View buildInputView(CreaterInfo info) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_input3, null);
        TextView nameTv = inflate.findViewById(R.id.m_name_tv);
        ImageView starTv = inflate.findViewById(R.id.m_star_iv);
        EditText inputEt = inflate.findViewById(R.id.m_input_et);
        TextView numberTv = inflate.findViewById(R.id.m_size_tv);
        nameTv.setText(info.title);
        if (info.isShowStar) {
            starTv.setVisibility(View.VISIBLE);
            starIndexes.add(info.promptIndex);
        } else {
            starTv.setVisibility(View.GONE);
        }
        if (StringUtil.isNumeric(info.hintStr)) {
            inputEt.setText(info.hintStr);
            inputEt.setTypeface(null, Typeface.BOLD);
            if (info.key != null) {
                keyValues.put(info.key, info.hintStr);
            } else {
                values.set(info.promptIndex, info.hintStr);
            }
        } else {
            inputEt.setHint(info.hintStr);
            inputEt.setTypeface(null, Typeface.NORMAL);
        }

        if (info.isLimitNumber) {
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText("0/" + info.limit);
            if (info.limit > 0) {
                // 使用InputFilter限制输入字数
                InputFilter lengthFilter = new InputFilter.LengthFilter(info.limit);
                inputEt.setFilters(new InputFilter[]{lengthFilter});
            }
        } else {
            numberTv.setVisibility(View.GONE);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (info.isNumber && info.limit > 0) {
                    try {
                        int level = Integer.parseInt(charSequence.toString());

                        int max = info.limit;
                        if (level > max) {
                            inputEt.setText("" + max);
                            inputEt.setSelection(inputEt.getText().length()); // 将光标移动到输入框末尾
                        }
                        inputEt.setTypeface(null, Typeface.BOLD);
                    } catch (Exception e) {
                        // Handle any parsing exceptions here
                        inputEt.setTypeface(null, Typeface.NORMAL);
                        e.printStackTrace();
                    }
                } else {
                    if (StringUtil.isEmpty(charSequence)) {
                        inputEt.setTypeface(null, Typeface.NORMAL);
                    } else {
                        inputEt.setTypeface(null, Typeface.BOLD);
                    }
                }
                if (info.isLimitNumber) {
                    numberTv.setText(inputEt.getText().toString().length() + "/" + info.limit);
                }
                if (info.key != null) {
                    keyValues.put(info.key, inputEt.getText().toString());
                } else {
                    values.set(info.promptIndex, inputEt.getText().toString());
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });
        if (info.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utils.canVerticalScroll(inputEt)) {
                    //通知父类不要拦截我的触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //ACTION_UP表示手离开屏幕的一瞬间
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        inflate.setTag("" + info.promptIndex);
        return inflate;
    }

    /**
     * Expanded flag of the optional section, stored under promptId; initView seeds it to false.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<>();
    /**
     * Keyed answers. initView seeds every keyed entry with an empty string, and the rows overwrite
     * it.
     */
    HashMap<String, String> keyValues = new HashMap<>();

    /**
     * Only type 2 children of the group become inputs; children of any other type are skipped.
     */
    private void addOptionalSection(CreaterInfo info) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_optional_info, null);
        LinearLayout title_ll = inflate.findViewById(R.id.m_title_ll);
        ImageView img = inflate.findViewById(R.id.m_optional_arrow_iv);
        LinearLayout optionalLl = inflate.findViewById(R.id.m_optional_ll);
        LinearLayout optionalLayout = inflate.findViewById(R.id.m_optional_layout);
        for (int i = 0; i < info.createrInfos.size(); i++) {
            if (info.createrInfos.get(i).type == 2) {
                optionalLayout.addView(buildInputView(info.createrInfos.get(i)));
            }
        }

        title_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the stored flag rather than on view visibility; unboxing needs the
                // entry that initView puts before building sections.
                if (!expandedStates.get(promptId)) {
                    expandedStates.put(promptId, true);
                    img.setImageResource(R.mipmap.icon_triangle_bottom);
                    optionalLl.setVisibility(View.VISIBLE);
                } else {
                    expandedStates.put(promptId, false);
                    img.setImageResource(R.mipmap.icon_triangle_right);
                    optionalLl.setVisibility(View.GONE);
                }
                cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        formContainer.addView(inflate);

    }

    /**
     * Opens a bottom sheet listing the row's options, with a custom text area revealed for the 自定义
     * option.
     */
    private void showTableDialog(TextView valueTv, CreaterInfo info) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CommonDialog.Builder<>(Creater2Activity.this);
        dialog.setContentView(R.layout.dialog_table);
        TextView name_tv = dialog.findViewById(R.id.m_name_tv);
        GridViewForScrollView gridView = dialog.findViewById(R.id.m_table_gv);
        ConstraintLayout custom = dialog.findViewById(R.id.custom_cl);
        ChineseNumberEditText localeCodeEditText = dialog.findViewById(R.id.m_input_et);
        TextView m_size_tv = dialog.findViewById(R.id.m_size_tv);
        dialog.setDialogGravity(Gravity.BOTTOM)
                .setAnimation(DialogAnimations.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.close_iv, (dialog, dialogView) -> {
                    dismissDialog(dialog, dialogView);
                }).setClickListener(R.id.ok_tv, (d, view) -> {
                    confirmCustomInput(localeCodeEditText, info, valueTv, d, view);
                });

        name_tv.setText(info.title);
        // Opening the dialog keeps the stored value; the first option is used only when none is
        // set yet. Only choosing an option or confirming custom text changes the label.
        if (info.key != null) {
            if (keyValues.get(info.key) == null) {
                keyValues.put(info.key, info.infos[0]);
            }
        } else if (values.get(info.promptIndex) == null) {
            values.set(info.promptIndex, info.infos[0]);
        }
        OptionAdapter adapter = new OptionAdapter(this);
        // Restores the highlight of this row's last pick, if any.
        if (optionSelections != null && optionSelections.containsKey(valueTv.hashCode())) {
            adapter.selectedPosition = optionSelections.get(valueTv.hashCode());
        }

        adapter.setColumnCount(1);
        adapter.setOptions(info.infos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position;
                    optionSelections.put(valueTv.hashCode(), position);
                    adapter.notifyDataSetChanged();
                }
                String option = info.infos[position];
                // Picking 自定义 keeps the dialog open and shows the custom area with a 20-character
                // counter; the answer changes only when OK confirms it.
                if ("自定义".equals(option)) {
                    custom.setVisibility(View.VISIBLE);
                    localeCodeEditText.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int length) {
                            m_size_tv.setText(length + "/20");
                        }
                    });

                } else {
                    // Any other option closes the dialog and becomes the answer at once.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    custom.setVisibility(View.GONE);

                    if (info.key != null) {
                        keyValues.put(info.key, option);
                    } else {
                        values.set(info.promptIndex, option);
                    }

                }

                // The label always shows the stored answer, so after picking 自定义 it keeps the
                // previous value until custom text is confirmed.
                if (info.key != null) {
                    valueTv.setText(keyValues.get(info.key));
                } else {
                    valueTv.setText(values.get(info.promptIndex));
                }

                cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        dialog.show();
    }

    /**
     * OK handler for custom text. The input is stored before it is checked; blank input then shows
     * a toast and leaves the dialog open, while any other input becomes the row label and closes
     * the dialog.
     */
    private void confirmCustomInput(ChineseNumberEditText localeCodeEditText, CreaterInfo info, TextView valueTv, CommonDialog d, View view) {
        String input = localeCodeEditText.getText().toString();
        if (info.key != null) {
            keyValues.put(info.key, input);
        } else {
            values.set(info.promptIndex, input);
        }
        if (StringUtil.isEmptyTrim(input)) {
            showToast("请输入自定义内容");
            return;
        }
        valueTv.setText(input);
        if (d != null) {
            d.dismiss();
        }
    }

    /**
     * Applies an example by writing each item into the row tagged with its promptIndex; every item
     * needs a row with a matching tag.
     */
    private void fillExample(List<ExampleBean> items) {
        for (ExampleBean bean : items) {
            View view1 = formContainer.findViewWithTag("" + bean.promptIndex);
            // Type 1 items go to an option row: the label and positional slot are set, plus the
            // keyed answer when the value view carries a key tag.
            if (bean.type == 1) {
                TextView m_value_tv = view1.findViewById(R.id.m_value_tv);
                m_value_tv.setText(bean.content);
                // The positional slot is written in either mode, so promptIndex must fit within
                // values here too.
                values.set(bean.promptIndex, bean.content);
                if (m_value_tv.getTag() != null) {
                    keyValues.put((String) m_value_tv.getTag(), bean.content);
                }
            } else {
                EditText m_input_et = view1.findViewById(R.id.m_input_et);
                // setText fires the row's watcher, which also writes keyValues when the row has a
                // key, as the table branch above does through the key its value view carries.
                m_input_et.setText(bean.content);
                values.set(bean.promptIndex, bean.content);
            }
        }
    }

    AiPlatformAdapter2 platformAdapter;
    String selectedPlatformStr;
    /**
     * Plate codes of the current choice, two slots, handed to the selection dialog; slots past the
     * choice stay null.
     */
    String[] platformCodes = new String[2];
    /**
     * Every platform from the last successful load. It is empty until then, so a dialog opened
     * earlier lists nothing.
     */
    List<AiPlatformBean> allPlatforms = new ArrayList<>();
    /**
     * Default choice built in the load callback.
     */
    List<AiPlatformBean> selectedPlatforms = new ArrayList<>();

    /**
     * Adds the platform picker section at once and fills its list when the platform load returns.
     * The picker dialog and the load callback update chosenPlatforms, the cached code string,
     * platformCodes and the list adapter in the same way.
     */
    private void addPlatformSection(CreaterInfo createrInfo) {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.layout_model_plate, null);
        LinearLayout plat_ll = inflate1.findViewById(R.id.m_plat_ll);
        RecyclerView plat_rv = inflate1.findViewById(R.id.m_plat_rv);
        plat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatformSelectDialog dialog = new PlatformSelectDialog(Creater2Activity.this);
                dialog.setPlatforms(allPlatforms);
                dialog.setPlateCodes(platformCodes);
                dialog.setOnChooseOptionListener(new PlatformSelectDialog.OnChooseOptionListener() {
                    @Override
                    public void onOptionChosen(List<AiPlatformBean> data) {
                        // A null result leaves the previous choice in place.
                        if (data!=null){
                            chosenPlatforms=data;
                            // The cached string joins one or two plate codes with a comma, e.g.
                            // codes A and B give A,B; any other size leaves it unchanged.
                            if (data.size()==1){
                                DocumentConfig.cachedAuthToken =data.get(0).getPlateCode();
                            }else if(data.size()==2){
                                DocumentConfig.cachedAuthToken =data.get(0).getPlateCode()+","+data.get(1).getPlateCode();
                            }
                            // A fresh array drops codes left over from an earlier, larger choice.
                            platformCodes = new String[platformCodes.length];
                            for (int i = 0; i < data.size(); i++) {
                                platformCodes[i] = data.get(i).getPlateCode();
                            }
                            platformAdapter = new AiPlatformAdapter2(Creater2Activity.this);
                            platformAdapter.setData(data);
                            plat_rv.setLayoutManager(new LinearLayoutManager(Creater2Activity.this));
                            plat_rv.setAdapter(platformAdapter);
                        }
                    }
                });
                dialog.show();
                cn.gravity.android.aop.GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        DataManager.getInstance().loadAiPlatforms(new ApiCallback<List<AiPlatformBean>>() {
            @Override
            public void onSuccess(List<AiPlatformBean> data) {
                // Default choice: VIP users start with the platforms whose name matches one
                // literal, others with those matching either of two literals. The matching items
                // are also marked selected.
                if (VipManager2.getInstance().isVip()){
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())){
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                }else {
                    selectedPlatforms.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if ("文心".equals(data.get(i).getPlateName())||"云雀".equals(data.get(i).getPlateName())){
                            data.get(i).setSelected(true);
                            selectedPlatforms.add(data.get(i));
                        }
                    }
                }
                // chosenPlatforms becomes the same list object as selectedPlatforms.
                chosenPlatforms=selectedPlatforms;
                if (selectedPlatforms.size()==1){
                    DocumentConfig.cachedAuthToken =selectedPlatforms.get(0).getPlateCode();
                }else if(selectedPlatforms.size()==2){
                    DocumentConfig.cachedAuthToken =selectedPlatforms.get(0).getPlateCode()+","+selectedPlatforms.get(1).getPlateCode();
                }
                platformCodes = new String[platformCodes.length];
                for (int i = 0; i < selectedPlatforms.size(); i++) {
                    platformCodes[i] = selectedPlatforms.get(i).getPlateCode();
                }
                platformAdapter = new AiPlatformAdapter2(Creater2Activity.this);
                platformAdapter.setData(selectedPlatforms);
                plat_rv.setLayoutManager(new LinearLayoutManager(Creater2Activity.this));
                plat_rv.setAdapter(platformAdapter);
                // allPlatforms is refilled only after the default choice is set, from the same
                // items, including their selected marks.
                allPlatforms.clear();
                allPlatforms.addAll(data);

            }

            @Override
            public void onFailed(String error) {
                // On failure only a toast shows, and chosenPlatforms keeps its current value.
                showToast(error);
            }
        });
        // Added before the load returns, so the section keeps its place in creaters order.
        formContainer.addView(inflate1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater3;
    }

    @Override
    protected void initView() {
        // Views must be bound first, because the status-bar setup below uses rootLayout.
        bindViews();
        ImmersionBar.with(Creater2Activity.this).titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // creaters and examples must be present in the intent; both are used below without a null
        // check.
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");
        titleView.setText(title);
        historyTv.setText("历史记录");
        // First pass: counts answer slots and seeds keyValues with empty strings for keyed
        // top-level entries and for each child of a type 4 group.
        for (int i = 0; i < creaters.size(); i++) {
            if (creaters.get(i).type != 3) {
                fieldCount++;
                if (creaters.get(i).type == 1 || creaters.get(i).type == 2) {
                    keyValues.put(creaters.get(i).key, "");
                } else if (creaters.get(i).type == 4) {
                    for (CreaterInfo createrInfo : creaters.get(i).createrInfos) {
                        keyValues.put(createrInfo.key, "");
                    }
                }
            }
        }
        // Fills values with fieldCount nulls, e.g. three counted entries give [null, null, null].
        // A type 4 group counts as one slot however many inputs it holds.
        values.addAll(Arrays.asList(new String[fieldCount]));
        // Must come before the build loop, since the optional section's toggle unboxes this entry.
        expandedStates.put(promptId, false);
        // Second pass builds the sections in creaters order; a type 3 entry also turns on
        // isNewFormat.
        for (int i = 0; i < creaters.size(); i++) {
            if (creaters.get(i).type == 1) {
                addTableItem(creaters.get(i));
            } else if (creaters.get(i).type == 2) {
                addInputItem(creaters.get(i));
            } else if (creaters.get(i).type == 3) {
                isNewFormat=true;
                addPlatformSection(creaters.get(i));
            } else if (creaters.get(i).type == 4) {
                addOptionalSection(creaters.get(i));
            }
        }
// 选择必填项
        if (creaters.get(0).key != null) {
            for (CreaterInfo info : creaters) {
                if (info.type == 1||(info.type==2&&info.isShowStar)) {
                    requiredKeys.add(info.key);
                }
            }
        }
        // Examples scroll horizontally. Tapping one records its 1-based index and fills the form
        // from it.
        LinearLayoutManager numberManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        exampleRecyclerView.setLayoutManager(numberManager);
        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                exampleIndex = position + 1;
                fillExample(examples.get(position).examples);
            }
        });
        exampleRecyclerView.setAdapter(exampleAdapter);


    }

    /**
     * Platforms sent with the request; replaced by the load callback and by each choice made in
     * the dialog.
     */
    List<AiPlatformBean> chosenPlatforms=new ArrayList<>();
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

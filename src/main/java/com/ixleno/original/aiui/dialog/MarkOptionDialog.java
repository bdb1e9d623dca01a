/*
 * Presents a bottom sheet where the answer is one of three exclusive kinds: the default choice,
 * free text typed into the input box, or options picked from a grid in single or multiple mode.
 * Callers configure it through setOptions, setTitle, setMultiple, setSelected and
 * setOnChooseOptionListener before it is shown, because onCreate reads those fields once to build
 * the title, the adapter and the restored selection. Grid taps, default taps and typing each clear
 * the other kinds, using isDefaultSelected, selectMap and the input text as shared state. The
 * confirm button reports the answer to the listener with type code 2, 1 or 0, then dismisses.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.TableAdapter;
import com.ixleno.original.utils.StringUtil;

import java.util.HashMap;
import java.util.Objects;

/**
 * @Description: MarkOptionDialog
 */
public class MarkOptionDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView closeImageView;
    LinearLayout defaultLayout;
    TextView defaultTextView;
    EditText customEditText;
    GridView markGridView;
    TextView sureTextView;
    TextView titleTextView;
    TableAdapter adapter;
    OptionChooseListener listener;
    Context context;

    /**
     * Must be set before the dialog is shown; grid positions index into this array, and both
     * updateSelection and the confirm branch loop over its length.
     */
    String[] options;
    String customText;
    /**
     * 选中的选项内容
     */
    String selectedText;
    /**
     * 选中是否为 自定义输入
     */
    int type;
    /**
     * 标题
     */
    String titleText;
    /**
     * 是否默认选中
     */
    boolean isDefaultSelected = true;
    /**
     * 是否可多选
     */
    boolean mParomet = false;
    /**
     * Checked flags keyed by grid position, shared with the adapter through setCheckedMap; a
     * missing key counts as unchecked.
     */
    HashMap<Integer, Boolean> selectMap = new HashMap<>();
    LinearLayout customLayout;

    public MarkOptionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Restores a previous answer from selectedText and type when the dialog is created. The
     * default wins when type is 2, or when the text equals "自动" whatever the type. Type 1 puts the
     * text into the input box. Any other type splits the text on "、" and marks each matching
     * option, so options {"A","B","C"} with "A、C" give selectMap {0: true, 2: true}; in that case
     * selectedText must be non-null.
     */
    private void updateSelection() {
        // 如果选中的为自动 或者选中的是默认选项
        if (type == 2 || Objects.equals(selectedText, "自动")) {
            // 默认选项选中
            isDefaultSelected = true;
            updateDefaultStyle();
        } else {
            // 根据选中的类型不同
            if (type == 1) {
                // 如果选中的是自定义输入
                isDefaultSelected = false;
                updateDefaultStyle();
                // 设置选择的文字到自定输入框
                customEditText.setText(selectedText);
                // 主题色背景 文字颜色 主题色
                customLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_blue_light_8));
                customEditText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            } else {
                // 如果选择的是 某些 多选或者单选
                isDefaultSelected = false;
                updateDefaultStyle();
                // 清除map
                selectMap.clear();
                // 根据顿号 分开选项
                String[] seuArray = selectedText.split("、");
                // Each option equal to any part of the split text is marked; parts that match no
                // option are dropped.
                for (int j = 0; j < options.length; j++) {
                    for (String info : seuArray) {
                        // 如果选项内容一致 对应map 设置true
                        if (options[j].equals(info)) {
                            selectMap.put(j, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新默认选项的样式
     */
    private void updateDefaultStyle() {
        // Styles only the default row; callers handle the grid marks and the input box themselves.
        defaultLayout.setBackgroundResource(isDefaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultTextView.setTextColor(ContextCompat.getColor(context, isDefaultSelected ? R.color.theme_color : R.color.title_color));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_close_iv) {
            // 点击关闭按钮
            dismiss();
        } else if (v.getId() == R.id.m_default_ll) {
            // 如果点击的默认选项按钮
            if (isDefaultSelected) {
                // 如果默认按钮已经选中
                isDefaultSelected = false;
            } else {
                // Selecting the default clears every grid mark. Deselecting it leaves no kind
                // chosen until the user picks one. The input text is not cleared in either case.
                isDefaultSelected = true;
                selectMap.clear();
                adapter.setCheckedMap(selectMap);
                adapter.notifyDataSetChanged();
            }
            updateDefaultStyle();
            // 自定义输入框恢复默认样式
            customLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_white_8));
            customEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }else if (v.getId() == R.id.m_sure_tv) {
            // 点击完成按钮
            String answer;
            // 获取输入框内容
            customText = customEditText.getText().toString();
            // Checked in this order: an active default wins even if the box holds text, then
            // non-blank text (sent untrimmed) wins over grid marks.
            if(isDefaultSelected){
                // 如果默认按钮被选中 返回选择自动
                answer = "";
                listener.onChoose(answer, 2);
            }else if (!StringUtil.isEmpty(customText.trim())) {
                // 如果输入框内容不为空 返回输入框内容
                answer = customText;
                listener.onChoose(answer, 1);
            } else {
                // 如果是 选择的选项返回选项 以顿号分开
                answer = "";
                // Joins the marked options in array order with "、", not in click order: marks at 2
                // and 0 give "A、C" for options {"A","B","C"}. With nothing marked, the answer is
                // "" with type 0.
                for (int i = 0; i < options.length; i++) {
                    if (selectMap.get(i) != null && selectMap.get(i)) {
                        if (StringUtil.isEmpty(answer)) {
                            answer = options[i];
                        } else {
                            answer = answer +"、"+ options[i];
                        }
                    }
                }
                listener.onChoose(answer, 0);
            }
            dismiss();
        }

        // Runs for every click routed here, including close and default.
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_mark);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 添加窗口的宽度和高度
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 添加窗口动画
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            // 添加窗口对齐的位置
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        titleTextView = findViewById(R.id.m_title_tv);
        closeImageView = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultTextView = findViewById(R.id.m_default_tv);
        customEditText = findViewById(R.id.m_custom_et);
        markGridView = findViewById(R.id.m_mark_gv);
        sureTextView = findViewById(R.id.m_sure_tv);

        customLayout = findViewById(R.id.m_custom_ll);
        if (mParomet) {
            // In multiple mode, a grey multi-select hint is appended to the title through
            // Html.fromHtml.
            titleTextView.setText(Html.fromHtml(titleText + "<font color='#999999'>(可多选)</font>"));

        } else {
            titleTextView.setText(titleText);
        }
        customEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the grid and the default; emptying the box leaves
                // both as they are, which lets onItemClick empty the box without undoing the tap.
                if (s.toString().length() > 0) {
                    selectMap.clear();
                    adapter.setCheckedMap(selectMap);
                    adapter.notifyDataSetChanged();
                    if (isDefaultSelected) {
                        isDefaultSelected = false;
                        updateDefaultStyle();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new TableAdapter(context);
        adapter.setCheckedMap(selectMap);
        adapter.setNames(options);
        markGridView.setAdapter(adapter);
        markGridView.setOnItemClickListener(this);
        closeImageView.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
        // No branch of onClick handles this id, so a tap on the box area only reaches the tracking
        // call.
        customLayout.setOnClickListener(this);
        // Runs last because, for a restored custom answer, its setText fires the TextWatcher,
        // which calls the adapter created above.
        updateSelection();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Multiple mode flips only the tapped position. Single mode clears the map first, so a
        // second tap on the checked option leaves nothing checked, and tapping another option
        // moves the single mark.
        if (mParomet) {
            if (selectMap.get(position) != null && selectMap.get(position)) {
                selectMap.put(position, false);
            } else {
                selectMap.put(position, true);
            }
        } else {
            if (selectMap.get(position) != null && selectMap.get(position)) {
                selectMap.clear();
                selectMap.put(position, false);
            } else {
                selectMap.clear();
                selectMap.put(position, true);
            }
        }
        adapter.setCheckedMap(selectMap);
        adapter.notifyDataSetChanged();
        isDefaultSelected = false;
        updateDefaultStyle();
        // Fires the TextWatcher with empty text, which changes nothing, so the grid marks set
        // above survive.
        customEditText.setText("");
        customLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_white_8));
        customEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 设置选项选择回调
     */
    public void setOnChooseOptionListener(OptionChooseListener onChooseOptionListener) {
        this.listener = onChooseOptionListener;
    }

    public void setMultiple(boolean muilt) {
        // Call before the dialog is shown so the title hint matches; onItemClick reads the flag on
        // every tap.
        this.mParomet = muilt;
    }

    /**
     * 设置之前选中的内容
     */
    public void setSelected(String selectedItem, int isCustom) {
        this.selectedText = selectedItem;
        // isCustom takes the same codes onChoose reports (2 default, 1 input, any other value
        // grid), so a previous result can be passed back in; both values are read only in
        // onCreate.
        this.type = isCustom;
    }

    public void setOptions(String[] infos) {
        this.options = infos;
    }

    public void setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence) for String arguments, so it only stores the text
        // that onCreate puts in titleTextView and does not set the window title.
        this.titleText = title;
    }

    /**
     * 点击完成回调
     */
    public interface OptionChooseListener {
        /**
         * @param txtInput 选中的答案
         * @param type     三种类型 默认选中 Item -> 2 ; 输入框 -> 1 ; 选择Item -> 0
         */

        void onChoose(String txtInput, int type);
    }
}

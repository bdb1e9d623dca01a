/*
 * A dialog anchored at the bottom lets the user pick a number: the automatic choice, one of four
 * presets, or a typed custom value. It reports the pick as a string through
 * OnChooseOptionListener. The caller sets an earlier pick with setPendingSelection and a listener
 * with setChooseListener before showing the dialog, because onCreate binds the views and then
 * calls refreshSelection to highlight that earlier pick. Option clicks update m_selected_result
 * and restyle the options so only one looks selected, while a text watcher on the custom field
 * caps its value and drops the automatic highlight. The confirm button prefers non-empty custom
 * text over the tapped option, calls the listener and dismisses.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.utils.StringUtil;

/**
 * 数字选项弹窗
 */
public class NumberOptionDialog extends Dialog implements View.OnClickListener {
    // 初始回显时的选中值
    String pendingSelection;

    // 是否是默认选中（自动）
    boolean isSelectedDefault = true;

    /**
     * Used to resolve colors through ContextCompat in every styling step; it is the context given
     * to the constructor.
     */
    Context context;

    /**
     * Close button; a tap dismisses without calling the listener or changing the result.
     */
    ImageView m_close_iv;
    // 默认选项LinearLayout，用于设置背景
    LinearLayout m_default_ll;
    // 默认选项TextView，用于设置字体颜色
    TextView m_default_tv;
    // 自定义输入框
    EditText m_custom_et;

    /**
     * Row around the custom field; its background marks the custom option as selected.
     */
    LinearLayout m_custom_ll;

    // 500选项
    TextView m_s500_tv;
    // 800选项
    TextView m_s800_tv;
    // 1500选项
    TextView m_s1500_tv;
    // 2500选项
    TextView m_s3000_tv;
    // 确定选项
    TextView m_sure_tv;
    // 选中的结果：可选项为自动、500、800、1500、2500和自定义
    String m_selected_result;

    // 选择结果回调
    OnChooseOptionListener chooseListener;

    /**
     * Applies R.style.DialogStyle only; the views stay unbound until onCreate, so refreshSelection
     * must not run before the dialog is first shown.
     */
    public NumberOptionDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_number);
        // Makes the window full width and wrap height, pinned to the bottom with the bottom
        // animation style; all of this is skipped when the dialog has no window.
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        // Every other method reads these fields, so none of them may run before this binding does.
        m_close_iv = findViewById(R.id.m_close_iv);
        m_default_ll = findViewById(R.id.m_default_ll);
        m_default_tv = findViewById(R.id.m_default_tv);
        m_custom_et = findViewById(R.id.m_custom_et);
        m_s500_tv = findViewById(R.id.m_s500_tv);
        m_s800_tv = findViewById(R.id.m_s800_tv);
        m_s1500_tv = findViewById(R.id.m_s1500_tv);
        m_s3000_tv = findViewById(R.id.m_s3000_tv);
        m_sure_tv  = findViewById(R.id.m_sure_tv);
        m_custom_ll = findViewById(R.id.m_custom_ll);

        // 初始化默认选项样式
        updateDefaultStyle();

        // 数字选择（输入）变化
        m_custom_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field leaves isSelectedDefault false and
                // does not bring back the automatic highlight. This also makes the setText("")
                // calls in onClick leave the flag alone.
                if(s.toString().length() > 0){
                    // 输入值不为空时，取消默认选中，选中输入的内容
                    if(isSelectedDefault){
                        // The flag is cleared and the style repainted only on the first non-empty
                        // text, so later keystrokes skip the restyle.
                        isSelectedDefault = false;
                        updateDefaultStyle();
                    }
                    // 自定义框，输入数值不能超过2500
                    try {
                        // Text that does not parse throws here. The catch logs it and leaves the
                        // text unchanged.
                        if(new BigInteger(s.toString()).compareTo(BigInteger.valueOf(2500)) > 0){
                            // BigInteger compares digit strings of any length, so a long entry
                            // cannot overflow before the check. Replacing the text re-enters
                            // onTextChanged with "2500", which is not above the cap, so the cycle
                            // stops after one pass; for example, typing 3000 turns into 2500.
                            m_custom_et.setText(2500 +"");
                            Editable etext = m_custom_et.getText();
                            // Places the cursor after the last character, index 4 for "2500", so
                            // further typing appends.
                            m_custom_et.setSelection(etext.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Every listener routes to onClick. m_custom_ll and m_custom_et have no branch there, so a
        // tap on them only reaches the click tracking.
        m_close_iv.setOnClickListener(this);
        m_default_ll.setOnClickListener(this);
        m_custom_ll.setOnClickListener(this);
        m_custom_et.setOnClickListener(this);
        m_s500_tv.setOnClickListener(this);
        m_s800_tv.setOnClickListener(this);
        m_s1500_tv.setOnClickListener(this);
        m_s3000_tv.setOnClickListener(this);
        m_sure_tv.setOnClickListener(this);

        // Runs last so the pending value's styling replaces the automatic highlight that
        // updateDefaultStyle set above.
        refreshSelection();
    }

    // 刷新选中样式（用于初始化与回显）
    public void refreshSelection() {
        // 有回显值时先取消默认选中样式
        if (!StringUtil.isEmpty(pendingSelection)) {
            // Before the switch, the automatic option is reset to unselected because onCreate
            // highlighted it; the "自动" case highlights it again. When StringUtil.isEmpty reports
            // the pending value empty, no style and no result changes here.
            m_default_ll.setBackgroundResource(R.drawable.rect_white_8);
            m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            // The pending value becomes the result, so confirming without any tap sends it back.
            m_selected_result = pendingSelection;
            switch (pendingSelection) {
                case "自动":
                    m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_default_ll.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
                case "500":
                    m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_s500_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
                case "800":
                    m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_s800_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
                case "1500":
                    m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_s1500_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
                case "2500":
                    m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_s3000_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
                default:
                    // Any value other than the five labels is treated as custom text, e.g. "1200".
                    // setText fires the watcher, which clears isSelectedDefault, repaints the
                    // automatic option and caps anything above 2500.
                    m_custom_et.setText(pendingSelection);
                    m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    m_custom_ll.setBackgroundResource(R.drawable.rect_theme_white_8);
                    break;
            }
        }
    }

    /**
     * Styles only the automatic option, from isSelectedDefault; when it is not selected, its text
     * uses title_color. The other options are repainted by the click branches.
     */
    private void updateDefaultStyle() {
        // 根据是否默认选中更新默认选项样式
        m_default_ll.setBackgroundResource(isSelectedDefault ?  R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        m_default_tv.setTextColor(ContextCompat.getColor(context, isSelectedDefault ? R.color.theme_color : R.color.title_color));
    }
    @Override
    public void onClick(View v) {
        // Each option branch sets isSelectedDefault and m_selected_result, clears the custom text
        // and repaints all six options, so exactly one looks selected.
        int dId = v.getId();
        if(dId == R.id.m_close_iv){
            // Leaves m_selected_result and the listener untouched.
            dismiss();
        }else if( dId == R.id.m_default_ll){
            // 选中默认选项; a tap on it when already selected keeps it selected. m_selected_result
            // becomes "自动", and the custom text is cleared.
            isSelectedDefault = true;
            // 默认选项样式，其他选项恢复未选中样式
            updateDefaultStyle();

            m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s800_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s1500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s3000_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_custom_ll.setBackgroundResource(R.drawable.rect_white_8);
            m_selected_result = "自动";
            // Runs after the flag is set to true; the watcher ignores empty text, so the automatic
            // selection stays.
            m_custom_et.setText("");
        }else if(dId == R.id.m_s500_tv){
            isSelectedDefault = false;
            // 选中500时，取消自定义输入的值
            m_selected_result = "500";
            // Clearing fires the watcher with empty text, which it ignores, so isSelectedDefault
            // stays false as set above.
            m_custom_et.setText("");

            m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_default_ll.setBackgroundResource(R.drawable.rect_white_8);

            m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            m_s500_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
            m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s800_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s1500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s3000_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_custom_ll.setBackgroundResource(R.drawable.rect_white_8);
        }else if(dId == R.id.m_s800_tv){
            isSelectedDefault = false;
            // 选中800时，取消自定义输入的值
            m_selected_result = "800";
            m_custom_et.setText("");

            m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_default_ll.setBackgroundResource(R.drawable.rect_white_8);

            m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            m_s800_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
            m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s1500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s3000_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_custom_ll.setBackgroundResource(R.drawable.rect_white_8);
        }else if(dId == R.id.m_s1500_tv){
            isSelectedDefault = false;
            m_selected_result = "1500";
            // 选中1500时，取消自定义输入的值
            m_custom_et.setText("");

            m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_default_ll.setBackgroundResource(R.drawable.rect_white_8);

            m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s800_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            m_s1500_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
            m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s3000_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_custom_ll.setBackgroundResource(R.drawable.rect_white_8);
        }else if(dId == R.id.m_s3000_tv){
            isSelectedDefault = false;
            // This view carries the 2500 option, the same value the watcher uses as its cap.
            m_selected_result = "2500";
            // 选中2500时，取消自定义输入的值
            m_custom_et.setText("");

            m_default_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_default_ll.setBackgroundResource(R.drawable.rect_white_8);

            m_s500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s800_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s800_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s1500_tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_s1500_tv.setBackgroundResource(R.drawable.rect_white_8);
            m_s3000_tv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            m_s3000_tv.setBackgroundResource(R.drawable.rect_theme_white_8);
            m_custom_et.setTextColor(ContextCompat.getColor(context, R.color.black));
            m_custom_ll.setBackgroundResource(R.drawable.rect_white_8);
        }else if(dId == R.id.m_sure_tv){
            try {
                // 自定义输入不为空时，以输入值作为选中结果
                if(!m_custom_et.getText().toString().trim().isEmpty()){
                    m_selected_result = m_custom_et.getText().toString().trim();
                }
                // A missing listener throws here; the catch logs it, and the dialog still
                // dismisses below.
                chooseListener.onOptionChosen(m_selected_result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not the listener call succeeded.
            dismiss();
        }



        // Runs for every click: close, confirm after dismiss, and taps on the custom row and field
        // that match no branch above.
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    // 供外部调用，保存上次选择的结果
    public void setPendingSelection(String pendingSelection) {
        // Takes effect only through refreshSelection, which onCreate calls once. Set it before the
        // dialog is first shown; a later call shows only after refreshSelection runs again.
        this.pendingSelection = pendingSelection;
    }

    /**
     * Receives "自动", a preset string, the trimmed custom text, or null, once per confirm tap.
     */
    public interface OnChooseOptionListener {
        void onOptionChosen(String curValue);
    }

    // 设置选择结果回调
    public void setChooseListener(OnChooseOptionListener chooseListener) {
        // Without a listener, the confirm tap still dismisses, because the catch in onClick
        // absorbs the failure.
        this.chooseListener = chooseListener;
    }
}

/*
 * Bottom-anchored dialog for choosing a note option from three sources: a default choice, typed
 * custom text, or items in a grid that may allow one or several picks. The defaultSelected flag,
 * the selected map and the edit text hold the choice, and choosing through one source clears the
 * others. Title, options and multiSelect are read in onCreate, so set them before the first
 * show(). Confirm passes the listener "" for the default, else any non-empty custom text, else the
 * checked options joined with "、" in array order.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.ui.adapter.TableAdapter;
import com.ixleno.original.utils.StringUtil;

import java.util.HashMap;

/**
 * @decribe 笔记选项弹窗
 */
public class MarkOptionDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context context;
    TextView titleView, defaultText, sureView;
    EditText customEdit;
    ImageView closeIcon;
    LinearLayout defaultLayout;
    GridView gridView;
    String title, customText;
    String[] options;
    OnConfirmListener listener;
    TableAdapter adapter;
    /**
     * Default starts chosen, so confirming without touching anything yields "".
     */
    boolean defaultSelected = true, multiSelect = false;
    /**
     * Keyed by grid position; a missing key and false both mean unchecked. The same map instance
     * is given to the adapter, which reads check states from it.
     */
    HashMap<Integer, Boolean> selected = new HashMap<>();

    public MarkOptionDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    //更新默认选项样式
    private void updateDefaultStyle() {
        // Only redraws the default row from the flag, so call it after every change to
        // defaultSelected.
        defaultLayout.setBackgroundResource(defaultSelected ? R.drawable.rect_theme_white_8 : R.drawable.rect_white_8);
        defaultText.setTextColor(defaultSelected ? ContextCompat.getColor(context, R.color.theme_color) : ContextCompat.getColor(context, R.color.title_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_default_ll:
                // Tapping an already chosen default just unchooses it and leaves the grid and text
                // alone; choosing it clears grid checks, but custom text stays and is ignored at
                // confirm because default wins.
                if (defaultSelected)
                    defaultSelected = false;
                else {
                    defaultSelected = true;
                    selected.clear();
                    adapter.setCheckedMap(selected);
                    adapter.notifyDataSetChanged();
                }
                updateDefaultStyle();
                break;
            case R.id.m_sure_tv:
                customText = customEdit.getText().toString();
                // The listener is called without a null check, so it must be set before the user
                // can confirm.
                if (defaultSelected)
                    listener.onConfirm("");
                else if (!StringUtil.isEmpty(customText))
                    listener.onConfirm(customText);
                else {
                    // Example: options {"A","B","C"} with positions 0 and 2 true gives "A、C"; if
                    // nothing is checked the result is "".
                    String result = "";
                    for (int i = 0; i < options.length; i++) {
                        // The null check is required because untouched positions have no entry,
                        // and unboxing null would throw.
                        if (selected.get(i) == null || !selected.get(i))
                            continue;
                        if (StringUtil.isEmpty(result))
                            result = options[i];
                        else
                            result += "、" + options[i];
                    }
                    listener.onConfirm(result);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_mark);
        Window window = getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置动画
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        titleView = findViewById(R.id.m_title_tv);
        closeIcon = findViewById(R.id.m_close_iv);
        defaultLayout = findViewById(R.id.m_default_ll);
        defaultText = findViewById(R.id.m_default_tv);
        customEdit = findViewById(R.id.m_custom_et);
        gridView = findViewById(R.id.m_mark_gv);
        sureView = findViewById(R.id.m_sure_tv);

        // In multi-select mode a grey "(可多选)" hint is appended through HTML.
        if (multiSelect)
            titleView.setText(Html.fromHtml(title + "<font color='#999999'>(可多选)</font>"));
        else
            titleView.setText(title);

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early, so the setText("") in onItemClick does not wipe the
                // grid choice that triggered it.
                if (s.toString().length() <= 0)
                    return;
                //清除GridView选项
                selected.clear();
                adapter.setCheckedMap(selected);
                adapter.notifyDataSetChanged();
                //取消默认选项
                if (defaultSelected) {
                    defaultSelected = false;
                    updateDefaultStyle();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter is assigned here, after the watcher is added but before any user edit can
        // fire it.
        adapter = new TableAdapter(context);
        adapter.setCheckedMap(selected);
        adapter.setItems(options);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        closeIcon.setOnClickListener(this);
        sureView.setOnClickListener(this);
        defaultLayout.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //如果是多选
        if (multiSelect) {
            // Multi-select toggles only the tapped position and keeps the rest.
            if (selected.get(position) != null && selected.get(position))
                selected.put(position, false);
            else
                selected.put(position, true);
        }
        //如果是单选
        else {
            // Single-select clears first, so at most one entry is true; tapping the checked item
            // leaves nothing checked.
            if (selected.get(position) != null && selected.get(position)) {
                selected.clear();
                selected.put(position, false);
            } else {
                selected.clear();
                selected.put(position, true);
            }
        }
        adapter.setCheckedMap(selected);
        adapter.notifyDataSetChanged();
        //取消默认选项
        defaultSelected = false;
        updateDefaultStyle();
        //清除自定义选项
        customEdit.setText("");
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    /**
     * The title hint is built once in onCreate, but onItemClick reads this on every tap, so a
     * later change alters click behaviour without retitling.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public interface OnConfirmListener {
        void onConfirm(String result);
    }
}

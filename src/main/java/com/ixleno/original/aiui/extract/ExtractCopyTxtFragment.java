/*
 * Lets the user pick a .txt, .doc or .docx document, shows its extracted text in an editable box
 * and copies that text to the clipboard. Tapping the add or re-choose area checks the storage
 * permission and then either opens TextWordActivity or starts the permission flow. The chosen file
 * comes back as an RxBus "refresh" event, and onRefresh swaps the add area for a file card and
 * loads the text. Every click listener goes through the shared onClick dispatcher and then records
 * the tap with GravityEngineAutoTrackHelper. The fragment must be registered on RxBus in
 * onCreateView before the event can arrive.
 */
package com.ixleno.original.aiui.extract;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.thread.EventThread;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.fragment.BaseLoadingFragment;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.utils.WordUtil;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 从文档中提取文本并复制
 */
public class ExtractCopyTxtFragment extends BaseLoadingFragment {

    private EditText resultText;

    private LinearLayout addLayout;

    private LinearLayout choiceLayout;

    private ImageView choiceIcon;

    private TextView nameText;

    private TextView timeText;

    private LinearLayout clearLayout;

    private GradientView sureView;

    /**
     * Set from the edit box only when the copy button is tapped, so it holds the last text that
     * was offered for copying.
     */
    String text;

    /**
     * Dispatches on the view id, so one handler serves all four buttons; an id that matches none
     * of them does nothing.
     */
    private void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.m_add_ll||id == R.id.m_choice_ll) {
            //添加文档、重新选择、
            if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Without MANAGE_EXTERNAL_STORAGE the picker is not opened. The rationale list and
                // the permission list are passed in matching order, and the click ends here, so
                // the user must tap again after granting.
                ArrayList<String> p = new ArrayList<>();
                p.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> per = new ArrayList<>();
                per.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(getActivity(), p, per);
                return;
            }
            startActivity(new Intent(getActivity(), TextWordActivity.class));
        } else if (id == R.id.m_clear_txt_ll) {
            //清除
            resultText.setText("");
        } else if (id == R.id.m_sure_tv) {
            //一键复制
            text = resultText.getText().toString();
            // Empty text shows a toast and skips the copy, leaving the clipboard unchanged.
            if (StringUtil.isEmpty(text)) {
                ToastUtils.show(getActivity(), "无效文案");
            } else {
                ClipboardHelper.getInstance().copyWithPermission(requireContext(), text);
            }
        }
    }

    private void onChoiceClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSureClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run before any tap or refresh event, since onClick and onRefresh read these fields.
     * Each listener is a method reference that goes through onClick and then tracking.
     */
    private void bindViews(View view) {
        resultText = view.findViewById(R.id.m_result_et);
        addLayout = view.findViewById(R.id.m_add_ll);
        choiceLayout = view.findViewById(R.id.m_choice_ll);
        choiceIcon = view.findViewById(R.id.m_choice_iv);
        nameText = view.findViewById(R.id.m_name_tv);
        timeText = view.findViewById(R.id.m_time_tv);
        clearLayout = view.findViewById(R.id.m_clear_txt_ll);
        sureView = view.findViewById(R.id.m_sure_tv);
        addLayout.setOnClickListener(this::onAddClick);
        choiceLayout.setOnClickListener(this::onChoiceClick);
        clearLayout.setOnClickListener(this::onClearClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    private void onAddClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root element are not
        // applied.
        View vw = inflater.inflate(R.layout.fragment_extract_copy_txt, null);
        RxBus.get().register(this);
        bindViews(vw);
        return vw;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so onRefresh stops receiving events once
        // the fragment is destroyed.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Only events whose type is update_audio and whose trade number is "txt" are handled; any
        // other event on this tag is ignored.
        if (refresh.type.equals("update_audio")) {
            Mp3Info songDTO = refresh.getMp3Info();
            if (refresh.getTradeNo().equals("txt")) {
                nameText.setText(songDTO.getFileName());
                timeText.setText(songDTO.getFileSize());
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                String strs;
                // The extension picks the reader. For example, "notes.docx" does not end with
                // ".doc", so it falls through to readWordDocx, as does a file with any other
                // extension.
                if (songDTO.getUrl().endsWith(".txt")) {
                    strs = FileUtil.readTxt(songDTO.getUrl());
                    choiceIcon.setImageResource(R.mipmap.icon_txt);
                } else if (songDTO.getUrl().endsWith(".doc")) {

                    choiceIcon.setImageResource(R.mipmap.icon_word);
                    strs = WordUtil.readWordDoc(songDTO.getUrl());
                } else {

                    choiceIcon.setImageResource(R.mipmap.icon_word);
                    strs = WordUtil.readWordDocx(songDTO.getUrl());
                }
                // A null result means the reader failed. The box keeps its previous text even
                // though the name, size and icon above have already changed to the new file.
                if (strs == null) {
                    ToastUtils.show(getActivity(), "文档解析失败，请确认文件格式正确后重试");
                } else {
                    resultText.setText(strs);
                }
            }
        }
    }
}

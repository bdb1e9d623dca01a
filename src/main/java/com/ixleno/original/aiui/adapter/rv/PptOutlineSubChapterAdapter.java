/*
 * Renders the sub-chapters of a slide outline, each with a title and a content line taken from its
 * first child, and lets the user rewrite either one in a dialog. A click opens showEditDialog with
 * the row's index and a type, which is the item level for the title or the level plus one for the
 * content. Type 4 edits the item title, and any other type edits or creates its first child. A
 * submit updates the data, rebinds the row, sets edited and notifies the OnEditListener.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.network.bean.PptOutlineItemBean;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class PptOutlineSubChapterAdapter extends BaseQuickAdapter<PptOutlineItemBean, PptOutlineSubChapterAdapter.PptOutlineSubChapterViewHolder> {

    /**
     * Becomes true after the first successful submit in the edit dialog, and nothing in this class
     * sets it back.
     */
    private boolean edited = false;

    private PptOutlineChapterAdapter.OnEditListener editListener;

    public PptOutlineSubChapterAdapter(PptOutlineChapterAdapter.OnEditListener listener) {
        super(R.layout.item_ppt_outline_sub_chapter);
        // Registers the edit icon so the library reports its clicks to any child-click listener
        // set on this adapter.
        addChildClickViewIds(R.id.iv_edit_3);
        this.editListener = listener;
    }

    static class PptOutlineSubChapterViewHolder extends BaseViewHolder {

        public final TextView titleView;

        public final ImageView pointIcon;

        public final TextView contentView;

        public PptOutlineSubChapterViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            pointIcon = itemView.findViewById(R.id.iv_point);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    @Override
    protected void convert(@NonNull PptOutlineSubChapterViewHolder holder, PptOutlineItemBean pptOutlineItemBean) {
        // The row index is found by equals in the current data, so it is the first match, and both
        // click listeners below capture it as the index to edit.
        int level = getData().indexOf(pptOutlineItemBean);
        holder.titleView.setText(pptOutlineItemBean.getTitle());
        holder.pointIcon.setImageResource(R.mipmap.icon_point_outline_3);

        // Visibility is reset on every bind because the empty branch may have hidden this recycled
        // view earlier.
        holder.contentView.setVisibility(View.VISIBLE);
        if(pptOutlineItemBean.getChildren() != null && pptOutlineItemBean.getChildren().size() > 0){
            holder.contentView.setText(pptOutlineItemBean.getChildren().get(0).getTitle());
        }else{
            // With no children, the row shows a blank field with a prompt hint when either static
            // flag is on, and it is hidden otherwise.
            if(hintEnabled || editable){
                holder.contentView.setText("");
                holder.contentView.setHint("点击输入内容");
            }else{
                holder.contentView.setVisibility(View.GONE);
            }
        }

        holder.titleView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showEditDialog(level, pptOutlineItemBean.getLevel());
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Example: for an item at level 4 the title click passes type 4 and edits the
                // title, while this click passes 5 and edits the first child.
                showEditDialog(level, pptOutlineItemBean.getLevel()+1);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public PptOutlineChapterAdapter.OnEditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(PptOutlineChapterAdapter.OnEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * level is a row index in getData(), not an outline level, and type picks both the dialog
     * layout and which text the submit changes.
     */
    private void showEditDialog(int level, int type){
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        int resId = R.layout.dialog_retitle2;
        if(type == 4){
            resId = R.layout.dialog_retitle;
        }
        builder.setContentView(resId)
                .setGravity(Gravity.CENTER)
                .setAnimStyle( com.ixleno.original.aiui.dialog.DialogAnimations.DIALOG_ANIM)
                .setCancelable( true)
                .setCanceledOnTouchOutside( true)
                .setOnClickListener(R.id.cancel_tv, (BaseDialog, view) -> {
                    //取消
                    if(BaseDialog != null){
                        BaseDialog.dismiss();
                    }
                })
                .setOnClickListener( R.id.m_clear_iv, (BaseDialog, view) -> {
                    EditText inputCet = (EditText) builder.findViewById(R.id.input_cet);
                    if(StringUtil.isEmpty(inputCet.getText().toString())){
                        return;
                    }
                    inputCet.setText("");
                })
                .setOnClickListener( R.id.submit_tv, (BaseDialog, view) -> {
                    //确定
                    EditText inputCet = (EditText) builder.findViewById(R.id.input_cet);
                    // Leading '#', '-' and whitespace are stripped after trimming, so "## - Intro"
                    // becomes "Intro", and input made only of these characters ends up empty and
                    // is rejected below.
                    String inputRule = inputCet.getText().toString().trim().replaceAll("^[#\\-\\s]+", "");
                    if(StringUtil.isEmptyTrim(inputRule)){
                        ToastUtils.show(getContext(), "请输入内容");
                        return;
                    }

                    if(type == 4){
                        getData().get(level).setTitle(inputRule);
                    }else {
                        // With no first child yet, a new list is created holding one level-5 item
                        // with the text, and otherwise the existing first child is retitled.
                        if(getData().get(level).getChildren() == null || getData().get(level).getChildren().size() == 0){
                            getData().get(level).setChildren(new ArrayList<>());
                            getData().get(level).getChildren().add(0, new PptOutlineItemBean());
                            getData().get(level).getChildren().get(0).setLevel(5);
                            getData().get(level).getChildren().get(0).setTitle(inputRule);
                        }else {
                            getData().get(level).getChildren().get(0).setTitle(inputRule);
                        }
                    }
                    // Setting the same item back at its index makes the library refresh that row
                    // so the new text appears.
                    setData(level, getData().get(level));
                    edited = true;
                    if(editListener != null){
                        editListener.onEditFinished(true);
                    }

                    if(BaseDialog != null){
                        BaseDialog.dismiss();
                    }
                });
        // Before the dialog shows, the field is filled with the text a submit would replace: the
        // title for type 4, otherwise the first child's title or an empty string.
        TextView titleTv = (EditText) builder.findViewById(R.id.input_cet);
        if(type == 4){
            titleTv.setText((getData().get(level).getTitle()));
        }else {
            if(getData().get(level).getChildren() != null && getData().get(level).getChildren().size() != 0){
                titleTv.setText((getData().get(level).getChildren().get(0).getTitle()));
            }else{
                titleTv.setText("");
            }
        }
        builder.show();
    }

    public static String languageCode = "zh_hans";
    /**
     * These flags are static, so every instance of this adapter shares them, and convert reads
     * them only for rows without children.
     */
    public static boolean editable;
    public static boolean hintEnabled;
}

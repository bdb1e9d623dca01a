/*
 * Shows a PPT outline's chapters as a list, each row holding a title, a level marker and a nested
 * list of sub-items run by a PptOutlineSubChapterAdapter. Tapping a chapter title opens a centered
 * rename dialog. Clicking a registered child view of a sub-item opens a bottom sheet that inserts
 * a blank sub-item after it or deletes it. Each successful rename, insert or delete sets the
 * changed flag, calls OnEditListener.onEditFinished(true) and dismisses the dialog. Sub-item edits
 * act on the nested adapter's own data, which convert fills from item.getChildren().
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.utils.TimeUtils;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.network.bean.PptOutlineItemBean;
import com.ixleno.original.utils.StringUtil;

import com.ixleno.original.LogPrinter.LogUtils2;

public class PptOutlineChapterAdapter extends BaseQuickAdapter<PptOutlineItemBean, PptOutlineChapterAdapter.OutlineViewHolder> {

    /**
     * Set to true by each successful rename, insert or delete.
     */
    private boolean changed = false;
    /**
     * Handed to every nested sub-chapter adapter built in convert and called after each edit; it
     * may be null, which every edit path checks.
     */
    OnEditListener editListener;

    public PptOutlineChapterAdapter(OnEditListener editListener) {
        super(R.layout.item_ppt_outline_chapter);
        // Only this view id is registered for child clicks on chapter rows; the title tap is wired
        // separately in convert.
        addChildClickViewIds(R.id.iv_edit_2);
        this.editListener = editListener;
    }

    static class OutlineViewHolder extends BaseViewHolder {
        public final TextView tvContent;
        public final ImageView ivPoint;
        public final RecyclerView recyclerView;

        public OutlineViewHolder(@NonNull View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivPoint = view.findViewById(R.id.iv_point);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }

    @Override
    protected void convert(@NonNull OutlineViewHolder holder, PptOutlineItemBean item) {
        // The position is looked up when the row binds and captured by the title click handler, so
        // the rename dialog edits the index the item held at bind time.
        int position = getItemPosition(item);
        holder.tvContent.setText(item.getTitle());
        // Level 3 items get one point icon, and every other level, including the level 4 sub-items
        // created here, gets the other.
        if (item.getLevel() == 3) {
            holder.ivPoint.setImageResource(R.mipmap.icon_point_outline_2);
        } else {
            holder.ivPoint.setImageResource(R.mipmap.icon_point_outline_3);
        }
        // A null or empty child list hides the nested list rather than leaving it visible.
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // 嵌套子数据
            PptOutlineSubChapterAdapter pptOutlineSubChapterAdapter = new PptOutlineSubChapterAdapter(editListener);
            // A new sub adapter is built on every bind, so clicks and edits inside a row act on
            // that instance's data.
            pptOutlineSubChapterAdapter.setList(item.getChildren());
            holder.recyclerView.setAdapter(pptOutlineSubChapterAdapter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Child clicks in the nested list come back here along with the nested adapter, so the
            // options sheet can edit that list directly.
            pptOutlineSubChapterAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position1) -> on_childItem_Click(pptOutlineSubChapterAdapter, baseQuickAdapter, view, position1));
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public OnEditListener getEditListener() {
        return editListener;
    }

    /**
     * 重命名标题
     */
    private void showRenameDialog(final int position) {

        // The input is prefilled with the current title; cancel or a tap outside closes the dialog
        // without changes.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setLayoutRes(R.layout.dialog_retitle).setGravity(Gravity.CENTER).setAnimation(com.ixleno.original.aiui.dialog.DialogAnimations.CENTER_FADE).setCancelable(true).setCanceledOnTouchOutside(true)
                .setClickListener(R.id.cancel_tv, PptOutlineChapterAdapter::dismissOnCancel).setClickListener(R.id.submit_tv, (dialog, v) -> submitTitleEdit(builder, position, dialog, v));
        ((ClearEditText) builder.findViewById(R.id.input_cet)).setText(getData().get(position).getTitle());

        builder.show();
    }

    private void submitTitleEdit(CommonDialog.Builder builder, final int position, CommonDialog dialog, View v) {
        String text = ((ClearEditText) builder.findViewById(R.id.input_cet)).getText().toString();
        // Empty or whitespace-only input shows a toast and returns, leaving the dialog open for
        // another try.
        if (StringUtil.isEmptyTrim(text)) {
            ToastUtils.show(getContext(), "请输入内容");
            return;
        }
        getItem(position).setTitle(text);
        // Writes the item back at the same index so that row rebinds with the new title.
        setData(position, getItem(position));

        changed = true;
        if (editListener != null) {
            editListener.onEditFinished(true);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A null dialog is ignored; otherwise the dialog just closes with no edit.
     */
    private static void dismissOnCancel(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void dismissOnClose(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 删除
     */
    private void deleteItem(int position, PptOutlineSubChapterAdapter adapter, CommonDialog dialog, View v) {
        LogUtils2.debug("position3===  " + position);
        // Removes only from the nested list, at the position clicked when the sheet opened.
        adapter.removeAt(position);
        changed = true;
        if (editListener != null) {
            editListener.onEditFinished(true);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 底部弹窗：添加或删除子项
     */
    private void showItemOptions(int position, PptOutlineSubChapterAdapter adapter) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        // The sheet is neither cancelable nor closed by outside taps, so it goes away only through
        // its add, delete or close controls.
        builder.setLayoutRes(R.layout.dialog_outline_edit).setGravity(Gravity.BOTTOM)
                .setAnimation(com.ixleno.original.aiui.dialog.DialogAnimations.BOTTOM_ENTER).setCancelable(false)
                .setCanceledOnTouchOutside(false);

        TextView text = (TextView) builder.findViewById(R.id.tv_add_item);
        // The separate add-item entry is hidden, leaving add-after, delete and close.
        text.setVisibility(View.GONE);

        builder.setClickListener(R.id.tv_add, (dialog, v) -> addSubItem(position, adapter, dialog, v));
        builder.setClickListener(R.id.tv_delete, (dialog, v) -> deleteItem(position, adapter, dialog, v));
        builder.setClickListener(R.id.iv_close, PptOutlineChapterAdapter::dismissOnClose);
        builder.show();
    }

    /**
     * 子项_首层
     */
    private void on_childItem_Click(PptOutlineSubChapterAdapter pptOutlineSubChapterAdapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // 点击事件
        showItemOptions(position, pptOutlineSubChapterAdapter);
    }

    /**
     * 添加子项
     */
    private void addSubItem(int position, PptOutlineSubChapterAdapter adapter, CommonDialog dialog, View v) {
        LogUtils2.debug("position1===  " + position);
        // Caps the nested list at four sub-items; at four or more a toast shows and the sheet
        // stays open.
        if (adapter.getData().size() >= 4) {
            ToastUtils.show(getContext(), "最多添加 4 个正文小标题");
            return;
        }
        // Example: with three sub-items and position 0, the blank level 4 item goes in at index 1,
        // and rows 1 to 3 are refreshed so the shifted ones rebind.
        if (position + 1 < adapter.getData().size()) {
            PptOutlineItemBean bean = new PptOutlineItemBean();
            bean.setLevel(4);
            // The time field gets the current time as a string; the title stays unset.
            bean.setTime(String.valueOf(TimeUtils.getCurrentTime()));
            adapter.addData(position + 1, bean);
            adapter.notifyItemRangeChanged(position + 1, adapter.getData().size() - (position + 1));
        } else {
            // Taken when the clicked item is last: with two items and position 1, the new item is
            // appended at index 2 and one row from there is refreshed.
            PptOutlineItemBean bean = new PptOutlineItemBean();
            bean.setLevel(4);
            bean.setTime(String.valueOf(TimeUtils.getCurrentTime()));
            adapter.addData(bean);
            adapter.notifyItemRangeChanged(position + 1, adapter.getData().size() - (position + 1));
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            LogUtils2.debug("tv_add" + adapter.getData().get(i));
        }

        changed = true;
        if (editListener != null) {
            editListener.onEditFinished(true);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives true after each rename, insert or delete this adapter completes.
     */
    public interface OnEditListener {
        void onEditFinished(boolean changed);
    }

}

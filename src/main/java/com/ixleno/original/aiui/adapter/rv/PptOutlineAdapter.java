/*
 * Binds a list of presentation outline entries, where each row shows a heading badge, a level
 * label, a title and a nested list of sub-chapters. Tapping a row title opens a centered dialog
 * that renames that entry. Tapping a sub-chapter opens a bottom sheet that adds a sibling, adds a
 * child or deletes it in the nested adapter. Each change that succeeds sets the shared editing
 * flag, which the nested adapters also write through childListener and callers read or reset
 * through isEditing and setEditing.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.AppLog;

public class PptOutlineAdapter extends BaseQuickAdapter<PptOutlineItemBean, PptOutlineAdapter.OutlineViewHolder> {

    public PptOutlineAdapter() {
        super(R.layout.item_ppt_outline);
        // Registers the edit icon so that clicks on it reach any item-child click listener set on
        // this adapter.
        addChildClickViewIds(R.id.iv_edit);
    }

    /**
     * Builds the rename dialog and fills its input with the current title of the row at position
     * before showing it, so the user edits the existing text rather than typing from scratch.
     */
    private void showEditDialog(int position) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(getContext());
        builder.setLayout(R.layout.dialog_retitle)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(com.ixleno.original.aiui.dialog.DialogAnimations.ZOOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, PptOutlineAdapter::cancelDialog)
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> saveTitle(builder, position, dialog, view));

        ClearEditText clearEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
        String title = getData().get(position).getTitle();
        clearEditText.setText(title);

        builder.show();
    }

    /**
     * Reads the dialog input again at submit time; a blank or whitespace-only entry shows a toast
     * and keeps the dialog open.
     */
    private void saveTitle(CommonDialog.Builder builder, int position, CommonDialog dialog, View view) {
        String inputText = ((ClearEditText) builder.findViewById(R.id.input_cet)).getText().toString();
        if (StringUtil.isEmptyTrim(inputText)) {
            ToastUtils.show(getContext(), "请输入内容");
            return;
        }
        getItem(position).setTitle(inputText);
        // Re-setting the same item at its position makes the adapter rebind that row so the new
        // title appears.
        setData(position, getItem(position));
        editing = true;
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private static void cancelDialog(CommonDialog dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Binds one row: the row's index decides the badge and whether the nested list starts hidden,
     * while the item's level decides the label and whether the edit icon shows.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(@NonNull OutlineViewHolder holder, PptOutlineItemBean item) {
        // the first item is the cover page
        int depth = getItemPosition(item);
        if (depth == 0) {
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.recyclerView.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(item.getTitle()))
            holder.tvTitle.setText(item.getTitle());
        else
            holder.tvTitle.setText("");
        AppLog.LogUtils2.d("getTvTitle" + item.getTitle());

        // A fresh nested adapter is built on every bind, sharing childListener so sub-chapter
        // edits update this adapter's editing flag; a null child list hides the nested view, even
        // on non-cover rows.
        if (item.getChildren() != null) {
            PptOutlineSubChapterAdapter adapter = new PptOutlineSubChapterAdapter(childListener);
            adapter.setList(item.getChildren());
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setEditListener(childListener);
            holder.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOnItemChildClickListener((adapterItem, view1, position) -> onChildItemClick(adapter, adapterItem, view1, position)
            );
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        // The badge number is the index plus one, padded to two digits, so index 2 shows "03";
        // index 0 gets the plain level-one background and no text.
        if (depth == 0) {
            holder.tvHead.setBackgroundResource(R.mipmap.bg_level_1);
            holder.tvHead.setText("");
        } else {
            holder.tvHead.setBackgroundResource(R.mipmap.bg_level_other);
            holder.tvHead.setText(String.format("%02d", getItemPosition(item) + 1));
        }

        // Only level 1 is labelled as the cover and has its edit icon hidden; every other level
        // gets the chapter label and a visible icon.
        if (item.getLevel() == 1) {
            holder.tvLevel.setText("封面");
            holder.ivEdit.setVisibility(View.GONE);
        } else {
            holder.tvLevel.setText("章节");
            holder.ivEdit.setVisibility(View.VISIBLE);
        }
        // The captured index is the one from this bind, so the rename dialog targets whatever row
        // sat at that index when it was bound.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(depth);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    private void onChildItemClick(PptOutlineSubChapterAdapter adapter, BaseQuickAdapter<?, ?> adapterItem, View view, int position) {
        showOperationDialog(position, adapter);
    }


    /**
     * Non-cancellable bottom sheet; it closes only through the close icon or after an action that
     * succeeds.
     */
    private void showOperationDialog(int position, PptOutlineSubChapterAdapter mAdapter) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(getContext());
        builder.setLayout(R.layout.dialog_outline_edit)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(com.ixleno.original.aiui.dialog.DialogAnimations.SLIDE_UP)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);

        builder.setOnClickListener(R.id.tv_add, (dialog, view) -> addSiblingItem(position, mAdapter, dialog, view));
        builder.setOnClickListener(R.id.tv_add_item, (dialog, view) -> addChildItem(position, mAdapter, dialog, view));
        builder.setOnClickListener(R.id.tv_delete, (dialog, view) -> deleteItem(position, mAdapter, dialog, view));
        builder.setOnClickListener(R.id.iv_close, PptOutlineAdapter::dismissDialog);

        builder.show();
    }

    /**
     * Adds a level-4 entry at the front of the chosen sub-chapter's children, creating the list if
     * it is null. A list that already holds 4 or more entries shows a toast and leaves the sheet
     * open, and both the parent and the new entry get the current time.
     */
    private void addChildItem(int position, PptOutlineSubChapterAdapter mAdapter, CommonDialog dialog, View view) {
        AppLog.LogUtils2.d("position2===  " + position);
        PptOutlineItemBean bean = mAdapter.getItem(position);
        if (bean.getChildren() == null) {
            bean.setChildren(new ArrayList<>());
        }
        if (bean.getChildren().size() >= 4) {
            ToastUtils.show(getContext(), "最多添加 4 个页面小标题");
            return;
        }
        PptOutlineItemBean newItem = new PptOutlineItemBean();
        newItem.setChildren(null);
        newItem.setLevel(4);
        newItem.setTime(String.valueOf(TimeUtils.getCurrentTime()));
        bean.setTime(String.valueOf(TimeUtils.getCurrentTime()));
        bean.getChildren().add(0, newItem);
        mAdapter.setData(position, bean);
        editing = true;
        mAdapter.notifyDataSetChanged();
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Inserts a level-3 entry directly after the chosen one; with 5 items and position 1, it lands
     * at index 2 and items from index 2 to the end, 4 of them, are marked changed before a full
     * refresh.
     */
    private void addSiblingItem(int position, PptOutlineSubChapterAdapter mAdapter, CommonDialog dialog, View view) {
        AppLog.LogUtils2.d("position1===  " + position);
        PptOutlineItemBean newItem = new PptOutlineItemBean();
        newItem.setChildren(null);
        newItem.setLevel(3);
        newItem.setTime(String.valueOf(TimeUtils.getCurrentTime()));
        mAdapter.addData(position + 1, newItem);
        mAdapter.notifyItemRangeChanged(position + 1, mAdapter.getData().size() - (position + 1));
        mAdapter.notifyDataSetChanged();
        editing = true;
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * An entry with a null child list is removed at once. Otherwise it is removed only if none of
     * its children has a non-empty title, so untitled placeholder children do not block deletion.
     */
    private void deleteItem(int position, PptOutlineSubChapterAdapter mAdapter, CommonDialog dialog, View view) {
        AppLog.LogUtils2.d("position3===  " + position);
        if (mAdapter.getItem(position).getChildren() == null) {
            mAdapter.removeAt(position);
            editing = true;
            if (null != dialog) {
                dialog.dismiss();
            }

            return;
        }

        int i = 0;
        for (PptOutlineItemBean itemBean : mAdapter.getItem(position).getChildren()) {
            if (StringUtil.isNotEmpty(itemBean.getTitle())) {
                i++;
            }
        }

        // Any titled child blocks removal with a toast, and the sheet stays open.
        if (i > 0) {
            ToastUtils.show(getContext(), "当前内容存在下属节点，无法删除");
        } else {
            mAdapter.removeAt(position);
            editing = true;
            if (null != dialog) {
                dialog.dismiss();
            }
        }


    }

    private static void dismissDialog(CommonDialog dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * True after any local add, delete or rename and overwritten by nested adapters through
     * childListener; it is never reset here, only through setEditing.
     */
    private boolean editing = false;

    public void setEditing(boolean edit) {
        editing = edit;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Handed to each nested adapter; it replaces the editing flag with whatever value the nested
     * adapter reports, so it can also clear it.
     */
    PptOutlineChapterAdapter.OnEditListener childListener = new PptOutlineChapterAdapter.OnEditListener() {
        @Override
        public void onEditFinished(boolean isEditing) {
            editing = isEditing;
        }
    };

    /**
     * Holds the row's views, looked up once by id when the holder is created, so convert can set
     * them without searching again.
     */
    static
    class OutlineViewHolder extends BaseViewHolder {
        public final TextView tvTitle;
        public final TextView tvLevel;
        public final TextView tvHead;
        public final EditText tvTip;
        public final ImageView ivEdit;
        public final RecyclerView recyclerView;

        public OutlineViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvHead = itemView.findViewById(R.id.tv_head);
            tvTip = itemView.findViewById(R.id.tv_tip);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}

/*
 * Binds storyboard entries to list rows, each showing a select icon, its index, an editable text
 * field and, when painting settings are enabled, a picture slot. While a row's field has focus, a
 * TextWatcher writes every edit back into that row's entry. Done or Enter splits an entry at the
 * cursor into two entries. moveUp and moveDown append an entry's text to its neighbour and then
 * remove the entry. The selectedPosition field is read by convert and changed by
 * setSelectedPosition, and touchFocused is shared between the row and field touch handlers.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.image.Carton;
import com.ixleno.original.R;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.utils.StringUtil;

public class StoryboardRVAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardRVAdapter.ViewHolder> implements ActivityCallback2 {

    /**
     * -1 means no row is selected, because convert compares it with row positions, which start at
     * 0.
     */
    private int selectedPosition = -1;
    /**
     * Set on ACTION_DOWN from whether the field already had focus, and cleared on ACTION_UP.
     * onEditTouch reads it, so only a touch that begins on an already focused field is kept from
     * the parent.
     */
    private boolean touchFocused = false;
    private final boolean paintingSettingsEnabled;

    public StoryboardRVAdapter(boolean paintingSettingsEnabled) {
        super(R.layout.item_storyboard_list);
        addChildClickViewIds(R.id.iv, R.id.del_iv, R.id.image_iv);

        // Given once when the adapter is built. A later change to the setting needs a new adapter.
        this.paintingSettingsEnabled = paintingSettingsEnabled;
    }

    /**
     * Returns false so the touch is not consumed and normal clicks and focus still happen.
     */
    private boolean onItemTouch(ViewHolder holder, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchFocused = holder.contentEt.hasFocus();
                break;
            case MotionEvent.ACTION_UP:
                touchFocused = false;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull ViewHolder holder, StoryboardBean item) {
        // The position is found by looking the item up in the data list, and the index text shows
        // this number starting from 0.
        int position = getItemPosition(item);

        holder.iconIv.setImageResource(selectedPosition == position ? R.mipmap.icon_select : R.mipmap.icon_unselect);
        holder.indexTv.setText(position+"");
        holder.contentEt.setText(item.getScreenWords());

        // The picture area is shown only when the setting is on. Otherwise the image is reset and
        // the delete icon hidden so a recycled row shows no old picture.
        if(paintingSettingsEnabled){
            holder.localImageLayout.setVisibility(View.VISIBLE);
            if(StringUtil.isNotEmpty(item.getPicUrl())) {
                Carton.with(getContext())
                        .placeholder(R.mipmap.ic_add_image)
                        .load(item.getPicUrl())
                        .into(holder.picIv);
                holder.deleteIv.setVisibility(View.VISIBLE);
            } else {
                holder.picIv.setImageResource(R.mipmap.ic_add_image);
                holder.deleteIv.setVisibility(View.GONE);
            }
        } else {
            holder.localImageLayout.setVisibility(View.GONE);
            holder.picIv.setImageResource(R.mipmap.ic_add_image);
            holder.deleteIv.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because they capture this bind's holder, item and
        // position.
        holder.itemLayout.setOnTouchListener((v, event) -> onItemTouch(holder, v, event));
        holder.contentEt.setOnTouchListener((v, event) -> onEditTouch(holder, v, event));
        holder.contentEt.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(holder, position, v, hasFocus));
        holder.contentEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(holder, item, position, v, actionId, event));
    }

    private boolean onEditorAction(ViewHolder holder, StoryboardBean item, int position, TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's Done action or a hardware Enter key press.
        if (actionId == EditorInfo.IME_ACTION_DONE||(event!=null&&event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 检查是否是回车键
            Editable text = holder.contentEt.getText();
            int cursorPosition = Selection.getSelectionEnd(text);
            // With text "abcdef" and the cursor at 2, the entry keeps "ab" and a copy holding
            // "cdef" is inserted just after it. With the cursor at the end nothing is split, but
            // the action is still consumed.
            if (cursorPosition < text.length()) {
                String subString = text.toString().substring(cursorPosition);
                item.setScreenWords(text.toString().substring(0, cursorPosition));
                notifyItemChanged(position);
                StoryboardBean addItem = item.copy();
                addItem.setScreenWords(subString);
                addData(position + 1, addItem);
                // Rebinds every row from the split point to the end so the rows below show their
                // new index numbers.
                notifyItemRangeChanged(position, getItemCount() - position);
            }
            return true;
        }
        return false;
    }

    private void onFocusChanged(ViewHolder holder, int position, View v, boolean hasFocus) {
        // Any watcher from an earlier focus is removed first, so each field has at most one
        // watcher, and a recycled row does not write into another entry.
        TextWatcher textWatcher = (TextWatcher) holder.contentEt.getTag(R.id.text_watcher_tag);
        if (textWatcher != null) {
            holder.contentEt.removeTextChangedListener(textWatcher);
        }

        if (hasFocus) {
            // 定义新的 TextWatcher
            textWatcher = new TextWatcher() {
                private final StoryboardBean watchedItem;
                { this.watchedItem = getItem(holder.getAdapterPosition() - getHeaderLayoutCount()); } // 使用初始化块

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    watchedItem.setScreenWords(s.toString());
                }
            };

            // 添加新的 TextWatcher
            holder.contentEt.addTextChangedListener(textWatcher);
            // 将 TextWatcher 存储在 EditText 的 Tag 中，以便后续移除
            holder.contentEt.setTag(R.id.text_watcher_tag, textWatcher);
        }
    }

    private boolean onEditTouch(ViewHolder holder, View v, MotionEvent event) {
        onItemTouch(holder, v, event);
        // Stops the parent from intercepting, for example to scroll, only when this touch began on
        // a field that already had focus.
        if (touchFocused && holder.contentEt.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    public void moveDown(int position) {
        // The last row has no row below it.
        if (position == getItemCount() - 1) {
            return;
        }

        swapItems(position, position + 1);
    }

    public void swapItems(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        // Positions outside the list are ignored silently.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getItemCount() || toPosition >= getItemCount()) {
            return;
        }


        //不动位置，直接在目标项后面添加文本，然后删除选中的位置：
        getItem(toPosition).setScreenWords( getItem(toPosition).getScreenWords() + getItem(fromPosition).getScreenWords());
        // Example: from=2 holding "x", to=3 holding "y". Row 3 becomes "yx" and row 2 is removed,
        // so the merged row then sits at 2.
        notifyItemChanged(toPosition);

        removeAt(fromPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void moveUp(int position) {
        if (position == 0) {
            return;
        }
        swapItems(position, position - 1);
    }

    public void removeItem(int position) {

        // Refuses when one entry or fewer remain, so this method never empties the list.
        if (getData().size() <= 1) {
            showToast("不能全部删除");
            return;
        }

        if (position >= 0 && position < getItemCount()) {
            super.removeAt(position);
        } else {
            showToast("请选择删除项");
        }

    }


    /**
     * Both the old and the new row are rebound so their select icons switch.
     */
    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }


    /**
     * Views are looked up in field initializers, which run after super(itemView), so itemView is
     * already set.
     */
    public static class ViewHolder extends BaseViewHolder {

        final LinearLayout itemLayout = findView(R.id.item_ll);
        final ImageView iconIv = findView(R.id.iv);
        final ImageView deleteIv = findView(R.id.del_iv);
        final ImageView picIv = findView(R.id.image_iv);
        final EditText contentEt = findView(R.id.tv_content);
        final TextView indexTv = findView(R.id.tv_index);
        final FrameLayout localImageLayout = findView(R.id.local_image_fl);
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}

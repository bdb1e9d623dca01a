/*
 * Shows a list of category tabs from AiCursesBean rows, each with a title and a count badge.
 * selectPosition and selectType move the highlight by flipping each row's selected flag and
 * redrawing only rows they touch. updateSelection is called after a nested item's selected flag
 * has been flipped, and adds or removes one from the count of the first row with that item's type
 * id. bindItem then draws the highlight and the badge from those fields.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiCursesBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Curses适配器
 */
public class AiCursesAdapter extends BaseSingleTypeAdapter<AiCursesBean> {

    /**
     * Layout inflated for every row. It defaults to item_ai_curses_left and is read by each
     * holder's constructor.
     */
    private int layoutRes;

    public AiCursesAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_ai_curses_left;
    }

    public AiCursesAdapter(@NonNull Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    /**
     * Only forwards to the base class and keeps no extra state.
     */
    @Override
    public void setData(@Nullable List<AiCursesBean> data) {
        super.setData(data);
    }

    /**
     * 点击条目，选中条目，其他条目取消选中
     *
     * @param position 当前点击条目的位置
     */
    public void selectPosition(int position) {
        // Leaves exactly one row selected, the one at position. Rows already in the right state
        // are skipped, so only changed rows redraw. For example, with row 2 selected and position
        // 4, only rows 2 and 4 are notified. A position outside the list clears every row.
        for (int i = 0; i < getItemCount(); i++) {

            AiCursesBean bean = getData().get(i);
            if (bean.selected == (position == i)) {
                continue;
            }
            bean.selected = (position == i);

            notifyItemChanged(i);
        }
    }

    /**
     * 根据条目的选中状态，更新其所属类型的计数
     *
     * @param puleDTO 选中状态改变的条目
     */
    public void updateSelection(AiCursesBean.ListDTOX.ListDTO puleDTO) {
        // The flag must already hold the new state, since the count follows it. A null item
        // changes nothing.
        if (puleDTO == null) return;
        //选中 对应类型的计数+1 未选中 -1
        if (puleDTO.selected) {
            increaseAmount(puleDTO.getTypeId());
        } else {
            decreaseAmount(puleDTO.getTypeId());
        }
    }

    /**
     * 对应类型的计数+1
     *
     * @param rulesTypeId 条目所在的type
     */
    private void increaseAmount(int rulesTypeId) {
        // Only the first row whose type id matches is changed, because of the break. With no
        // match, nothing changes.
        for (int i = 0; i < count(); i++) {
            AiCursesBean proBean = getData().get(i);
            int typeId = proBean.getTypeId();
            if (typeId == rulesTypeId) {
                proBean.setAmount(proBean.getAmount() + 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Mirrors increaseAmount. There is no lower bound here, so a count of 0 becomes -1, and the
     * badge stays hidden for any value of zero or below.
     */
    private void decreaseAmount(int rulesTypeId) {
        for (int i = 0; i < count(); i++) {
            AiCursesBean proBean = getData().get(i);
            int typeId = proBean.getTypeId();
            if (typeId == rulesTypeId) {
                proBean.setAmount(proBean.getAmount() - 1);
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public @NonNull
    RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type, inflated from layoutRes.
        return new AiCursesViewHolder();
    }

    /**
     * Every row whose type id equals typeId ends up selected and all others are cleared. A row
     * that matches and was already selected is cleared and then reselected, so it is notified
     * twice.
     */
    public void selectType(int typeId) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean aiCursesBean = getData().get(i);
            if (aiCursesBean.selected) {
                aiCursesBean.selected = false;
                notifyItemChanged(i);
            }
            if (aiCursesBean.getTypeId() == typeId) {
                aiCursesBean.selected = true;
                notifyItemChanged(i);
            }
        }
    }

    private final class AiCursesViewHolder extends ItemViewHolder {
        private final TextView titleText;
        private final GradientView numView;

        private AiCursesViewHolder() {
            // Inflates layoutRes first; the two views can only be found after that.
            super(layoutRes);
            titleText = findViewById(R.id.title_tv);
            numView = findViewById(R.id.num_tv);
        }

        @Override
        public void bindItem(int position) {
            AiCursesBean aiCursesBean = getItem(position);
            titleText.setText(aiCursesBean.getTypeName());
            // Both branches set colour and typeface, because holders are reused and would
            // otherwise keep the previous row's style.
            if (aiCursesBean.selected) {
                titleText.setTextColor(getColor(R.color.theme_color));
                titleText.setTypeface(null, Typeface.BOLD);
            } else {
                titleText.setTextColor(getColor(R.color.title_color));
                titleText.setTypeface(null, Typeface.NORMAL);
            }

            // 本型个数显示
            if (aiCursesBean.getAmount() > 0) {
                numView.setVisibility(View.VISIBLE);
                numView.setText(aiCursesBean.getAmount() + "");
            } else {
                numView.setVisibility(View.GONE);
            }
        }
    }
}

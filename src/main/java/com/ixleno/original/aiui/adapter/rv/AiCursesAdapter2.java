/*
 * Shows a list of AiCursesBean categories, each row showing the type name, bold and theme-coloured
 * when selected, and a count badge when its amount is above zero. Selection and amount live on the
 * beans themselves. selectPosition and selectTypeId rewrite the selected flags, and
 * updateSelection adjusts the amount of the category whose typeId matches a child item. Each
 * change calls notifyItemChanged for the affected row so that bind redraws it.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiCursesBean;

import java.util.List;

public class AiCursesAdapter2 extends BaseListAdapter<AiCursesBean> {

    /**
     * Read by the view holder constructor; both adapter constructors replace the -1 before any
     * holder is created.
     */
    private int layoutId = -1;

    public AiCursesAdapter2(@NonNull Context context) {
        super(context);
        this.layoutId = R.layout.item_ai_curses_left;
    }

    public AiCursesAdapter2(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }



    /**
     * Linear search by typeId that changes only the first match; with no match nothing changes.
     * For example, an amount of 2 becomes 3 and the badge shows "3".
     */
    private void incrementAmount(int typeId) {
        for (int i = 0; i < getDataSize(); i++) {
            AiCursesBean aiCursesBean = getData().get(i);
            if (aiCursesBean.getTypeId() == typeId) {
                aiCursesBean.setAmount(aiCursesBean.getAmount() + 1);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * There is no floor here; bind hides the badge whenever the amount is zero or less.
     */
    private void decrementAmount(int typeId) {
        for (int i = 0; i < getDataSize(); i++) {
            AiCursesBean aiCursesBean = getData().get(i);
            if (aiCursesBean.getTypeId() == typeId) {
                aiCursesBean.setAmount(aiCursesBean.getAmount() - 1);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCursesViewHolder();
    }

    private final class AiCursesViewHolder extends BaseViewHolder2 {
        /**
         * Field initializers run after super(layoutId) returns, so these lookups happen once per
         * holder.
         */
        private final TextView titleView = findViewById(R.id.title_tv);
        private final GradientView countView = findViewById(R.id.num_tv);

        private AiCursesViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            final AiCursesBean item = AiCursesAdapter2.this.getItem(position);
            titleView.setText(item.getTypeName());

            if (item.selected) {
                titleView.setTextColor(AiCursesAdapter2.this.getColor(R.color.theme_color));
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTextColor(AiCursesAdapter2.this.getColor(R.color.title_color));
                titleView.setTypeface(null, Typeface.NORMAL);
            }
            // Example: amount 0 hides the badge with GONE, so it takes no space in the row.
            if (item.getAmount() > 0) {
                countView.setVisibility(View.VISIBLE);
                countView.setText(item.getAmount()+"");
            } else {
                countView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only rows whose flag actually changes are notified. A position outside the list clears every
     * selection.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean item = getData().get(i);
            if (item.selected != (position == i)) {
                item.selected = (position == i);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * A null argument is ignored. The child's selected flag decides the direction: selected adds
     * one to its category, deselected removes one.
     */
    public void updateSelection(AiCursesBean.ListDTOX.ListDTO listDTO){
        if (listDTO == null) return;
        if (listDTO.selected) {
            incrementAmount(listDTO.getTypeId());
        } else {
            decrementAmount(listDTO.getTypeId());
        }
    }

    /**
     * Every row whose typeId matches becomes selected. A row that was already selected and matches
     * is notified twice but ends selected.
     */
    public void selectTypeId(int typeId) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean item = getData().get(i);
            if (item.selected) {
                item.selected = false;
                notifyItemChanged(i);
            }
            if (item.getTypeId() == typeId) {
                item.selected = true;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setData(@Nullable List<AiCursesBean> mData) {
        super.setData(mData);
    }
}

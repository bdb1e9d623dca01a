/*
 * Binds a list of OriginalExtraInfo options to cards that show a label and an icon. The selected
 * item gets the theme text color and a framed background, and the others get the title color and a
 * plain background.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.OriginalExtraInfo;

import androidx.annotation.NonNull;

public class ExtraFunctionAdapter extends BaseQuickAdapter<OriginalExtraInfo, ExtraFunctionAdapter.ExtraFunctionViewHolder> {

    public ExtraFunctionAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull ExtraFunctionViewHolder holder, OriginalExtraInfo originalExtraInfo) {
        holder.functionBtn.setText(originalExtraInfo.getExtraText());
        holder.titleIcon.setImageResource(originalExtraInfo.getImageResId());
        // Both branches set the text color and the background together, so a recycled holder never
        // keeps the styling of the item it showed before.
        if (originalExtraInfo.isSelect()) {
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            holder.itemLayout.setBackgroundResource(R.drawable.stoke_theme_ce8efff_r12);
        } else {
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.itemLayout.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
        }
    }

    static class ExtraFunctionViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after the super constructor has stored itemView, so findView can
         * already resolve these views here.
         */
        private final TextView functionBtn = findView(R.id.original_function_btn);

        private final ImageView titleIcon = findView(R.id.title_iv);

        private final ConstraintLayout itemLayout = findView(R.id.item_cl);

        public ExtraFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

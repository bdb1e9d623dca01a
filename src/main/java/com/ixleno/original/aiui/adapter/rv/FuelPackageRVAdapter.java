/*
 * Drives a selectable list of fuel packages, one card per VipProducts bean, where exactly one card
 * is highlighted. setSelectedPosition changes the shared selectedPosition and asks the list to
 * rebind only the old and new rows; convert then compares each bean's position with that field to
 * pick the selected look and the price color. The crossed-out original price is computed on the
 * fly from two string fields of the bean.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.VipProducts;

import java.util.Objects;

public class FuelPackageRVAdapter extends BaseQuickAdapter<VipProducts, FuelPackageRVAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first package is highlighted before any call to setSelectedPosition,
     * provided the list is not empty.
     */
    private int selectedPosition = 0;
    public FuelPackageRVAdapter() {
        super(R.layout.item_fuel_package);
    }

    /**
     * Caches the card's views once per inflated row so convert does no lookups on rebind.
     */
    public static class ViewHolder extends BaseViewHolder {
        final TextView title;
        final TextView tip;
        final TextView price;
        final TextView hot;
        final TextView originalPrice;
        ImageView background;   // 背景图片


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            tip = itemView.findViewById(R.id.tip_tv);
            price = itemView.findViewById(R.id.price_tv);
            originalPrice = itemView.findViewById(R.id.original_price_tv);
            background = itemView.findViewById(R.id.bg_iv);
            hot = itemView.findViewById(R.id.hot_tv);
        }
    }

    /**
     * Out-of-range or unchanged positions are ignored, so an empty list rejects every call;
     * otherwise the new row and then the previous row are notified, and both rebind with their new
     * selected state.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getItemCount() || position == selectedPosition) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        if (oldPosition >= 0 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert (@NonNull ViewHolder holder,
                            VipProducts bean){
        // The index is looked up from the bean rather than from the holder, and it is compared
        // with selectedPosition for every selection-dependent view below.
        int position = getItemPosition(bean);
        holder.title.setText(bean.getSellquantity()+"积分");
        holder.background.setSelected(position == selectedPosition);
        // The cast binds to the parsed price before the multiply, so a price of "9.9" and a
        // product id of "3" give 9 * 3 = 27 in the text. A null product id throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        holder.originalPrice.setText("原价" + (int)Double.parseDouble(bean.getRealprice()) * Integer.parseInt(Objects.requireNonNull(bean.getProductid()))+"元");
        holder.originalPrice.setSelected(position == selectedPosition);
        holder.tip.setText(bean.getNote());
        holder.price.setText(String.format("¥%s", bean.getRealprice()));
        // Both branches set a color, because a recycled holder would otherwise keep the color from
        // its last bind.
        if(position == selectedPosition){
            holder.price.setTextColor(getContext().getResources().getColor(R.color.red));
        }else {
            holder.price.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        // Only the product whose name is "oil.senior" shows the hot badge; GONE in the else branch
        // clears the badge left on a recycled row.
        if ("oil.senior".equals(bean.getProductname())){
            holder.hot.setVisibility(View.VISIBLE);
        }else {
            holder.hot.setVisibility(View.GONE);
        }

    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

}

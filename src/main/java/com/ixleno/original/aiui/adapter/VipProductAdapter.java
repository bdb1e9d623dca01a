/*
 * Lists VIP purchase plans as selectable cards. Each bind finds the item's position and styles the
 * card as selected when that position equals selectedIndex, or as unselected when it does not. It
 * then fills in the plan title, the current price, a per-day price tip and a struck-through
 * original price. One product id also shows a discount badge.
 */
package com.ixleno.original.aiui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class VipProductAdapter extends BaseQuickAdapter<VipProducts, VipProductAdapter.VipViewHolder> {
    /**
     * Set only by setItems; convert takes each item's position from the adapter's own data, not
     * from this list.
     */
    List<VipProducts> items;
    /**
     * Public and read only when a card is bound, so a change shows up only once the affected cards
     * are bound again.
     */
    public int selectedIndex = 0;

    public VipProductAdapter() {
        super(R.layout.adapter_vip);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull VipViewHolder viewHolder, VipProducts chargeInfo) {
        // The position comes from the adapter's data; if the item is not found, getItemPosition
        // gives -1, which differs from any valid selectedIndex.
        int index = getItemPosition(chargeInfo);
        LinearLayout layout = viewHolder.getView(R.id.layout);
        TextView priceTimeTv = viewHolder.getView(R.id.m_time_tv);
        TextView realPriceTv = viewHolder.getView(R.id.m_price_tv);
        TextView oldPriceTv = viewHolder.getView(R.id.m_old_price_tv);
        TextView priceUnitTv = viewHolder.getView(R.id.m_unit_tv);
        TextView tipTv = viewHolder.getView(R.id.m_tip_tv);
        ImageView discountsIv = viewHolder.getView(R.id.discounts_iv);

        // Compared with the literal first, so a null product id hides the badge instead of
        // throwing.
        if ("aiwyc.life".equals(chargeInfo.getProductid())) {
            discountsIv.setVisibility(View.VISIBLE);
        } else {
            discountsIv.setVisibility(View.GONE);
        }

        if (chargeInfo.getProducttype().equals("3")) {
            priceUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            realPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        } else {
            priceUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            realPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }

        // Sets the same two text views as the product-type branch above, and runs after it.
        if (selectedIndex == index) {
            layout.setBackgroundResource(R.drawable.rect_vip_r10);
            tipTv.setBackgroundResource(R.drawable.vip_tip_selected);
            priceUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.vip));
            realPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.vip));
        } else {
            layout.setBackgroundResource(R.drawable.rect_unvip_r10);
            tipTv.setBackgroundResource(R.drawable.vip_tip_unselected);
            priceUnitTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            realPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }

        // The tip is written only when the plan has a title.
        if (!StringUtil.isEmpty(chargeInfo.getTitle())) {
            String tip;
            // This one fixed title gets a fixed per-day tip, with no calculation.
            if (chargeInfo.getTitle().equals("终身会员")) {
                tip = "0.1元/天";
            } else {
                // The duration is turned into a string, then passed with the real price and a
                // scale of 1 to Utils.div; the unit per day is appended.
                tip = Utils.div(chargeInfo.getRealprice(), chargeInfo.getDuration() + "", 1) + "元/天";
            }
            tipTv.setText(tip);
        }
        // The price is shown with the pattern "#.##".
        realPriceTv.setText(Utils.setFormat("#.##", chargeInfo.getRealprice()));
        priceTimeTv.setText(chargeInfo.getTitle());

        // The original price is turned into text first so it can go through the same "#.##"
        // formatting as the real price.
        oldPriceTv.setText("原价" + Utils.setFormat("#.##", chargeInfo.getOrginalprice() + ""));
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中滑线
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on after the
        // strike-through is set.
        oldPriceTv.getPaint().setAntiAlias(true);
    }

    public void setItems(List<VipProducts> items){
        this.items = items;
    }

    static class VipViewHolder extends BaseViewHolder {

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

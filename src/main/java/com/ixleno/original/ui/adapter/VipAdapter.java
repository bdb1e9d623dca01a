/*
 * Binds membership price plans (ChargeInfo) into RecyclerView cards through BaseQuickAdapter. Each
 * card shows a duration label, a per-day price tip, the promotion price and a struck-through
 * original price. The card at selectedPosition gets the highlighted background and colors; a new
 * selection shows only on cards bound after it changes.
 */
package com.ixleno.original.ui.adapter;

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
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<ChargeInfo, VipAdapter.ViewHolder> {
    /**
     * Compared with each item's index in the adapter data, so the default of 0 highlights the
     * first plan.
     */
    public int selectedPosition = 0;
    List<ChargeInfo> charges;

    public VipAdapter() {
        super(R.layout.adapter_vip);
    }

    public void setCharges(List<ChargeInfo> charges) {
        this.charges = charges;
    }

    @Override
    protected void convert(@NonNull final ViewHolder helper, ChargeInfo item) {
        final int position = getItemPosition(item);
        LinearLayout layout = helper.getView(R.id.layout);
        TextView timeView = helper.getView(R.id.m_time_tv);
        TextView priceView = helper.getView(R.id.m_price_tv);
        TextView oldPriceView = helper.getView(R.id.m_old_price_tv);
        TextView unitView = helper.getView(R.id.m_unit_tv);
        TextView tipView = helper.getView(R.id.m_tip_tv);
        ImageView iv = helper.getView(R.id.discounts_iv);
        // The discount badge shows only for this exact product id and is hidden for every other
        // one, so recycled cards never keep it.
        if ("aiwyc.life".equals(item.getProductId()) ) {
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }

        if (item.getProductType().equals("3")) {
            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        } else {
            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }
        // This branch runs after the product-type branch and sets the same two views, so its
        // colors are the ones the card ends with.
        if (selectedPosition == position) {
            layout.setBackgroundResource(R.drawable.rect_vip_r10);

            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip));
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.vip));
        } else {
            layout.setBackgroundResource(R.drawable.rect_unvip_r10);

            unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }

        if (StringUtil.isEmpty(item.getTitle())) {
            // The quantity string is parsed as a month count, so a non-numeric value throws
            // NumberFormatException. A value of 360 or more is shown as lifetime membership with a
            // fixed tip.
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                timeView.setText("终身会员");
                tipView.setText("0.01元/天");
            } else {
                timeView.setText(item.getQuantity() + "个月");
                // Passes the promotion price and a day count of quantity × 30 to Utils.div, with 2
                // as its last argument. For example, a quantity of "3" gives a divisor of "90".
                tipView.setText("低至" + Utils.div(item.getPromotionPrice(), "" + (Integer.parseInt(item.getQuantity()) * 30), 2) + "元/天");
            }
        } else {
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                tipView.setText("0.01元/天");
                timeView.setText("终身会员");
            } else {
                // When a title is set, it replaces the month label, and the tip drops the leading
                // text.
                timeView.setText(item.getTitle());
                tipView.setText(Utils.div(item.getPromotionPrice(), "" + (Integer.parseInt(item.getQuantity()) * 30), 2) + "元/天");
            }
        }
        priceView.setText(Utils.setFormat("#.##", item.getPromotionPrice()));
        oldPriceView.setText("原价" + Utils.setFormat("#.##", item.getPrice()));
        // setFlags replaces all of the paint's flags with strike-through, which is why
        // anti-aliasing is turned back on in the next line.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceView.getPaint().setAntiAlias(true);
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}

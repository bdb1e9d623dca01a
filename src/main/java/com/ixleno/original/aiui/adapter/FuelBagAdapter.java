/*
 * Lists ChargeInfo packages as rows that show the total minutes, the promotion price and, when
 * there is one, a bonus-minutes label. The row at selectedPosition is drawn on a highlighted
 * background. Rows are inflated once and their views cached in a ViewHolder tag. The owner sets
 * the list with setItems, changes selectedPosition, and then notifies the adapter to redraw.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.manager.bean.ChargeInfo;

import java.util.List;

public class FuelBagAdapter extends BaseAdapter {

    Context context;

    List<ChargeInfo> items;

    /**
     * Starts at 0, so the first package is highlighted until the owner changes it.
     */
    public int selectedPosition = 0;

    public FuelBagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fuel_bag, null);
            viewHolder = new ViewHolder();
            viewHolder.bagLayout = convertView.findViewById(R.id.m_fuel_bag_ll);
            viewHolder.donateText = convertView.findViewById(R.id.m_donate_tv);
            viewHolder.totalText = convertView.findViewById(R.id.m_total_tv);
            viewHolder.priceText = convertView.findViewById(R.id.m_price_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both gift fields are strings parsed as integers, and the bonus label shows only when
        // both are above zero. A gift quantity of "30" with a gift image count of "2" shows
        // "加赠30分钟", while "30" with "0" hides the label. A null or non-numeric value makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(items.get(position).getGiftQuantity()) > 0 && Integer.parseInt(items.get(position).getGiftAiimgNum()) > 0) {
            viewHolder.donateText.setText("加赠" + items.get(position).getGiftQuantity() + "分钟");
            viewHolder.donateText.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because a recycled row may still show the label from an
            // earlier package.
            viewHolder.donateText.setVisibility(View.GONE);
        }
        if (selectedPosition == position) {
            viewHolder.bagLayout.setBackgroundResource(R.drawable.rect_fffaee_r12);
        } else {
            viewHolder.bagLayout.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
        }
        viewHolder.totalText.setText(items.get(position).getTcQuantity() + "分钟");
        viewHolder.priceText.setText(items.get(position).getPromotionPrice());
        return convertView;
    }

    public void setItems(List<ChargeInfo> items) {
        this.items = items;
    }

    private static class ViewHolder {
        LinearLayout bagLayout;
        TextView totalText;
        TextView priceText;
        TextView donateText;
    }

}

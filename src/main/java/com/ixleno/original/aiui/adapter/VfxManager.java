/*
 * Feeds a ListView-style BaseAdapter with bill history entries. Each row shows the description,
 * the trade number with its time, an amount, and a type badge whose text and colors depend on the
 * entry's numeric type and, for invoice types, its state. Rows reuse a BillViewHolder stored in
 * the view's tag. setBills only stores the list reference and does not call notifyDataSetChanged,
 * so the list redraws only when the caller notifies it.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.Bills;

import java.util.List;

public class VfxManager extends BaseAdapter {
    Context context;
    List<Bills.HistoryBean> bills;

    public VfxManager(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no list set yet the adapter reports zero rows, so the list asks for no views before
        // setBills.
        if (bills == null) {
            return 0;
        }
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change whenever entries shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new BillViewHolder();
            holder.descView = convertView.findViewById(R.id.desc);
            holder.tradeView = convertView.findViewById(R.id.trade);
            holder.coinsView = convertView.findViewById(R.id.coins);
            holder.typeView = convertView.findViewById(R.id.type_tv);
            // The badge's default text colors and background are captured once at inflation,
            // before any bill restyles it, so later bindings can restore them.
            holder.typeTextColors = holder.typeView.getTextColors();
            holder.typeBackground = holder.typeView.getBackground();
            holder.tipView = convertView.findViewById(R.id.m_tip_tv);
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        // The type string must parse as an integer, otherwise parseInt throws
        // NumberFormatException.
        int type = Integer.parseInt(bills.get(position).getType());
        // Visibility, colors and background are reset first because a recycled row may still carry
        // the previous bill's hidden amount or colored badge. For example, a type 15 row hides the
        // amount, and a type 18 row later bound to the same view would otherwise keep it hidden.
        holder.coinsView.setVisibility(View.VISIBLE);
        holder.typeView.setTextColor(holder.typeTextColors);
        holder.typeView.setBackground(holder.typeBackground);
        switch (type) {
            // Types 12 to 14 show the fee in yuan and choose the badge by state: "1" gives white
            // on yellow for under review, "2" red for rejected, "3" green for issued and "0" the
            // theme color for requesting an invoice.
            case 12:
            case 13:
            case 14:
                holder.coinsView.setText(bills.get(position).getFee() + "元");
                if ("1".equals(bills.get(position).getState())) {
                    holder.typeView.setText("审核中");
                    holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.typeView.setBackgroundResource(R.drawable.rect_yellow_7);
                } else if ("2".equals(bills.get(position).getState())) {
                    holder.typeView.setText("已驳回");
                    holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.typeView.setBackgroundResource(R.drawable.rect_red_7);
                } else if ("3".equals(bills.get(position).getState())) {
                    holder.typeView.setText("已开票");
                    holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.typeView.setBackgroundResource(R.drawable.rect_green_7);
                } else if ("0".equals(bills.get(position).getState())) {
                    holder.typeView.setText("开发票");
                    holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.typeView.setBackgroundResource(R.drawable.rect_theme_7);
                }
                break;
            case 15:
                // Membership export entries show no amount at all.
                holder.coinsView.setVisibility(View.GONE);
                holder.typeView.setText("会员导出");
                break;
            case 18:
                holder.coinsView.setText(bills.get(position).getFee() + "元");
                holder.typeView.setText("真人配音");
                break;
            default:
                // Types not listed above show the raw fee with no yuan suffix.
                holder.coinsView.setText(bills.get(position).getFee());
                holder.typeView.setText("客服更新");
                break;
        }
        holder.descView.setText(bills.get(position).getDescription());
        holder.tradeView.setText("流水号:" + bills.get(position).getTradeno() + "\n" + bills.get(position).getTime());
        return convertView;
    }

    public void setBills(List<Bills.HistoryBean> bills) {
        this.bills = bills;
    }

    private static class BillViewHolder {
        TextView descView;
        TextView tradeView;
        TextView coinsView;
        TextView tipView;
        TextView typeView;
        ColorStateList typeTextColors;
        Drawable typeBackground;
    }
}

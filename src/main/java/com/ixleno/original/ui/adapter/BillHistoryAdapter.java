/*
 * Fills a ListView with bill history entries, one row per Bills.HistoryBean. setBillList supplies
 * the list that getCount and getView read, and the count stays 0 until it is called. getView
 * reuses rows through a holder kept in the view's tag. It first restores the label styling saved
 * when the row was inflated, then picks the amount format and label text from the entry's numeric
 * type.
 */
package com.ixleno.original.ui.adapter;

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

public class BillHistoryAdapter extends BaseAdapter {
    Context context;
    List<Bills.HistoryBean> billList;

    public BillHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the ListView shows no rows.
        return billList == null ? 0 : billList.size();
    }

    @Override
    public Object getItem(int position) {
        return billList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot and not the bill if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill,null);
            viewHolder = new BillViewHolder();
            viewHolder.descView = convertView.findViewById(R.id.desc);
            viewHolder.tradeView = convertView.findViewById(R.id.trade);
            viewHolder.coinsView = convertView.findViewById(R.id.coins);
            viewHolder.typeView = convertView.findViewById(R.id.type_tv);
            // Keeps the label's colors and background exactly as the layout first inflated them,
            // so later bindings can undo the styling a reused row picked up from the invoice
            // states.
            viewHolder.typeTextColors = viewHolder.typeView.getTextColors();
            viewHolder.typeBackground = viewHolder.typeView.getBackground();
            viewHolder.tipView = convertView.findViewById(R.id.m_tip_tv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (BillViewHolder) convertView.getTag();
        }
        // The type arrives as a string; a value that is not numeric makes parseInt throw
        // NumberFormatException.
        int billType = Integer.parseInt(billList.get(position).getType());
        // These resets must come before the switch, because a recycled row may still have its
        // amount hidden by type 15 or a colored label from types 12 to 14.
        viewHolder.coinsView.setVisibility(View.VISIBLE);
        viewHolder.typeView.setTextColor(viewHolder.typeTextColors);
        viewHolder.typeView.setBackground(viewHolder.typeBackground);
        switch (billType) {
            case 18:
                // The fee gets a yuan suffix; for example, a fee of "9.9" shows as "9.9元".
                viewHolder.coinsView.setText(billList.get(position).getFee()+"元");
                viewHolder.typeView.setText("真人配音");
                break;
            case 15:
                // This type shows no amount, only the label.
                viewHolder.coinsView.setVisibility(View.GONE);
                viewHolder.typeView.setText("会员导出");
                break;
            case 12:
            case 13:
            // Only these types set their own label colors and background. Other types keep the
            // styling the layout first gave the label.
            case 14:
                // These types carry an invoice state that decides the label and its colors
                viewHolder.coinsView.setText(billList.get(position).getFee()+"元");
                // A state outside "0" to "3" leaves the label text as the recycled view last
                // showed it.
                if ("1".equals(billList.get(position).getState())){
                    viewHolder.typeView.setText("审核中");
                    viewHolder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.typeView.setBackgroundResource(R.drawable.rect_yellow_7);
                }else if ("2".equals(billList.get(position).getState())){
                    viewHolder.typeView.setText("已驳回");
                    viewHolder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.typeView.setBackgroundResource(R.drawable.rect_red_7);
                }else if ("3".equals(billList.get(position).getState())){
                    viewHolder.typeView.setText("已开票");
                    viewHolder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.typeView.setBackgroundResource(R.drawable.rect_green_7);
                }else if ("0".equals(billList.get(position).getState())){
                    viewHolder.typeView.setText("开发票");
                    viewHolder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.typeView.setBackgroundResource(R.drawable.rect_theme_7);
                }
                break;
            default:
                // Unknown types show the raw fee with no suffix and a fixed label.
                viewHolder.coinsView.setText(billList.get(position).getFee());
                viewHolder.typeView.setText("客服更新");
                break;
        }
        viewHolder.descView.setText(billList.get(position).getDescription());
        // Builds a two-line text. For example, trade number "A1" and time "t" give "流水号:A1" on the
        // first line and "t" on the second.
        viewHolder.tradeView.setText("流水号:"+billList.get(position).getTradeno()+"\n"+billList.get(position).getTime());
        return convertView;
    }

    /**
     * Only stores the reference and does not notify the ListView, so the caller has to ask the
     * list to refresh for the new data to appear.
     */
    public void setBillList(List<Bills.HistoryBean> list){
        this.billList = list;
    }

    /**
     * Caches one row's views plus the label's original colors and background, so rebinding skips
     * findViewById and can undo state-specific styling.
     */
    private static class BillViewHolder{
        TextView descView;
        TextView tradeView;
        TextView coinsView;
        TextView typeView;
        TextView tipView;
        ColorStateList typeTextColors;
        Drawable typeBackground;
    }
}

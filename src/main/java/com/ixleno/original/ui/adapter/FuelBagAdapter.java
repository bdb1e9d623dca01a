/*
 * Lists ChargeInfo packages, each row showing total minutes and promotion price, plus a
 * gift-minutes label when the package has a gift. The row at selectedPosition gets a highlighted
 * background. Rows are reused through a holder kept in the view's tag.
 */
package com.ixleno.original.ui.adapter;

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

	List<ChargeInfo> items;
	/**
	 * Public, and set directly by the caller; the highlight moves only after the list is refreshed
	 * and rows are drawn again.
	 */
	public int selectedPosition=0;
	Context context;
	public FuelBagAdapter(Context context) {
		this.context=context;
	}

	public void setItems(List<ChargeInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items == null ? 0:items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final FuelBagViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fuel_bag, null);
			holder = new FuelBagViewHolder();
			holder.bagLayout= convertView.findViewById(R.id.m_fuel_bag_ll);
			holder.donateView= convertView.findViewById(R.id.m_donate_tv);
			holder.totalView= convertView.findViewById(R.id.m_total_tv);
			holder.priceView= convertView.findViewById(R.id.m_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (FuelBagViewHolder) convertView.getTag();
		}
		// Both gift fields must parse as decimal integers, or parseInt throws
		// NumberFormatException. The label shows only when both are above zero: a quantity of "30"
		// with a count of "0" hides it, and "30" with "1" shows it with 30.
		if (Integer.parseInt(items.get(position).getGiftQuantity())>0 && Integer.parseInt(items.get(position).getGiftAiimgNum())>0) {
			holder.donateView.setText("加赠"+items.get(position).getGiftQuantity()+"分钟");
			holder.donateView.setVisibility(View.VISIBLE);
		}else {
			// GONE is set explicitly because a reused row may still show the label from an earlier
			// package.
			holder.donateView.setVisibility(View.GONE);
		}
		// Both branches set a background, so a reused row never keeps a stale highlight.
		if (selectedPosition==position) {
			holder.bagLayout.setBackgroundResource(R.drawable.rect_fffaee_r12);
		}else {
			holder.bagLayout.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
		}
		holder.totalView.setText(items.get(position).getTcQuantity()+"分钟");
		holder.priceView.setText(items.get(position).getPromotionPrice());
		return convertView;
	}

	private static class FuelBagViewHolder {
		LinearLayout bagLayout;
		TextView donateView;
		TextView totalView;
		TextView priceView;
	}
}

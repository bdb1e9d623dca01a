/*
 * Turns a list of TextBean into rows for an AdapterView, each showing the bean's image resource
 * and title. Rows are reused through a holder kept in the view's tag.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class ExampleListAdapter extends BaseAdapter {

	private List<TextBean> items;
	Context context;
	public ExampleListAdapter(Context context) {
		// Starts with an empty list so getCount returns zero before setItems. setItems only swaps
		// the reference, so the caller refreshes the view after it.
		items = new ArrayList<TextBean>();
		this.context=context;
	}

	public void setItems(List<TextBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list from setItems is treated as empty.
		return items == null ? 0:items.size();
	}

	@Override
	public TextBean getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ExampleViewHolder holder;
		// A new row is inflated only when no reused view is offered. Its holder caches both child
		// views so later binds skip the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_script_example, null);
			holder = new ExampleViewHolder();
			holder.photo = convertView.findViewById(R.id.m_photo_iv);
			holder.title = convertView.findViewById(R.id.m_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (ExampleViewHolder) convertView.getTag();
		}
		TextBean item = items.get(position);
		holder.photo.setImageResource(item.imgId);//按位置设置标题图标
		holder.title.setText(item.title);
		return convertView;
	}

	private static class ExampleViewHolder {
		ImageView photo;
		TextView title;
	}
}

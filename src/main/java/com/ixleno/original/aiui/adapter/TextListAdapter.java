/*
 * Binds a List of TextBean to rows with an image, a title, and a right-hand slot that shows either
 * the bean's text or an arrow icon. Row views are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

	private List<TextBean> items;
	Context context;

	public TextListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list, which is the state before setItems, yields no rows.
		return null == items ? 0 : items.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null root, so the parent's layout parameters are not applied to the
			// row's root.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
			holder = new ViewHolder();
			holder.imageView = convertView.findViewById(R.id.m_pic_iv);
			holder.nameView = convertView.findViewById(R.id.m_name_tv);
			holder.rightTextView = convertView.findViewById(R.id.right_tv);
			holder.rightIconView = convertView.findViewById(R.id.right_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TextBean item = items.get(position);
		// imgId is used directly as a drawable resource id.
		holder.imageView.setImageResource(item.imgId);
		holder.nameView.setText(item.title);
		// Items without text show the arrow icon instead of the text on the right
		if (StringUtil.isEmpty(item.text)) {
			holder.rightIconView.setVisibility(View.VISIBLE);
			holder.rightTextView.setVisibility(View.GONE);
		} else {
			holder.rightIconView.setVisibility(View.GONE);
			holder.rightTextView.setVisibility(View.VISIBLE);
			holder.rightTextView.setText(item.text);
		}
		return convertView;
	}

	public void setItems(List<TextBean> items) {
		// Does not call notifyDataSetChanged, so an attached list shows the new items only after
		// it is told to refresh.
		this.items = items;
	}

	private static class ViewHolder {
		ImageView imageView;
		TextView nameView, rightTextView;
		ImageView rightIconView;
	}
}

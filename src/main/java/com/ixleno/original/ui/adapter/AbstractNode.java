/*
 * Shows an array of titles as a RecyclerView list and passes a tap on a row's text to the
 * registered ItemClickListener with that row's position. The row at selectedPosition is drawn in
 * the theme colour and every other row in the title colour. The caller sets titles and the
 * listener before rows are bound.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import app.callback.ItemClickListener;

public class AbstractNode extends RecyclerView.Adapter<AbstractNode.TextViewHolder> {
	Context context;
	ItemClickListener itemsClickListener;
	/**
	 * Index of the highlighted row, starting at the first row. setSelectedPosition only stores it,
	 * so rows keep their old colour until the caller notifies the adapter and they are bound
	 * again.
	 */
	int selectedPosition = 0;

	String[] titles;
	int[] values;
	public AbstractNode(Context context) {
		this.context=context;
	}
	@Override
	public int getItemCount() {
		// A null titles array counts as an empty list, so the adapter can be attached before
		// setTitles is called.
		return titles == null ? 0:titles.length;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setValues(int[] values) {
		this.values = values;
	}

	@Override
	public void onBindViewHolder(@NonNull TextViewHolder holder, final int position) {
		holder.textView.setText(titles[position]);
		if (selectedPosition == position){
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
		}else {
			holder.textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
		}
		// The listener captures the position from bind time. Each rebind replaces it, so a tap
		// reports the index the row was last bound to.
		holder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemsClickListener.onItemsClick(position);
			}
		});
	}

	@Override
	public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox, parent, false));
	}

	public void setOnItemsClickListener(ItemClickListener itemsClickListener) {
		this.itemsClickListener = itemsClickListener;
	}

	class TextViewHolder extends RecyclerView.ViewHolder {

		private final TextView textView;

		public TextViewHolder(View itemView) {
			super(itemView);
			textView = itemView.findViewById(R.id.m_name_tv);
		}
	}
}

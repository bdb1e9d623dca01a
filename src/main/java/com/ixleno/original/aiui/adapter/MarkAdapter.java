/*
 * Supplies an AdapterView with one text cell per string in an array and styles each cell as
 * checked or unchecked. Each cell is inflated from adapter_table the first time it is needed.
 * After that the view is reused, and its ViewHolder is taken back from the view's tag. A map from
 * position to Boolean decides the checked state, and callers can replace it with setCheckedMap.
 * setData replaces the strings.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleno.original.R;

import java.util.HashMap;

public class MarkAdapter extends BaseAdapter {

    /**
     * Row count is 0 while this is null.
     */
    String[] items;

    Context context;

    public MarkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    public int currentIndex;

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int lastIndex = 0;

    private int selectedPosition = 0;
    /**
     * Keyed by row position. A missing key counts as unchecked.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent the view is not attached here; the AdapterView attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so that a recycled view does not repeat the id
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches always set the background and the text color, so a recycled cell never
        // keeps the style of its previous row. For example, if the map holds {2=true}, row 2 is
        // drawn light blue and rows 0 and 1 are drawn white.
        if (checkedMap.get(i) != null && checkedMap.get(i)) {
            viewHolder.mNameTv.setBackgroundResource(R.drawable.rect_blue_light_8);
            viewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            viewHolder.mNameTv.setBackgroundResource(R.drawable.rect_white_8);
            viewHolder.mNameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        viewHolder.mNameTv.setText(items[i]);
        return convertView;
    }

    public void setData(String[] items) {
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder {
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

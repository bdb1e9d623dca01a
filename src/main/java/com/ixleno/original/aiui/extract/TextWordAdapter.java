/*
 * Shows a list of Mp3Info entries as rows with a file name, a size and a choice marker.
 * selectedPosition decides which single row shows the chosen icon. The caller supplies the data
 * through setList and sets selectedPosition directly.
 */
package com.ixleno.original.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.Mp3Info;

import java.util.List;

public class TextWordAdapter extends BaseAdapter {
    Context context;
    List<Mp3Info> items;
    /**
     * -1 matches no position, so while it holds that value every row shows the unchosen icon.
     */
    public int selectedPosition = -1;// 选中的位置

    public TextWordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the list view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their holder in the tag, which avoids repeating the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches must set the image because a recycled row may still show the previous
        // row's marker. For example, with selectedPosition 2, row 2 turns blue; if its view is
        // later reused for row 5, it is reset to unchosen.
        if (selectedPosition == position) {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        holder.mNameTv.setText(items.get(position).getFileName());
        holder.mSizeTv.setText(items.get(position).getFileSize());
        return convertView;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up on the next
     * getView.
     */
    public void setList(List<Mp3Info> items) {
        this.items = items;
    }

    static class ViewHolder {
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_size_tv)
        TextView mSizeTv;

        ViewHolder(View view) {
            // Fills the three fields through the ViewHolder binding class, using this row's view
            // as the root.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Adapter that shows one row per tip, pairing it with the permission name at the same index, for
 * the permission activity's list.
 */
package com.ixleno.original.aiui.activity.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.R;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {

    Context context;
    List<String> names;
    List<String> tips;

    public PermissionAdapter(Context context)
    {
        this.context = context;
    }

    public void setTips(List<String> tips)
    {
        this.tips = tips;
    }

    public void setNames(List<String> names)
    {
        this.names = names;
    }

    @Override
    public int getCount()
    {
        // The row count follows tips alone, but getView also reads names at the same position, so
        // names must hold at least as many entries as tips; with tips unset the list is empty.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position)
    {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // Recycled rows reuse the ViewHolder stored in the view's tag, so the text views are
        // looked up only when a row is first inflated.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_permission, null);
            holder = new ViewHolder();
            holder.nameText = (TextView)convertView.findViewById(R.id.m_permission_tv);
            holder.tipText = (TextView)convertView.findViewById(R.id.m_tip_tv);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder)convertView.getTag();
// 此APP访问手机权限名称
        holder.nameText.setText(names.get(position) + "使用说明:");
// 此APP访问手机权限 需要显示的提示文字
        holder.tipText.setText(tips.get(position));

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView tipText;
    }
}

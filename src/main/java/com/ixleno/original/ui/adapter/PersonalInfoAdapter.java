/*
 * Backs a ListView from one of two sources chosen by viewType: a string array of sections, or a
 * list of PersonalInfo paired by index with a titles array. Callers set the view type and the data
 * before the list asks for rows. getCount, getItem and getView all branch on the same flag, so
 * changing it switches which source every one of them reads.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.network.bean.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the personal-information list. View type 1 shows one section name a row; view type 2
 * shows a title from setTitles over the purpose, scene and count of the PersonalInfo at the same
 * index.
 */
public class PersonalInfoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Any value other than 2 means section mode, since every branch tests only for 2.
     */
    private int viewType = 1;
    /**
     * Empty by default, so getCount returns 0 before setData is called.
     */
    private String[] sections = new String[0];
    /**
     * It has no default. In mode 2 getView reads it at each position, so it must be set and be at
     * least as long as infos, which alone sets the count.
     */
    private String[] titles;
    private List<PersonalInfo> infos = new ArrayList<>();

    public PersonalInfoAdapter(Context context) {
        this.context = context;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setData(String[] sections) {
        this.sections = sections;
    }

    public void setData(List<PersonalInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return viewType == 2 ? infos.size() : sections.length;
    }

    @Override
    public Object getItem(int position) {
        return viewType == 2 ? infos.get(position) : sections[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = viewType == 2 ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
        // Recycled rows are reused as they are. Both built-in layouts have text1, and only the
        // two-line layout has text2, which mode 2 reads.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView titleView = convertView.findViewById(android.R.id.text1);
        if (viewType == 2) {
            PersonalInfo info = infos.get(position);
            titleView.setText(titles[position]);
            TextView detailView = convertView.findViewById(android.R.id.text2);
            // For example, objective "A", scene "B" and collectNum "3" show as three lines A, B
            // and 3; a null field shows as the text null.
            detailView.setText(info.objective + "\n" + info.scene + "\n" + info.collectNum);
        } else {
            titleView.setText(sections[position]);
        }
        return convertView;
    }
}

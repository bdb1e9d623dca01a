/*
 * Base class for MagicIndicator navigator adapters that keeps an ordered list of tab titles and an
 * optional ViewPager for subclasses to use. The tab count always equals the number of stored
 * titles, and subclasses build the title and indicator views.
 */
package com.ixleno.original.aiui.adapter;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class NavigatorTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    /**
     * Titles are appended in the order given and duplicates are kept; clearTitles empties the list
     * without replacing it.
     */
    protected final List<String> titles = new ArrayList<String>();
    /**
     * Stays null until setViewPager is called, so subclasses reading it must allow for null.
     */
    protected ViewPager viewPager = null;

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void addTitles(String[] titles) {
        this.titles.addAll(Arrays.asList(titles));
    }

    public void clearTitles() {
        this.titles.clear();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}

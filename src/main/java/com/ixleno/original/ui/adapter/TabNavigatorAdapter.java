/*
 * Base for MagicIndicator navigator adapters that holds the tab titles and an optional ViewPager
 * for subclasses. The tab count is the size of the title list.
 */
package com.ixleno.original.ui.adapter;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class TabNavigatorAdapter extends CommonNavigatorAdapter {
    protected final List<String> titles = new ArrayList<>();
    /**
     * Stays null until setViewPager is called.
     */
    protected ViewPager viewPager = null;

    public void addTitles(String titles[]) {
        // Appends rather than replaces, so adding the same titles twice shows them twice.
        this.titles.addAll(Arrays.asList(titles));
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }
}

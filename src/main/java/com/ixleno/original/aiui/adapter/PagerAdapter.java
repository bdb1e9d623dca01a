/*
 * Serves a ViewPager from fragments held in the adapter's own list. setFragments copies the given
 * references into that list, so later changes to the caller's list do not reach the pages until it
 * is set again.
 */
package com.ixleno.original.aiui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager, one per fragment handed to {@link #setFragments(List)}.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public PagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<? extends Fragment> list) {
        fragments.clear();
        // Null clears all pages rather than failing.
        if (list != null) {
            fragments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Supplies ViewPager2 with fragments from a list given at construction. The page count is the list
 * size, and each position returns the existing instance at that index. The constructor's list
 * replaces the field's initial empty list.
 */
package com.ixleno.original.aiui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class WayAdapter extends FragmentStateAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public WayAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                      List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

}

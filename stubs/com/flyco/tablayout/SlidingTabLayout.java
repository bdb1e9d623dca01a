// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a scrolling row of tab titles
// following a ViewPager; the selected title is bold and underlined.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's tl_ styling attributes, marks the selected title with an
     * underline instead of the library's sliding indicator, and never scrolls to keep the selected
     * tab in view.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * Nothing here checks that the pager has an adapter or that the titles match its page count;
     * the library throws IllegalStateException in those cases.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        this.titles = titles;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        container.removeAllViews();
        int count = titles != null ? titles.length : viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = titles != null ? titles[i] : viewPager.getAdapter().getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                if (currentTab == position) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setPaintFlags(selected ? tab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}

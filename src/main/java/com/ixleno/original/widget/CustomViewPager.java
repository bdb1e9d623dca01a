/*
 * A ViewPager whose height, when not fixed exactly, becomes the height of the page currently in
 * view. Each non-decor page is measured with unlimited height. The page under the horizontal
 * centre of the current scroll wins; if none is there, the first measured page's height is used.
 * That height is passed to ViewPager as EXACTLY.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose height follows the page shown, so it can sit in a scrolling page. */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // -1 means no page under the centre has been found yet.
            int height = -1;
            int fallback = 0;
            // Example: width 1080, scrolled to the third page, so scrollX is 2160 and center is
            // 2700. That picks the child laid out from 2160 to 3240.
            int center = getScrollX() + getWidth() / 2;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.isDecor) continue;
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // A first page measured at height 0 leaves fallback at 0, so the next page can
                // still set it.
                if (fallback == 0) {
                    fallback = child.getMeasuredHeight();
                }
                if (height < 0 && child.getLeft() <= center && center < child.getRight()) {
                    height = child.getMeasuredHeight();
                }
            }
            if (height < 0) {
                height = fallback;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Builds tab titles for a MagicIndicator navigator from layout_extract_copy_indicator, using the
 * titles list and viewPager from TabNavigatorAdapter. Each title view restyles itself through a
 * title-change listener. When selected it shows its image, turns the text white, bold and 15sp,
 * and gives the layout a themed background. When deselected it hides the image, uses title_color,
 * normal 13sp text and a transparent background. Tapping a title moves the pager to that title's
 * position.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ExtractCopyIndicatorAdapter extends TabNavigatorAdapter{

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator view is supplied, so the only sign of the current tab is the restyled title
        // itself.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_extract_copy_indicator);
        ConstraintLayout indicatorLayout = commonPagerTitleView.findViewById(R.id.indicator_cl);
        TextView indicatorText = commonPagerTitleView.findViewById(R.id.indicator_text);
        ImageView indicatorImage = commonPagerTitleView.findViewById(R.id.indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                indicatorImage.setVisibility(View.VISIBLE);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.white));
                indicatorText.setTextSize(15);
                // The text is rebuilt from its plain string, and toString drops any earlier span.
                // Repeated selections therefore never stack bold spans; a single span covers the
                // whole title.
                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                indicatorText.setText(spannableString);
                indicatorLayout.setBackgroundResource(R.drawable.rect_theme_10);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorImage.setVisibility(View.GONE);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                indicatorText.setTextSize(13);
                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                // Rebuilding from the plain string already removes the bold span, and the NORMAL
                // span keeps the same whole-text shape as the selected case.
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
                indicatorText.setText(spannableString);
                indicatorLayout.setBackgroundResource(R.color.transparent);
            }

            // No styling happens while the pages are dragged; the look only changes when a title
            // becomes selected or deselected.
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index this view was created for, so each title jumps the pager
                // to its own page.
                viewPager.setCurrentItem(position);
            }
        });
        // The selection callbacks restyle whatever text is current, so the title placed here is
        // the text they make bold or normal.
        indicatorText.setText(titles.get(position));
        return commonPagerTitleView;
    }
}

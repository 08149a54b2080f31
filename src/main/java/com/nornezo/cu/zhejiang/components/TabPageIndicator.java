/*
 * A horizontally scrolling row of text tabs that mirrors a ViewPager. setViewPager reads the
 * adapter's page titles and builds one centred TextView per page; tapping a tab moves the pager to
 * that page. The pager's page-change callbacks then flip each tab's selected state, which the
 * tab_text colour state list shows. The indicator owns its single LinearLayout child, since a
 * HorizontalScrollView holds only one direct child.
 */
package com.nornezo.cu.zhejiang.components;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornezo.cu.zhejiang.R;

/**
 * One tab per page title of a ViewPager; the tab of the current page is selected.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabLayout;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout);
    }

    public void setViewPager(final ViewPager viewPager) {
        // setOnPageChangeListener keeps one listener, so this replaces any listener the pager had
        // before.
        viewPager.setOnPageChangeListener(this);
        // Calling setViewPager again rebuilds the tabs from scratch instead of adding to the old
        // ones.
        mTabLayout.removeAllViews();
        // The adapter must be set on the pager before this call; a null adapter throws at
        // getCount.
        PagerAdapter adapter = viewPager.getAdapter();
        // 12dp converted to pixels. At density 2.0 this gives 24 px left and right and 12 px top
        // and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The listener needs a final copy of the loop index so each tab remembers its own
            // page.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab);
        }
        // Selecting a page by code only fires onPageSelected on a change, so the starting tab is
        // marked here by hand.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            // Exactly one tab ends up selected; a position outside the tab range leaves none
            // selected.
            mTabLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

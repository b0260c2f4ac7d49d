// Stand-in for FlycoTabLayout's SlidingTabLayout: a CommonTabLayout of text-only tabs kept in
// step with a ViewPager (a tap moves the pager, a page change moves the selection).
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;

import java.util.ArrayList;

public class SlidingTabLayout extends CommonTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The titles are not checked here; FlycoTabLayout throws IllegalStateException when they are
     * empty or their count differs from the pager's pages.
     */
    public void setViewPager(final ViewPager viewPager, String[] titles) {
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (String title : titles) {
            entities.add(new TabEntity(title, 0, 0));
        }
        setTabData(entities);
        setCurrentTab(viewPager.getCurrentItem());
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}

package com.dalvevan.cash.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The wallet's pager: the same paging as the main screen's.
 */
public class InnerPagerAdapter extends CustomPagerAdapter {

    public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}

/*
 * Serves a fixed list of fragments to a ViewPager, where page n returns the fragment at index n;
 * the context argument is not kept.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the coupon chooser, one fragment each, in the order given.
 */
public class FavorablePagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; the page count follows its size.
     */
    private List<Fragment> list;

    public FavorablePagerAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

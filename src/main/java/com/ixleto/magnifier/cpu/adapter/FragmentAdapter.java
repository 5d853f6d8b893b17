/*
 * Feeds a ViewPager from a fragment array that a subclass supplies: the page count is the array's
 * length and each position returns the element at that index, with getFragments called anew each
 * time.
 */
package com.ixleto.magnifier.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    abstract protected Fragment[] getFragments();

    @Override
    public int getCount() {
        return getFragments().length;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragments()[position];
    }
}

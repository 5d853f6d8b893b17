/*
 * Hosts the page pager and its tab bar, wiring one MainAdapter into both, and exposes the
 * WebFragment on the current page.
 */
package com.ixleto.magnifier.cpu.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.ixleto.magnifier.cpu.adapter.MainAdapter;
import com.ixleto.magnifier.cpu.view.TabBarLayout;

public class MainFragment extends BaseFragment {

    ViewPager viewPager;
    TabBarLayout tabBar;

    MainAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void initView(View rootView) {

        viewPager = rootView.findViewById(2131165505);
        tabBar = rootView.findViewById(2131165448);
        adapter = new MainAdapter(getActivity().getSupportFragmentManager());

        // Order matters: setViewPager reads the adapter's count and titles, so the adapter must be
        // set on the pager first.
        viewPager.setAdapter(adapter);
        // Keeps every page's fragment alive rather than destroying pages far from the current one.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabBar.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return 2131296296;
    }

    public WebFragment getCurrentWebFragment() {
        int pos = viewPager.getCurrentItem();
        Log.i("cpu_web", "pos is " + pos);
        // instantiateItem returns the fragment already added for this position or creates it; the
        // cast holds because MainAdapter only creates WebFragments.
        return (WebFragment) adapter.instantiateItem(viewPager, pos);
    }


}

/*
 * Provides layout inflation and lazy, once-only data loading for pager pages. onCreateView
 * inflates the subclass layout, lets initView bind views, then runs any load requested earlier.
 * setUserVisibleHint calls loadData the first time the page becomes visible, either at once or, if
 * no view exists yet, deferred through pendingLoad until onCreateView.
 */
package com.ixleto.magnifier.cpu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    private boolean pendingLoad;
    private boolean hasLoaded;

    /**
     * The flag is cleared after loading, so a later onCreateView on the same instance does not
     * load again.
     */
    private void dispatchPendingLoad() {
        if (pendingLoad) {
            loadData();
            pendingLoad = false;
        }
    }

    protected abstract void initView(View rootView);

    protected abstract int getLayoutId();

    protected String getStringArgument(String name) {
        return getStringArgumentOrDefault(name, null);
    }

    /**
     * Returns defaultValue both when the fragment has no arguments and when the key is missing.
     */
    protected String getStringArgumentOrDefault(String name, String defaultValue) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(name, defaultValue);
        }
        return defaultValue;
    }

    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        dispatchPendingLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load once, the first time the fragment becomes visible; defer until the view exists
        if (isVisibleToUser && !hasLoaded) {
            hasLoaded = true;
            if (getView() == null) {
                pendingLoad = true;
            } else {
                loadData();
            }
        }
    }

}

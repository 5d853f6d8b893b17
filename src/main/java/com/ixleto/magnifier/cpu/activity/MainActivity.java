/*
 * Hosts MainFragment as the window's whole content. Back goes first to the web page the fragment
 * currently shows, and the activity closes only when that page cannot go back.
 */
package com.ixleto.magnifier.cpu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixleto.magnifier.cpu.fragment.MainFragment;

/**
 * The news feed: MainFragment with its tabs of web pages.
 */
public class MainActivity extends FragmentActivity {

    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is kept in a field because onBackPressed reaches the current web page
        // through it.
        mainFragment = MainFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, mainFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back first goes back in the page on screen, and leaves only when it has no history.
        if (!mainFragment.getCurrentWebFragment().goBack(1)) {
            super.onBackPressed();
        }
    }
}

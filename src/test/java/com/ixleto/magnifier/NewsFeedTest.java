/*
 * Tests the news feed: MainActivity shows a ViewPager of WebView pages supplied by MainAdapter,
 * with a TabBarLayout whose tabs and indicator follow the pager, and WebActivity opens links.
 * startFeed builds the activity, idles the looper so the pager creates its first pages, and finds
 * the row of tab views. page() finds a pager fragment by the tag FragmentPagerAdapter gives it and
 * returns its WebView. The tests check which URL each WebView was told to load, tab selection, the
 * indicator offset, link handling in the WebViewClient, spinner state and back navigation.
 */
package com.ixleto.magnifier;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixleto.magnifier.cpu.activity.MainActivity;
import com.ixleto.magnifier.cpu.activity.WebActivity;
import com.ixleto.magnifier.cpu.adapter.MainAdapter;
import com.ixleto.magnifier.cpu.view.TabBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    private MainActivity activity;
    private ViewPager pager;
    private ViewGroup tabStrip;

    @Before
    public void startFeed() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager's posted work create its fragments and their views before any
        // lookups.
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.view_pager);
        TabBarLayout tabBar = activity.findViewById(R.id.tab_bar);
        // The tab views sit two levels down, in the first child of the tab bar's first child; that
        // row's parent also holds the indicator at index 1.
        tabStrip = (ViewGroup) ((ViewGroup) tabBar.getChildAt(0)).getChildAt(0);
    }

    private WebView page(int position) {
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return page.getView().findViewById(R.id.web_view);
    }

    @Test
    public void showsAllTabsAndLoadsOnlyTheVisiblePageOnce() {
        MainAdapter adapter = (MainAdapter) pager.getAdapter();
        // There are 23 tabs, each labelled with the adapter's title for that position, and only
        // the first is selected.
        assertEquals(23, tabStrip.getChildCount());
        for (int i = 0; i < 23; i++) {
            assertEquals(adapter.getPageTitle(i), ((TextView) tabStrip.getChildAt(i)).getText().toString());
            assertEquals(i == 0, tabStrip.getChildAt(i).isSelected());
        }
        assertEquals("推荐", adapter.getPageTitle(0));
        assertEquals("https://cpu.baidu.com/1022/YOUR_APP_ID?scid=42192", shadowOf(page(0)).getLastLoadedUrl());
        // Page 1 already exists beside the visible page but has loaded nothing, which shows a page
        // loads only when shown.
        assertNull(shadowOf(page(1)).getLastLoadedUrl());

        // Shown a second time, the first page does not load again.
        page(0).loadUrl("about:blank");
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        assertEquals("about:blank", shadowOf(page(0)).getLastLoadedUrl());
        assertEquals("https://cpu.baidu.com/1001/YOUR_APP_ID?scid=42193", shadowOf(page(1)).getLastLoadedUrl());
    }

    @Test
    public void tappingATabSelectsItsPageAndMovesTheIndicator() {
        tabStrip.getChildAt(3).performClick();
        // Idling for a second lets the pager's scroll steps and any posted tab updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabStrip.getChildAt(3).isSelected());
        assertFalse(tabStrip.getChildAt(0).isSelected());
        assertEquals("https://cpu.baidu.com/1021/YOUR_APP_ID?scid=42195", shadowOf(page(3)).getLastLoadedUrl());

        // The pager scrolls on drawing frames; one frame after the scroll's time is up ends it.
        pager.computeScroll();
        // One tab step is the tab width plus its left margin, so tab 3's indicator should sit at 3
        // × step, within half a pixel of float rounding.
        int step = activity.getResources().getDimensionPixelOffset(R.dimen.tab_width)
                + activity.getResources().getDimensionPixelOffset(R.dimen.tab_margin_left);
        View indicator = ((ViewGroup) tabStrip.getParent()).getChildAt(1);
        assertEquals(3f * step, indicator.getTranslationX(), 0.5f);
    }

    @Test
    public void linksOpenInWebActivityExceptCheckedOnesAndTheSpinnerStops() {
        WebView web = page(0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View spinner = ((View) web.getParent()).findViewById(R.id.rotate_loading);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        // A plain link returns true, so the WebView does not load it; instead WebActivity starts
        // with the URL in its "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://news.example/a?id=1"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/a?id=1", opened.getStringExtra("url"));

        // A URL containing chk=1 returns false, so the WebView loads it itself and nothing is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://news.example/a?id=1&chk=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        client.onPageFinished(web, "https://news.example/a?id=1&chk=1");
        // The spinner is set to INVISIBLE rather than GONE, so it keeps its layout space.
        assertEquals(View.INVISIBLE, spinner.getVisibility());
    }

    @Test
    public void backGoesBackInTheCurrentPageThenLeaves() {
        // Back is first offered to the current page: with history it calls goBack and the activity
        // stays; with no history the activity finishes.
        shadowOf(page(0)).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(page(0)).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(page(0)).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webActivityLoadsShowsProgressAndGoesBack() {
        // createIntent puts the URL into the intent, and the activity loads it during setup.
        Intent intent = WebActivity.createIntent(RuntimeEnvironment.getApplication(), "https://news.example/b");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://news.example/b", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebChromeClient().onProgressChanged(view, 45);
        // The progress view's private "progress" field should hold the value last passed to
        // onProgressChanged.
        assertEquals(45, (int) ReflectionHelpers.getField(web.findViewById(R.id.web_progress), "progress"));

        shadowOf(view).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}

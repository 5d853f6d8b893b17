/*
 * Draws a horizontally scrolling row of tab labels kept in step with a ViewPager. setViewPager
 * reads every page title from the pager's adapter, builds one fixed-width tab per page and listens
 * to page changes. As the pager scrolls, an underline slides under the tabs in proportion to the
 * offset; when a page is selected its tab is marked and the bar scrolls to it, and tapping a tab
 * moves the pager.
 */
package com.ixleto.magnifier.cpu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import widget.TabTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TabBarLayout extends HorizontalScrollView {

    private ViewPager viewPager;
    private RelativeLayout tabContainer;
    private LinearLayout tabStrip;
    private View indicator;
    private Paint dividerPaint;

    public TabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void attachPageListener(ViewPager pager) {

        // One step is a tab's width plus its left margin, the same two dimensions setTabs gives
        // each tab, so tab i begins i steps from the strip's left edge.
        final int step = getResources().getDimensionPixelOffset(2131034290)
                + getResources().getDimensionPixelOffset(2131034289);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float ratio, int pixels) {
                // The indicator sits under tab 0 through its own left margin and moves by position
                // plus fraction steps; for example, halfway from page 2 to page 3 gives ratio 0.5
                // and a shift of 2.5 steps.
                indicator.setTranslationX(step * (position + ratio));
            }

            @Override
            public void onPageSelected(int position) {
                setSelected(position);
                // Scrolls so the selected tab's slot starts at the bar's left edge, as far as the
                // scroll range allows.
                smoothScrollTo(position * step, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initViews() {

        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        tabStrip = new LinearLayout(getContext());
        tabStrip.setPadding(0, 0, getResources().getDimensionPixelOffset(2131034291), 0);
        tabContainer = new RelativeLayout(getContext());
        tabContainer.addView(tabStrip, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // The indicator shares the tab width and first-tab margin, so it lines up under tab 0
        // before any translation.
        indicator = new View(getContext());

        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(2131034290),
                getResources().getDimensionPixelOffset(2131034288));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        indicatorParams.leftMargin = getResources().getDimensionPixelOffset(2131034289);

        indicator.setBackgroundColor(getResources().getColor(2130968700));
        tabContainer.addView(indicator, indicatorParams);

        addView(tabContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // A view group skips onDraw by default; without this the bottom divider line would never
        // be drawn.
        setWillNotDraw(false);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0xffaaaaaa);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), dividerPaint);
    }

    public void setSelected(int position) {
        final int count = tabStrip.getChildCount();
        for (int i = 0; i < count; i++) {
            // Exactly one tab ends up selected when position is in range, and none when it is not.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    public void setTabs(final List<String> titles) {

        tabStrip.removeAllViews();

        for (final String title : titles) {
            TabTextView tabView = new TabTextView(getContext());
            tabView.setText(title);
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(2131034290), LinearLayout.LayoutParams.MATCH_PARENT);
            tabParams.leftMargin = getResources().getDimensionPixelOffset(2131034289);
            tabStrip.addView(tabView, tabParams);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the page by looking up the title, so with duplicate titles a tap goes
                    // to the first page with that title.
                    int pos = titles.indexOf(title);
                    viewPager.setCurrentItem(pos);
                }
            });
        }

        // A rebuilt row starts with the first tab selected, whatever the pager's current item.
        setSelected(0);
    }

    public void setViewPager(ViewPager viewPager) {

        this.viewPager = viewPager;

        PagerAdapter adapter = viewPager.getAdapter();

        int count = adapter.getCount();

        List<String> titles = new ArrayList<String>();

        for (int i = 0; i < count; i++) {
            // getPageTitle must return non-null for every page, since toString is called on it.
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title.toString());
        }

        setTabs(titles);
        attachPageListener(viewPager);
    }
}

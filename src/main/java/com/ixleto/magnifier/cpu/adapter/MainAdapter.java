/*
 * Holds a fixed list of titled tabs and turns it into pager pages, one WebFragment per tab, each
 * created with its tab's URL, and uses the tab's title as the page title. Position i in the pager,
 * in the titles and in the fragment array all refer to the same tab, since all three are read from
 * the tabs list by index.
 */
package com.ixleto.magnifier.cpu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixleto.magnifier.cpu.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends FragmentAdapter {

    /**
     * Tab order here is page order; the list is filled only in the constructor and not changed
     * afterwards, so its size is the page count.
     */
    private List<TabItem> tabs = new ArrayList<TabItem>();

    public MainAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        tabs.add(new TabItem("推荐", "https://cpu.baidu.com/1022/YOUR_APP_ID?scid=42192"));
        tabs.add(new TabItem("娱乐", "https://cpu.baidu.com/1001/YOUR_APP_ID?scid=42193"));
        tabs.add(new TabItem("体育", "https://cpu.baidu.com/1002/YOUR_APP_ID?scid=42194"));
        tabs.add(new TabItem("热点", "https://cpu.baidu.com/1021/YOUR_APP_ID?scid=42195"));
        tabs.add(new TabItem("美女", "https://cpu.baidu.com/1024/YOUR_APP_ID?scid=42196"));
        tabs.add(new TabItem("本地", "https://cpu.baidu.com/1080/YOUR_APP_ID?scid=42197"));
        tabs.add(new TabItem("视频", "https://cpu.baidu.com/1033/YOUR_APP_ID?scid=42198"));
        tabs.add(new TabItem("搞笑", "https://cpu.baidu.com/1025/YOUR_APP_ID?scid=42199"));
        tabs.add(new TabItem("时尚", "https://cpu.baidu.com/1009/YOUR_APP_ID?scid=42200"));
        tabs.add(new TabItem("财经", "https://cpu.baidu.com/1006/YOUR_APP_ID?scid=42201"));
        tabs.add(new TabItem("房产", "https://cpu.baidu.com/1008/YOUR_APP_ID?scid=42202"));
        tabs.add(new TabItem("女人", "https://cpu.baidu.com/1034/YOUR_APP_ID?scid=42203"));
        tabs.add(new TabItem("健康", "https://cpu.baidu.com/1043/YOUR_APP_ID?scid=42204"));
        tabs.add(new TabItem("母婴", "https://cpu.baidu.com/1042/YOUR_APP_ID?scid=42205"));
        tabs.add(new TabItem("萌萌哒", "https://cpu.baidu.com/1065/YOUR_APP_ID?scid=42206"));
        tabs.add(new TabItem("科技", "https://cpu.baidu.com/1013/YOUR_APP_ID?scid=42207"));
        tabs.add(new TabItem("生活", "https://cpu.baidu.com/1035/YOUR_APP_ID?scid=42208"));
        tabs.add(new TabItem("游戏", "https://cpu.baidu.com/1040/YOUR_APP_ID?scid=42209"));
        tabs.add(new TabItem("动漫", "https://cpu.baidu.com/1055/YOUR_APP_ID?scid=42210"));
        tabs.add(new TabItem("汽车", "https://cpu.baidu.com/1007/YOUR_APP_ID?scid=42211"));
        tabs.add(new TabItem("手机", "https://cpu.baidu.com/1005/YOUR_APP_ID?scid=42212"));
        tabs.add(new TabItem("猎奇", "https://cpu.baidu.com/1089/YOUR_APP_ID?scid=82306"));
        tabs.add(new TabItem("旅游", "https://cpu.baidu.com/1093/YOUR_APP_ID?scid=82307"));
    }

    @Override
    protected Fragment[] getFragments() {

        // Builds a new array of new fragments on each call; for example the 23 tabs give 23
        // WebFragments, where fragment i loads the URL of tabs.get(i).
        int tabCount = tabs.size();
        Fragment[] fragments = new Fragment[tabCount];

        for (int i = 0; i < tabCount; i++) {
            fragments[i] = WebFragment.newInstance(tabs.get(i).getUrl());
        }

        return fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title at the same index that getFragments uses, so a tab's label matches its
        // page; a position outside 0 to size-1 throws.
        return tabs.get(position).getTitle();
    }

    /**
     * Pairs the label shown on the tab bar with the address its page loads; both are set once in
     * the constructor and have no setters.
     */
    public class TabItem {

        public TabItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        private String title;
        private String url;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}

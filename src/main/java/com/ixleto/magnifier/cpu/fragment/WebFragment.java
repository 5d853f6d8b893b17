/*
 * Shows one page in a WebView whose URL arrives as a fragment argument. The view is set up in
 * initView, but the page loads only in loadData, which BaseFragment calls the first time the page
 * becomes visible; a spinner runs from that load until onPageFinished. Link taps open WebActivity
 * instead, except for URLs marked to stay in place, and goBack lets a host walk the WebView's
 * history.
 */
package com.ixleto.magnifier.cpu.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.magnifier.cpu.activity.WebActivity;
import com.ixleto.magnifier.cpu.view.RotateLoading;

@SuppressLint("NewApi")
public class WebFragment extends BaseFragment {

    WebView webView;
    RotateLoading loading;

    /**
     * The URL is stored under the "url" key, which loadData reads back, so it survives the
     * framework re-creating the fragment.
     */
    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View rootView) {

        webView = rootView.findViewById(2131165506);
        loading = rootView.findViewById(2131165319);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.stop();
                loading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returning true cancels the load in this WebView, so this page stays put while the
            // link opens in a new WebActivity; returning false lets the WebView follow the URL
            // itself, as it does for a null URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

                /**
                 * 在判断url阶段，如果符合以下情况，就不再重定向
                 * 1：判断是否为以&chk=1结尾
                 */

                Log.d("cpu_web", "shouldOverrideUrlLoading url is " + urlNewString);

                if (urlNewString != null) {

                    if (urlNewString.endsWith("&chk=1")) {
                        Log.d("cpu_web", "got it, no jump");
                        return false;
                    }

                    Log.d("cpu_web", "jump");
                    startActivity(WebActivity.createIntent(getActivity(), urlNewString));
                    return true;
                }

                return false;
            }
        });
        // Wide viewport with overview mode lays the page out at its declared width and fits it to
        // the screen; pinch zoom works while the on-screen zoom buttons stay hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setInitialScale(1);

    }

    @Override
    protected int getLayoutId() {
        return 2131296297;
    }

    @Override
    protected void loadData() {
        // webView is non-null here because BaseFragment calls loadData only after initView has
        // run.
        webView.loadUrl(getStringArgument("url"));
        loading.start();
    }

    /**
     * Steps back one page and returns true only when the view is attached to a parent and the
     * WebView has history; otherwise, or on any exception, returns false, meaning nothing was
     * consumed.
     */
    public boolean goBack(int urlCount) {
        try {
            if (getView() != null && getView().getParent() != null && webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } catch (Exception e) {
            Log.d("cpu_web", Log.getStackTraceString(e));
        }
        return false;
    }
}

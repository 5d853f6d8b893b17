/*
 * Opens the URL that createIntent puts in the intent, in a WebView inside this activity, with
 * JavaScript and DOM storage turned on. A progress view is fed from the page's load progress. Back
 * steps through the WebView's history and leaves the activity only when there is nothing left to
 * go back to.
 */
package com.ixleto.magnifier.cpu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.magnifier.R;
import com.ixleto.magnifier.cpu.view.WebProgressView;

/**
 * Shows one web page, with its load progress above it.
 */
public class WebActivity extends Activity {

    private WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // "url" is the key onCreate reads back. An intent built any other way must use the same
        // key, or getStringExtra returns null.
        intent.putExtra("url", url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final WebProgressView progressView = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, and the progress view receives that
                // value unchanged.
                progressView.setProgress(newProgress);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While the page has history, Back is used up inside the WebView and the activity stays
        // open.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

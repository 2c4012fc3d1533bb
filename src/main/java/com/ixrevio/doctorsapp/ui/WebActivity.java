/*
 * Loads the url extra, or an empty string if it is missing, with JavaScript enabled. Back moves
 * through the WebView's history before it leaves the activity.
 */
package com.ixrevio.doctorsapp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrevio.doctorsapp.R;

import app.imagezoom.BaseActivity;

/**
 * Shows the page of the "url" extra in a WebView; links open inside it.
 */
public final class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_web, null, false));
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, a tapped link would be handed to another app instead of loading in
        // this view.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.loadUrl(getIntentExtras().getString("url", ""));
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

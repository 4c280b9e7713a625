package io.bravanor.android.activities;

import android.os.Bundle;
import android.webkit.WebView;

import io.bravanor.android.framework.BaseActivity;

/**
 * Shows the question's discussion page, whose URL comes in the "disqus_url" extra.
 */
public class DisqusQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The discussion page is built by its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("disqus_url"));
    }
}

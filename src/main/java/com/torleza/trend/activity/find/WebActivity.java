/*
 * Loads the URL from the "url" intent extra into a WebView with JavaScript on. A loading dialog is
 * shown while the page loads. The WebView client, the progress callbacks and the load call are
 * also reported to VdsAgent.
 */
package com.torleza.trend.activity.find;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // This dialog is dismissed only in onPageFinished below.
        showLoadingDialog();
        String url = getIntent().getStringExtra("url");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 是否允许使用JavaScript脚本语言
        settings.setBuiltInZoomControls(false);// 是否支持缩放
        settings.setUseWideViewPort(false);//不使用宽视口

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            // Returning false keeps every link the user follows inside this WebView instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The start and end tracking hooks are called together, and nothing is done with
                // the progress value.
                VdsAgent.onProgressChangedStart(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        mWebView.setWebChromeClient(chromeClient);
        // The same client instance that was set on the WebView is passed to VdsAgent.
        VdsAgent.setWebChromeClient(mWebView, chromeClient);

        WebView webView = mWebView;
        webView.loadUrl(url);
        // Reports the same URL that was just loaded.
        VdsAgent.loadUrl((View) webView, url);
    }

    @Override
    protected void initListener() {
    }
}

/*
 * Displays a web page in a WebView. The URL comes from the intent's url extra and the title from
 * its type extra, with a fixed default title when type is absent. Links open inside the same
 * WebView, a progress bar tracks loading until it reaches 100, and the WebView is destroyed with
 * the activity.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;

import app.core.ActivityStackManager;

public class H5Activity extends BaseActivity {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network. Wide viewport with overview mode
        // fits the page to the screen width, and pinch zoom stays on while the on-screen zoom
        // buttons are hidden.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        if (getIntent().getExtras().getString("type") != null) {
            tvTitle.setText(getIntent().getExtras().getString("type"));
        } else {
            tvTitle.setText("协议");
        }
        webView.loadUrl(getIntent().getExtras().getString("url"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides, and any lower value shows it again, so following a new
                // link re-displays the bar with its current progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }



    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class runs its own teardown, so the WebView
        // releases its resources together with the screen.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStackManager.finishActivity(H5Activity.this);
        }
    }
}

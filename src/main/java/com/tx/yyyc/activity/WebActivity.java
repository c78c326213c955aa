/*
 * Shows a web page in a WebView using the intent extras jumpUrl, isShowHeader and headerTitle.
 * initData reads the extras after the base class has run, and initView sets up the optional header
 * and the WebView settings, loads the URL and installs the clients. PageWebViewClient keeps
 * ordinary links inside the WebView but hands payment, dial, chat and audio or video links to
 * other apps. It logs the payment links through reportPayEvent, drives the loading indicator and
 * switches to the error page when a load fails.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.tx.yyyc.R;

public class WebActivity extends BaseWebActivity {
    /**
     * Stays false unless the caller passes isShowHeader as true, so the header is hidden by
     * default.
     */
    private boolean showHeader = false;
    private String headerTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills the url field inherited from the base class, which initView then loads.
        url = getIntent().getStringExtra("jumpUrl");
        showHeader = getIntent().getBooleanExtra("isShowHeader",false);
        headerTitle = getIntent().getStringExtra("headerTitle");
    }

    @Override
    public void initView() {
        if(showHeader){
            ViewUtils.show(mLayoutHeader);
            mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
            mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
            mTvTitle.setText(headerTitle);

            mIvRight.setImageResource(R.mipmap.icon_share);
            mIvClose.setImageResource(R.mipmap.icon_back_brown);
        }
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are turned on for pages that need them. The
        // wide viewport and overview mode fit the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        mWebView.loadUrl(url);
        //设置Web视图
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // The base class setup runs after this class has configured and loaded the WebView.
        super.initView();
    }

    @OnClick(R.id.iv_header_right)
    public void onClickRight() {
        // Sharing does nothing while the base class has no shareHelper.
        if(shareHelper != null){
            shareHelper.share();
        }
    }
    /**
     * 加载H5 失败页
     */
    private void showErrorPage() {
        LoadingUtils.hideLoading();
        ViewUtils.show(mLayoutErrorPage);
        ViewUtils.hide(mWebView);
    }


    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    class PageWebViewClient extends WebViewClient {
        /**
         * 是否打开连接
         * @param webView  WEB视图
         * @param url 链接
         * @return 是否打开连接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                WebActivity.this.startActivity(intent);
                reportPayEvent("weixin_pay");
                return true;
            }else if (url.contains("mqqapi://forward/url")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                WebActivity.this.startActivity(intent);
                reportPayEvent("qq_pay");
                return true;
            }else if (url.contains("alipays://platformapi/startApp?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                WebActivity.this.startActivity(intent);
                reportPayEvent("alipay");
                return true;
            } else if (url.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                WebActivity.this.startActivity(intent);
                return true;
            }else if (url.startsWith("mqqwpa:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebActivity.this.startActivity(intent);
                return true;
            } else if(url.toUpperCase().endsWith(".MP3") || url.toUpperCase().endsWith(".MP4")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebActivity.this.startActivity(intent);
                return true;
            } else {
                // Returning false lets the WebView load every other link itself.
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LoadingUtils.hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LoadingUtils.showLoading(WebActivity.this);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showErrorPage();
        }
    }

    /**
     * Sends a custom analytics event whose id and page are both the given eventId.
     */
    private void reportPayEvent(String eventId){
        MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder(eventId);
        // 设置页面项
        builder.setEventPage(eventId);
        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView's cache and history before the base class finishes destroying the
        // activity.
        if (mWebView != null) {
            mWebView.clearAnimation();
            mWebView.freeMemory();
            mWebView.destroyDrawingCache();
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
        System.gc();
        super.onDestroy();
    }
}

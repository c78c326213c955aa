package com.tx.yyyc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tx.yyyc.R;

/**
 * A web page screen: the page in mWebView, an error page shown when the load fails, and the share
 * extras that WebJumper sends ("shareImageUrl", and the share text under "title").
 */
public abstract class BaseWebActivity extends BaseShareActivity {

    protected String url;
    WebView mWebView;
    View mLayoutErrorPage;
    private String shareImageUrl;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        shareImageUrl = getIntent().getStringExtra("shareImageUrl");
        // The page title sent as "title" becomes the share text. The share title is always the app
        // name.
        shareContent = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        // A subclass must set url before this runs, or the shared link is null.
        shareUrl = url;
        shareTitle = getString(R.string.app_name);
        shareHelper.setShareContent(shareUrl, shareTitle, shareContent, shareImageUrl, null, null,
                getString(R.string.app_name), R.mipmap.ic_launcher, false);
    }
}

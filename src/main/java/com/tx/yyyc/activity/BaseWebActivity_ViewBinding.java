/*
 * Extends the base binding so one unbind clears both the web views and the title bar.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * Binds the web view and the error page; the title bar comes from BaseActivity_ViewBinding.
 */
public class BaseWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Own reference, because the parent's target field is private.
   */
  private BaseWebActivity target;

  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout lacks the view, unlike the optional title bar ones.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLayoutErrorPage = Utils.findRequiredView(source, R.id.layout_error_page, "field 'mLayoutErrorPage'");
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLayoutErrorPage = null;

    // The parent runs last and likewise throws on a second call.
    super.unbind();
  }
}

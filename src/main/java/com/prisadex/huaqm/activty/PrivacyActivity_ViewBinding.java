/*
 * Sets PrivacyActivity's webView and topBar fields from views found by id in source. Each lookup
 * is required and typed, so binding fails when either id is missing or has another view class.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  /**
   * Nothing is released here, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}

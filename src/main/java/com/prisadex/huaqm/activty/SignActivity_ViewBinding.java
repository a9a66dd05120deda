/*
 * Binds SignActivity's top bar, signature view and banner container by id from the inflated
 * layout. Every lookup is required and typed, so a missing id or a view of a different class fails
 * when the activity binds.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.view.SignatureView;

public class SignActivity_ViewBinding implements Unbinder {
  public SignActivity_ViewBinding(SignActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureView'", SignatureView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", android.widget.FrameLayout.class);
  }

  /**
   * Nothing is cleared here; the three fields keep their views.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Binds FeedbackActivity's top bar field and routes clicks on the submit view to its onClick
 * method. Both lookups require the ids to exist in the inflated layout.
 */
package com.prisadex.huaqm.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * target is final because the anonymous click listener below keeps a reference to it.
   */
  public FeedbackActivity_ViewBinding(
      final FeedbackActivity target,
      View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread's next frame, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

/*
 * Wires MainActivity's views by id. It assigns the topBar and bannerView fields and gives each of
 * the four tiles iv5, iv2, iv3 and iv4 a click listener that forwards to onViewClick. A required
 * lookup fails if no view has the given id, and the description string names the field or method
 * in that failure.
 */
package com.prisadex.huaqm;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap opens the pick menu only once.
    Utils.findRequiredView(source, R.id.iv5, "method 'onViewClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    Utils.findRequiredView(source, R.id.iv2, "method 'onViewClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    Utils.findRequiredView(source, R.id.iv3, "method 'onViewClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    Utils.findRequiredView(source, R.id.iv4, "method 'onViewClick'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

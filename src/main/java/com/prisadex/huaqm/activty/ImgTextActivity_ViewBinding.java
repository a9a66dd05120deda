/*
 * Assigns ImgTextActivity's six view fields by id and routes clicks from twelve views to its
 * single onViewClick method. These are the content area, the add and change-color buttons and the
 * nine color swatches. Every lookup is required, so a layout missing any of these ids throws when
 * the binding is built.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.view.TextStickerView;

public class ImgTextActivity_ViewBinding implements Unbinder {
  public ImgTextActivity_ViewBinding(final ImgTextActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'stickerView'", TextStickerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view;
    // contentView is looked up once and then serves both as a field and as a click target, so a
    // tap on the content area also reaches onViewClick.
    view = Utils.findRequiredView(source, R.id.contentView, "field 'contentView' and method 'onViewClick'");
    // castView checks the found view against ViewGroup and throws on a mismatch.
    target.contentView = Utils.castView(view, R.id.contentView, "field 'contentView'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.colorLayout, "field 'colorLayout'", ViewGroup.class);
    // textBg is typed as a plain View, so no cast check is needed.
    target.textBg = Utils.findRequiredView(source, R.id.textBg, "field 'textBg'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // From here on each view gets only a debounced listener that forwards to the same method,
    // which tells the sources apart by id.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeColor, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The nine swatch ids circle1 to circle9 are bound one by one, and each is matched by its own
    // case in onViewClick.
    view = Utils.findRequiredView(source, R.id.circle1, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle3, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle4, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle5, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle6, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle7, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle8, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle9, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * The empty body leaves every field reference and click listener in place after unbind.
   */
  @Override
  public void unbind() {
  }
}

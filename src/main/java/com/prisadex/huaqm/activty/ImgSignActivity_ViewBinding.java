/*
 * Assigns ImgSignActivity's six view fields by id with required, type-checked lookups and routes
 * clicks on the add view to onViewClick. Any missing id or wrong view type throws when the binding
 * is built.
 */
package com.prisadex.huaqm.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iqtti.qianming.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prisadex.huaqm.view.StickerView;

public class ImgSignActivity_ViewBinding implements Unbinder {
  public ImgSignActivity_ViewBinding(final ImgSignActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'stickerView'", StickerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ViewGroup.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // This view is only given a listener and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * The empty body leaves the field references and the click listener in place after unbind.
   */
  @Override
  public void unbind() {
  }
}

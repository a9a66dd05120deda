package com.prisadex.huaqm.e;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Horizontal list of image files; each item is an 80dp square that Glide fills.
 */
public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(List<String> data) {
        // No layout resource: the item view is built in onCreateDefViewHolder.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // 80dp and 4dp in pixels; e.g. at density 3.0 a side is 240px and the margin 12px.
        int size = (int) (80 * density);
        int margin = (int) (4 * density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        ImageView iv = new ImageView(parent.getContext());
        iv.setLayoutParams(params);
        // FIT_CENTER shows the whole picture inside the square, without cropping.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Signatures are black on transparent, so they need a light background.
        iv.setBackgroundColor(Color.WHITE);
        return createBaseViewHolder(iv);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide.with(view) ties the load to the screen holding the view; into() replaces a load
        // still pending on a recycled view.
        Glide.with(holder.itemView).load(item).into((ImageView) holder.itemView);
    }
}

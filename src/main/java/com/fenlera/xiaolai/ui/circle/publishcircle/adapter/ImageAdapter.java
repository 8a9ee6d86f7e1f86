/*
 * Shows a list of image Uris as tiles and appends one add tile while there are fewer than
 * MAX_IMAGE_COUNT images. getItemCount and getItemViewType together decide whether the add tile
 * exists and where it sits, and getImageCount reads the image count straight from the base. Each
 * bind applies the size from setItemSize and the scale type. It then either shows the add icon
 * with the add listener, or loads the Uri with Glide and uses the preview listener. The setters
 * are read only at bind time, so they take effect on tiles bound after they are called.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

/**
 * The images of a post being written, with an add tile after them while fewer than 9; each shown
 * at the set size and scale type.
 */
public class ImageAdapter extends BaseAdapter<Uri> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int MAX_IMAGE_COUNT = 9;

    private View.OnClickListener mAddOnClickListener;
    private View.OnClickListener mPreviewClickListener;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Zero until setItemSize runs, so tiles bound before that get a width and height of 0.
     */
    private int mItemWidth;
    private int mItemHeight;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_publish_circle_image;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ViewHolder imageHolder = (ViewHolder) holder;
        // The size and scale type are set again on every bind, so a recycled holder picks up the
        // current settings.
        ViewGroup.LayoutParams layoutParams = imageHolder.image.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        imageHolder.image.setScaleType(mScaleType);
        imageHolder.image.setLayoutParams(layoutParams);
        if (TYPE_IMAGE_ADD == viewType) {
            imageHolder.image.setImageResource(R.mipmap.img_add);
            imageHolder.image.setOnClickListener(mAddOnClickListener);
        } else {
            // Clears the old drawable so that a recycled add tile does not keep showing the plus
            // icon until Glide delivers the image.
            imageHolder.image.setImageResource(0);
            imageHolder.image.setOnClickListener(mPreviewClickListener);

            // getItem is reached only for positions below the image count, because the add tile is
            // the only position past them.
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(getItem(position))
                    .into(imageHolder.image);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int imageCount = super.getItemCount();
        // With 4 images, positions 0 to 3 are images and position 4 is the add tile; with 9
        // images, no position is the add tile.
        if (imageCount < MAX_IMAGE_COUNT && position == imageCount) {
            return TYPE_IMAGE_ADD;
        }
        return TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // 4 images give 5 items, and 9 images give 9 items with no add tile; with 12 images the
        // count stays 9, so images after the ninth are not shown.
        return count < MAX_IMAGE_COUNT ? count + 1 : MAX_IMAGE_COUNT;
    }

    public int getImageCount() {
        // The images alone, without the add tile.
        return super.getItemCount();
    }

    public void setAddOnClickListener(View.OnClickListener addOnClickListener) {
        mAddOnClickListener = addOnClickListener;
    }

    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        mPreviewClickListener = previewClickListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Grid adapter over a list of image URLs. getView inflates or reuses an item view, sizes its image
 * view by the values from setItemSize, applies the scale type and lets Glide load the URL for that
 * position. Size and scale type are read at bind time, so they must be set before the grid binds
 * its items.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;

import java.util.List;

/**
 * The pictures of a post in its grid, by url, each at the set size and scale type (the older,
 * url-based form of LifeCircleImageAdapter).
 */
public class ItemGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImageUrls;
    /**
     * Crops to fill unless setScaleType changes it.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Pixel size applied to every image; both values stay 0 until setItemSize is called.
     */
    private int mItemWidth;
    private int mItemHeight;

    public ItemGridViewAdapter(Context context, List<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public String getItem(int position) {
        return mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled view; otherwise the old view is reused and
            // only rebound.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cicle_picture, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Set on every bind, because a reused view keeps the size it was last given.
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        image.setLayoutParams(layoutParams);
        image.setScaleType(mScaleType);
        // Glide is bound to the adapter's context and loads into the reused view, replacing any
        // earlier request for that view.
        Glide.with(mContext).load(getItem(position)).into(image);
        return convertView;
    }
}

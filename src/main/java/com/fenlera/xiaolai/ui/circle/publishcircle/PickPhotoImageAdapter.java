/*
 * Supplies the cells of a grid of picked photos, up to nine, taken from a list of Uris. While
 * fewer than nine are held, one extra cell at the end shows an add button. getCount and
 * getItemViewType both derive that extra cell from the list size. getView uses the type to choose
 * between the add icon with its listener and a Glide-loaded photo with the preview listener.
 * setData keeps a reference to the caller's list, so later changes to that list show on the next
 * redraw.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;

import java.util.List;

public class PickPhotoImageAdapter extends BaseAdapter {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_IMAGE_ADD = 1;
    /**
     * Photo limit; once the list reaches this size, the add cell is no longer shown.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    private List<Uri> mImageUrls;
    private Context mContext;
    /**
     * Pixel size applied to every cell, the add cell included; it stays 0 until setItemSize is
     * called.
     */
    private int mItemHeight;
    private int mItemWidth;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private View.OnClickListener mAddOnClickListener, mPreviewClickListener;

    public PickPhotoImageAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Uri> data) {
        mImageUrls = data;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    @Override
    public int getCount() {
        if (mImageUrls == null) {
            return 0;
        }
        int count = mImageUrls.size();
        // For example, 4 photos give 5 cells: 4 images plus the add cell. 9 photos give exactly 9
        // cells and no add cell. A null list gives 0 cells, so not even the add cell appears.
        return count < MAX_IMAGE_COUNT ? count + 1 : count;
    }

    @Override
    public Uri getItem(int position) {
        // Meant for photo positions only; getView calls it just for cells of type TYPE_IMAGE.
        return mImageUrls == null ? null : mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int count = mImageUrls.size();
        // The add cell sits at the position right after the last photo. With 4 photos, position 4
        // is TYPE_IMAGE_ADD and positions 0–3 are TYPE_IMAGE.
        return count < MAX_IMAGE_COUNT && position == count ? TYPE_IMAGE_ADD : TYPE_IMAGE;
    }

    @Override
    public int getViewTypeCount() {
        //最后一个添加的按钮也需要集合中占一个位置
        int count = mImageUrls == null ? 0 : mImageUrls.size();
        // For example, 4 photos give 5, and 9 or more give 9.
        return count < MAX_IMAGE_COUNT ? count + 1 : MAX_IMAGE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cicle_picture, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored under the item_image id as its key, and a recycled view is read
            // back with the same key.
            convertView.setTag(R.id.item_image, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.item_image);
        }

        // Size and scale type are applied on every call, so a recycled view always takes the
        // current settings.
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.height = mItemHeight;
        layoutParams.width = mItemWidth;
        holder.image.setScaleType(mScaleType);
        holder.image.setLayoutParams(layoutParams);

        if (TYPE_IMAGE_ADD == getItemViewType(position)) {
            holder.image.setImageResource(R.mipmap.img_add);
            holder.image.setOnClickListener(mAddOnClickListener);
        } else {
            // The old picture is cleared first, so a recycled view does not keep showing it, such
            // as the add icon, while Glide loads.
            holder.image.setImageResource(0);
            holder.image.setOnClickListener(mPreviewClickListener);
            Glide.with(holder.image.getContext())
                    .asBitmap()
                    .load(getItem(position).toString())
                    .into(holder.image);
        }
        return convertView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setAddOnClickListener(View.OnClickListener addOnClickListener) {
        mAddOnClickListener = addOnClickListener;
    }

    public void setPreviewClickListener(View.OnClickListener previewClickListener) {
        mPreviewClickListener = previewClickListener;
    }

    public static class ViewHolder {
        @BindView(R.id.item_image)
        public ImageView image;

        public ViewHolder(View view) {
            // Fills the @BindView field through PickPhotoImageAdapter$ViewHolder_ViewBinding; the
            // unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of ImageInfoBean entries as images in an AdapterView, reusing item views through a
 * ViewHolder kept in each view's tag under R.id.item_image. Every item, new or recycled, is
 * resized to mItemWidth by mItemHeight with mScaleType before its image is loaded, so setItemSize
 * should be called before the view is laid out. The same sizes feed getSampleImageUrls, which
 * together with getImageStrUrls gives URL lists in adapter position order.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ImageInfoBean;
import com.fenlera.xiaolai.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈图片展示
 */
public class LifeCircleImageAdapter extends BaseAdapter {

    private Context            mContext;
    private List<ImageInfoBean> mImageUrls;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Both sizes stay 0 until setItemSize is called, and 0 is then written straight into each
     * item's layout params.
     */
    private int       mItemWidth;
    private int       mItemHeight;

    public LifeCircleImageAdapter(Context context, List<ImageInfoBean> list) {
        mContext = context;
        mImageUrls = list;
    }

    public void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no items rather than failing.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public ImageInfoBean getItem(int position) {
        // Only getCount bounds the positions asked for; a position outside the list makes List.get
        // throw.
        return mImageUrls == null ? null : mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cicle_picture, parent, false);
            viewHolder = new ViewHolder(convertView);
            // A keyed tag is used so the holder can be found again without taking over the view's
            // plain tag.
            convertView.setTag(R.id.item_image, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.item_image);
        }
        // Runs for recycled views too, so a size or scale type changed after inflation still
        // reaches views that are reused.
        initViews(convertView, viewHolder);

        ImageInfoBean url = getItem(position);
        // The item size is passed along with the bean so the image is loaded for the size actually
        // shown.
        ImageUtils.loadCircleSampleImage(mContext, viewHolder.image, 11, url, mItemWidth, mItemHeight);
        return convertView;
    }

    /**
     * 获取原图url列表
     */
    public ArrayList<String> getImageStrUrls() {
        // A new list is built on each call; with no data it comes back empty, never null.
        ArrayList<String> list = new ArrayList<>();
        if (mImageUrls != null) {
            for (ImageInfoBean imageInfoBean : mImageUrls) {
                list.add(imageInfoBean.getImageUrl());
            }
        }
        return list;
    }

    /**
     * 获取缩略图列表
     */
    public ArrayList<String> getSampleImageUrls() {
        ArrayList<String> list = new ArrayList<>();
        if (mImageUrls != null) {
            for (int i = 0; i < mImageUrls.size(); i++) {
                // Uses the item size current at call time, so calling setItemSize later makes
                // these URLs differ from earlier results.
                list.add(ImageUtils.getSampleUrlByImageInfo(mImageUrls.get(i), mItemWidth, mItemHeight));
            }
        }
        return list;
    }

    public static class ViewHolder {
        @BindView(R.id.item_image)
        public ImageView image;

        public ViewHolder(View view) {
            // Fills image through the ViewHolder binding, which fails if the inflated layout has
            // no item_image view.
            ButterKnife.bind(this, view);
        }
    }

    private void initViews(View convertView, ViewHolder viewHolder) {
        // The params already exist because getView inflates with the parent; they are changed in
        // place and set back so the view lays itself out again.
        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        layoutParams.height = mItemHeight;
        layoutParams.width = mItemWidth;
        viewHolder.image.setScaleType(mScaleType);
        viewHolder.image.setLayoutParams(layoutParams);
    }

    public void setImageUrls(List<ImageInfoBean> imageUrls) {
        // Only swaps the reference; callers still need notifyDataSetChanged for visible items to
        // refresh.
        mImageUrls = imageUrls;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Takes effect on the next getView, since initViews applies it per item.
        mScaleType = scaleType;
    }

}

/*
 * Extends the list library's view holder with chainable setters for this app's item views. Each
 * setter looks up a child view by id, applies an image, colour or concern state, and returns the
 * holder so that calls can be chained. Image loading goes through ImageUtils or directly through
 * Glide. addClickAttention turns the holder's adapter position into a data index before passing it
 * to the caller's listener. The grid view type is a separate int that callers store and read back.
 */
package com.fenlera.xiaolai.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class BaseExtendViewHolder extends BaseViewHolder {

    public void setGridViewType(@IdRes int viewId) {
        this.viewId = viewId;
    }

    public int getGridViewType() {
        return viewId;
    }

    /**
     * Only setGridViewType writes this field and only getGridViewType reads it. The viewId
     * parameters of the other methods shadow it and never change it.
     */
    private int viewId;

    public BaseExtendViewHolder(View view) {
        super(view);
    }

    public BaseExtendViewHolder setImageUrl(@IdRes int viewId, String url) {
        // Uses centre cropping by default; pass null options to the three-argument overload to
        // load with ImageUtils' own defaults instead.
        return setImageUrl(viewId, url, new RequestOptions().centerCrop());
    }

    public BaseExtendViewHolder setImageUrl(@IdRes int viewId, String url, @Nullable RequestOptions options) {
        ImageView imageView = getView(viewId);
        // A null options argument makes ImageUtils.loadImage load the image without extra request
        // options.
        if (options == null) {
            ImageUtils.loadImage(imageView.getContext(), imageView, url);
        } else {
            ImageUtils.loadImage(imageView.getContext(), imageView, url, options);
        }
        return this;
    }

    /**
     * @param viewId     需要显示图片的控件
     * @param url        url地址
     * @param width      宽度
     * @param height     高度
     * @param roundPixel 圆角半径
     */
    public BaseExtendViewHolder setImageUrl(@IdRes int viewId, String url, int width, int height, int roundPixel) {
        ImageView imageView = getView(viewId);
        ImageUtils.dealWeightHeightBackground(imageView.getContext(), imageView, url, width, height, roundPixel);
        return this;
    }

    public BaseExtendViewHolder setImageRes(@IdRes int viewId, @DrawableRes int resId, @Nullable RequestOptions
            options) {
        ImageView imageView = getView(viewId);
        // The caller's options are merged into a new RequestOptions, so dontAnimate is added to
        // that new object and not to the one passed in.
        RequestOptions requestOptions = (options == null ? new RequestOptions() : new RequestOptions().apply(options))
                .dontAnimate();
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
        return this;
    }

    public BaseExtendViewHolder setButtonColor(@IdRes int viewId, @ColorRes int textColor, @DrawableRes int
            background) {
        Button button = getView(viewId);
        // getColor resolves the colour resource id into an actual colour value before it is
        // applied as the text colour.
        button.setTextColor(button.getContext().getResources().getColor(textColor));
        button.setBackgroundResource(background);
        return this;
    }

    public BaseExtendViewHolder setImageRes(@IdRes int viewId, @DrawableRes int resId, @DrawableRes int holder,
                                            @Nullable RequestOptions options) {
        ImageView imageView = getView(viewId);
        // Works like the other setImageRes, but also shows the holder drawable while the resource
        // is loading.
        RequestOptions requestOptions = (options == null ? new RequestOptions() : new RequestOptions().apply(options))
                .placeholder(holder).dontAnimate();
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
        return this;
    }

    public BaseExtendViewHolder setAvatarUrl(@IdRes int viewId, String url) {
        ImageView imageView = (ImageView) getView(viewId);
        ImageUtils.loadAvatar(imageView, url);
        return this;
    }

    /**
     * @param concernStatus 选择切换状态返回
     */
    public BaseExtendViewHolder setAttentionStatus(@IdRes int viewId, int concernStatus, boolean isClickEvent) {
        ConcernLayout concernLayout = getView(viewId);
        concernLayout.changeByTopicConcernStatus(concernStatus, isClickEvent);
        return this;
    }

    public BaseExtendViewHolder addClickAttention(@IdRes int viewId, final ConcernLayout.OnConcernClickListener
            listener, final BaseQuickAdapter adapter) {
        ConcernLayout concernLayout = getView(viewId);
        // ConcernLayout's own third argument is ignored and replaced by this item's data index.
        concernLayout.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(final View view, boolean isCancel, @Nullable Object o) {
                // The adapter position counts header views, so subtracting the header count gives
                // the index into the data list. For example, position 3 with 1 header gives index
                // 2.
                listener.onClicked(view, isCancel, getAdapterPosition() - adapter.getHeaderLayoutCount());
            }
        });
        return this;
    }

}

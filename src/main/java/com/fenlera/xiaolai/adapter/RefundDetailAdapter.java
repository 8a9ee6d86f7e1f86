/*
 * Lists the after-sale records of a refund, each showing the speaker, time, status and text, plus
 * an optional grid of photos. Photo taps go to the OnGoodImageClickListener given at construction,
 * along with the record's position and the tapped image's index.
 */
package com.fenlera.xiaolai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.refund.RefundRecordList;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;

import java.util.List;

public class RefundDetailAdapter extends BaseQuickAdapter<RefundRecordList.GoodsAfterRecordBean, BaseExtendViewHolder> {
    private OnGoodImageClickListener mOnGoodImageClickListener;

    public RefundDetailAdapter(OnGoodImageClickListener onGoodImageClickListener) {
        super(R.layout.item_refund_detail);
        this.mOnGoodImageClickListener = onGoodImageClickListener;
    }

    @Override
    protected void convert(final BaseExtendViewHolder helper, RefundRecordList.GoodsAfterRecordBean item) {
        // Speaker "1" is labeled as buyer and anything else as merchant. The text is the status
        // description, a newline, then the content, so both must be non-null for concat.
        helper.setText(R.id.tv_user_identity, "1".equals(item.getSpeaker()) ? "买家" : "商家")
                .setText(R.id.tv_create_time, DateTimeUtils.formatDate(item.getGmtCreate()))
                .setText(R.id.tv_content, item.getStatusDescribe().concat("\n")
                        .concat(item.getContent()));
        // setGone shows the photo list when its flag is true and hides it otherwise, so a record
        // without images takes no space.
        if (CollectionUtils.isEmpty(item.getImages())) {
            helper.setGone(R.id.rv_photo, false);
        } else {
            helper.setGone(R.id.rv_photo, true);
            RecyclerView rvPhoto = helper.getView(R.id.rv_photo);
            rvPhoto.setNestedScrollingEnabled(false);
            // Auto-measure lets the flexbox grid size itself to its content inside the row.
            rvPhoto.setLayoutManager(new FlexboxLayoutManager(mContext) {
                @Override
                public boolean isAutoMeasureEnabled() {
                    return true;
                }
            });
            RefundGoodsImagesAdapter adapter = new RefundGoodsImagesAdapter(mContext,
                    new RefundGoodsImagesAdapter.RefundImageClickListener() {
                        @Override
                        public void onImageClick(RecyclerView.ViewHolder holder, View view, List<String> images, int i) {
                            // getAdapterPosition is read when the tap happens, so it gives the
                            // record's current position.
                            mOnGoodImageClickListener.onGoodImageClicked(holder, view, images, helper.getAdapterPosition(), i);
                        }
                    });
            adapter.setData(item.getImages());
            rvPhoto.setAdapter(adapter);
        }
    }

    /**
     * Called on a photo tap: position is the record, and imagePosition is the photo within it.
     */
    public interface OnGoodImageClickListener {
        void onGoodImageClicked(RecyclerView.ViewHolder holder, View view, List<String> images, int position, int imagePosition);
    }
}

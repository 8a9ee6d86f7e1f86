package com.fenlera.xiaolai.ui.medicalexamination.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrder;
import com.fenlera.xiaolai.constant.MedicalOrderStatus;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;

/**
 * Bookings of the list: centre, package, amount, status; the code button opens the booking's
 * barcode screen (item child click).
 */
public class OrderAdapter extends BaseQuickAdapter<MedicalOrder, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_medical_e_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalOrder item) {
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_order_status, MedicalOrderStatus.fromValue(item.getStatus()).getDescription())
                .setText(R.id.tv_bundle_name, item.getProductName())
                .setText(R.id.tv_bundle_amount, String.format("%.2f", item.getProductRealpay()))
                .setText(R.id.tv_order_time, DateTimeUtils.formatDate(item.getGmtCreate(), "yyyy-MM-dd HH:mm"))
                .addOnClickListener(R.id.btn_order_code);
        ImageUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_bundle_avatar),
                item.getPreviewImage(), new RequestOptions().centerCrop());
    }
}

/*
 * Presenter for the refund form, working in one of two modes fixed by the constructor used.
 * start() runs the first load. In edit mode the after-sale record supplies the item id, which is
 * then used to fetch the refundable amount. In direct mode the amount is fetched right away using
 * the ids passed in. doRefund validates input, uploads only the newly added images, merges their
 * URLs with the existing photo strings, and posts the application. Every call reports back through
 * getView().
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.net.Uri;

import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.mall.AvailableAmountOfRefund;
import com.fenlera.xiaolai.bean.mall.refund.RefundEditBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.RegularExpressions;

import java.util.ArrayList;
import java.util.List;

public class OrderApplyRefundPresenter extends BaseStatePresenterImpl<OrderApplyRefundContract.View> implements OrderApplyRefundContract.Presenter {

    /**
     * Set only by the constructors; start() reads it to choose the first request.
     */
    private boolean mIsEdit;
    private String mAfterId;

    /**
     * Edit mode: no order ids are set here, so the submit request sends whatever setIds last
     * stored.
     */
    public OrderApplyRefundPresenter(String afterId) {
        mAfterId = afterId;
        mIsEdit = true;

    }

    public OrderApplyRefundPresenter(String orderId,
                                     String goodsId,
                                     String groupId,
                                     String ogId) {
        setIds(orderId, goodsId, groupId, ogId);
        mIsEdit = false;
    }

    private String mGoodsId;
    private String mOrderId;
    private String mOgId;
    private String mGroupId;

    @Override
    public void setIds(String orderId, String goodsId, String groupId, String ogId) {
        this.mOrderId = orderId;
        this.mGoodsId = goodsId;
        this.mGroupId = groupId;
        this.mOgId = ogId;
    }

    /**
     * Used in edit mode, where the item id only becomes known from the fetched after-sale record.
     */
    public void setOgId(String ogId) {
        this.mOgId = ogId;
    }

    @Override
    public void start() {
        if (mIsEdit) {
            fetchGoodsAfterDetail();
        } else {
            fechAvailableAmountOfApplication();
        }
    }


    @Override
    public void doRefund(int refundWay,
                         String refundReason,
                         String refundAmount,
                         String refundPhone,
                         String refundMark,
                         List<Uri> photos,
                         List<Uri> addedImageUris) {

        if (!validateArgs(refundWay, refundReason, refundAmount, refundPhone)) {
            return;
        }

        List<String> imageUrls = new ArrayList<>();

        // With no new images, each photo Uri is already a usable URL string and is passed through
        // as is.
        if (CollectionUtils.isEmpty(addedImageUris)) {
            for (Uri uri : photos) {
                imageUrls.add(uri.toString());
            }
            realApplyRefund(refundWay, refundReason, refundAmount, refundPhone, refundMark, imageUrls);
        } else {
            // Upload runs first; the request is only sent from onSuccess, after every new image
            // has a URL.
            new UploadImageTask(getView().getContext(), addedImageUris).run(getView(), new UploadImageTask.OnUploadListener() {

                @Override
                public void onSuccess(List<FileResult> fileResults) {
                    // Keep the already uploaded photos, then append the newly uploaded ones
                    for (Uri uri : addedImageUris) {
                        // Drops the local Uris so only remote ones remain. Example: photos
                        // [a,b,c], added [c] gives "a","b", then the upload URL for c.
                        photos.remove(uri);
                    }
                    for (Uri uri : photos) {
                        imageUrls.add(uri.toString());
                    }

                    for (FileResult result : fileResults) {
                        imageUrls.add(result.getUrl());
                    }

                    realApplyRefund(refundWay, refundReason, refundAmount, refundPhone, refundMark, imageUrls);
                }
            });


        }

    }

    @Override
    public void fechAvailableAmountOfApplication() {
        getApiStore().getAvailableAmountOfApplication(
                mOgId,
                new StateSubscriber<AvailableAmountOfRefund>(getView()) {
                    @Override
                    public void onSuccess(AvailableAmountOfRefund availableAmountOfRefund) {
                        // A reply missing either amount is treated as an error state rather than
                        // shown.
                        if (availableAmountOfRefund.getAvailableAmount() == null || availableAmountOfRefund.getGoodsRealpay() == null) {
                            OrderApplyRefundPresenter.this.getView().toError();
                        } else {
                            OrderApplyRefundPresenter.this.getView().amountGetSuccess(availableAmountOfRefund);
                        }
                    }
                }
        );
    }

    @Override
    public void fetchGoodsAfterDetail() {
        getApiStore().getRefundEdit(
                mAfterId,
                new StateSubscriber<RefundEditBean>(getView()) {
                    @Override
                    public void onSuccess(RefundEditBean refundEditBean) {
                        // Must come before the next call, because fechAvailableAmountOfApplication
                        // reads mOgId.
                        setOgId(refundEditBean.getOgId());
                        fechAvailableAmountOfApplication();
                        OrderApplyRefundPresenter.this.getView().showEdit(refundEditBean);
                    }
                }
        );

    }


    private void realApplyRefund(int refundWay,
                                 String refundReason,
                                 String refundAmount,
                                 String refundPhone,
                                 String refundMark,
                                 List<String> photosUrl) {

        // The order, goods and group ids come from fields, not from the form.
        getApiStore().applyRefund(
                refundWay,
                mOrderId,
                refundAmount,
                refundPhone,
                refundMark,
                refundReason,
                photosUrl,
                mGoodsId,
                mGroupId,
                new ProgressSubscriber<String>(getView()) {

                    @Override
                    public void onSuccess(String s) {
                        OrderApplyRefundPresenter.this.getView().refundSuccess();
                    }
                }
        );

    }

    private boolean validateArgs(int refundWay,
                                 String refundReason,
                                 String refundAmount,
                                 String refundPhone) {
        // Checks run in form order and stop at the first failure, so the user sees one message at
        // a time.
        if (refundWay == -1) {
            getView().argsInvalidate("请选择处理方式");
            return false;
        }
        if (refundReason.isEmpty()) {
            getView().argsInvalidate("请选择退款原因");
            return false;
        }

        // Text that cannot be parsed stays 0 and fails the same way as an explicit "0" or empty
        // field.
        double amount = 0;

        try {
            amount = Double.parseDouble(refundAmount);
        } catch (NumberFormatException ignored) {
        }

        if (amount == 0.0) {
            getView().argsInvalidate("请填写退款金额");
            return false;
        }

        if (!RegularExpressions.checkStringPhone(refundPhone)) {
            getView().argsInvalidate("请输入正确的手机号");
            return false;
        }

        return true;
    }
}

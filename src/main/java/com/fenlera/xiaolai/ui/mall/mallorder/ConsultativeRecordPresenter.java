/*
 * Loads the negotiation record for one order item and prepares it for display. getDetails runs on
 * start with the three ids given at construction. On success only the first record returned is
 * used. Its refund and order numbers go to the view. Each entry's content is scanned for http or
 * https URLs in angle brackets, which move into the entry's image list while the text keeps the
 * rest.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.mall.refund.RefundRecordList;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsultativeRecordPresenter  extends BaseStatePresenterImpl<ConsultativeRecordContract.View> implements ConsultativeRecordContract.Presenter {

    private String mOrderId;
    private String mGoodId;
    private String mGroupId;


    ConsultativeRecordPresenter(String orderId, String goodId, String groupId) {
        mOrderId = orderId;
        mGoodId = goodId;
        mGroupId = groupId;
    }

    @Override
    public void start() {
        getDetails();
    }

    @Override
    public void getDetails() {
        getApiStore().getNegotiationRecord(mOrderId,mGoodId,mGroupId,
                new StateSubscriber<List<RefundRecordList>>(getView()) {
                    @Override
                    protected void onSuccess(List<RefundRecordList> o) {
                        // An empty result leaves the view unchanged.
                        if (CollectionUtils.isEmpty(o)) {
                            return;
                        }
                        RefundRecordList refundRecordList = o.get(0);
                        getView().showCode(refundRecordList.getAfterNo(), refundRecordList.getOrderNo());

                        for (RefundRecordList.GoodsAfterRecordBean myRefundDetails : refundRecordList.getGoodsAfterRecord()) {
                            Matcher matcher = PATTERN.matcher(myRefundDetails.getContent());
                            List<String> images = new ArrayList<>();
                            // Each match adds its URL in the order it appears.
                            while (matcher.find()) {
                                images.add(matcher.group(1));
                            }
                            myRefundDetails.setImages(images);
                            // replaceAll resets the matcher, so stripping after the find loop
                            // still removes every match; literal backslash-n pairs then become
                            // real newlines. For example, content A<U>B\nC, with U an http URL and
                            // \n as two characters, gives images [U] and the text AB, a line
                            // break, C.
                            myRefundDetails.setContent(matcher.replaceAll("").replace("\\n", "\n"));
                        }
                        getView().updateRefundDetails(refundRecordList.getGoodsAfterRecord());
                    }
                }
        );
    }

    //匹配 <> 中的地址
    private static final Pattern PATTERN = Pattern.compile("<(http(s)?://[^>]+)>");



}

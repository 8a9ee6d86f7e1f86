/*
 * Exercises the order side of the mall against stub order data: the order centre and detail
 * actions, unpaid order cancelling and its countdown, refund application, editing and withdrawal,
 * return parcel entry, reviews with pictures, delivery addresses, a cancelled picture picker
 * across recreation, and payment records. Each test opens a screen, acts through the shared
 * helpers, and mostly asserts on the JSON that mallBuy() or the server data hold. The order helper
 * looks those records up afresh on every call, so waits that poll it see each change the app
 * makes.
 */
package com.fenlera.xiaolai.mall;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.circle.deliveryaddress.DeliveryAddressActivity;
import com.fenlera.xiaolai.ui.mall.editdeliveryaddress.EditDeliveryAddressActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ConsultativeRecordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ExpressActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.MineIntegralActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.OrderCenterActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.RefundDetailsActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.order.MallOrderDetailActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.refund.OrderApplyRefundActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.refund.OrderRefundExpressActivity;
import com.fenlera.xiaolai.ui.mall.paymentlist.PaymentListActivity;
import com.fenlera.xiaolai.ui.mall.publishcomments.PublicationEvaluationActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MallOrdersTest extends MallTestBase {

    /**
     * Finds the first order whose orderId matches by scanning the stub's orders array. get()
     * throws NoSuchElementException when no order has that id, which fails the test at once.
     */
    private JSONObject order(String orderId) {
        return mallBuy().getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> orderId.equals(o.getString("orderId"))).findFirst().get();
    }

    /**
     * Opens an order's detail through its factory intent and waits until the named goods shows.
     * Callers can then act on a loaded screen.
     */
    private MallOrderDetailActivity detail(String orderId, String goodsName) {
        MallOrderDetailActivity detail = start(MallOrderDetailActivity.class, MallOrderDetailActivity.newIntent(orderId));
        until(detail, () -> shows(detail, goodsName));
        return detail;
    }

    @Test
    public void ordersListedByStatusTrackedAndReceived() {
        OrderCenterActivity center = start(OrderCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class));
        until(center, () -> shows(center, "果园直供") && shows(center, "书香小铺"));

        MallOrderDetailActivity detail = detail("7001", "赣南脐橙");
        // On order 7001, the second operation button opens the parcel tracking screen. The fourth
        // confirms receipt, and after the dialog is confirmed the order's status must become 4.
        click(detail, R.id.tv_order_operation_2);
        ExpressActivity express = next(detail, ExpressActivity.class);
        until(express, () -> shows(express, "快件已到达北京朝阳集散中心"));

        click(detail, R.id.tv_order_operation_4);
        confirmDialog();
        await(() -> order("7001").getIntValue("status") == 4);
    }

    @Test
    public void unpaidOrderCancelledWithAReasonAndShippingReminded() {
        MallOrderDetailActivity unpaid = detail("7004", "赣南脐橙");
        click(unpaid, R.id.tv_order_operation_1);
        // The cancel reasons appear in the latest dialog. After a reason and 确定 are tapped, the
        // order must reach status 5 with that reason stored as closeExplain.
        android.view.View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(reasons, "我不想买了");
        tap(reasons, "确定");
        await(() -> order("7004").getIntValue("status") == 5);
        assertEquals("我不想买了", order("7004").getString("closeExplain"));

        MallOrderDetailActivity toShip = detail("7005", "四季散文集");
        // On the to-ship order 7005, the same second button sends a shipping reminder, recorded as
        // isRemind 1.
        click(toShip, R.id.tv_order_operation_2);
        await(() -> order("7005").getIntValue("isRemind") == 1);
    }

    @Test
    public void leftUnpaidOrderStopsItsCountdown() {
        // a minute left to pay: the countdown ticks each second
        order("7004").put("orderTime", System.currentTimeMillis() - 12 * 3600_000L + 60_000);
        // The activity is built through a controller rather than start(), so the test can drive
        // pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<MallOrderDetailActivity> unpaid =
                org.robolectric.Robolectric.buildActivity(MallOrderDetailActivity.class, MallOrderDetailActivity.newIntent("7004")).setup();
        until(unpaid.get(), () -> text(unpaid.get(), R.id.tv_order_time).endsWith("内未付款订单会自动取消"));
        unpaid.pause().stop().destroy();
        // no tick reaches the gone screen (one would fail on the missing view, printed as an error)
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(printed, true));
        try {
            settle(1500);
        } finally {
            System.setErr(err);
        }
        // The captured text is also the failure message, so a leaked tick's stack trace shows in
        // the report.
        assertFalse(printed.toString(), printed.toString().contains("NullPointerException"));
    }

    @Test
    public void refundAppliedWithinTheAvailableAmount() {
        MallOrderDetailActivity detail = detail("7002", "四季散文集");
        tap(detail, "申请售后");
        OrderApplyRefundActivity apply = next(detail, OrderApplyRefundActivity.class);
        // The most refundable amount for this order item is 45.00, and refund entry waits until it
        // is shown.
        until(apply, () -> text(apply, R.id.tv_most_amount).equals("45.00"));

        click(apply, R.id.tv_refund_way);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仅退款");
        click(apply, R.id.tv_refund_reason);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "多买/错买/不想要");
        // more than can be refunded is cut back to the available amount
        type(apply, R.id.et_refund_amount, "99");
        await(() -> "退款金额不能超过商品价格".equals(lastToast()));
        assertEquals("45.0", text(apply, R.id.et_refund_amount));
        type(apply, R.id.et_refund_amount, "40");
        type(apply, R.id.et_refund_phone, "13800000001");
        tap(apply, "提交");
        until(apply, apply::isFinishing);

        // The refund is found by ogId 7102, the order item it was applied for.
        JSONObject refund = mallBuy().getJSONArray("refunds").stream().map(o -> (JSONObject) o)
                .filter(f -> "7102".equals(f.getString("ogId"))).findFirst().get();
        // compareTo is used instead of equals so that 40 and 40.00 count as the same amount
        // despite their different scales.
        assertEquals(0, refund.getBigDecimal("refundAmount").compareTo(new java.math.BigDecimal("40")));
        RefundDetailsActivity details = next(apply, RefundDetailsActivity.class);
        until(details, () -> shows(details, "多买/错买/不想要"));

        // the buyer changes the application, and its details open again
        tap(details, "修改申请");
        OrderApplyRefundActivity edit = next(details, OrderApplyRefundActivity.class);
        until(edit, () -> text(edit, R.id.tv_refund_reason).equals("多买/错买/不想要") && !text(edit, R.id.tv_most_amount).isEmpty());
        type(edit, R.id.et_refund_amount, "30");
        tap(edit, "提交");
        until(edit, edit::isFinishing);
        // The refund object fetched earlier must now read 30. The edit therefore has to update
        // that same stored record rather than add another one.
        assertEquals(0, refund.getBigDecimal("refundAmount").compareTo(new java.math.BigDecimal("30")));
        RefundDetailsActivity edited = next(edit, RefundDetailsActivity.class);
        until(edited, () -> shows(edited, "多买/错买/不想要"));

        // the buyer withdraws the application
        tap(details, "撤销申请");
        confirmDialog();
        // Withdrawing the application must set the refund's status to 8.
        await(() -> refund.getIntValue("status") == 8);
    }

    @Test
    public void agreedReturnShowsItsRecordsAndTakesTheParcelNumber() {
        MallOrderDetailActivity detail = detail("7003", "纯棉毛巾三条装");
        tap(detail, "售后中");
        RefundDetailsActivity details = next(detail, RefundDetailsActivity.class);
        until(details, () -> shows(details, "质量问题"));
        tap(details, "协商记录");
        ConsultativeRecordActivity records = next(details, ConsultativeRecordActivity.class);
        until(records, () -> showsPart(records, "商家同意了退货申请"));

        tap(details, "填写退货信息");
        OrderRefundExpressActivity parcel = next(details, OrderRefundExpressActivity.class);
        type(parcel, R.id.et_refund_express_company, "顺丰速运");
        type(parcel, R.id.et_refund_express_no, "SF100200300");
        type(parcel, R.id.et_refund_phone, "13800000001");
        tap(parcel, "提交");
        // This order's refund is the first in the stub's list. Submitting the parcel must move it
        // to status 3 and store the tracking number.
        JSONObject refund = mallBuy().getJSONArray("refunds").getJSONObject(0);
        await(() -> refund.getIntValue("status") == 3);
        assertEquals("SF100200300", refund.getString("logisticsCompNum"));
    }

    @Test
    public void reviewOfABoughtGoodsShowsInItsComments() throws Exception {
        MallOrderDetailActivity detail = detail("7002", "四季散文集");
        click(detail, R.id.tv_order_operation_4);
        PublicationEvaluationActivity review = next(detail, PublicationEvaluationActivity.class);
        until(review, () -> review.findViewById(R.id.et_evaluation_content) != null);

        type(review, R.id.et_evaluation_content, "好");
        // The title bar's right container submits the review. A one-character text is refused with
        // the 5-200 toast, and isComment stays 0.
        click(review, R.id.ll_base_right_titlebar_container);
        await(() -> "评价内容5-200个字".equals(lastToast()));
        assertEquals(0, order("7002").getIntValue("isComment"));

        type(review, R.id.et_evaluation_content, "文字很温暖，值得一读");
        // pictures picked in two turns, two different ones that share a file name
        pick(review, "album1");
        pick(review, "album2");
        click(review, R.id.ll_base_right_titlebar_container);
        await(() -> order("7002").getIntValue("isComment") == 1);
        JSONObject comment = server.server.data.getJSONArray("goodsComments").getJSONObject(0);
        assertEquals("1005", comment.getString("goodsId"));
        assertEquals("文字很温暖，值得一读", comment.getString("content"));
        assertEquals(2, comment.getJSONArray("images").size());
    }

    /** Picks album/IMG_0001.png for the review's first goods as the user does: its add tile, the system picker's answer. */
    private static void pick(PublicationEvaluationActivity review, String album) throws Exception {
        // mkdirs creates the album folder so ImageIO can write an 8 x 8 RGB PNG there, giving the
        // review a real decodable image file.
        File file = new File(review.getCacheDir(), album + "/IMG_0001.png");
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        RecyclerView images = review.findViewById(R.id.rc_image);
        // The add tile is the last item of the image list, so it is clicked by the adapter's count
        // minus one.
        item(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.iv_common_image).performClick();
        // Idling the main looper lets the click's request for a result be recorded before it is
        // read. The idle after the result lets the screen process the picked file.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressAddedWithRegionAndCheckedPhone() {
        DeliveryAddressActivity list = start(DeliveryAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeliveryAddressActivity.class)
                .putExtra("SIGN_CENTER", 1));
        until(list, () -> shows(list, "小来"));
        click(list, R.id.ll_base_right_titlebar_container);
        EditDeliveryAddressActivity edit = next(list, EditDeliveryAddressActivity.class);

        type(edit, R.id.tv_name, "阿广");
        type(edit, R.id.tv_phone, "1380000");
        click(edit, R.id.tv_district);
        // a second tap before the picker covers the field
        click(edit, R.id.tv_district);
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each level of the region picker appears only after the level above it is tapped, so each
        // name is awaited before it is tapped.
        for (String place : new String[]{"广东省", "广州市", "天河区", "石牌街道"}) {
            await(() -> find(picker, place) != null);
            tap(picker, place);
        }
        // The screen may show the full region text or only a field containing the district, and
        // either counts as chosen.
        until(edit, () -> shows(edit, "广东省广州市天河区石牌街道") || text(edit, R.id.tv_district).contains("天河区"));
        type(edit, R.id.tv_address, "天河路385号");
        click(edit, R.id.ll_base_right_titlebar_container);
        // A seven-digit phone number must be refused with the format toast. Saving succeeds once a
        // full eleven-digit number is entered.
        await(() -> "请检查手机号格式".equals(lastToast()));

        type(edit, R.id.tv_phone, "13900000009");
        click(edit, R.id.ll_base_right_titlebar_container);
        until(edit, edit::isFinishing);
        // The stub starts with one address, so the new address is read at index 1.
        JSONObject added = mallBuy().getJSONArray("addresses").getJSONObject(1);
        assertEquals("阿广", added.getString("consignee"));
        assertEquals("440106", added.getString("districtCode"));
        assertEquals("天河路385号", added.getString("detail"));
    }

    @Test
    public void cancelledPictureChoiceStaysClosedWhenTheScreenTurns() {
        org.robolectric.android.controller.ActivityController<OrderRefundExpressActivity> parcel =
                org.robolectric.Robolectric.buildActivity(OrderRefundExpressActivity.class, OrderRefundExpressActivity.newIntent(1)).setup();
        RecyclerView photos = parcel.get().findViewById(R.id.rv_photo);
        // The first photo tile opens the picker. Answering with RESULT_CANCELED and then
        // recreating the activity must not launch the picker again.
        item(photos, 0).findViewById(R.id.iv_common_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(parcel.get()).receiveResult(shadowOf(parcel.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        parcel.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(parcel.get()).getNextStartedActivityForResult());
        parcel.pause().stop().destroy();
    }

    @Test
    public void paymentRecordsListTheBalanceChanges() {
        MineIntegralActivity mine = start(MineIntegralActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineIntegralActivity.class)
                .putExtra("INTEGRALSTATUS", 1));
        // The balance must read 0.00 before the records screen opens. The records must then list
        // both entries with their +50 and -50 changes.
        until(mine, () -> text(mine, R.id.tv_integral).equals("0.00"));
        click(mine, R.id.tv_detail);
        PaymentListActivity records = next(mine, PaymentListActivity.class);
        until(records, () -> shows(records, "商城购物") && shows(records, "企业发放"));
        assertTrue(shows(records, "+50") && shows(records, "-50"));
    }
}

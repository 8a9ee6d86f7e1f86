/*
 * Exercises the medical examination screens, mostly starting from the home tab. centres() enters
 * through the 体检 shortcut in ServicesTestBase and waits for the three seeded centres. Most tests
 * go on from there to search, a centre page or the booking list. Each step waits on screen text or
 * server data with await, then asserts on views, on the intents the screens start and on the JSON
 * the stub server keeps. The package booking test instead starts its screen directly with a
 * product id, setting the service payment as paid in the server data first.
 */
package com.fenlera.xiaolai.services;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalEDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalExaminationListActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalSearchActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalShopDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalShopPhotoActivity;
import com.fenlera.xiaolai.ui.medicalexamination.ShowMapActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderListActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderSuccessActivity;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderActivity2;
import com.fenlera.xiaolai.widget.dialog.CallDialog;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of the medical examination module, from the home tab's 体检 shortcut on. */
public class MedicalJobsTest extends ServicesTestBase {

    static MedicalExaminationListActivity centres() {
        MedicalExaminationListActivity list = shortcut("体检", MedicalExaminationListActivity.class);
        // Callers index rows up to 2 right after this returns, so the three rows must be loaded
        // first.
        await(() -> count(list.findViewById(R.id.rcv_exam)) == 3);
        return list;
    }

    @Test
    public void centresAreListedUnderTheBannersWithSearchAtHand() {
        MedicalExaminationListActivity list = centres();
        RecyclerView rows = list.findViewById(R.id.rcv_exam);
        assertEquals("爱康体检中心(西湖店)", text(item(rows, 0), R.id.medical_shop_name));
        // Rows 0 and 2 pin the first and last of the three centres, checking the order at both
        // ends.
        assertEquals("慈铭体检(朝阳店)", text(item(rows, 2), R.id.medical_shop_name));
        // Two images were set on the Banner above the list.
        assertEquals(2, ((Banner) list.findViewById(R.id.banner)).getImages().size());
        click(list, R.id.search);
        // The search intent is only read here, not started.
        assertEquals(MedicalSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchIsRecordedAndShownInTheHistory() {
        MedicalExaminationListActivity list = centres();
        click(list, R.id.search);
        MedicalSearchActivity search = next(list, MedicalSearchActivity.class);
        // The search history list already has one entry before anything is typed.
        await(() -> count(search.findViewById(R.id.rv_search_title)) == 1);
        ((EditText) search.findViewById(R.id.et_content)).setText("美年");
        click(search, R.id.ll_search);
        RecyclerView result = search.findViewById(R.id.rcv_medical_result);
        // The keyword matches one centre.
        await(() -> count(result) == 1);
        assertEquals("美年健康(钱江店)", text(item(result, 0), R.id.medical_shop_name));
        ((PullToRefreshLayout) search.findViewById(R.id.prl_medcial_search)).doPullRefreshing(true, 0);
        settle(1500);
        assertEquals(1, count(result));   // a pull-down loads the results again, not once more below them
        // The server stored the search, and the test expects the newest search text at index 0 of
        // searches.
        assertEquals("美年", section("medical").getJSONArray("searches").getJSONObject(0).getString("searchContent"));
        ((EditText) search.findViewById(R.id.et_content)).setText("无此中心");
        click(search, R.id.ll_search);
        // A keyword that matches nothing must show tvData; the view is looked up on each poll and
        // null-checked because it may not exist until the empty state appears.
        await(() -> search.findViewById(R.id.tvData) != null && search.findViewById(R.id.tvData).isShown());
    }

    @Test
    public void centrePageHasATabPerCategoryWithItsPackagesPhotosAndAMap() {
        MedicalExaminationListActivity list = centres();
        item(list.findViewById(R.id.rcv_exam), 0).performClick();
        MedicalShopDetailActivity centre = next(list, MedicalShopDetailActivity.class);
        // Name, pager adapter and the two package rows are awaited together, so no later assert
        // runs before all of them are in place.
        await(() -> text(centre, R.id.medical_shop_name).equals("爱康体检中心(西湖店)")
                && ((ViewPager) centre.findViewById(R.id.viewpage)).getAdapter() != null
                && count(centre.findViewById(R.id.rcv_msd)) == 2);
        // The pager has two pages, one per category tab.
        assertEquals(2, ((ViewPager) centre.findViewById(R.id.viewpage)).getAdapter().getCount());
        click(centre, R.id.img_medical_shop);
        MedicalShopPhotoActivity photos = next(centre, MedicalShopPhotoActivity.class);
        // The photo screen's list is checked for two photos at once, with no await.
        assertEquals(2, count(photos.findViewById(R.id.rcv_photo)));
        click(centre, R.id.medical_shop_adress);
        Intent map = shadowOf(centre).getNextStartedActivity();
        assertEquals(ShowMapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries latitude as a string extra; it is parsed and compared within
        // 1e-9.
        assertEquals(30.281, Double.parseDouble(map.getStringExtra("latitude")), 1e-9);
        // Starting ShowMapActivity with the same intent runs its setup on the extras the centre
        // page sent.
        start(ShowMapActivity.class, map);
        // The CallDialog is found by its fragment tag and its confirm view tapped.
        click(centre, R.id.medical_shop_call);   // first call: the system asks for the permission, the user allows
        ((CallDialog) centre.getSupportFragmentManager().findFragmentByTag("call_dialog")).getDialog().findViewById(R.id.huancun_queren).performClick();
        // Idling the main looper runs the posted work, so Robolectric has a permission request
        // recorded.
        shadowOf(centre.getMainLooper()).idle();
        // The result is fed back by hand with the recorded request code; the grant array holds 0,
        // which is PackageManager.PERMISSION_GRANTED, so the dial intent follows.
        centre.onRequestPermissionsResult(shadowOf(centre).getLastRequestedPermission().requestCode, CallDialog.PERMISSIONS, new int[]{0});
        assertEquals("tel:0571-87000001", shadowOf(centre).getNextStartedActivity().getDataString());
    }

    @Test
    public void packagePageAsksServiceAndBooksAndOncePaidShowsTheCode() {
        // svcPay.paid is set before the screen loads, so the payment in this test ends paid.
        section("svcPay").put("paid", true);
        MedicalEDetailActivity detail = start(MedicalEDetailActivity.class, new Intent().putExtra("PRODUCT_ID", "3301"));
        // The tap repeats inside the await: each poll clicks and checks for a ChatActivity intent,
        // so the test does not depend on when the detail finishes loading.
        await(() -> {
            click(detail, R.id.medical_ask);
            Intent chat = shadowOf(detail).getNextStartedActivity();
            return chat != null && chat.getComponent().getClassName().equals(ChatActivity.class.getName());
        });
        click(detail, R.id.medical_reserve);
        ConfirmOrderActivity2 confirm = next(detail, ConfirmOrderActivity2.class);
        await(() -> text(confirm, R.id.tv_order_title).equals("入职体检基础套餐"));
        ((EditText) confirm.findViewById(R.id.tv_name)).setText("小来");
        ((EditText) confirm.findViewById(R.id.tv_phone)).setText("13800000001");
        click(confirm, R.id.btn_confirm_order);
        // One seed booking plus the new one makes two; the new one is at index 0 and starts at
        // status 0.
        await(() -> list("medicalOrders").size() == 2 && ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        JSONObject booking = list("medicalOrders").getJSONObject(0);
        assertEquals(0, booking.getIntValue("status"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure).performClick();
        // Confirming pay finishes the form, and the booking's status moves from 0 to 1.
        await(confirm::isFinishing);
        assertEquals(1, booking.getIntValue("status"));
        Intent success = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        OrderSuccessActivity code = start(OrderSuccessActivity.class, success);
        // The success screen, started with the intent the form sent, shows the coupon stored on
        // the booking after the 券号: prefix.
        await(() -> text(code, R.id.tv_order_code).equals("券号: " + booking.getString("coupon")));
    }

    @Test
    public void cancelledBookingIsRefundingInDetailAndList() {
        MedicalExaminationListActivity list = centres();
        // The floating button opens the booking list, which holds one seed booking.
        click(list, R.id.medical_fab);
        OrderListActivity bookings = next(list, OrderListActivity.class);
        RecyclerView rows = bookings.findViewById(R.id.rcv_data_list);
        await(() -> count(rows) == 1);
        item(rows, 0).performClick();
        OrderDetailActivity detail = next(bookings, OrderDetailActivity.class);
        // Waiting for the cancel label makes sure the detail has loaded before the tap.
        await(() -> text(detail, R.id.btn_action).equals("取消预约"));
        // The tap raises an AlertDialog whose positive button confirms the cancel.
        click(detail, R.id.btn_action);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(detail, R.id.btn_action).equals("退款中"));
        // The server status becomes 4.
        assertEquals(4, list("medicalOrders").getJSONObject(0).getIntValue("status"));
        // The list row, on the screen opened earlier, is awaited to show the same label.
        await(() -> text(item(rows, 0), R.id.tv_order_status).equals("退款中"));
    }
}

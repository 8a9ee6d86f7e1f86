/*
 * Checks edge rules of the service screens against the seed data the server rule provides. Several
 * tests reuse DeliveryJobsTest.nearestShop to reach the shop page. Others start one screen
 * directly with the intent extras it reads, and feed activity results back by hand with
 * receiveResult. Where a rule forbids an action there is no event to wait for, so the test lets
 * settle run 1500 ms. It then asserts that the server data is unchanged and the screen is still
 * open.
 */
package com.fenlera.xiaolai.services;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderConfirmActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalExaminationListActivity;
import com.fenlera.xiaolai.ui.postwish.PostWishActivity;
import com.fenlera.xiaolai.ui.training.CalendarSelectActivity;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderActivity;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderActivity2;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Rules the service jobs rest on: stock, cart clearing, the address picked, distance and city, the booking form, the day picked, empty wishes. */
public class ServicesRulesTest extends ServicesTestBase {

    @Test
    public void trackedStockCapsTheDishCounter() {
        DeliveryDetailActivity shop = DeliveryJobsTest.nearestShop();
        RecyclerView menu = shop.findViewById(R.id.rcv_right);
        item(menu, 2).findViewById(R.id.btn_plus).performClick();   // 西湖醋鱼, 2 in stock
        // The badge count is awaited after each tap before the next one.
        await(() -> text(shop, R.id.cart_num).equals("1"));
        item(menu, 2).findViewById(R.id.btn_plus).performClick();
        await(() -> text(shop, R.id.cart_num).equals("2"));
        // With the count at the stock limit the plus button is disabled, so a third tap cannot add
        // more.
        assertFalse(item(menu, 2).findViewById(R.id.btn_plus).isEnabled());
    }

    @Test
    public void clearingTheCartEmptiesThisShopsCartOnTheServer() {
        // Two of dish 7001 are seeded, so the cart meets the minimum and the button reads 立即下单 on
        // arrival.
        section("delivery").getJSONArray("carts").add(new JSONObject().fluentPut("userId", "1001").fluentPut("shopId", "501")
                .fluentPut("dishId", "7001").fluentPut("count", 2));
        DeliveryDetailActivity shop = DeliveryJobsTest.nearestShop();
        await(() -> text(shop, R.id.cart_order_btn).equals("立即下单"));
        // Tapping the cart opens the bottom goods panel, whose clear control is then tapped.
        click(shop, R.id.cart);
        shop.findViewById(R.id.bottom_goods_clear).performClick();
        // The button returns to the 20.0 minimum only once the cart is empty, and the server carts
        // are awaited empty as well.
        await(() -> section("delivery").getJSONArray("carts").isEmpty() && text(shop, R.id.cart_order_btn).equals("￥20.0起送"));
    }

    @Test
    public void withNoAddressTheConfirmPageAsksForOneAndMakesNoOrder() {
        // With the address list emptied, the confirm page has no default receiver to show.
        section("mallBuy").getJSONArray("addresses").clear();
        section("delivery").getJSONArray("carts").add(new JSONObject().fluentPut("userId", "1001").fluentPut("shopId", "501")
                .fluentPut("dishId", "7002").fluentPut("count", 1));
        DeliveryDetailActivity shop = DeliveryJobsTest.nearestShop();
        await(() -> text(shop, R.id.cart_order_btn).equals("立即下单"));
        click(shop, R.id.cart_order_btn);
        OrderConfirmActivity confirm = next(shop, OrderConfirmActivity.class);
        // The empty-address hint shows and the user info block is hidden.
        await(() -> confirm.findViewById(R.id.tv_address_empty).isShown() && !confirm.findViewById(R.id.cl_user_info).isShown());
        click(confirm, R.id.btn_pay);
        // Checked straight after the tap: the orders list still holds only its one seed entry, so
        // no order was made.
        assertEquals(1, list("deliveryOrders").size());
    }

    @Test
    public void pickedAddressReplacesTheDefaultReceiver() {
        // Started directly for shop 501 with an empty goods list, since only the receiver block is
        // under test.
        OrderConfirmActivity confirm = start(OrderConfirmActivity.class, new Intent()
                .putExtra(OrderConfirmActivity.EXTRA_SHOP_ID, 501).putParcelableArrayListExtra("EXTRA_SELECTED_GOODS", new java.util.ArrayList<>()));
        // The default address's mobile shows first.
        await(() -> text(confirm, R.id.tv_user_mobile).equals("13800000001"));
        click(confirm, R.id.cl_user_info);
        // Tapping the user info block starts the address picker for a result, which is answered
        // with an AddressBean under ADDRESS_BEAN.
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        AddressBean picked = new AddressBean();
        picked.setConsignee("李明");
        picked.setMobile("13800000002");
        shadowOf(confirm).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_BEAN", picked));
        // No await here, so the picked mobile must already show when receiveResult returns.
        assertEquals("13800000002", text(confirm, R.id.tv_user_mobile));
    }

    @Test
    public void aPositionAndCityListOnlyThatCitysCentresNearestFirst() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Latitude, longitude and area code go in as strings; with them the list holds two centres
        // instead of the three the home shortcut shows.
        UINavUtils.navToMedicalE(from, "30.2450", "120.2100", "330106");
        MedicalExaminationListActivity list = next(from, MedicalExaminationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_exam);
        await(() -> count(rows) == 2);
        assertEquals("美年健康(钱江店)", text(item(rows, 0), R.id.medical_shop_name));
        assertEquals("爱康体检中心(西湖店)", text(item(rows, 1), R.id.medical_shop_name));
        // The second row's distance is shown in km.
        assertTrue(text(item(rows, 1), R.id.medical_shop_distance).endsWith("km"));
    }

    @Test
    public void bookingWithABadPhoneIsNotSent() {
        // orderType 1 with product 4201 loads the training product on the newer booking form.
        ConfirmOrderActivity2 confirm = start(ConfirmOrderActivity2.class, new Intent().putExtra("orderType", 1).putExtra("PRODUCT_ID", "4201"));
        await(() -> text(confirm, R.id.tv_order_title).equals("职场沟通训练营"));
        ((EditText) confirm.findViewById(R.id.tv_name)).setText("小来");
        ((EditText) confirm.findViewById(R.id.tv_phone)).setText("12345");
        click(confirm, R.id.btn_confirm_order);
        settle(1500);
        // After 1500 ms the bookings list is still empty, so nothing was sent for the phone 12345.
        assertTrue(list("bookings").isEmpty());
    }

    /** The older booking form shows the product the server names for the id it was given; paid through Alipay (no balance), it stays unpaid on the form. */
    @Test
    public void olderBookingFormShowsTheProduct() {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("orderType", 0).putExtra("PRODUCT_ID", "4103"));
        await(() -> text(confirm, R.id.tv_order_title).equals("乌镇一日游"));
        // The total shows with two decimals after 总计：.
        assertEquals("总计：268.00", text(confirm, R.id.tv_total_amount));
        type(confirm, R.id.tv_name, "小来");
        type(confirm, R.id.tv_phone, "13800000001");
        click(confirm, R.id.btn_confirm_order);
        await(() -> ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure).performClick();
        // Idling the main looper lets the password DialogFragment commit, so the fragment manager
        // can find it by tag.
        shadowOf(confirm.getMainLooper()).idle();
        Dialog password = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("passwordDialog")).getDialog();
        ((TextView) password.findViewById(R.id.fill_blank_password)).setText("123456");
        password.findViewById(R.id.huancun_queren).performClick();
        settle(1500);
        // After the password and 1500 ms the form is still open with its name field shown, and the
        // first booking stays unpaid.
        assertFalse(confirm.isFinishing());
        assertTrue(confirm.findViewById(R.id.tv_name).isShown());
        assertFalse(list("bookings").getJSONObject(0).getBooleanValue("paid"));
    }

    @Test
    public void dayConfirmedInTheCalendarComesBackToTheBooking() {
        ConfirmOrderActivity2 confirm = start(ConfirmOrderActivity2.class, new Intent().putExtra("orderType", 0).putExtra("PRODUCT_ID", "4103"));
        // The date field asks the calendar for a result.
        click(confirm, R.id.tv_order_date);
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        // The calendar is started with the intent the form sent, so it reads the same DATA extra.
        CalendarSelectActivity calendar = start(CalendarSelectActivity.class, asked.intent);
        // The title bar's right control confirms the day and finishes the calendar.
        calendar.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        assertTrue(calendar.isFinishing());
        Intent picked = shadowOf(calendar).getResultIntent();
        // No day is changed, so calendarSelect comes back equal to DATA; the fallbacks 0 and -1
        // differ, so a missing extra fails the check.
        assertEquals(asked.intent.getLongExtra("DATA", 0), picked.getLongExtra("calendarSelect", -1));
        shadowOf(confirm).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        // Feeding the result back marks the date field selected.
        assertTrue(confirm.findViewById(R.id.tv_order_date).isSelected());
    }

    @Test
    public void aWishWithoutContentIsNotPosted() {
        PostWishActivity post = start(PostWishActivity.class, new Intent());
        ((EditText) post.findViewById(R.id.edt_wish_title)).setText("学做饭");
        // Only the title is filled before posting.
        click(post, R.id.ll_base_right_titlebar_container);
        settle(1500);
        assertFalse(post.isFinishing());
        // The wishes list keeps its two seed wishes, so nothing was posted.
        assertEquals(2, section("wish").getJSONArray("wishes").size());
    }
}

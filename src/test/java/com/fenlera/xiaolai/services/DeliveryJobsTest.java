/*
 * Drives the takeaway screens under Robolectric against the stub server data that ServicesTestBase
 * exposes. shops() opens the shop list from a blank host activity and waits for its two rows.
 * nearestShop() builds on it to open the first shop's page with its seven menu rows loaded, and
 * ServicesRulesTest reuses it. Each test then taps through list, search, shop page, order
 * confirmation and order list. It checks both what the screens show and what the server JSON
 * (section and list) holds after the taps. Tests that seed carts or addresses change that JSON
 * before opening any screen, so the screens load with it.
 */
package com.fenlera.xiaolai.services;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryListActivity;
import com.fenlera.xiaolai.ui.delivery.DeliverySearchActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderConfirmActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderDetailActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderListActivity;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of the takeaway module, from DeliveryListActivity as UINavUtils.navToDelivery opens it. */
public class DeliveryJobsTest extends ServicesTestBase {

    /**
     * A plain host activity gives navToDelivery a context to start from, and next(from, ...)
     * returns the list screen it started. The await holds the return until the adapter reports two
     * shops, so callers can index rows 0 and 1 at once.
     */
    static DeliveryListActivity shops() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UINavUtils.navToDelivery(from);
        DeliveryListActivity list = next(from, DeliveryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_data_list);
        await(() -> count(rows) == 2);
        return list;
    }

    /** The shop page of the nearest shop, opened from the list, with its menu loaded. */
    static DeliveryDetailActivity nearestShop() {
        DeliveryListActivity list = shops();
        // Row 0 is the nearest shop; the click goes to its cl_item_delivery view, not the row
        // root.
        item(list.findViewById(R.id.rcv_data_list), 0).findViewById(R.id.cl_item_delivery).performClick();
        DeliveryDetailActivity shop = next(list, DeliveryDetailActivity.class);
        // Both the seven menu rows and the shop name are awaited, so the menu and the header are
        // in place before a caller taps any dish.
        await(() -> count(shop.findViewById(R.id.rcv_right)) == 7 && text(shop, R.id.delivery_shopname).equals("湖滨小厨"));
        return shop;
    }

    @Test
    public void nearbyShopsComeNearestFirstAndOpenTheirPage() {
        DeliveryListActivity list = shops();
        RecyclerView rows = list.findViewById(R.id.rcv_data_list);
        // The asserted order follows distance from the position that signIn sets, nearest first.
        assertEquals("湖滨小厨", text(item(rows, 0), R.id.item_tv_name));
        assertEquals("西溪面馆", text(item(rows, 1), R.id.item_tv_name));
        item(rows, 1).findViewById(R.id.cl_item_delivery).performClick();
        // getNextStartedActivity only reads the intent, so the shop page never opens here; 0 is
        // the fallback if the shop id extra is missing, and 502 is the second shop's id.
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(502, page.getIntExtra(DeliveryDetailActivity.EXTRA_DELIVERY_SHOP_ID, 0));
    }

    @Test
    public void searchFindsShopsByName() {
        DeliveryListActivity list = shops();
        // The title bar's right container opens search.
        click(list, R.id.ll_base_right_titlebar_container);
        DeliverySearchActivity search = next(list, DeliverySearchActivity.class);
        ((EditText) search.findViewById(R.id.search_keyword)).setText("面");
        // The keyword 面 matches only one of the two shop names, so one result row is awaited.
        click(search, R.id.search);
        RecyclerView rows = search.findViewById(R.id.rcv_data_list);
        await(() -> count(rows) == 1);
        assertEquals("西溪面馆", text(item(rows, 0), R.id.item_tv_name));
    }

    @Test
    public void shopPageShowsTheShopAndItsCartUnlocksOrderingAtTheMinimum() {
        DeliveryDetailActivity shop = nearestShop();
        // With an empty cart the order button shows the 20.0 minimum instead of an order action.
        assertEquals("￥20.0起送", text(shop, R.id.cart_order_btn));
        ((ViewPager) shop.findViewById(R.id.viewpage)).setCurrentItem(1);
        await(() -> text(shop, R.id.food_shop_phone_num).equals("0571-88880501"));
        ((ViewPager) shop.findViewById(R.id.viewpage)).setCurrentItem(0);
        RecyclerView menu = shop.findViewById(R.id.rcv_right);
        item(menu, 1).findViewById(R.id.btn_plus).performClick();   // 宫保鸡丁 18
        // One dish at 18 leaves 20 − 18 = 2 below the minimum, giving 差￥2.0起送; the rice at 2 then
        // reaches exactly 20 and the button turns to ordering.
        await(() -> text(shop, R.id.cart_order_btn).equals("差￥2.0起送"));
        item(menu, 4).findViewById(R.id.btn_plus).performClick();   // 米饭 2
        await(() -> text(shop, R.id.cart_order_btn).equals("立即下单"));
        // Two cart rows on the server, one per dish, show each plus tap was saved there and not
        // only on screen.
        assertEquals(2, section("delivery").getJSONArray("carts").size());
        click(shop, R.id.cart_order_btn);
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmMakesTheOrderAndTheGatewayLeavesItUnpaid() {
        // A cart row for user 1001 at shop 501 is seeded before the page opens, so the shop page
        // starts with a cart that already meets the minimum.
        section("delivery").getJSONArray("carts").add(new JSONObject().fluentPut("userId", "1001").fluentPut("shopId", "501")
                .fluentPut("dishId", "7002").fluentPut("count", 1));
        // The first saved address is rewritten so the order's receiver fields can be matched after
        // paying.
        section("mallBuy").getJSONArray("addresses").getJSONObject(0).fluentPut("consignee", "周一鸣").fluentPut("address", "杭州市 西湖区 文三路1号");
        DeliveryDetailActivity shop = nearestShop();
        await(() -> text(shop, R.id.cart_order_btn).equals("立即下单"));
        click(shop, R.id.cart_order_btn);
        OrderConfirmActivity confirm = next(shop, OrderConfirmActivity.class);
        // 38 + box 2 + delivery 4 - coupon 5 (over 30)
        await(() -> text(confirm, R.id.tv_total_amount).equals("¥39.0") && text(confirm, R.id.tv_user_mobile).equals("13800000001"));
        // Row 1 of the extras list is the coupon line, shown as a negative amount.
        assertEquals("-¥5.0", text(item(confirm.findViewById(R.id.rv_extra), 1), R.id.tv_extra_price));
        click(confirm, R.id.btn_pay);
        // The orders list held one seed entry, so a size of two means the order was made; the
        // latest dialog being a MakeOrderDialog means the pay step is open.
        await(() -> list("deliveryOrders").size() == 2 && ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        // The test expects the new order at index 0, ahead of the seed order.
        JSONObject order = list("deliveryOrders").getJSONObject(0);
        assertEquals(39.0, order.getDoubleValue("realAmount"), 0.001);
        assertEquals("周一鸣", order.getString("buyerUsername"));
        assertEquals("杭州市 西湖区 文三路1号", order.getString("address"));
        // Making the order also empties the cart rows on the server.
        assertTrue(section("delivery").getJSONArray("carts").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure).performClick();
        // Confirming pay and letting 1500 ms pass leaves the order unpaid and the confirm page
        // open.
        settle(1500);
        assertFalse(order.getBooleanValue("paid"));
        assertFalse(confirm.isFinishing());
        UINavUtils.navToDeliveryOrderList(confirm);
        RecyclerView rows = next(confirm, OrderListActivity.class).findViewById(R.id.rcv_data_list);
        // The list is awaited to have any rows first, so the exact count below is checked after
        // loading and not on an empty adapter.
        await(() -> count(rows) > 0);
        assertEquals(1, count(rows));   // 我的订单 lists the paid seed order, not the unpaid one
    }

    @Test
    public void deliveredOrderIsConfirmedFromTheListAndReorderedFromItsDetail() {
        // The order list opens straight from a plain activity; the seed holds one delivery order,
        // shown as 配送中.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UINavUtils.navToDeliveryOrderList(from);
        OrderListActivity orders = next(from, OrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rcv_data_list);
        await(() -> count(rows) == 1);
        assertEquals("配送中", text(item(rows, 0), R.id.tv_order_status));
        // The positive button confirms receipt: the server order's status is awaited to reach 5,
        // then the row's text is awaited to follow.
        item(rows, 0).findViewById(R.id.btn_order_positive).performClick();
        await(() -> list("deliveryOrders").getJSONObject(0).getIntValue("status") == 5);
        await(() -> text(item(rows, 0), R.id.tv_order_status).equals("交易完成"));
        // After completion the same button offers a reorder.
        assertEquals("再来一单", text(item(rows, 0), R.id.btn_order_positive));
        item(rows, 0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail's second button is awaited to show the repeat-order string before it is
        // tapped.
        await(() -> text(detail, R.id.btn_order_2).equals(detail.getString(R.string.delivery_order_repeat)));
        click(detail, R.id.btn_order_2);
        // Reordering opens the page of that order's shop, id 502.
        assertEquals(502, shadowOf(detail).getNextStartedActivity().getIntExtra(DeliveryDetailActivity.EXTRA_DELIVERY_SHOP_ID, 0));
    }
}

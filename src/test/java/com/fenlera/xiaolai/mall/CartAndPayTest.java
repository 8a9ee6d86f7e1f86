/*
 * Robolectric tests of the mall flow from cart to order, payment and pay password, built on
 * MallTestBase, which supplies the server, cart() and mallBuy(). Private helpers are chained.
 * openCart waits for the seeded two-item cart, and clearUnavailableAndSelectAll removes the
 * unavailable cup through its dialog and selects the rest. confirmAndPay then settles into the
 * confirm page, makes the order and confirms the pay dialog. The tests vary the account balance,
 * the delivery area or the server's paid flag. They check the order status, the balance, toasts
 * and the next screen. fetched fakes a WebResourceRequest so the web page's client can be queried
 * directly.
 */
package com.fenlera.xiaolai.mall;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.circle.deliveryaddress.DeliveryAddressActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.WebActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderActivity2;
import com.fenlera.xiaolai.ui.mall.mallorder.OnceAgainSettingPasswordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.OrderResultActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.SettingPayPasswordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ValidationPayPasswordActivity;
import com.fenlera.xiaolai.ui.mall.shoppingcart.ShoppingCartActivity;
import com.fenlera.xiaolai.ui.mall.shoppingcart.v2.ShoppingCartActivity2;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;

import java.lang.reflect.Proxy;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CartAndPayTest extends MallTestBase {

    /**
     * Opens the cart and returns only once its title reports both seeded goods.
     */
    private ShoppingCartActivity openCart() {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        await(() -> text(cart, R.id.tv_cart_title).equals("共2件宝贝"));
        return cart;
    }

    /** Clears the unavailable goods (the old cup) through the cart's own dialog, then selects all. */
    private void clearUnavailableAndSelectAll(ShoppingCartActivity cart) {
        // Waits until the unavailable section shows its one item, so the clear button has
        // something to remove.
        until(cart, () -> shows(cart, "失效商品1件"));
        click(cart, R.id.tv_clear_unavailable_goods);
        await(() -> ShadowDialog.getLatestDialog() != null);
        confirmDialog();
        // The title drops to one item only after the server has removed the cup.
        await(() -> text(cart, R.id.tv_cart_title).equals("共1件宝贝"));
        // Select all comes after the clear, so only the available goods are ticked.
        click(cart, R.id.cb_select_all);
    }

    /** The stub's answer to a GET the page makes, fetched through the page's client. */
    private static String fetched(WebView view, String url) {
        // The proxy answers getMethod with "GET" and every other method with the parsed Uri, which
        // serves getUrl.
        WebResourceRequest get = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getMethod") ? "GET" : Uri.parse(url));
        // The "\A" delimiter matches only at the start of input, so next() returns the whole
        // response body.
        return new Scanner(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, get).getData(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void cartSumsTheSelectedGoodsOnceTheUnavailableAreCleared() {
        ShoppingCartActivity cart = openCart();
        // The first select-all ticks the unavailable cup too, which must keep settling disabled.
        click(cart, R.id.cb_select_all);
        // with the unavailable cup still in the cart, settling stays off
        assertFalse(cart.findViewById(R.id.btn_confirm_order).isEnabled());
        // A second click unticks everything before the unavailable goods are cleared.
        click(cart, R.id.cb_select_all);

        clearUnavailableAndSelectAll(cart);
        // The cup (cart row 902) is gone from the server's cart, not just from the screen.
        assertFalse(cart().stream().anyMatch(c -> ((JSONObject) c).getIntValue("carId") == 902));
        // 199.00 is the one remaining item's total, and the button counts one selected line.
        assertEquals("199.00", text(cart, R.id.tv_amount));
        assertEquals("结算(1)", text(cart, R.id.btn_confirm_order));
        assertTrue(cart.findViewById(R.id.btn_confirm_order).isEnabled());

        // a buyer with no address is asked for one on the confirm page, where 去支付 stays off
        mallBuy().getJSONArray("addresses").clear();
        click(cart, R.id.btn_confirm_order);
        // peek leaves the intent queued so next() can start the screen it names.
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        MakeSureOrderActivity2 confirm = next(cart, MakeSureOrderActivity2.class);
        // With the address list emptied, the confirm page asks for an address by toast.
        until(confirm, () -> "请选择收货地址".equals(lastToast()));
        assertFalse(confirm.findViewById(R.id.tv_pay).isEnabled());
    }

    /** A buyer whose default address is outside the shop's delivery area picks one inside it; the goods count again. */
    @Test
    public void confirmPageCountsTheGoodsAgainForAnAddressTheShopShipsTo() {
        // Shop 301 is limited to province 440000, outside the default address.
        server.server.data.getJSONArray("shops").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("shopId") == 301).findFirst().get().put("shipTo", new com.alibaba.fastjson.JSONArray().fluentAdd("440000"));
        // The first address is copied into a new LinkedHashMap, so the puts below change only the
        // new entry.
        JSONObject work = new JSONObject(new java.util.LinkedHashMap<>(mallBuy().getJSONArray("addresses").getJSONObject(0)));
        // Address 802 is a non-default address in province 440000, which the shop ships to.
        mallBuy().getJSONArray("addresses").add(work.fluentPut("addressId", 802).fluentPut("isDefault", 0).fluentPut("consignee", "阿广")
                .fluentPut("provinceCode", "440000").fluentPut("address", "广东省 广州市 天河区 天河路385号"));
        ShoppingCartActivity cart = openCart();
        clearUnavailableAndSelectAll(cart);
        click(cart, R.id.btn_confirm_order);
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        MakeSureOrderActivity2 confirm = next(cart, MakeSureOrderActivity2.class);
        // nothing of this shop ships to the default address in Beijing
        until(confirm, () -> "0.00".equals(text(confirm, R.id.tv_pay_money)));

        // Tapping the address row starts the address list for a result.
        click(confirm, R.id.ll_have_address);
        // The result intent is kept so the picked address can be delivered back against it.
        Intent pickAddress = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        DeliveryAddressActivity list = next(confirm, DeliveryAddressActivity.class);
        until(list, () -> shows(list, "阿广"));
        // Tapping the entry for 阿广 sets the list's result to that address.
        tap(list, "阿广");
        // Delivering the list's result makes the confirm page recount the goods for the new
        // address.
        shadowOf(confirm).receiveResult(pickAddress, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Once shipping is possible the total returns to 199.00.
        until(confirm, () -> "199.00".equals(text(confirm, R.id.tv_pay_money)));
    }

    /** Cart, settle, confirm the order and choose to pay in the app's pay dialog; the confirm screen is returned. */
    private MakeSureOrderActivity2 confirmAndPay() {
        ShoppingCartActivity cart = openCart();
        clearUnavailableAndSelectAll(cart);
        click(cart, R.id.btn_confirm_order);
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        MakeSureOrderActivity2 confirm = next(cart, MakeSureOrderActivity2.class);
        // The total is filled from a server answer, so the test waits until it is non-empty.
        until(confirm, () -> !text(confirm, R.id.tv_pay_money).isEmpty());
        // the shop ships free from 99.00
        assertEquals("199.00", text(confirm, R.id.tv_pay_money));

        click(confirm, R.id.tv_pay);
        // The pay dialog opens only after the order is made, so the order can be checked here.
        await(() -> ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        // The new order starts unpaid, with status 1, and a real amount of 199.00.
        JSONObject order = mallBuy().getJSONArray("orders").getJSONObject(0);
        assertEquals(1, order.getIntValue("status"));
        assertEquals("199.00", order.getString("realAmount"));
        // Ordering removes the bought line (cart row 901) from the server cart.
        assertFalse(cart().stream().anyMatch(c -> ((JSONObject) c).getIntValue("carId") == 901));

        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.ll_make_sure).performClick();
        // The helper returns only after the pay dialog has closed.
        await(() -> !payDialog.isShowing());
        return confirm;
    }

    @Test
    public void confirmMakesAnUnpaidOrderAndBalanceWithAlipayLeavesItUnpaid() {
        JSONObject account = mallBuy().getJSONObject("accounts").getJSONObject("1001");
        // A balance of 50 cannot cover 199.00, so the rest goes to Alipay.
        account.put("balance", 50);
        MakeSureOrderActivity2 confirm = confirmAndPay();
        // 50.00 of balance and the rest through Alipay, whose stand-in answers unpaid
        await(() -> "支付失败".equals(lastToast()));
        assertEquals(1, mallBuy().getJSONArray("orders").getJSONObject(0).getIntValue("status"));
        // The unpaid Alipay part leaves the balance untouched at 50.
        assertEquals(50, account.getIntValue("balance"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // its purchase notice opens as a web page that fills the screen under the page's progress bar
        click(confirm, R.id.tv_notice);
        View page = next(confirm, WebActivity.class).findViewById(R.id.web);
        // The page fills the screen when its bottom reaches its parent's height.
        await(() -> page.getHeight() > 0 && page.getBottom() == ((View) page.getParent()).getHeight());
        // the user's token goes with what the page loads from the app's own hosts only
        WebView inner = ((com.tencent.smtt.sdk.WebView) page).getView();
        assertTrue(fetched(inner, "http://mallapi.example/udata/getMyUserInfo").contains("\"code\":200"));
        assertTrue(fetched(inner, "http://localhost/udata/getMyUserInfo").contains("\"code\":10001"));
    }

    @Test
    public void balanceCoveringTheOrderPaysItWithThePayPassword() {
        JSONObject account = mallBuy().getJSONObject("accounts").getJSONObject("1001");
        // A balance of 500 covers 199.00, so the pay password dialog is offered.
        account.put("balance", 500);
        MakeSureOrderActivity2 confirm = confirmAndPay();
        // Idling lets the password dialog fragment be added before it is looked up.
        shadowOf(confirm.getMainLooper()).idle();
        Dialog password = ((PasswordDialog) confirm.getSupportFragmentManager().findFragmentByTag("passwordDialog")).getDialog();
        ((TextView) password.findViewById(R.id.fill_blank_password)).setText("123456");
        // 123456 must be the account's pay password; confirming pays from the balance.
        password.findViewById(R.id.huancun_queren).performClick();
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        next(confirm, OrderResultActivity.class);
        JSONObject order = mallBuy().getJSONArray("orders").getJSONObject(0);
        // A paid order has status 2, paid by laipay.
        assertEquals(2, order.getIntValue("status"));
        assertEquals("laipay", order.getJSONArray("payDetail").getJSONObject(0).getString("typeCode"));
        // 500 − 199 = 301 remains on the account, and a record of the purchase is added.
        assertEquals(301, account.getIntValue("balance"));
        assertEquals("商城购物", account.getJSONArray("records").getJSONObject(0).getString("balanceContent"));
    }

    @Test
    public void paidOrderEndsOnTheResultScreen() {
        // test code only: the pay gateway settles the trade
        mallBuy().put("paid", true);
        MakeSureOrderActivity2 confirm = confirmAndPay();
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // With the server's paid flag set, the flow ends on the result screen.
        next(confirm, OrderResultActivity.class);
        assertEquals(2, mallBuy().getJSONArray("orders").getJSONObject(0).getIntValue("status"));
    }

    /** The older cart totals what is picked and settles it into the older confirm page (same extras as the page it opens now), which makes the order. */
    @Test
    public void olderCartSettlesIntoTheOlderConfirmPage() {
        // The older cart is seeded with the same two goods.
        ShoppingCartActivity2 cart = start(ShoppingCartActivity2.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity2.class));
        until(cart, () -> text(cart, R.id.tv_cart_title).equals("共2件宝贝"));
        click(cart, R.id.cb_select_all);
        until(cart, () -> text(cart, R.id.tv_amount).equals("199.00"));
        click(cart, R.id.btn_confirm_order);
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // The intent the older cart started is redirected to the older confirm page, keeping its
        // extras.
        Intent settle = shadowOf(cart).getNextStartedActivity().setClassName(cart, MakeSureOrderActivity.class.getName());
        MakeSureOrderActivity confirm = start(MakeSureOrderActivity.class, settle);
        until(confirm, () -> "199.00".equals(text(confirm, R.id.tv_pay_money)));
        // The older confirm page shows the default consignee.
        assertEquals("小来", text(confirm, R.id.tv_personal));

        // confirming makes the order and takes its pay params to the gateway, which offers the pay dialog
        click(confirm, R.id.tv_pay);
        // Waiting with until keeps the confirm screen's main looper running while the order is
        // made.
        until(confirm, () -> ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        JSONObject order = mallBuy().getJSONArray("orders").getJSONObject(0);
        assertEquals(1, order.getIntValue("status"));
        assertEquals("199.00", order.getString("realAmount"));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeAndTwoMatchingEntries() {
        // VIEWTYPE 1 opens validation for setting the pay password.
        ValidationPayPasswordActivity validate = start(ValidationPayPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValidationPayPasswordActivity.class).putExtra("VIEWTYPE", 1));
        click(validate, R.id.tv_get_verification);
        // The stub server records the SMS code it sent to the phone, and the test types that code.
        await(() -> server.server.smsCode("13800000001") != null);
        type(validate, R.id.tv_verification, server.server.smsCode("13800000001"));
        click(validate, R.id.btn_next);
        // A valid code finishes the validation screen and opens the first password entry.
        await(validate::isFinishing);

        SettingPayPasswordActivity first = next(validate, SettingPayPasswordActivity.class);
        type(first, R.id.fill_blank_password, "246810");
        click(first, R.id.btn_step);
        OnceAgainSettingPasswordActivity again = next(first, OnceAgainSettingPasswordActivity.class);
        // A second entry that differs (246811) is refused with a mismatch toast.
        type(again, R.id.fill_blank_password, "246811");
        click(again, R.id.btn_finish);
        await(() -> "两次密码输入不一致".equals(lastToast()));
        // Matching entries finish the screen, and the server stores the new pay password.
        type(again, R.id.fill_blank_password, "246810");
        click(again, R.id.btn_finish);
        await(again::isFinishing);
        assertEquals("246810", mallBuy().getJSONObject("accounts").getJSONObject("1001").getString("payPassword"));
    }
}

package com.fenlera.xiaolai.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderActivity2;
import com.fenlera.xiaolai.ui.mall.shoppingcart.ShoppingCartActivity;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CartAndPayTest extends MallTestBase {

    private ShoppingCartActivity openCart() {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        until(() -> text(cart, R.id.tv_cart_title).equals("共2件宝贝"));
        return cart;
    }

    /** Clears the unavailable goods (the old cup) through the cart's own dialog, then selects all. */
    private void clearUnavailableAndSelectAll(ShoppingCartActivity cart) {
        click(cart, R.id.tv_clear_unavailable_goods);
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        until(() -> text(cart, R.id.tv_cart_title).equals("共1件宝贝"));
        click(cart, R.id.cb_select_all);
    }

    @Test
    public void cartSumsTheSelectedGoodsOnceTheUnavailableAreCleared() {
        ShoppingCartActivity cart = openCart();
        click(cart, R.id.cb_select_all);
        // with the unavailable cup still in the cart, settling stays off
        assertFalse(cart.findViewById(R.id.btn_confirm_order).isEnabled());
        click(cart, R.id.cb_select_all);

        clearUnavailableAndSelectAll(cart);
        assertFalse(cart().stream().anyMatch(c -> ((JSONObject) c).getIntValue("carId") == 902));
        assertEquals("199.00", text(cart, R.id.tv_amount));
        assertEquals("结算(1)", text(cart, R.id.btn_confirm_order));
        assertTrue(cart.findViewById(R.id.btn_confirm_order).isEnabled());
    }

    @Test
    public void confirmMakesAnUnpaidOrderAndAlipayLeavesItUnpaid() {
        ShoppingCartActivity cart = openCart();
        clearUnavailableAndSelectAll(cart);
        click(cart, R.id.btn_confirm_order);
        until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        MakeSureOrderActivity2 confirm = next(cart, MakeSureOrderActivity2.class);
        until(() -> !text(confirm, R.id.tv_pay_money).isEmpty());
        // the shop ships free from 99.00
        assertEquals("199.00", text(confirm, R.id.tv_pay_money));

        click(confirm, R.id.tv_pay);
        until(() -> ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        JSONObject order = mallBuy().getJSONArray("orders").getJSONObject(0);
        assertEquals(1, order.getIntValue("status"));
        assertEquals("199.00", order.getString("realAmount"));
        assertFalse(cart().stream().anyMatch(c -> ((JSONObject) c).getIntValue("carId") == 901));

        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.ll_make_sure).performClick();
        until(() -> !payDialog.isShowing());
        // the gateway leaves the choice to Alipay, whose stand-in answers unpaid
        until(() -> shadowOf(confirm).peekNextStartedActivity() == null && server.server.data != null);
        assertEquals(1, mallBuy().getJSONArray("orders").getJSONObject(0).getIntValue("status"));
        assertTrue(shadowOf(confirm).getNextStartedActivity() == null);
    }
}

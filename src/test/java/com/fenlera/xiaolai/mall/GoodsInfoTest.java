/*
 * Drives the goods detail screen against stub data, using the helpers inherited from MallTestBase.
 * One test adds a chosen spec to the cart. Two tests use the private helper to buy two units of an
 * orange spec and land on the order confirmation. Each flow starts the detail with a goods id
 * extra, waits for the goods to show, presses a bottom button, and then works inside the spec
 * picker fragment, which it finds by its tag. Results are checked on screen text and on the stub's
 * cart and order data.
 */
package com.fenlera.xiaolai.mall;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.mall.goodsinfo.GoodsInfoActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderActivity2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GoodsInfoTest extends MallTestBase {

    @Test
    public void detailShowsGoodsAndAddsTheChosenSpecToTheCart() {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1001"));
        await(() -> text(screen, R.id.tv_goods_name).equals("纯棉毛巾三条装"));

        click(screen, R.id.btn_add_to_cart);
        // The picker is found by the tag the activity exposes. Its view stays null until the
        // fragment has been created, so every tap waits for that view first.
        DialogFragment spec = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> spec.getView() != null);
        tap(spec.getView(), "白色");
        spec.getView().findViewById(R.id.btn_enter).performClick();
        // The cart holds two entries whenever nothing has been added, as the other tests assert.
        // The new entry is therefore the third one, read at index 2.
        await(() -> cart().size() == 3);

        JSONObject added = cart().getJSONObject(2);
        // The entry must carry the white spec's group id and a count of one, because + was never
        // pressed in this flow.
        assertEquals("10011", added.getString("groupId"));
        assertEquals(1, added.getIntValue("count"));
    }

    /** Buys the orange of this spec from its detail: taps the spec row, + for two, then confirms. */
    private MakeSureOrderActivity2 buyTwoOranges(String specTitle) {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1004"));
        until(screen, () -> shows(screen, "赣南脐橙"));
        click(screen, R.id.btn_buy);
        DialogFragment spec = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> spec.getView() != null);
        tap(spec.getView(), specTitle);
        // One press of + takes the count from one to two, which makes the expected pay amount 2 x
        // 39.90.
        spec.getView().findViewById(R.id.btn_plus).performClick();
        // the dialog loads the price of two, behind its loading dialog, before the user can confirm
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("load") == null);
        spec.getView().findViewById(R.id.btn_enter).performClick();
        // Confirming starts the order screen asynchronously. The loop waits until the shadow has
        // recorded a started activity before next() takes it.
        until(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, MakeSureOrderActivity2.class);
    }

    @Test
    public void buyNowConfirmsTheChosenSpecAndCountAlone() {
        MakeSureOrderActivity2 confirm = buyTwoOranges("5斤装");
        // 2 x 39.90 and the shop's 10.00 freight
        until(confirm, () -> text(confirm, R.id.tv_pay_money).equals("89.80"));
        // Buying now must leave the cart untouched at its two entries.
        assertEquals(2, cart().size());
    }

    @Test
    public void goodsTheShopDoesNotShipToTheAddressAreLeftOut() {
        // the user's address is in Guangzhou; the orchard ships to Beijing only
        mallBuy().getJSONArray("addresses").getJSONObject(0).put("provinceCode", "440000");
        // The order count is taken before buying, so the end can prove that refusing to pay
        // created no order.
        int orders = mallBuy().getJSONArray("orders").size();
        MakeSureOrderActivity2 confirm = buyTwoOranges("10斤装");
        until(confirm, () -> shows(confirm, "该商品超出配送范围"));
        // Paying when the only goods are out of range must bring up the refusal toast and leave
        // the order list at its earlier length.
        click(confirm, R.id.tv_pay);
        await(() -> "没有可配送的商品".equals(lastToast()));
        assertEquals(orders, mallBuy().getJSONArray("orders").size());
    }
}

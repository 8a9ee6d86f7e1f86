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
    public void detailShowsGoodsAndAddsTheChosenCountToTheCart() {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1003"));
        await(() -> text(screen, R.id.tv_goods_name).equals("不粘炒锅32cm"));

        click(screen, R.id.btn_add_to_cart);
        DialogFragment spec = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> spec.getView() != null);
        spec.getView().findViewById(R.id.btn_enter).performClick();
        await(() -> cart().size() == 3);

        JSONObject added = cart().getJSONObject(2);
        assertEquals("1003", added.getString("goodsId"));
        assertEquals(1, added.getIntValue("count"));
    }

    @Test
    public void buyNowConfirmsTheChosenSpecAlone() {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1005"));
        until(screen, () -> shows(screen, "四季散文集"));
        click(screen, R.id.btn_buy);
        DialogFragment spec = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> spec.getView() != null);
        spec.getView().findViewById(R.id.btn_enter).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        MakeSureOrderActivity2 confirm = next(screen, MakeSureOrderActivity2.class);
        // 45.00 of the book and the shop's 6.00 freight below its 49.00 free-shipping line
        until(confirm, () -> text(confirm, R.id.tv_pay_money).equals("51.00"));
        assertEquals(2, cart().size());
    }
}

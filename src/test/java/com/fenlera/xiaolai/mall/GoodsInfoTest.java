package com.fenlera.xiaolai.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.mall.goodsinfo.GoodsInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GoodsInfoTest extends MallTestBase {

    @Test
    public void detailShowsGoodsAndAddsTheChosenCountToTheCart() {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1003"));
        until(() -> text(screen, R.id.tv_goods_name).equals("不粘炒锅32cm"));

        click(screen, R.id.btn_add_to_cart);
        DialogFragment spec = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        until(() -> spec.getView() != null);
        spec.getView().findViewById(R.id.btn_enter).performClick();
        until(() -> cart().size() == 3);

        JSONObject added = cart().getJSONObject(2);
        assertEquals("1003", added.getString("goodsId"));
        assertEquals(1, added.getIntValue("count"));
    }
}

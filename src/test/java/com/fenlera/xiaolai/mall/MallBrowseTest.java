/*
 * Walks the mall's browsing screens against stub data: the home tab and categories, city choice,
 * category goods with price sorting, search and its history, featured articles and likes, goods
 * comments, a shop with its category window, and spec pickers that refuse to sell. Each test
 * starts a screen with an intent, waits for expected text through the until/await helpers, acts by
 * tapping text or clicking view ids, and follows screens opened with next(). Where an action
 * should reach the server, the test asserts on the stub's mallBrowse() data or on the shared
 * server data directly.
 */
package com.fenlera.xiaolai.mall;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.util.LocateUtils;
import com.fenlera.xiaolai.ui.categorygoodslist.CategoryGoodsListActivity;
import com.fenlera.xiaolai.ui.mall.businessshop2.BusinessShopActivity;
import com.fenlera.xiaolai.ui.mall.comment.CommentsActivity;
import com.fenlera.xiaolai.ui.mall.goodsinfo.GoodsInfoActivity;
import com.fenlera.xiaolai.ui.mall.mallrecommend.MallRecommendActivity;
import com.fenlera.xiaolai.ui.mall.plantcommunity.PlantArticleDetailActivity;
import com.fenlera.xiaolai.ui.mall.plantcommunity.PlantCommunityActivity;
import com.fenlera.xiaolai.ui.mall.searchgoods.SearchGoodsActivity;
import com.fenlera.xiaolai.ui.mall.selectcity.CityActivity;
import com.fenlera.xiaolai.ui.mall.selectcity.CitySearchActivity;
import com.fenlera.xiaolai.ui.mall.shopcategory.ShopCategoryActivity;
import com.fenlera.xiaolai.ui.mall.shopdetails.ShopInfoActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MallBrowseTest extends MallTestBase {

    /**
     * Builds an explicit intent for the screen class on the Robolectric application, so each test
     * only adds its own extras.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void homeTabShowsTheMallHomeAndOpensCategories() {
        // the user lets the app locate them, in Hangzhou
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.LOCATION_PERMISSIONS);
        // commit() writes the values synchronously, so they are in place before MainActivity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("amap_location", 0).edit().putString("latitude", "30.27")
                .putString("longitude", "120.15").putString("city", "杭州市").putString("adCode", "330106").commit();
        // a locating left unanswered by an earlier test in this JVM would make the tab wait for it
        LocateUtils.destroy();
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        until(main, () -> shows(main, "居家好物") && shows(main, "居家生活"));
        click(main, R.id.tv_mall_category);
        ShopCategoryActivity categories = next(main, ShopCategoryActivity.class);
        until(categories, () -> shows(categories, "毛巾浴巾"));

        // a home with only two recommended entries still shows its content and categories
        mallBrowse().getJSONArray("recomended").remove(2);
        // Cleared again for the same reason as before, because the first MainActivity may still
        // have a locating request pending.
        LocateUtils.destroy();
        MainActivity again = start(MainActivity.class, intent(MainActivity.class));
        until(again, () -> shows(again, "居家好物") && shows(again, "居家生活"));
    }

    @Test
    public void cityPickedFromSearchIsReturnedAndKept() {
        CityActivity city = start(CityActivity.class, CityActivity.newIntent("杭州市", "330100"));
        until(city, () -> shows(city, "广州市"));
        click(city, R.id.ll_search_city);
        CitySearchActivity search = next(city, CitySearchActivity.class);
        type(search, R.id.search_keyword, "guang");
        click(search, R.id.search);
        until(search, () -> shows(search, "广州市"));
        tap(search, "广州市");
        // Picking a city must finish the search screen. The result intent checked below is only
        // complete once it does.
        await(search::isFinishing);
        // The parcelable extra under RET_CITY is cast to the server's city bean, so the returned
        // object must carry the picked city's name.
        assertEquals("广州市", ((com.fenlera.xiaolai.bean.mall.CityFromServer.CityBean) shadowOf(search).getResultIntent()
                .getParcelableExtra(CitySearchActivity.RET_CITY)).getCityName());
        // The stub keeps city history per key "1001", the same key the search records use. The
        // picked city must have been stored there.
        assertTrue(mallBrowse().getJSONObject("cityHistory").getJSONArray("1001").toJSONString().contains("广州市"));
    }

    @Test
    public void categoryOpensItsGoodsAndPriceSortReorders() {
        ShopCategoryActivity categories = start(ShopCategoryActivity.class, intent(ShopCategoryActivity.class));
        until(categories, () -> shows(categories, "毛巾浴巾"));
        tap(categories, "毛巾浴巾");
        CategoryGoodsListActivity towels = next(categories, CategoryGoodsListActivity.class);
        until(towels, () -> shows(towels, "纯棉毛巾三条装"));

        // Opens the category list directly through its factory with the 居家生活 category, which holds
        // three goods in the stub.
        CategoryGoodsListActivity home = start(CategoryGoodsListActivity.class, CategoryGoodsListActivity.newIntent("1", "居家生活", true));
        until(home, () -> names(home).size() == 3);
        // The first press on price sort must put the pan at index 1. The second press must move
        // the towel to the top while the pan stays second. The pan sits in the middle under both
        // orders, so only the top item shows which direction is active.
        click(home, R.id.rbPrice);
        until(home, () -> names(home).get(1).equals("不粘炒锅32cm"));
        click(home, R.id.rbPrice);
        until(home, () -> names(home).get(0).equals("纯棉毛巾三条装"));
        assertEquals("不粘炒锅32cm", names(home).get(1));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(CategoryGoodsListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rcv_data_list);
        return ((BaseQuickAdapter<ShopGoods, ?>) list.getAdapter()).getData().stream().map(ShopGoods::getGoodsName).collect(Collectors.toList());
    }

    @Test
    public void searchFindsGoodsAndShopAndRecordsTheKeyword() {
        SearchGoodsActivity search = start(SearchGoodsActivity.class, intent(SearchGoodsActivity.class));
        until(search, () -> shows(search, "毛巾"));
        // Searching with an empty keyword must only raise the toast, with no request made.
        click(search, R.id.search);
        await(() -> "关键字不能为空".equals(lastToast()));
        type(search, R.id.search_keyword, "四件套");
        click(search, R.id.search);
        until(search, () -> shows(search, "水洗棉床品四件套"));
        type(search, R.id.search_keyword, "书香");
        click(search, R.id.search);
        until(search, () -> shows(search, "书香小铺"));
        // Both keywords must now be in the stub's search record for key "1001", whatever their
        // order.
        assertTrue(mallBrowse().getJSONObject("searchRecord").getJSONArray("1001").containsAll(java.util.Arrays.asList("四件套", "书香")));

        // the next search screen lists them, and the user clears them
        SearchGoodsActivity again = start(SearchGoodsActivity.class, intent(SearchGoodsActivity.class));
        until(again, () -> shows(again, "四件套"));
        click(again, R.id.btn_delete);
        // Clearing asks for confirmation first. The wait then requires both the success toast and
        // an emptied record on the stub.
        confirmDialog();
        await(() -> "清空成功".equals(lastToast()) && mallBrowse().getJSONObject("searchRecord").getJSONArray("1001").isEmpty());
        // Once the history is gone, the screen must show its no-history view.
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.no_history).getVisibility());
    }

    @Test
    public void featuredContentListsArticlesAndLikesOne() {
        MallRecommendActivity featured = start(MallRecommendActivity.class, intent(MallRecommendActivity.class)
                .putExtra(MallRecommendActivity.CLASSID, "41").putExtra(MallRecommendActivity.TITLE, "居家好物"));
        until(featured, () -> shows(featured, "一条好毛巾的标准") && shows(featured, "不粘炒锅32cm"));
        // readInOrder is given the goods name and then the icon, title and price view ids of its
        // row. The test requires it to hold for that row.
        assertTrue(readInOrder(featured.getWindow().getDecorView(), "不粘炒锅32cm", R.id.iv_recommend_icon, R.id.tv_recommend_title, R.id.tv_recommend_price));

        PlantCommunityActivity community = start(PlantCommunityActivity.class, intent(PlantCommunityActivity.class));
        until(community, () -> shows(community, "冬天的第一箱橙子"));
        assertTrue(readInOrder(community.getWindow().getDecorView(), "冬天的第一箱橙子", R.id.iv_plant_icon, R.id.tv_plant_title, R.id.tv_plant_content));
        tap(community, "冬天的第一箱橙子");
        PlantArticleDetailActivity article = next(community, PlantArticleDetailActivity.class);
        await(() -> article.findViewById(R.id.ib_like).getVisibility() == android.view.View.VISIBLE);
        click(article, R.id.ib_like);
        // A like shows as the button's selected state. It must also be recorded on the stub for
        // the third content entry, under "1001".
        await(() -> article.findViewById(R.id.ib_like).isSelected());
        assertTrue(mallBrowse().getJSONArray("contents").getJSONObject(2).getJSONArray("likes").contains("1001"));
        // the article's goods, in the sheet its goods button opens
        await(() -> article.findViewById(R.id.btn_show_good).getVisibility() == View.VISIBLE);
        click(article, R.id.btn_show_good);
        // The goods sheet is the most recently shown dialog, so its decor view is where the goods
        // row is searched for.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> readInOrder(sheet, "赣南脐橙", R.id.iv_good_avatar, R.id.tv_good_name, R.id.tv_good_price));
    }

    @Test
    public void commentsOfGoodsShowAllOrOnlyWithImages() {
        CommentsActivity comments = start(CommentsActivity.class, intent(CommentsActivity.class).putExtra(CommentsActivity.GOODS_ID, "1001"));
        until(comments, () -> shows(comments, "很柔软，吸水也好") && shows(comments, "颜色和图片有点差别"));
        // The tab labels carry the counts: two comments in all, and one with images. Choosing the
        // image tab must drop the comment without images and keep the one that has them.
        assertTrue(shows(comments, "全部(2)"));
        tap(comments, "有图(1)");
        until(comments, () -> !shows(comments, "颜色和图片有点差别"));
        assertTrue(shows(comments, "很柔软，吸水也好"));
    }

    @Test
    public void shopShowsItsGoodsAndDetails() {
        BusinessShopActivity shop = start(BusinessShopActivity.class, BusinessShopActivity.newIntent("301"));
        until(shop, () -> shows(shop, "来来优选") && shows(shop, "纯棉毛巾三条装"));
        // Tapping the shop logo opens the shop's information screen, which must show the shop
        // description.
        click(shop, R.id.iv_shop_logo);
        ShopInfoActivity info = next(shop, ShopInfoActivity.class);
        until(info, () -> shows(info, "精选居家好物，满99包邮"));
        // the category window lists the shop's groups over a mask that closes it
        click(shop, R.id.btnCategory);
        // The popup is read through the application's shadow once one has been shown. It is
        // fetched only after the wait, so the reference is never null.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View mask = categories.getContentView().findViewById(R.id.view_mask);
        // The click waits until the window lists the 家纺 group and the mask has a measured, nonzero
        // size. Clicking it must close the window.
        await(() -> find(categories.getContentView(), "家纺") != null && mask.getHeight() > 0 && mask.getWidth() > 0);
        mask.performClick();
        assertFalse(categories.isShowing());
    }

    @Test
    public void specWithoutStockIsRefused() {
        GoodsInfoActivity screen = start(GoodsInfoActivity.class, intent(GoodsInfoActivity.class).putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1003"));
        until(screen, () -> shows(screen, "不粘炒锅32cm"));
        // Stock is set to zero only after the detail has loaded. The picker must still show the
        // no-stock label and disable its confirm button, and the cart must stay at two entries.
        server.server.data.getJSONArray("goods").getJSONObject(2).put("stock", 0);
        click(screen, R.id.btn_add_to_cart);
        android.support.v4.app.DialogFragment spec = (android.support.v4.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> spec.getView() != null && "暂无库存".equals(text(spec.getView(), R.id.btn_enter)));
        assertFalse(spec.getView().findViewById(R.id.btn_enter).isEnabled());
        assertEquals(2, cart().size());

        // goods taken off the shelf: its spec picker offers neither buying nor the cart
        server.server.data.getJSONArray("goods").getJSONObject(0).put("goodsStatus", 0);
        GoodsInfoActivity off = start(GoodsInfoActivity.class, intent(GoodsInfoActivity.class).putExtra(GoodsInfoActivity.EXTRA_GOODS_ID, "1001"));
        until(off, () -> shows(off, "商品已下架"));
        // Here the picker is opened from the spec row rather than a bottom button. Its confirm
        // button must show the off-shelf label, stay disabled, and have the add button hidden.
        click(off, R.id.tv_goods_spec);
        android.support.v4.app.DialogFragment offSpec = (android.support.v4.app.DialogFragment) off.getSupportFragmentManager()
                .findFragmentByTag(GoodsInfoActivity.TAG_SPEC_SELECTOR);
        await(() -> offSpec.getView() != null);
        assertEquals("商品已下架", text(offSpec.getView(), R.id.btn_enter));
        assertFalse(offSpec.getView().findViewById(R.id.btn_enter).isEnabled());
        assertEquals(View.GONE, offSpec.getView().findViewById(R.id.btn_add).getVisibility());
    }
}

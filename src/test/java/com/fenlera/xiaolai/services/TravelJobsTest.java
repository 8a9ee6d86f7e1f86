/*
 * Walks the travel, training, booking and wish wall screens from the home tab's shortcuts, plus
 * the common web page the travel products open in. travelPage() taps the first hot travel product
 * and returns the web page intent without starting it. One test checks that intent's extras and
 * another starts CommonWebActivity with it. fetched() calls the page's WebViewClient directly to
 * read what a resource load returns. wall() opens the wish wall with its two seed wishes for the
 * three wish tests. The payment and posting tests check the server JSON as well as the screens.
 */
package com.fenlera.xiaolai.services;

import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.commonweb.CommonWebActivity;
import com.fenlera.xiaolai.ui.postwish.PostWishActivity;
import com.fenlera.xiaolai.ui.training.TrainingDetailsActivity;
import com.fenlera.xiaolai.ui.training.TrainingHomeActivity;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderActivity2;
import com.fenlera.xiaolai.ui.travel.TravelActivity;
import com.fenlera.xiaolai.ui.wishdetails.WishDetailsActivity;
import com.fenlera.xiaolai.ui.wishwall.WishListActivity;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;

import java.lang.reflect.Proxy;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of travel, training, booking, the common web page and the wish wall, from the home tab's shortcuts. */
public class TravelJobsTest extends ServicesTestBase {

    static Intent travelPage() {
        TravelActivity travel = shortcut("旅游", TravelActivity.class);
        RecyclerView hot = travel.findViewById(R.id.rcv_hot);
        // Three hot products must be listed before row 0 is tapped.
        await(() -> count(hot) == 3);
        item(hot, 0).performClick();
        Intent page = shadowOf(travel).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    /** The stub's answer to a resource the page loads, fetched through the page's client. */
    static String fetched(WebView view, String url) {
        // The URL overload of shouldInterceptRequest returns a response whose data stream is read
        // by a Scanner with the \A delimiter, which matches only at input start, so next() yields
        // the whole body.
        return new Scanner(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, url).getData(), "UTF-8").useDelimiter("\\A").next();
    }

    static WishListActivity wall() {
        WishListActivity wall = shortcut("心愿", WishListActivity.class);
        // Callers index the two seed wishes right after this.
        await(() -> count(wall.findViewById(R.id.rv_wish_list)) == 2);
        return wall;
    }

    @Test
    public void travelProductOpensItsPageWithTheBookingBundle() {
        Intent page = travelPage();
        // The URL names the travel info page and product 4101, and the same id also rides as
        // PRODUCT_ID with the travel-order nav type.
        assertTrue(page.getStringExtra(CommonWebActivity.EXTRA_WEB_URL).contains("tourProduct/travel_info.html"));
        assertTrue(page.getStringExtra(CommonWebActivity.EXTRA_WEB_URL).contains("proId=4101"));
        assertEquals(CommonWebActivity.NAV_TYPE_TRAVEL_ORDER, page.getStringExtra(CommonWebActivity.EXTRA_NAV_TYPE));
        assertEquals("4101", page.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void commonWebPageTakesItsTitleLoadsLinksInPlaceAndBooks() {
        CommonWebActivity web = start(CommonWebActivity.class, travelPage());
        WebView view = web.findViewById(R.id.webview);
        // The chrome client is called by hand with a title, and the title bar takes it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "千岛湖两日游");
        assertEquals("千岛湖两日游", text(web, R.id.tv_base_center_titlebar));
        String url = web.getIntent().getStringExtra(CommonWebActivity.EXTRA_WEB_URL);
        // the page is fetched with its content type; a form the page posts is left to the web view, which sends its body
        assertEquals("text/html", shadowOf(view).getWebViewClient().shouldInterceptRequest(view, url).getMimeType());
        // The proxy answers getMethod with POST and every other call with the page URL; for such a
        // request the client returns null.
        assertNull(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getMethod") ? "POST" : Uri.parse(url))));
        // the user's token goes with what the page loads from the app's own hosts only
        assertTrue(fetched(view, "http://api.example/udata/getMyUserInfo").contains("\"code\":200"));
        // The same path on localhost gets code 10001 instead of 200.
        assertTrue(fetched(view, "http://localhost/udata/getMyUserInfo").contains("\"code\":10001"));
        // A link on the app's travel host returns true and loads in the same web view, as the last
        // loaded URL shows.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://api.tour-app.example/more.html"));
        assertEquals("http://api.tour-app.example/more.html", shadowOf(view).getLastLoadedUrl());
        // Loading this address starts the booking form rather than a page, with orderType 0 and
        // the product id from the intent.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.company.example/");
        Intent booking = shadowOf(web).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), booking.getComponent().getClassName());
        assertEquals(0, booking.getIntExtra("orderType", -1));
        assertEquals("4101", booking.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void trainingProductOpensItsDetailPageToBook() {
        TrainingHomeActivity training = shortcut("培训", TrainingHomeActivity.class);
        RecyclerView list = training.findViewById(R.id.rv_training_list);
        // Two training products must be listed before row 0 is tapped.
        await(() -> count(list) == 2);
        item(list, 0).performClick();
        TrainingDetailsActivity detail = next(training, TrainingDetailsActivity.class);
        WebView page = detail.findViewById(R.id.web_training);
        // The detail HTML comes through loadDataWithBaseURL; it is awaited and must contain the
        // product name.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("职场沟通训练营"));
        click(detail, R.id.training_reserve);
        Intent booking = shadowOf(detail).getNextStartedActivity();
        // Training books with orderType 1 and product 4201.
        assertEquals(1, booking.getIntExtra("orderType", -1));
        assertEquals("4201", booking.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void bookingIsMadeAndOncePaidTheScreenCloses() {
        // the balance covers the 599.00 due: paid from it with the pay password
        JSONObject account = section("mallBuy").getJSONObject("accounts").getJSONObject("1001");
        // A balance of 600 against the 599.00 due leaves 1, checked at the end.
        account.put("balance", 600);
        ConfirmOrderActivity2 confirm = start(ConfirmOrderActivity2.class, new Intent().putExtra("orderType", 0).putExtra("PRODUCT_ID", "4101"));
        await(() -> text(confirm, R.id.tv_order_title).equals("千岛湖两日游"));
        ((EditText) confirm.findViewById(R.id.tv_name)).setText("小来");
        ((EditText) confirm.findViewById(R.id.tv_phone)).setText("13800000001");
        click(confirm, R.id.btn_confirm_order);
        // Sending the form makes one booking, unpaid, and brings up the pay dialog.
        await(() -> list("bookings").size() == 1 && ShadowDialog.getLatestDialog() instanceof MakeOrderDialog);
        JSONObject booking = list("bookings").getJSONObject(0);
        assertFalse(booking.getBooleanValue("paid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure).performClick();
        // Idling the main looper commits the PasswordDialog fragment so it can be found by tag.
        shadowOf(confirm.getMainLooper()).idle();
        Dialog password = ((PasswordDialog) confirm.getSupportFragmentManager().findFragmentByTag("passwordDialog")).getDialog();
        ((TextView) password.findViewById(R.id.fill_blank_password)).setText("123456");
        password.findViewById(R.id.huancun_queren).performClick();
        await(confirm::isFinishing);
        assertTrue(booking.getBooleanValue("paid"));
        // Once paid, the booking's status is 2 and the balance is 600 − 599 = 1.
        assertEquals(2, booking.getIntValue("status"));
        assertEquals(1, account.getIntValue("balance"));
        // The newest balance record is labelled 旅游订单.
        assertEquals("旅游订单", account.getJSONArray("records").getJSONObject(0).getString("balanceContent"));
    }

    @Test
    public void wishWallListsTheWishesNewestFirst() {
        WishListActivity wall = wall();
        RecyclerView rows = wall.findViewById(R.id.rv_wish_list);
        // Row 0 holds the newest seed wish and its author's name.
        assertEquals("想学会游泳", text(item(rows, 0), R.id.item_tv_content));
        assertEquals("李明", text(item(rows, 0), R.id.item_tv_name));
    }

    @Test
    public void postedWishIsFirstOnTheWall() {
        WishListActivity wall = wall();
        click(wall, R.id.ll_base_right_titlebar_container);
        // The post screen is asked for a result; the test starts it with that same intent.
        Intent asked = shadowOf(wall).getNextStartedActivityForResult().intent;
        PostWishActivity post = start(PostWishActivity.class, asked);
        ((EditText) post.findViewById(R.id.edt_wish_title)).setText("学做饭");
        ((EditText) post.findViewById(R.id.edt_wish_content)).setText("每周做一道新菜");
        click(post, R.id.ll_base_right_titlebar_container);
        await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // RESULT_OK is fed back by hand with no data intent.
        shadowOf(wall).receiveResult(asked, Activity.RESULT_OK, null);
        RecyclerView rows = wall.findViewById(R.id.rv_wish_list);
        // After the result the wall shows three wishes, the new one first.
        await(() -> count(rows) == 3 && text(item(rows, 0), R.id.item_tv_content).equals("学做饭"));
    }

    @Test
    public void wishDetailKeepsLikesAndComments() {
        WishListActivity wall = wall();
        // The tap goes to the item's cl_item_wish view, not the row root.
        item(wall.findViewById(R.id.rv_wish_list), 0).findViewById(R.id.cl_item_wish).performClick();
        WishDetailsActivity wish = next(wall, WishDetailsActivity.class);
        // The content and the one seed comment are awaited before any tap.
        await(() -> text(wish, R.id.tv_wish_content).equals("今年夏天之前学会自由泳") && count(wish.findViewById(R.id.rcv_wish_comments)) == 1);
        click(wish, R.id.btn_praise);
        await(() -> !wish.findViewById(R.id.btn_praise).isEnabled());
        // Praise disables the button and raises the count to 2.
        assertEquals("2", text(wish, R.id.btn_praise));
        ((EditText) wish.findViewById(R.id.edt_wish_comment)).setText("一起去游");
        click(wish, R.id.btn_post_comment);
        // The posted comment makes two rows.
        await(() -> count(wish.findViewById(R.id.rcv_wish_comments)) == 2);
        // On the server the first wish now holds two praise entries.
        assertEquals(2, section("wish").getJSONArray("wishes").getJSONObject(0).getJSONArray("praise").size());
    }
}

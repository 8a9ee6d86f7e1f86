/*
 * Drives the jobs of the me tab end to end under Robolectric against the stub server. Each test
 * seeds the server's JSON (through the base's circle, user and records helpers, or
 * server.server.data directly), reaches a screen, clicks and types through the Screens helpers,
 * and then checks both what the server stored and what the screen shows. await polls a condition,
 * so every step that depends on a server answer waits on a visible effect before going on. A
 * screen that returns a result is finished first, and the test then hands its result intent back
 * with receiveResult so the launching screen's result handling runs.
 */
package com.fenlera.xiaolai.me;

import static com.fenlera.xiaolai.stubserver.Screens.click;
import static com.fenlera.xiaolai.stubserver.Screens.item;
import static com.fenlera.xiaolai.stubserver.Screens.next;
import static com.fenlera.xiaolai.stubserver.Screens.start;
import static com.fenlera.xiaolai.stubserver.Screens.text;
import static com.fenlera.xiaolai.stubserver.Screens.type;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.personal.FriendAdapter;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.event.UnreadMessageEvent;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.cityselect.CitySelectActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.CompanyNameActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.PerfectInformationActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.AboutUsActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.AccountManagementActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.BindPhoneActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.BlacklistActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.EditNicknameActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.EnterpriseInActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.FeedBackActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalDataActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalIntegralActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PrivacySettingActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.SettingActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.ValidationPhoneActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.WebActivity2;
import com.fenlera.xiaolai.ui.circle.personalcenter.WhetherPublicActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.widget.dialog.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the me tab, each from the screen the app opens it from, against the stub server. */
public class MeJobsTest extends MeTestBase {

    /**
     * Waits until the seed user's nickname is in tv_personal_name, so callers start from a tab
     * already filled by the server's answer rather than from its blank layout.
     */
    private MainActivity loadedMeTab() {
        MainActivity main = meTab();
        await(() -> "小来".equals(text(main, R.id.tv_personal_name)));
        return main;
    }

    /** WhetherPublicActivity picks the option and saves from its title bar. */
    private static Intent pick(Activity from, int option) {
        // The picker must be the screen the caller's last click started. The option is checked by
        // its radio id, and the title bar's right action saves it; the tests that call this assert
        // the server's new value right after it returns, so by the time the picker is finishing
        // the save is expected to be done.
        WhetherPublicActivity picker = next(from, WhetherPublicActivity.class);
        ((RadioButton) picker.findViewById(option)).setChecked(true);
        picker.getBarLayout().getTitleRight().performClick();
        await(picker::isFinishing);
        // The result intent is read only after finishing, when the picker has set it; callers pass
        // it to receiveResult themselves.
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void meTabShowsMyCountsFromTheServer() {
        // One follow whose target is the seed user makes the fans count 1; the other two values
        // are expected from the server's starting data.
        circle("follows").add(new JSONObject().fluentPut("userId", "1002").fluentPut("targetId", "1001").fluentPut("time", 1L));
        MainActivity main = loadedMeTab();
        assertEquals("1", text(main, R.id.fans_num));
        assertEquals("1", text(main, R.id.dynamic_num));
        assertEquals("来来科技", text(main, R.id.tv_company));
    }

    @Test
    public void meTabRowsShowTheirNamesAndOpenTheirScreens() {
        MainActivity main = loadedMeTab();
        View tab = main.getWindow().getDecorView();
        // A fixed 720 by 1440 exact measure and layout give every row child a real width and
        // height, which the private shows checks; without this pass a label could count as not
        // shown.
        tab.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 720, 1440);
        // Each entry holds the row container's id, the label the row must show and the simple
        // class name of the screen a tap on that row must start.
        Object[][] rows = {{R.id.ll_dynamic, "动态", "MineDynamicsActivity"}, {R.id.ll_attention, "关注", "FriendListActivity"},
                {R.id.ll_credit, "我的积分", "PersonalIntegralActivity"}, {R.id.ll_personal_order, "我的订单", "OrderCenterActivity"},
                {R.id.ll_personal_shop_car, "购物车", "ShoppingCartActivity"}, {R.id.ll_address_manage, "收货地址", "DeliveryAddressActivity"},
                {R.id.ll_personal_topic, "我的话题", "MineTopicActivity"}, {R.id.ll_personal_business_join, "商家入驻", "EnterpriseInActivity"}};
        for (Object[] row : rows) {
            assertTrue((String) row[1], shows(main.findViewById((int) row[0]), (String) row[1]));
            click(main, (int) row[0]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only its own row's start; matching on "." plus the name, for example
            // ".FriendListActivity", avoids hitting a longer class name that merely ends the same
            // way.
            assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("." + row[2]));
        }
    }

    /** Whether the laid-out row has a size and shows the label. */
    private static boolean shows(ViewGroup row, String label) {
        // Only direct children of the row are searched, so a label nested one level deeper is not
        // found and the row counts as not showing it.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The first child whose text equals the label decides the result: if it has zero width
            // or height the method returns false at once instead of looking further.
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) return child.getWidth() > 0 && child.getHeight() > 0;
        }
        return false;
    }

    @Test
    public void editedGenderIsSavedAndShownWhenReopened() {
        MainActivity main = loadedMeTab();
        click(main, R.id.iv_avatar);
        PersonalDataActivity data = next(main, PersonalDataActivity.class);
        // Waiting for the server's gender before editing keeps a late first load from overwriting
        // the value checked below.
        await(() -> "男".equals(text(data, R.id.tv_sex)));
        click(data, R.id.ll_sex);
        // rb_two is expected to be saved on the server as gender 2 and shown as the female label
        // once the result comes back.
        Intent result = pick(data, R.id.rb_two);
        assertEquals(2, user("1001").getIntValue("gender"));
        // getNextStartedActivityForResult supplies the request the profile made, so the result is
        // delivered with the request code the profile expects.
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("女", text(data, R.id.tv_sex));
        // A new profile screen loads again from the server, so this wait shows the change was
        // stored, not only shown on the old screen.
        PersonalDataActivity again = start(PersonalDataActivity.class, new Intent());
        await(() -> "女".equals(text(again, R.id.tv_sex)));
    }

    @Test
    public void nicknameIsChangedFromTheProfile() {
        MainActivity main = loadedMeTab();
        click(main, R.id.iv_avatar);
        PersonalDataActivity data = next(main, PersonalDataActivity.class);
        await(() -> "小来".equals(text(data, R.id.tv_name)));
        click(data, R.id.ll_name);
        EditNicknameActivity edit = next(data, EditNicknameActivity.class);
        assertTrue(edit.findViewById(R.id.et_nickname).isShown());
        // The empty name and the whitespace-only name must both be refused with the same toast.
        for (String blank : new String[]{"", "   "}) {
            // Resetting the toasts on each pass keeps the second wait from passing on the toast
            // the first pass left.
            ShadowToast.reset();
            type(edit, R.id.et_nickname, blank);
            edit.getBarLayout().getTitleRight().performClick();
            await(() -> "昵称不能为空".equals(lastToast()));
        }
        type(edit, R.id.et_nickname, "青柠看海");
        edit.getBarLayout().getTitleRight().performClick();
        await(edit::isFinishing);
        // The server must hold the new nickname before the result is handed back, since the editor
        // has already finished.
        assertEquals("青柠看海", user("1001").getString("nickName"));
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("青柠看海", text(data, R.id.tv_name));
    }

    @Test
    public void newFansDotShowsOnTheMeTabFromTheStart() {
        // Both follows are stamped with the current time so they count as new; the two fans come
        // from the user ids 1002 and 1003.
        long now = System.currentTimeMillis();
        circle("follows").add(new JSONObject().fluentPut("userId", "1002").fluentPut("targetId", "1001").fluentPut("time", now));
        circle("follows").add(new JSONObject().fluentPut("userId", "1003").fluentPut("targetId", "1001").fluentPut("time", now));
        // Removing any sticky UnreadMessageEvent left by an earlier test means the dot can only
        // come from what this start loads.
        EventBus.getDefault().removeStickyEvent(UnreadMessageEvent.class);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_main_me);
        await(() -> main.findViewById(R.id.view_fans_unread).getVisibility() == View.VISIBLE);
    }

    @Test
    public void boundPhoneChangesAfterBothCodes() {
        AccountManagementActivity account = start(AccountManagementActivity.class, new Intent());
        click(account, R.id.ll_modification_phone);
        ValidationPhoneActivity validation = next(account, ValidationPhoneActivity.class);
        click(validation, R.id.tv_get_verification);
        // smsCode gives the code the stub server issued to that number and is null until the send
        // request arrives, so the typing step waits for the server's answer.
        await(() -> server.server.smsCode("13800000001") != null);
        type(validation, R.id.tv_verification, server.server.smsCode("13800000001"));
        click(validation, R.id.btn_next);
        await(validation::isFinishing);
        // The old number is checked first; only after that screen finishes does the second screen
        // bind the new number, which must then be in both the server's user record and the local
        // preference.
        BindPhoneActivity bind = next(validation, BindPhoneActivity.class);
        type(bind, R.id.tv_phone, "13800000009");
        click(bind, R.id.tv_get_verification);
        await(() -> server.server.smsCode("13800000009") != null);
        type(bind, R.id.tv_verification, server.server.smsCode("13800000009"));
        click(bind, R.id.btn_complete);
        await(bind::isFinishing);
        assertEquals("13800000009", user("1001").getString("phone"));
        assertEquals("13800000009", SharedPreferencesUtils.getData("phone", ""));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // A 4096-byte file in the cache directory gives clearing something to remove; afterwards
        // the file must be gone and the size label must read 0K.
        File cached = new File(setting.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        click(setting, R.id.ll_clear_cache);
        clickInDialog(R.id.huancun_queren);
        assertFalse(cached.exists());
        assertEquals("0K", text(setting, R.id.tv_cache));
        click(setting, R.id.out_login);
        clickInDialog(R.id.huancun_queren);
        // Confirming log out empties the stored token before the login screen appears.
        assertEquals("", UserInfoManager.getInstance().getToken());
        // logging in as another user starts a fresh home in place of the old pages
        LoginComplexActivity login = next(setting, LoginComplexActivity.class);
        type(login, R.id.login_phone, "13800000002");
        type(login, R.id.login_password, "abc12345");
        click(login, R.id.login_button);
        await(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        // A checked home radio button shows that the main screen reached after logging in starts
        // on its first tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    @Test
    public void privacyChoiceIsSavedAndShown() {
        // Turned while loading (the server held): the loading dialog it brings back goes once the settings arrive.
        org.robolectric.android.controller.ActivityController<PrivacySettingActivity> turned;
        // The screen is set up and recreated while the test holds the server object's monitor, so
        // the settings request made during setup is expected to be still unanswered when the
        // screen is rebuilt.
        synchronized (server.server) {
            turned = org.robolectric.Robolectric.buildActivity(PrivacySettingActivity.class, new Intent()).setup().recreate();
        }
        // Passes only when no LoadingDialog fragment is left in the rebuilt screen after the
        // answer arrives.
        await(() -> turned.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.fenlera.xiaolai.widget.dialog.LoadingDialog));
        // Tearing the rotated instance down leaves only the fresh screen below to be driven and
        // checked.
        turned.pause().stop().destroy();
        PrivacySettingActivity privacy = start(PrivacySettingActivity.class, new Intent());
        // The fresh screen must first show the server's current choice before a new option is
        // picked.
        await(() -> "所有人".equals(text(privacy, R.id.tv_send_set)));
        click(privacy, R.id.ll_send);
        Intent result = pick(privacy, R.id.rb_three);
        // rb_three is expected to be saved as whoSend 3 and shown as the fans label once the
        // result is handed back.
        assertEquals(3, user("1001").getIntValue("whoSend"));
        shadowOf(privacy).receiveResult(shadowOf(privacy).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("我的粉丝", text(privacy, R.id.tv_send_set));
    }

    @Test
    public void blockedUserIsListedAndRemoved() {
        circle("blacklist").add(new JSONObject().fluentPut("userId", "1001").fluentPut("blackUserId", "1003"));
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.ll_account_management);
        AccountManagementActivity account = next(setting, AccountManagementActivity.class);
        click(account, R.id.ll_blacklist);
        BlacklistActivity blacklist = next(account, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rv_blacklist);
        // One blacklist entry for the seed user must give exactly one row before the remove button
        // is tapped.
        await(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).findViewById(R.id.item_remove).performClick();
        // The wait needs both the server's list and the adapter to be empty, so a row dropped only
        // on screen does not pass.
        await(() -> circle("blacklist").isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void twoRemovesTappedBeforeTheAnswersEachDropTheirOwnRow() {
        circle("blacklist").add(new JSONObject().fluentPut("userId", "1001").fluentPut("blackUserId", "1002"));
        circle("blacklist").add(new JSONObject().fluentPut("userId", "1001").fluentPut("blackUserId", "1003"));
        BlacklistActivity blacklist = start(BlacklistActivity.class, new Intent());
        RecyclerView list = blacklist.findViewById(R.id.rv_blacklist);
        // Two entries give two rows, so each row has its own remove button to tap.
        await(() -> list.getAdapter().getItemCount() == 2);
        // both taps land before the main looper runs either answer
        item(list, 0).findViewById(R.id.item_remove).performClick();
        // After the first row goes its neighbour moves up one position; the wait below passes only
        // if both server entries and both rows are gone, so each answer has to drop the row it
        // belongs to.
        item(list, 1).findViewById(R.id.item_remove).performClick();
        await(() -> circle("blacklist").isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aboutShowsTheUpdateFromTheCachedAnswer() {
        // with no answer cached yet (the start's update check did not get through) the page shows the version
        SettingActivity first = start(SettingActivity.class, new Intent());
        // With no update answer saved, the version label on the about page must be visible.
        click(first, R.id.ll_about_us);
        assertEquals(android.view.View.VISIBLE, next(first, AboutUsActivity.class).findViewById(R.id.tv_verson).getVisibility());
        // Saves an update answer where isUpdate is 1 and protocolId is 1; the agreement link
        // checked below must end in that same id.
        SharedPreferencesUtils.saveData("UPDATABEAN", "{\"isUpdate\":1,\"updateUrl\":\"http://api.app.example/download/app-release.apk\",\"protocolId\":1,\"privacyId\":2}");
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.ll_about_us);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        assertEquals(android.view.View.VISIBLE, about.findViewById(R.id.tv_upData).getVisibility());
        click(about, R.id.ll_user_agreement);
        WebActivity2 page = next(about, WebActivity2.class);
        // contentId=1 matches the protocolId in the saved answer, and the page must stay open.
        assertTrue(page.getIntent().getStringExtra("HTMLSTRING").endsWith("contentId=1"));
        assertFalse(page.isFinishing());
        // the download is gone (the updater stand-in enqueues none): the progress dialog closes
        shadowOf(about.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(about, R.id.ll_verson);
        // The cast checks that the latest dialog is the app's update dialog; the wait then needs
        // it closed.
        android.app.Dialog progress = (com.fenlera.xiaolai.widget.dialog.UpDataDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    @Test
    public void feedbackNeedsTextAndReachesTheServer() {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        // Submitting with empty content must give the prompt toast and store nothing on the
        // server.
        click(feedback, R.id.ll_base_right_titlebar_container);
        await(() -> "请输入反馈内容".equals(lastToast()));
        assertTrue(server.server.data.getJSONObject("me").getJSONArray("feedbacks").isEmpty());
        type(feedback, R.id.workContent, "希望增加夜间模式");
        type(feedback, R.id.et_phone, "13800000001");
        click(feedback, R.id.ll_base_right_titlebar_container);
        // The content and contact number are typed before the second submit, and the first stored
        // feedback must carry that content.
        await(() -> !server.server.data.getJSONObject("me").getJSONArray("feedbacks").isEmpty());
        assertEquals("希望增加夜间模式", server.server.data.getJSONObject("me").getJSONArray("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void fanIsFollowedBackFromTheFansList() {
        // One fan (1002) plus 21 more from the loop (user ids 202 to 2022) makes 22 follows, so a
        // first page of 20 leaves two for loading more.
        circle("follows").add(new JSONObject().fluentPut("userId", "1002").fluentPut("targetId", "1001").fluentPut("time", 1L));
        for (int i = 2; i <= 22; i++) {
            server.server.data.getJSONArray("users").add(new JSONObject().fluentPut("userId", "20" + i).fluentPut("nickName", "粉丝" + i));
            circle("follows").add(new JSONObject().fluentPut("userId", "20" + i).fluentPut("targetId", "1001").fluentPut("time", (long) i));
        }
        MainActivity main = loadedMeTab();
        click(main, R.id.cl_fans);
        FriendListActivity fans = next(main, FriendListActivity.class);
        RecyclerView list = fans.findViewById(R.id.rcv_data_list);
        // The adapter is set only after loading, so the wait checks for null before counting the
        // 20 first-page fans.
        await(() -> list.getAdapter() != null && ((FriendAdapter) list.getAdapter()).getData().size() == 20);
        // the concern layout's first child is its "follow" button
        ((android.view.ViewGroup) item(list, 0).findViewById(R.id.concern_layout)).getChildAt(0).performClick();
        // Following back must add a follow made by the seed user on the server.
        await(() -> circle("follows").stream().anyMatch(f -> "1001".equals(((JSONObject) f).getString("userId"))));
        // the load-more row below the 20th asks for the rest
        item(list, 20);
        await(() -> ((FriendAdapter) list.getAdapter()).getData().size() == 22);
        // none was seen before: the fans past row 20 are unshaded (new) like the first page's
        assertEquals(fans.getResources().getColor(R.color.v2ColorContent), ((ColorDrawable) item(list, 21).getBackground()).getColor());
    }

    @Test
    public void merchantJoinPageOffersSharing() {
        MainActivity main = loadedMeTab();
        click(main, R.id.ll_personal_business_join);
        EnterpriseInActivity join = next(main, EnterpriseInActivity.class);
        assertEquals("分享", text(join, R.id.tv_base_right_titlebar));
        click(join, R.id.tv_base_right_titlebar);
        // The share dialog is found by its fragment tag after the title bar's share action is
        // tapped.
        ShareDialog share = (ShareDialog) join.getSupportFragmentManager().findFragmentByTag("business_join");
        GridView platforms = share.getDialog().findViewById(R.id.gv_share);
        // The grid's view at position 4 is built from its adapter and must be the copy-link entry;
        // it is then clicked with that same position and id.
        View copy = platforms.getAdapter().getView(4, null, platforms);
        assertEquals("复制链接", text(copy, R.id.text));
        platforms.performItemClick(copy, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) join.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the sharing link.
        assertEquals("http://mall.example/login.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> "链接已复制成功".equals(lastToast())); // shown from a thread: it must not come after the share's below
        // turned with the list open: the list comes back and its platforms still answer
        org.robolectric.android.controller.ActivityController<EnterpriseInActivity> turned =
                org.robolectric.Robolectric.buildActivity(EnterpriseInActivity.class, new Intent()).setup();
        click(turned.get(), R.id.tv_base_right_titlebar);
        // Recreating with the share dialog open checks that the restored dialog's grid is found
        // again by its tag and still reacts to a tap.
        turned.recreate();
        GridView again = ((ShareDialog) turned.get().getSupportFragmentManager().findFragmentByTag("business_join")).getDialog().findViewById(R.id.gv_share);
        // Position 0 is clicked with a null view; the check below accepts either of the two error
        // toasts.
        again.performItemClick(null, 0, 0);
        // the stand-in has no WeChat app to share to: the error's two toasts come from two threads, in either order
        await(() -> "分享失败".equals(lastToast()) || String.valueOf(lastToast()).startsWith("分享异常："));
        turned.pause().stop().destroy();
    }

    @Test
    public void pointsShowTheBalanceAndTheFilteredRecords() {
        long now = System.currentTimeMillis();
        // An income record of 20 and a spending record of 5, both stamped now, so both fall in
        // this month.
        records().add(new JSONObject().fluentPut("balanceType", 1).fluentPut("balanceContent", "企业发放").fluentPut("amount", 20).fluentPut("tradeTime", now));
        records().add(new JSONObject().fluentPut("balanceType", 2).fluentPut("balanceContent", "商城购物").fluentPut("amount", 5).fluentPut("tradeTime", now));
        MainActivity main = loadedMeTab();
        click(main, R.id.ll_credit);
        PersonalIntegralActivity points = next(main, PersonalIntegralActivity.class);
        RecyclerView list = points.findViewById(R.id.rcv_data_list);
        // Waits for the balance to be shown and for four list items before the filter is used.
        await(() -> !text(points, R.id.tv_integral).isEmpty() && list.getAdapter().getItemCount() == 4);
        // 筛选: this month's income
        click(points, R.id.tv_filter);
        click(points, R.id.filter_type_in);
        click(points, R.id.filter_ok);
        // Keeping only this month's income must leave one item, the income record, shown with two
        // decimals as +20.00.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+20.00", text(item(list, 0), R.id.amount));
    }

    @Test
    public void chosenIndustryIsSavedAsTheIndustry() {
        PersonalDataActivity data = start(PersonalDataActivity.class, new Intent());
        click(data, R.id.ll_industry_direction);
        IndustryDirectionActivity industry = next(data, IndustryDirectionActivity.class);
        RecyclerView groups = industry.findViewById(R.id.rv_item_industry);
        await(() -> groups.getAdapter().getItemCount() > 0);
        // Taps the first industry in the first group's inner list; the picker must then finish on
        // its own.
        item(item(groups, 0).findViewById(R.id.rv_item_industry_list), 0).performClick();
        await(industry::isFinishing);
        assertEquals("互联网/电子商务", user("1001").getString("industryName"));
        // The nickname must still be the seed one, so saving the industry does not overwrite the
        // other fields.
        assertEquals("小来", user("1001").getString("nickName"));
        PersonalDataActivity again = start(PersonalDataActivity.class, new Intent());
        await(() -> "互联网/电子商务".equals(text(again, R.id.tv_industry_direction)));
    }

    @Test
    public void perfectInformationSavesTheSearchedCompany() {
        PerfectInformationActivity form = start(PerfectInformationActivity.class, new Intent());
        click(form, R.id.ll_company_name);
        CompanyNameActivity company = next(form, CompanyNameActivity.class);
        RecyclerView list = company.findViewById(R.id.rcv_search_list);
        // a key cleared before its answer came: the late rows still show their names
        type(company, R.id.et_company, "物流");
        type(company, R.id.et_company, "");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("来来物流", text(item(list, 0), R.id.tv_item_company));
        // The second key must give two rows, and row 1 is the company the form is expected to
        // save.
        type(company, R.id.et_company, "来来");
        await(() -> list.getAdapter().getItemCount() == 2);
        item(list, 1).performClick();
        company.getBarLayout().getTitleRight().performClick();
        await(company::isFinishing);
        // The chosen company is handed back to the form before the nickname is typed and the form
        // submitted.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(company).getResultIntent());
        type(form, R.id.tv_user_name, "小来来");
        click(form, R.id.btn_complete_registration);
        await(form::isFinishing);
        assertEquals("来来物流", user("1001").getString("companyName"));
        // Both the searched company and the typed nickname must be in the server's user record
        // after the form finishes.
        assertEquals("小来来", user("1001").getString("nickName"));
    }

    @Test
    public void citySelectSavesProvinceAndCity() {
        PersonalDataActivity data = start(PersonalDataActivity.class, new Intent());
        click(data, R.id.ll_address);
        CitySelectActivity city = next(data, CitySelectActivity.class);
        // The province list must hold four entries before the third one, at position 2, is tapped.
        await(() -> listIn(city) != null && listIn(city).getAdapter().getItemCount() == 4);
        item(listIn(city), 2).performClick();
        // The city step appears as a fragment tagged "city"; its view and list may not exist yet,
        // so each is checked for null before its two entries are counted.
        await(() -> city.getSupportFragmentManager().findFragmentByTag("city") != null
                && listIn(city.getSupportFragmentManager().findFragmentByTag("city").getView()) != null
                && listIn(city.getSupportFragmentManager().findFragmentByTag("city").getView()).getAdapter().getItemCount() == 2);
        item(listIn(city.getSupportFragmentManager().findFragmentByTag("city").getView()), 0).performClick();
        await(city::isFinishing);
        // Province and city are stored together in location, separated by one space.
        assertEquals("浙江省 杭州市", user("1001").getString("location"));
    }

    private static RecyclerView listIn(CitySelectActivity screen) {
        // Looks in the fragment tagged "province", whose view holds the province list.
        return listIn(screen.getSupportFragmentManager().findFragmentByTag("province").getView());
    }

    private static RecyclerView listIn(android.view.View root) {
        // A null root gives null, so waits can poll before a fragment's view exists.
        return root == null ? null : root.findViewById(R.id.rv_city_select);
    }
}

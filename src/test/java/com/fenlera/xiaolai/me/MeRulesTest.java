/*
 * Checks the me tab's refusals and branches against the stub server, with user 1001 signed in by
 * MeTestBase. Each test opens one screen with start, drives it with clicks and typed text, and
 * waits with await for the asynchronous answer. It then asserts on the server's own data (the user
 * record, circle follows, points records) or on the screen's state. Tests that change server data
 * do so before starting the screen, so its first load already sees the change.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.personal.FriendAdapter;
import com.fenlera.xiaolai.bean.event.UnreadMessageEvent;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.circle.cityselect.CitySelectActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.MoreIndustryActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.BindPhoneActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.EditNicknameActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalDataActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalIntegralActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.ValidationPhoneActivity;

import org.junit.Test;

/** The rules the me tab's jobs rest on: what is refused, and the branches the screens take. */
public class MeRulesTest extends MeTestBase {

    @Test
    public void municipalityIsSavedWithoutACityStep() {
        // City selection opens with an empty intent and starts on its province step.
        CitySelectActivity city = start(CitySelectActivity.class, new Intent());
        // The province list lives inside the fragment tagged province, so that fragment's view
        // must exist by the time start returns.
        RecyclerView provinces = city.getSupportFragmentManager().findFragmentByTag("province").getView().findViewById(R.id.rv_city_select);
        // Waits for the four provinces to load; a click on an empty list would hit nothing.
        await(() -> provinces.getAdapter().getItemCount() == 4);
        // The first entry is expected to be a municipality: picking it saves the location and
        // finishes the screen without a city step.
        item(provinces, 0).performClick();
        await(city::isFinishing);
        // The location is read from the server's user record, so the check covers the save
        // request, not only the screen.
        assertEquals("北京市", user("1001").getString("location"));
        // No fragment tagged city was ever added, which shows the city step was skipped.
        assertNull(city.getSupportFragmentManager().findFragmentByTag("city"));
    }

    @Test
    public void newFanDotShowsUntilTheFansListIsOpened() {
        // A follow of 1001 by 1002, stamped now, so the server's counts include one unread fan.
        circle("follows").add(new com.alibaba.fastjson.JSONObject().fluentPut("userId", "1002").fluentPut("targetId", "1001")
                .fluentPut("time", System.currentTimeMillis()));
        // the message tab asks the server for the unread counts (an earlier test's count may still stick), the me tab shows the fans part
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(UnreadMessageEvent.class);
        MainActivity main = start(MainActivity.class, new android.content.Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_MESSAGE));
        // A non-null sticky event means the counts answer has arrived; it was removed above, so an
        // older event cannot satisfy this.
        await(() -> org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class) != null);
        click(main, R.id.rb_main_me);
        // The me tab shows the dot from the fans part of the counts.
        await(() -> main.findViewById(R.id.view_fans_unread).getVisibility() == View.VISIBLE);
        click(main, R.id.cl_fans);
        // next builds the activity that the click started, so its list can be inspected.
        RecyclerView fans = next(main, FriendListActivity.class).findViewById(R.id.rcv_data_list);
        // The adapter may be set only after the list loads; the one row is the seeded follower.
        await(() -> fans.getAdapter() != null && ((FriendAdapter) fans.getAdapter()).getData().size() == 1);
        // once the fans list was seen the next count has no unread fan
        // (opening the list also made the tabs fetch the counts; an answer of those may come late and still carry the fan)
        await(() -> {
            // Each try switches to me and back to message so that the message tab fetches the
            // counts again, until an answer reports zero unread fans.
            click(main, R.id.rb_main_me);
            click(main, R.id.rb_main_message);
            return org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class).getMsgCount().getFansUnReadNum() == 0;
        });
        click(main, R.id.rb_main_me);
        // Back on the me tab, the dot follows the latest counts and is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.view_fans_unread).getVisibility());
    }

    @Test
    public void companyNameIsLockedOnceTheUserBelongsToACompany() {
        // Giving 1001 a companyId before the screen opens is what locks the company name.
        user("1001").put("companyId", "88");
        PersonalDataActivity data = start(PersonalDataActivity.class, new Intent());
        // Waiting for the company's name also ensures the data has loaded before the tap.
        await(() -> "来来科技".equals(text(data, R.id.tv_company_name)));
        click(data, R.id.ll_company_name);
        // A locked field starts no editor, so no activity was recorded.
        assertNull(shadowOf(data).getNextStartedActivity());
    }

    @Test
    public void wrongOldPhoneCodeKeepsTheValidationScreen() {
        ValidationPhoneActivity validation = start(ValidationPhoneActivity.class, new Intent());
        // Requests a code for the signed-in user's current phone; the stub server keeps the codes
        // it sends by number.
        click(validation, R.id.tv_get_verification);
        await(() -> server.server.smsCode("13800000001") != null);
        // Picks a code that is sure to differ from the sent one: 111111 if the sent code is
        // 000000, otherwise 000000.
        String wrong = server.server.smsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(validation, R.id.tv_verification, wrong);
        click(validation, R.id.btn_next);
        await(() -> "验证码错误".equals(lastToast()));
        // The refusal keeps the screen open and moves on to no next step.
        assertFalse(validation.isFinishing());
        assertNull(shadowOf(validation).getNextStartedActivity());
    }

    @Test
    public void malformedNewPhoneGetsNoCode() {
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent());
        // Five digits are not a valid phone number, so the check refuses before any request.
        type(bind, R.id.tv_phone, "12345");
        click(bind, R.id.tv_get_verification);
        await(() -> "请输入正确的手机号码".equals(lastToast())); // ToastUtils shows it from a thread
        // The stub server recorded no code, so no code request reached it.
        assertEquals(0, server.server.smsCodes.size());
    }

    @Test
    public void industryPickedFromTheFullListIsSavedAsTheIndustry() {
        IndustryDirectionActivity industry = start(IndustryDirectionActivity.class, new Intent());
        RecyclerView groups = industry.findViewById(R.id.rv_item_industry);
        await(() -> groups.getAdapter().getItemCount() > 0);
        // tv_more on the first group opens the full list for that group.
        item(groups, 0).findViewById(R.id.tv_more).performClick();
        MoreIndustryActivity more = next(industry, MoreIndustryActivity.class);
        // Picking the second entry of the full list saves it and finishes the screen.
        item(more.findViewById(R.id.rv_item_industry), 1).findViewById(R.id.item_position).performClick();
        await(more::isFinishing);
        assertEquals("互联网/软件开发", user("1001").getString("industryName"));
        // The nickname is checked too, so saving the industry must leave the other profile fields
        // as they were.
        assertEquals("小来", user("1001").getString("nickName"));
    }

    @Test
    public void dayRangeListsTheRecordsOfItsWholeDays() {
        // Adds one income record of 20 points dated now to the seed records.
        records().add(new com.alibaba.fastjson.JSONObject().fluentPut("balanceType", 1).fluentPut("amount", 20).fluentPut("tradeTime", System.currentTimeMillis()));
        PersonalIntegralActivity points = start(PersonalIntegralActivity.class, new Intent());
        RecyclerView list = points.findViewById(R.id.rcv_data_list);
        // Three rows: the new record plus the two seed records.
        await(() -> list.getAdapter().getItemCount() == 3);
        // 按日期 takes today as the start day, and tapping 结束时间 takes today as the end day
        click(points, R.id.tv_filter);
        click(points, R.id.filter_time_days);
        click(points, R.id.day_end);
        click(points, R.id.filter_ok);
        // Only the record dated today falls within today to today, so the list drops from 3 rows
        // to 1.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void nicknameWithSymbolsIsRefused() {
        EditNicknameActivity edit = start(EditNicknameActivity.class, new Intent());
        type(edit, R.id.et_nickname, "小来#1");
        // The save button is the right item of the title bar.
        edit.getBarLayout().getTitleRight().performClick();
        await(() -> "输入的用户名不可包含特殊字符".equals(lastToast()));
        // The # makes the nickname refused, so the screen stays open.
        assertFalse(edit.isFinishing());
    }
}

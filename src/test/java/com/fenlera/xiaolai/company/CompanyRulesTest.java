/*
 * Robolectric tests of the company rules, run against a stub server. Each test signs in a seed
 * user through Corp.signIn and drives real screens with the Screens helpers (start, type, click,
 * settle, await). It then checks two things: what the UI did (dialogs, the next started activity)
 * and what the server's JSON state holds afterwards (companies, applies, transfers, accounts).
 * Corp's lookups read that state through StubServer.get().
 */
package com.fenlera.xiaolai.company;

import static com.fenlera.xiaolai.company.Corp.*;
import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.company.JoinMessageActivity;
import com.fenlera.xiaolai.ui.company.SearchCompanyActivity;
import com.fenlera.xiaolai.ui.company.SendCoinToSingleActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CancelApplyActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity.CompanyStatus;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseCreateActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseResultActivity;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the company jobs rest on: required fields, the pay password, the balance, where a cancelled application leads. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRulesTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void createSendsNothingUntilEveryRequiredFieldIsFilled() {
        // NEWCOMER is user 1003; signIn stores a token on that user's server row and in
        // UserInfoManager, so requests carry it.
        signIn(NEWCOMER);
        // The intent names the activity by package and class name, with no extras.
        EnterpriseCreateActivity create = start(EnterpriseCreateActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                EnterpriseCreateActivity.class.getName()));
        type(create, R.id.tv_enterprise_name, "星河咖啡");
        type(create, R.id.tv_nick_name, "王芳");
        type(create, R.id.tv_phone, "13800000003");
        // Only three fields have been typed, so the step button is pressed while a required field
        // is still empty.
        click(create, R.id.btn_step);
        settle(600);
        // The seeded state holds one company; still one means no create request reached the
        // server.
        assertEquals(1, state().getJSONObject("corp").getJSONArray("companies").size());
        // No application row for user 1003 means the join or create request was never sent either.
        assertNull(row("applies", a -> NEWCOMER.equals(a.getString("userId"))));
        assertFalse(create.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndMovesNoCoins() {
        // MANAGER (1001) sends from company 501, whose seeded balance the check below expects to
        // be 1000.
        signIn(MANAGER);
        SendCoinToSingleActivity send = CompanyCoinsTest.sendTo(STAFF, "50");
        // "000000" is not the manager's pay password, so the server must refuse the transfer.
        CompanyCoinsTest.confirmAndPay(send, "000000");
        settle(600);
        // compareTo is used because BigDecimal.equals also compares scale, so 1000 and 1000.00
        // would not be equal.
        assertEquals(0, company("501").getBigDecimal("balance").compareTo(new BigDecimal("1000")));
        // The first transfer row is taken; a refused payment leaves it at status 0.
        JSONObject transfer = row("transfers", t -> true);
        assertEquals(0, transfer.getIntValue("status"));
        // Each refused pay password adds one to the account's payPwdErrors counter.
        assertEquals(1, account(MANAGER).getIntValue("payPwdErrors"));
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void moreThanTheCompanyBalanceCannotBeConfirmed() {
        signIn(MANAGER);
        SendCoinToSingleActivity send = CompanyCoinsTest.sendTo(STAFF, "1500");
        // The amount dialog is built asynchronously, so the test waits until its confirm view
        // exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes) != null);
        // For 1500 against a balance of 1000 the confirm button reads "积分不足" (not enough points)
        // instead of offering to pay.
        assertEquals("积分不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure).performClick();
        // Idling the main looper runs any work the click posted before the fragment check.
        shadowOf(Looper.getMainLooper()).idle();
        // No "passwordDialog" fragment means the over-balance amount never reached the password
        // step.
        assertNull(send.getSupportFragmentManager().findFragmentByTag("passwordDialog"));
    }

    @Test
    public void aJoinRequestAlreadyHandledOpensNothingAndCannotBeAcceptedAgain() {
        signIn(MANAGER);
        JoinMessageActivity requests = start(JoinMessageActivity.class, JoinMessageActivity.newIntent());
        // The seeded state has one join request for the manager; the wait lasts until the list
        // holds exactly that row.
        await(() -> count(requests, R.id.rcv_data_list) == 1);
        RecyclerView list = requests.findViewById(R.id.rcv_data_list);
        // The "已添加" (added) label marks a request that has already been handled.
        assertEquals("已添加", ((TextView) item(list, 0).findViewById(R.id.action)).getText().toString());
        // Both the row and its action button are tapped; neither may open a screen or change the
        // request.
        item(list, 0).performClick();
        item(list, 0).findViewById(R.id.action).performClick();
        settle(600);
        assertNull(shadowOf(requests).getNextStartedActivity());
        // Request 802 keeps status 2, so tapping it again did not accept it a second time.
        assertEquals(2, row("applies", a -> "802".equals(a.getString("acrId"))).getIntValue("status"));
    }

    @Test
    public void retryingACancelledApplicationLeadsBackToWhereItStarted() {
        signIn(NEWCOMER);
        // newIntent takes the stage the application started from and its present status; here it
        // is a cancelled join.
        CompanyStatusActivity afterJoin = start(CompanyStatusActivity.class,
                CompanyStatusActivity.newIntent(CompanyStatus.JOIN_COMPANY_APPLIED, CompanyStatus.APPLICATION_CANCELLED));
        click(afterJoin, R.id.btn_operation_2);
        // Retrying a cancelled join goes back to company search.
        assertEquals(SearchCompanyActivity.class.getName(), shadowOf(afterJoin).getNextStartedActivity().getComponent().getClassName());

        CompanyStatusActivity afterCreate = start(CompanyStatusActivity.class,
                CompanyStatusActivity.newIntent(CompanyStatus.CREATE_COMPANY_APPLIED, CompanyStatus.APPLICATION_CANCELLED));
        click(afterCreate, R.id.btn_operation_2);
        // Retrying a cancelled create reopens the status screen with NO_COMPANY, read from the
        // COMPANY_STATUS extra.
        assertEquals(CompanyStatus.NO_COMPANY, shadowOf(afterCreate).getNextStartedActivity().getSerializableExtra("COMPANY_STATUS"));
    }

    /** The older result page of a pending application cancels it and shows it cancelled. */
    @Test
    public void olderResultPageCancelsThePendingApplication() {
        signIn(NEWCOMER);
        // Seeds a pending application (status 1, type 2) by user 1003 to company 501;
        // JSONObject(true) keeps the keys in insertion order.
        state().getJSONObject("corp").getJSONArray("applies").add(new JSONObject(true).fluentPut("acrId", "901").fluentPut("type", 2)
                .fluentPut("userId", NEWCOMER).fluentPut("compId", "501").fluentPut("status", 1));
        // The older result page is opened with extras RESULTID 1 and ISCREATEJOIN 2.
        EnterpriseResultActivity result = start(EnterpriseResultActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                EnterpriseResultActivity.class.getName()).putExtra("RESULTID", 1).putExtra("ISCREATEJOIN", 2));
        click(result, R.id.btn_return);
        StubServerRule.tapsOn();
        // Confirming the cancel in the dialog sends the cancel request.
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        await(result::isFinishing);
        // The server marks application 901 as cancelled with status 4.
        assertEquals(4, row("applies", a -> "901".equals(a.getString("acrId"))).getIntValue("status"));
        // The page the result screen opens next is CancelApplyActivity, which shows the cancelled
        // text.
        assertEquals("申请已取消 ！", text(next(result, CancelApplyActivity.class), R.id.tv_display));
    }
}

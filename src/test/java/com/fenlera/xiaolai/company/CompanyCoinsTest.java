/*
 * Robolectric tests for moving company coins, run as the manager against the stub server's corp
 * data that the Corp helpers read. sendTo and pointsManagement open the entry screens and wait for
 * them to load. confirmAndPay completes any payment: it waits for the order-check dialog, confirms
 * it, then fills and submits the passwordDialog fragment. Each test then polls company and account
 * balances with await and reads the records screens to see the transfer from both sides. Balances
 * are compared with BigDecimal.compareTo, so 950 and 950.00 count as equal whatever the stored
 * scale.
 */
package com.fenlera.xiaolai.company;

import static com.fenlera.xiaolai.company.Corp.*;
import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.mall.mallorder.MineIntegralActivity;
import com.fenlera.xiaolai.ui.company.CompanyPointsRecordsActivity;
import com.fenlera.xiaolai.ui.company.SendCoinDetailsActivity;
import com.fenlera.xiaolai.ui.company.SendCoinToSingleActivity;
import com.fenlera.xiaolai.ui.company.StaffCoinRecordsActivity;
import com.fenlera.xiaolai.ui.company.StaffProfileActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.DistributionConfirmActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.IntegralDistributionActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Coins to one staff member, to many, and the records of both sides. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCoinsTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * Every test starts as MANAGER; the company screen shows 1000.00 for company 501 before any
     * transfer.
     */
    @Before
    public void manager() {
        signIn(MANAGER);
    }

    /** The confirmation dialog after the order check, then the pay password typed and confirmed. */
    static void confirmAndPay(FragmentActivity screen, String password) {
        // The latest dialog must both show and contain ll_make_sure, so a different dialog still
        // on screen is not taken for the confirmation.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_make_sure) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ll_make_sure).performClick();
        // Idling the main looper lets the fragment shown by the click be added, so passwordDialog
        // can be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment pwd = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("passwordDialog");
        assertNotNull(pwd);
        ((TextView) pwd.getDialog().findViewById(R.id.fill_blank_password)).setText(password);
        // huancun_queren submits the typed password, which sends the payment.
        pwd.getDialog().findViewById(R.id.huancun_queren).performClick();
    }

    /** The company points management screen (积分管理), once it shows the company's balance. */
    static MineIntegralActivity pointsManagement(String balance) {
        // The intent names the class under the app package. await holds until tv_integral shows
        // the given text, for example 1000.00 before any transfer.
        MineIntegralActivity points = start(MineIntegralActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                MineIntegralActivity.class.getName()));
        await(() -> balance.equals(text(points, R.id.tv_integral)));
        return points;
    }

    static SendCoinToSingleActivity sendTo(String userId, String amount) {
        // The profile is opened for the given user in company 501; waiting for the staff name
        // means the data has loaded before its first operation button is pressed.
        StaffProfileActivity profile = start(StaffProfileActivity.class, StaffProfileActivity.newIntent(userId, "501", false));
        await(() -> !text(profile, R.id.tv_staff_name).isEmpty());
        click(profile, R.id.btn_operation_1);
        SendCoinToSingleActivity send = next(profile, SendCoinToSingleActivity.class);
        // Only types the amount and presses send; the caller still has to run confirmAndPay.
        type(send, R.id.edt_amount, amount);
        click(send, R.id.btn_send);
        return send;
    }

    @Test
    public void sendingCoinsMovesThemFromTheCompanyToTheStaffMember() {
        SendCoinToSingleActivity send = sendTo(STAFF, "50");
        confirmAndPay(send, "123456");
        // 50 coins: the company goes from 1000 to 950 and the staff account to 50. The account is
        // null-checked because it may be missing until the transfer lands.
        await(() -> company("501").getBigDecimal("balance").compareTo(new BigDecimal("950")) == 0
                && account(STAFF) != null && account(STAFF).getBigDecimal("balance").compareTo(new BigDecimal("50")) == 0);
        // After payment the send screen starts a following screen.
        await(() -> shadowOf(send).getNextStartedActivity() != null);

        // an amount keyed from its point gets a leading zero: "." then "5" is 0.5
        TextView amount = send.findViewById(R.id.edt_amount);
        amount.setText(".");
        ((android.text.Editable) amount.getText()).append("5");
        assertEquals("0.5", amount.getText().toString());
    }

    @Test
    public void distributingToSeveralPaysEachTheSameAmount() {
        // Two employees at 20 each make a total of 40.00 on the confirm screen, and the company
        // drops from 1000 to 960.
        MineIntegralActivity points = pointsManagement("1000.00");
        click(points, R.id.tv_integral_distribution);
        IntegralDistributionActivity pick = next(points, IntegralDistributionActivity.class);
        await(() -> count(pick, R.id.rv_employees) == 2);
        RecyclerView list = pick.findViewById(R.id.rv_employees);
        item(list, 0).performClick();
        item(list, 1).performClick();
        type(pick, R.id.et_price, "20");
        // The right title-bar action is called directly to move on to the confirm screen.
        pick.onRightContainerClick(null);
        DistributionConfirmActivity confirm = next(pick, DistributionConfirmActivity.class);
        assertEquals("40.00", text(confirm, R.id.tv_total_amount));
        click(confirm, R.id.tv_confirm);
        confirmAndPay(confirm, "123456");
        // the server takes from the company first, then pays each account
        await(() -> company("501").getBigDecimal("balance").compareTo(new BigDecimal("960")) == 0
                && account(STAFF) != null && account(STAFF).getBigDecimal("balance").compareTo(new BigDecimal("20")) == 0
                && account(MANAGER) != null && account(MANAGER).getBigDecimal("balance").compareTo(new BigDecimal("20")) == 0);
    }

    @Test
    public void recordsShowTheTransferOnBothSides() {
        SendCoinToSingleActivity send = sendTo(STAFF, "30");
        confirmAndPay(send, "123456");
        // 30 coins leave the company at 970.
        await(() -> company("501").getBigDecimal("balance").compareTo(new BigDecimal("970")) == 0);

        MineIntegralActivity points = pointsManagement("970.00");
        click(points, R.id.tv_detail);
        CompanyPointsRecordsActivity records = next(points, CompanyPointsRecordsActivity.class);
        await(() -> count(records, R.id.rcv_data_list) == 2);
        RecyclerView list = records.findViewById(R.id.rcv_data_list);
        // The first record is this transfer, signed negative because the coins left the company.
        assertEquals("-30.00", ((TextView) item(list, 0).findViewById(R.id.amount)).getText().toString());
        item(list, 0).performClick();
        SendCoinDetailsActivity details = next(records, SendCoinDetailsActivity.class);
        await(() -> count(details, R.id.rcv_staff) == 1);
        // The details screen lists the single recipient and counts one in its heading.
        assertEquals("发放对象（1个）", text(details, R.id.tv_staff_count));

        Bundle extras = new Bundle();
        // The staff id goes in a Bundle as a Serializable; that member's own records then show the
        // one transfer received.
        extras.putSerializable("staffId", STAFF);
        StaffCoinRecordsActivity staff = start(StaffCoinRecordsActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                StaffCoinRecordsActivity.class.getName()).putExtras(extras));
        await(() -> count(staff, R.id.rcv_data_list) == 1);
    }
}

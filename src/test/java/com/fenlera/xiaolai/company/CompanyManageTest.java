/*
 * Robolectric tests of the manager's side of a company, each run signed in as MANAGER against the
 * stub server's corp data. Tests that need a join request first call newcomerApplies, which adds
 * application 901 from NEWCOMER straight into state(). The screens are then driven through the
 * Screens helpers, and results are checked in the applies and employees rows. Accepting sets the
 * application to 2 and adds an employee, refusing sets it to 3 and keeps the reason, and removal
 * deletes the employee row.
 */
package com.fenlera.xiaolai.company;

import static com.fenlera.xiaolai.company.Corp.*;
import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalIntegralActivity;
import com.fenlera.xiaolai.ui.company.CompanyManagerActivity;
import com.fenlera.xiaolai.ui.company.JoinMessageActivity;
import com.fenlera.xiaolai.ui.company.RejectingReasonActivity;
import com.fenlera.xiaolai.ui.company.StaffListActivity;
import com.fenlera.xiaolai.ui.company.StaffProfileActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseIntroductionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The manager's company home, editing the company, join requests, managing staff. */
@RunWith(RobolectricTestRunner.class)
public class CompanyManageTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void manager() {
        signIn(MANAGER);
    }

    /** A request of user 1003 to join, as EditInformationActivity leaves it. */
    private static void newcomerApplies() {
        // Status 1 makes the row count as a new request: the company home then shows 1 in
        // company_new_apply.
        state().getJSONObject("corp").getJSONArray("applies").add(new JSONObject(true).fluentPut("acrId", "901").fluentPut("type", 2)
                .fluentPut("userId", NEWCOMER).fluentPut("compId", "501").fluentPut("companyName", "来来科技").fluentPut("userName", "王芳")
                .fluentPut("positionName", "运营").fluentPut("department", "运营部").fluentPut("employeeNum", "A003")
                .fluentPut("status", 1).fluentPut("gmtCreate", 1700000000000L).fluentPut("gmtModified", 1700000000000L));
    }

    private static String textIn(RecyclerView list, int position, int id) {
        // Reads the text of one view inside a list row; used to watch a row's action label change
        // after accepting.
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void companyHomeShowsNameCoinsRequestsAndStaff() {
        newcomerApplies();
        CompanyManagerActivity home = start(CompanyManagerActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                CompanyManagerActivity.class.getName()));
        // The home screen is awaited until both the name and the two staff rows are bound.
        await(() -> "来来科技".equals(text(home, R.id.company_name)) && count(home, R.id.rcv_company_staff) == 2);
        assertEquals("1000.00", text(home, R.id.company_integral));
        assertEquals("1", text(home, R.id.company_new_apply));
        assertEquals("企业员工（2）", text(home, R.id.company_staff_num));
        click(home, R.id.company_new_apply);
        // The request count opens JoinMessageActivity, and the coin balance opens the company's
        // record list with one entry.
        assertEquals(JoinMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.company_integral);
        PersonalIntegralActivity coins = next(home, PersonalIntegralActivity.class);
        await(() -> "1000.00".equals(text(coins, R.id.tv_integral)) && count(coins, R.id.rcv_data_list) == 1);
    }

    @Test
    public void editingTheCompanyIntroductionIsSavedAndShown() {
        EnterpriseInformationActivity info = start(EnterpriseInformationActivity.class, new Intent().setClassName("com.fenlera.xiaolai",
                EnterpriseInformationActivity.class.getName()));
        await(() -> "来来科技".equals(text(info, R.id.tv_enterprise_name)));
        // The information page shows the industry and scale stored for company 501.
        assertEquals("IT/互联网/互联网", text(info, R.id.tv_industry));
        assertEquals("20-49人", text(info, R.id.tv_personal_num));
        // the industry picker opens on the shown industry
        click(info, R.id.ll_industry);
        next(info, IndustryDirectionActivity.class);
        click(info, R.id.ll_enterprise_details);
        EnterpriseIntroductionActivity intro = next(info, EnterpriseIntroductionActivity.class);
        type(intro, R.id.intro_content, "我们做本地生活服务");
        // The right title-bar action saves: companyDesc of 501 is written and the screen returns
        // RESULT_OK.
        intro.onRightContainerClick(null);
        await(intro::isFinishing);
        assertEquals("我们做本地生活服务", company("501").getString("companyDesc"));
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    }

    @Test
    public void acceptingAJoinRequestMakesTheApplicantStaff() {
        newcomerApplies();
        JoinMessageActivity requests = start(JoinMessageActivity.class, JoinMessageActivity.newIntent());
        // Two rows are listed, with the seeded 901 first and its action reading 通过.
        await(() -> count(requests, R.id.rcv_data_list) == 2);
        RecyclerView list = requests.findViewById(R.id.rcv_data_list);
        assertEquals("通过", textIn(list, 0, R.id.action));
        item(list, 0).performClick();
        StaffProfileActivity profile = next(requests, StaffProfileActivity.class);
        await(() -> "王芳".equals(text(profile, R.id.tv_staff_name)));
        // The member operation button stays hidden while the applicant is not yet staff.
        assertFalse(profile.findViewById(R.id.btn_operation_1).isShown());
        // Accepting adds NEWCOMER to 501 and sets 901 to status 2, and the row in the still-open
        // request list changes to 已添加.
        click(profile, R.id.btn_accept);
        await(() -> employee(NEWCOMER) != null);
        assertEquals("501", employee(NEWCOMER).getString("compId"));
        assertEquals(2, row("applies", a -> "901".equals(a.getString("acrId"))).getIntValue("status"));
        await(() -> "已添加".equals(textIn(list, 0, R.id.action)));
        // the member layout's 删除该成员 removes the new member again
        click(profile, R.id.btn_operation_3);
        // The removal dialog's message is read from its window's decor view.
        assertEquals("是否将该成员移除团队", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        await(() -> employee(NEWCOMER) == null && profile.isFinishing());
    }

    @Test
    public void refusingAJoinRequestKeepsTheReason() {
        newcomerApplies();
        JoinMessageActivity requests = start(JoinMessageActivity.class, JoinMessageActivity.newIntent());
        await(() -> count(requests, R.id.rcv_data_list) == 2);
        item(requests.findViewById(R.id.rcv_data_list), 0).performClick();
        StaffProfileActivity profile = next(requests, StaffProfileActivity.class);
        // Refusing goes through a reason screen: 901 gets status 3 with the reason, and no
        // employee row is added.
        click(profile, R.id.btn_refuse);
        RejectingReasonActivity reason = next(profile, RejectingReasonActivity.class);
        type(reason, R.id.et_content, "岗位已满");
        click(reason, R.id.btn_submit);
        await(reason::isFinishing);
        JSONObject apply = row("applies", a -> "901".equals(a.getString("acrId")));
        assertEquals(3, apply.getIntValue("status"));
        assertEquals("岗位已满", apply.getString("refuseReason"));
        assertNull(employee(NEWCOMER));
    }

    @Test
    public void managerRemovesAStaffMemberAndHandsOverTheCompany() {
        // In mode 1, tapping a row opens that member's profile.
        StaffListActivity team = start(StaffListActivity.class, StaffListActivity.newIntent(1));
        await(() -> count(team, R.id.rv_staff) == 2);
        RecyclerView list = team.findViewById(R.id.rv_staff);
        // Row 1 is 李明 (STAFF), removed through the profile's third button and the dialog's
        // confirm.
        item(list, 1).performClick();
        StaffProfileActivity profile = next(team, StaffProfileActivity.class);
        await(() -> "李明".equals(text(profile, R.id.tv_staff_name)));
        click(profile, R.id.btn_operation_3);
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        await(() -> employee(STAFF) == null);

        // NEWCOMER is added as an ordinary member (empType 0). After STAFF's removal the mode-2
        // list shows only this one row, so the manager is not offered as a candidate.
        state().getJSONObject("corp").getJSONArray("employees").add(new JSONObject(true).fluentPut("userId", NEWCOMER)
                .fluentPut("compId", "501").fluentPut("userName", "王芳").fluentPut("empType", 0));
        StaffListActivity transfer = start(StaffListActivity.class, StaffListActivity.newIntent(2));
        await(() -> count(transfer, R.id.rv_staff) == 1);
        item(transfer.findViewById(R.id.rv_staff), 0).performClick();
        // In mode 2, the tapped row is selected and btn_operation with confirm hands the company
        // over to it.
        click(transfer, R.id.btn_operation);
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        // The handover swaps the types: the new holder becomes 1 and the former manager 0.
        await(() -> employee(NEWCOMER).getIntValue("empType") == 1);
        assertEquals(0, employee(MANAGER).getIntValue("empType"));
    }
}

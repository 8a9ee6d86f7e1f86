/*
 * Robolectric tests of a user's path through company membership: the business-centre entry,
 * creating a company, applying to join, cancelling an application and quitting as staff. Each test
 * signs in as one of the Corp users, drives the screens with the Screens helpers and checks the
 * stub server's corp rows through row and employee. An application's status is read as an integer:
 * these tests expect 1 right after creating or applying, 4 after cancelling and 5 after quitting.
 * When a screen needs data first, the test adds a row to state() before opening it.
 */
package com.fenlera.xiaolai.company;

import static com.fenlera.xiaolai.company.Corp.*;
import static com.fenlera.xiaolai.stubserver.Screens.*;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionActivity;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.company.CompanyManagerActivity;
import com.fenlera.xiaolai.ui.company.SearchCompanyActivity;
import com.fenlera.xiaolai.ui.company.StaffListActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.ApplyRecordActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity.CompanyStatus;
import com.fenlera.xiaolai.ui.enterprisemanagement.EditInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseCreateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Status pages, creating a company, joining one, being staff. */
@RunWith(RobolectricTestRunner.class)
public class CompanyLifecycleTest {
    @Rule public StubServerRule server = new StubServerRule();

    /** Picks the first staff scale and the first city in the create screen's two pickers. */
    private static void scaleAndCity(EnterpriseCreateActivity create) {
        // The scale picker is submitted with its default first option; idling lets its callback
        // update the create screen before the city picker opens.
        click(create, R.id.ll_personal_num);
        android.app.Dialog scale = ShadowDialog.getLatestDialog();
        scale.findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(create, R.id.ll_address);
        // The city picker is a different dialog, so the wait requires a showing latest dialog,
        // other than the scale one, that has a submit button.
        await(() -> ShadowDialog.getLatestDialog() != scale && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The me tab's business-centre row, once the tab knows the user's company status. */
    private static android.content.Intent businessCentre() {
        // the user allowed location when the home tab, which starts with MainActivity, asked
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.fenlera.xiaolai.constant.Constants.LOCATION_PERMISSIONS);
        // MainActivity is opened on the me tab through its nav-type extra.
        MainActivity main = start(MainActivity.class, new android.content.Intent().putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_ME));
        // A click made before the status is known starts nothing, so the click is repeated on each
        // poll until an activity is queued.
        await(() -> {
            main.findViewById(R.id.ll_personal_business_center).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent off the queue that peek left intact, so a later
        // call sees only its own intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theBusinessCentreOpensThePageOfTheUsersStatus() {
        signIn(NEWCOMER);
        // NEWCOMER gets a status page carrying NO_COMPANY, MANAGER the manager home, and STAFF the
        // company information page, which then loads 来来科技.
        assertEquals(CompanyStatus.NO_COMPANY, businessCentre().getSerializableExtra("COMPANY_STATUS"));
        signIn(MANAGER);
        assertEquals(CompanyManagerActivity.class.getName(), businessCentre().getComponent().getClassName());
        signIn(STAFF);
        android.content.Intent staff = businessCentre();
        assertEquals(CompanyInformationActivity.class.getName(), staff.getComponent().getClassName());
        CompanyInformationActivity info = start(CompanyInformationActivity.class, staff);
        await(() -> "来来科技".equals(text(info, R.id.tv_company_name)));
    }

    @Test
    public void createCompanyLeavesAPendingApplicationTheStatusPageShows() {
        signIn(NEWCOMER);
        CompanyStatusActivity none = start(CompanyStatusActivity.class, CompanyStatusActivity.newIntent(CompanyStatus.NO_COMPANY));
        // The first button of the NO_COMPANY page leads to the create screen.
        click(none, R.id.btn_operation_1);
        EnterpriseCreateActivity create = next(none, EnterpriseCreateActivity.class);
        type(create, R.id.tv_enterprise_name, "星河咖啡");
        click(create, R.id.ll_industry_direction);
        IndustryDirectionActivity industry = next(create, IndustryDirectionActivity.class);
        RecyclerView parents = industry.findViewById(R.id.rv_item_industry);
        // The parent list fills after its data arrives. The first child of the first parent gives
        // IT/互联网/互联网, and idling lets that pick reach the create screen.
        await(() -> parents.getAdapter() != null && parents.getAdapter().getItemCount() > 0);
        RecyclerView children = item(parents, 0).findViewById(R.id.rv_item_industry_list);
        item(children, 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("IT/互联网/互联网", text(create, R.id.tv_industry_direction));
        scaleAndCity(create);
        // The first picker options are 20人以下 and 北京市.
        assertEquals("20人以下", text(create, R.id.tv_personal_num));
        assertEquals("北京市", text(create, R.id.tv_address));
        type(create, R.id.tv_nick_name, "王芳");
        type(create, R.id.tv_position_name, "店长");
        type(create, R.id.tv_department_name, "门店");
        type(create, R.id.tv_phone, "13800000003");
        click(create, R.id.btn_step);

        // The companies row is polled for, then read once it exists; its status is 0.
        await(() -> row("companies", c -> "星河咖啡".equals(c.getString("companyName"))) != null);
        JSONObject company = row("companies", c -> "星河咖啡".equals(c.getString("companyName")));
        assertEquals(0, company.getIntValue("status"));
        assertEquals("北京市", company.getString("location"));
        // the code of the city picked, not of its province (110000)
        assertEquals("110100", company.getString("cityCode"));
        assertEquals("1101", company.getString("industryId"));
        // Creating also leaves an application row for NEWCOMER with status 1, the same value a
        // join request gets.
        assertEquals(1, row("applies", a -> NEWCOMER.equals(a.getString("userId"))).getIntValue("status"));
        await(create::isFinishing);
        // Once finished, the create screen starts the status page with CREATE_COMPANY_APPLIED.
        assertEquals(CompanyStatus.CREATE_COMPANY_APPLIED,
                shadowOf(create).getNextStartedActivity().getSerializableExtra("COMPANY_STATUS"));
    }

    @Test
    public void cancellingAnApplicationShowsTheCancelledPageAndTheRecord() {
        signIn(NEWCOMER);
        // Adds application 901 (type 2, status 1) from NEWCOMER to company 501 before the status
        // page opens; JSONObject(true) keeps the fields in insertion order.
        state().getJSONObject("corp").getJSONArray("applies").add(new JSONObject(true).fluentPut("acrId", "901").fluentPut("type", 2)
                .fluentPut("userId", NEWCOMER).fluentPut("compId", "501").fluentPut("companyName", "来来科技").fluentPut("userName", "王芳")
                .fluentPut("status", 1).fluentPut("gmtCreate", 1700000000000L).fluentPut("gmtModified", 1700000000000L));
        CompanyStatusActivity applied = start(CompanyStatusActivity.class, CompanyStatusActivity.newIntent(CompanyStatus.JOIN_COMPANY_APPLIED));
        // The first button cancels: row 901 goes to status 4 and the page that follows offers 再次申请
        // on its second button.
        click(applied, R.id.btn_operation_1);
        await(() -> applied.isFinishing());
        assertEquals(4, row("applies", a -> "901".equals(a.getString("acrId"))).getIntValue("status"));
        CompanyStatusActivity cancelled = next(applied, CompanyStatusActivity.class);
        assertEquals("再次申请", text(cancelled, R.id.btn_operation_2));

        ApplyRecordActivity records = start(ApplyRecordActivity.class, new android.content.Intent(cancelled, ApplyRecordActivity.class));
        await(() -> count(records, R.id.rv_apply) > 0);
        RecyclerView list = records.findViewById(R.id.rv_apply);
        // The records list shows the cancelled application as 加入企业申请失败 in its first row.
        assertEquals("加入企业申请失败", ((android.widget.TextView) item(list, 0).findViewById(R.id.tv_apply_result)).getText().toString());
    }

    @Test
    public void joiningACompanyGoesFromSearchToAPendingRequest() {
        signIn(NEWCOMER);
        SearchCompanyActivity search = start(SearchCompanyActivity.class, new android.content.Intent().setClassName(
                "com.fenlera.xiaolai", SearchCompanyActivity.class.getName()));
        // Searching 来来 lists company 501, and its information page is awaited by name before join
        // is pressed.
        type(search, R.id.search_keyword, "来来");
        click(search, R.id.search);
        await(() -> count(search, R.id.rcv_company) > 0);
        item(search.findViewById(R.id.rcv_company), 0).performClick();
        CompanyInformationActivity info = next(search, CompanyInformationActivity.class);
        await(() -> "来来科技".equals(text(info, R.id.tv_company_name)));
        click(info, R.id.btn_join);
        EditInformationActivity form = next(info, EditInformationActivity.class);
        type(form, R.id.tv_nick_name, "王芳");
        type(form, R.id.tv_position_name, "运营");
        type(form, R.id.tv_department_name, "运营部");
        type(form, R.id.tv_employee_num, "A003");
        // btn_audit submits the filled join form.
        click(form, R.id.btn_audit);

        await(() -> form.isFinishing());
        // The form closes, NEWCOMER's application points at 501 with status 1, and the next screen
        // is the JOIN_COMPANY_APPLIED status page.
        JSONObject apply = row("applies", a -> NEWCOMER.equals(a.getString("userId")));
        assertEquals("501", apply.getString("compId"));
        assertEquals(1, apply.getIntValue("status"));
        assertEquals(CompanyStatus.JOIN_COMPANY_APPLIED,
                shadowOf(form).getNextStartedActivity().getSerializableExtra("COMPANY_STATUS"));
    }

    @Test
    public void staffSeeTheirTeamAndCanQuit() {
        signIn(STAFF);
        // Opened in JOINED mode, where the join button stays hidden for a member.
        CompanyInformationActivity info = start(CompanyInformationActivity.class, CompanyInformationActivity.newIntent("",
                CompanyInformationActivity.InformationType.JOINED));
        await(() -> "来来科技".equals(text(info, R.id.tv_company_name)));
        assertFalse(info.findViewById(R.id.btn_join).isShown());
        click(info, R.id.btn_view_team);
        StaffListActivity team = next(info, StaffListActivity.class);
        await(() -> count(team, R.id.rv_staff) == 2);
        // btn_operation and then the dialog's confirm button make STAFF quit.
        click(team, R.id.btn_operation);
        ShadowDialog.getLatestDialog().findViewById(R.id.huancun_queren).performClick();
        // the server drops the employee, then closes the application
        await(() -> employee(STAFF) == null && row("applies", a -> "802".equals(a.getString("acrId"))).getIntValue("status") == 5);
        // Only the one who quit is removed; the manager's employee row stays.
        assertNotNull(employee(MANAGER));
    }
}

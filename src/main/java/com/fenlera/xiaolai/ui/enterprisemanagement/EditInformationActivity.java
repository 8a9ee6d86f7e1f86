/*
 * Lets the user enter a nickname, position, department and employee number, then either submits
 * them for review or saves them, depending on the mode flag isNoJion. Company name, company id and
 * the flag come from the intent. The flag also sets the title and the button text, and it is
 * passed to the presenter. A button tap copies the four fields and the company id into one bean
 * and sends it according to the mode. The presenter reports back through the success callbacks,
 * and showEmployeesInforData can prefill the form.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class EditInformationActivity extends
        BaseStateActivity<EditInformationContract.Presenter>
        implements EditInformationContract.View {
    /**
     * While true, onCreate restores companyName, compId and isNoJion from a saved bundle.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.tv_nick_name)
    EditText tvNickName;
    @BindView(R.id.tv_position_name)
    EditText tvPositionName;
    @BindView(R.id.tv_department_name)
    EditText tvDepartmentName;
    @BindView(R.id.tv_employee_num)
    EditText tvEmployeeNum;


    @BindView(R.id.btn_audit)
    TextView btnAudit;

    private EmployeesInforBean employeesInforBean;

    @AutoRestore
    String companyName;
    @AutoRestore
    String compId;
    /**
     * A value of 1 means submit-for-review mode; any other value means edit-and-save mode.
     */
    @AutoRestore
    int isNoJion = 1;

    @Override
    protected void initPreData(Intent intent) {
        companyName = intent.getStringExtra("COMPANY_NAME");
        compId = intent.getStringExtra("COMPID");
        // A missing extra gives -1, which puts the screen in edit-and-save mode.
        isNoJion = intent.getIntExtra("ISNOJION",-1);
    }
    @Override
    public EditInformationContract.Presenter createPresenter() {
        // The presenter receives whatever value isNoJion holds when this method runs.
        return new EditInformationPresenter(isNoJion);
    }

    @Override
    protected void initView() {
        if (isNoJion == 1) {
            setTitle(companyName);
            btnAudit.setText("提交审核");
        } else {
            setTitle("员工资料编辑");
            btnAudit.setText("保存");
        }
        // There is one bean per screen instance, and every tap overwrites its fields before
        // sending.
        employeesInforBean = new EmployeesInforBean();

    }
    @OnClick({ R.id.btn_audit })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_audit:
                // Empty fields are not checked here before the bean is sent.
                employeesInforBean.setNickName(getString(tvNickName));
                employeesInforBean.setPositionName(getString(tvPositionName));
                employeesInforBean.setDepartment(getString(tvDepartmentName));
                employeesInforBean.setEmployeeNum(getString(tvEmployeeNum));
                employeesInforBean.setCompId(compId);
                if (isNoJion == 1) {
                    mPresenter.fetchSubmitEmployeesInfor(employeesInforBean);
                } else {
                    mPresenter.fetchSaveEmployeesInfor(employeesInforBean);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showEmployeesInforData(EmployeesInforBean employeesInforBean) {
        // The nickname is always set from the user name. The other three fields are set only when
        // non-empty, so any text already typed is kept.
        tvNickName.setText(employeesInforBean.getUserName());
        if (!TextUtils.isEmpty(employeesInforBean.getPositionName())) {
            tvPositionName.setText(employeesInforBean.getPositionName());
        }
        if (!TextUtils.isEmpty(employeesInforBean.getDepartment())) {
            tvDepartmentName.setText(employeesInforBean.getDepartment());
        }
        if (!TextUtils.isEmpty(employeesInforBean.getEmployeeNum())) {
            tvEmployeeNum.setText(employeesInforBean.getEmployeeNum());
        }
    }

    @Override
    public void showSubmitEmployeesInforSuccess() {
        // After a submit, the result screen opens with arguments 1 and 2 and this screen closes;
        // after a save, the screen just closes.
        UINavUtils.gotoEnterpriseResultActivity(getContext(), 1, 2);
        finish();
    }

    @Override
    public void showSaveEmployeesInforSuccess() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate puts the saved mode and company values back before the
        // base class's creation steps run.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            EditInformationActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        EditInformationActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}

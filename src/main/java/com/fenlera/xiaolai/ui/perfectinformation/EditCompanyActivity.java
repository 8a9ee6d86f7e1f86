/*
 * Lets the user type a company name with autocomplete suggestions drawn from a local greenDAO
 * table, and returns the text to the calling activity. onCreate fetches the DAO before initView,
 * because initView queries the table to build its suggestions. An empty table is first filled with
 * nine default names. The presenter's success callback stores fetched companies in the same table.
 * The save button in the title bar hands the typed text back as the COMPANY_RESULT extra.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.CompanyBean;
import com.fenlera.xiaolai.bean.CompanyBeanDao;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.AutoStartWithAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class EditCompanyActivity extends MVPBaseActivity<EditCompanyContract.View, EditCompanyPresenter>
        implements EditCompanyContract.View {
    @BindView(R.id.et_company)
    AutoCompleteTextView etCompany;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    private List<CompanyBean> mCompanyList;
    private CompanyBeanDao mCompanyBeanDao;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_company);
        setRightTitleText(R.string.save);
        // Must come before initView, which reads and writes the table through this DAO.
        mCompanyBeanDao = MyApplication.getInstance().getDaoSession()
                .getCompanyBeanDao();
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_company;
    }


    @Override
    public EditCompanyPresenter createPresenter() {
        return new EditCompanyPresenter();
    }


    private void initView() {
        // Starts empty and is filled only with the defaults when the table has no rows.
        mCompanyList = new ArrayList<>();
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon switches to its active image as soon as there is any text, and
                // back to the default image when the field is empty.
                if (editable.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                }
            }
        });
        // On an empty table the defaults are stored and offered as suggestions at once.
        if (queryCompanyList() == null || queryCompanyList().size() == 0) {
            mCompanyList.add(new CompanyBean("北京"));
            mCompanyList.add(new CompanyBean("上海"));
            mCompanyList.add(new CompanyBean("山东"));
            mCompanyList.add(new CompanyBean("广东"));
            mCompanyList.add(new CompanyBean("浙江"));
            mCompanyList.add(new CompanyBean("江苏"));
            mCompanyList.add(new CompanyBean("天津"));
            mCompanyList.add(new CompanyBean("辽宁"));
            mCompanyList.add(new CompanyBean("河南"));
            insertCompanyList(mCompanyList);
            ArrayList<String> mDefaultCompanyDataList = new ArrayList<>();
            for (CompanyBean bean : mCompanyList) {
                mDefaultCompanyDataList.add(bean.getCompanyName());
            }
            etCompany.setAdapter(new AutoStartWithAdapter(this, mDefaultCompanyDataList));
        } else {
            ArrayList<String> list = new ArrayList<>();
            // Each stored row's company name becomes one suggestion, so the adapter receives names
            // only, not beans.
            for (int i = 0; i < queryCompanyList().size(); i++) {
                list.add(queryCompanyList().get(i).getCompanyName());
            }
            AutoStartWithAdapter autoStartWithAdapter = new AutoStartWithAdapter(this, list);
            etCompany.setAdapter(autoStartWithAdapter);
        }

    }

    @Override
    public void getEditCompanySuccess(List<CompanyBean> companyList) {
        // Fetched companies are only written to the table. They become suggestions the next time
        // the activity is created and initView runs.
        insertCompanyList(companyList);
    }


    @OnClick({R.id.ll_cancel, R.id.ll_base_right_titlebar_container})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                etCompany.getText().clear();
                break;
            case R.id.ll_base_right_titlebar_container:
                // An empty field makes save do nothing and the screen stays open. Any other text,
                // even only spaces, is returned.
                if (!etCompany.getText().toString().equals("")) {
                    // The launching intent is reused as the result, so its original extras travel
                    // back along with COMPANY_RESULT.
                    Intent intent = getIntent();
                    intent.putExtra("COMPANY_RESULT", etCompany.getText().toString());
                    setResult(RESULT_OK, intent);
                    EditCompanyActivity.this.finish();
                }
                break;
            default:
                // Any other view id is left to the base activity's handler.
                super.onClick(view);
        }
    }


    public void insertCompanyList(List<CompanyBean> company) {
        // Null or empty input returns without touching the database.
        if (company == null || company.isEmpty()) {

            return;
        }
        // insertInTx函数表示插入多条数据
        mCompanyBeanDao.insertInTx(company);

    }

    public List<CompanyBean> queryCompanyList() {
        //查询数据库
        QueryBuilder<CompanyBean> qb = mCompanyBeanDao.queryBuilder();
        // Returns every stored row, with no filter or ordering applied.
        List<CompanyBean> list = qb.list();
        return list;
    }
}

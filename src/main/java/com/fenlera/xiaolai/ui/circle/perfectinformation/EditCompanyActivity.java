/*
 * Lets the user enter a company name in an auto-complete field whose suggestions come from
 * CompanyBean rows in the local database, then returns the text to the caller. onCreate takes the
 * DAO from the application's session before initView, which reads every stored row. If the table
 * is empty it first inserts a fixed list of nine names and uses those. Save returns the field's
 * text as the COMPANY_RESULT extra and finishes, and getEditCompanySuccess stores rows handed over
 * by the presenter.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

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

public class EditCompanyActivity extends MVPBaseActivity<EditCompanyContract.View, EditCompanyPresenter> implements EditCompanyContract.View {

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
        // The DAO must be set before initView, since queryCompanyList and insertCompanyList both
        // use it.
        mCompanyBeanDao = MyApplication.getInstance().getDaoSession().getCompanyBeanDao();
        initView();
    }

    @Override
    public EditCompanyPresenter createPresenter() {
        return new EditCompanyPresenter();
    }

    private void initView() {
        mCompanyList = new ArrayList<>();
        // The watcher only swaps the clear icon; typing here sends no request.
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                } else {
                    ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                }
            }
        });

        // 查询数据库是否存在数据
        if (queryCompanyList() != null && queryCompanyList().size() != 0) {
            ArrayList<String> mQueryCompanyDataList = new ArrayList<>();
            for (int i = 0; i < queryCompanyList().size(); i++) {
                mQueryCompanyDataList.add(queryCompanyList().get(i).getCompanyName());
            }
            // The suggestion adapter gets the plain name strings, not the beans.
            AutoStartWithAdapter adapter = new AutoStartWithAdapter(this, mQueryCompanyDataList);
            etCompany.setAdapter(adapter);

        } else {
            mCompanyList.add(new CompanyBean("北京"));
            mCompanyList.add(new CompanyBean("上海"));
            mCompanyList.add(new CompanyBean("山东"));
            mCompanyList.add(new CompanyBean("广东"));
            mCompanyList.add(new CompanyBean("浙江"));
            mCompanyList.add(new CompanyBean("江苏"));
            mCompanyList.add(new CompanyBean("天津"));
            mCompanyList.add(new CompanyBean("辽宁"));
            mCompanyList.add(new CompanyBean("河南"));

            // Because the defaults are written to the database, the next launch finds rows and
            // takes the branch above.
            insertCompanyList(mCompanyList);
            ArrayList<String> mDefaultCompanyDataList = new ArrayList<>();
            for (CompanyBean bean : mCompanyList) {
                mDefaultCompanyDataList.add(bean.getCompanyName());
            }
            etCompany.setAdapter(new AutoStartWithAdapter(this, mDefaultCompanyDataList));
        }
    }

    @Override
    public void getEditCompanySuccess(List<CompanyBean> companyBeanList) {
        insertCompanyList(companyBeanList);
    }

    @Override
    @OnClick({R.id.ll_base_right_titlebar_container, R.id.ll_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_right_titlebar_container:
                // Only an exactly empty field is refused; text made only of spaces is returned as
                // it is.
                if (!etCompany.getText().toString().equals("")) {
                    Intent intent = getIntent();
                    intent.putExtra("COMPANY_RESULT", etCompany.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.ll_cancel:
                etCompany.getText().clear();
                break;
            default:
                // Any other id goes to the base class's click handling.
                super.onClick(v);
                break;
        }
    }

    /**
     * 封装插入方法
     */
    public void insertCompanyList(List<CompanyBean> companyBeanList) {
        if (companyBeanList == null || companyBeanList.isEmpty()) {
            return;
        }
        // insertInTx writes the whole list in one transaction.
        mCompanyBeanDao.insertInTx(companyBeanList);
    }

    /**
     * 查询所有的数据
     */
    public List<CompanyBean> queryCompanyList() {
        // The query builder has no conditions, so this returns every stored company row.
        return mCompanyBeanDao.queryBuilder().list();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_company;
    }

}

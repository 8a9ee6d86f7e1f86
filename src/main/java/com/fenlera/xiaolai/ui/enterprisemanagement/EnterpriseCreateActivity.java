/*
 * Collects the fields for a new enterprise application and hands one assembled bean to the
 * presenter. Text fields are typed directly, while industry, location and staff scale come from
 * outside pickers. Industry text and id arrive as EventBus events from a separate screen. Location
 * comes from a province/city dialog whose data is fetched once through the presenter and then
 * reused, and staff scale from its own dialog. Selections are kept in fields until submit, where
 * each field is checked in order and the first missing one is reported as a toast.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CompanyStaffScale;
import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.address.AddressTable;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.CompanyStaffScalePicker;
import com.fenlera.xiaolai.widget.ProvinceCityPicker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建企业
 */
public class EnterpriseCreateActivity extends BaseStateActivity<EnterpriseCreateContract.Presenter>
        implements EnterpriseCreateContract.View, ProvinceCityPicker.OnPickListener, CompanyStaffScalePicker.OnPickListener {

    /**
     * Fragment tag under which the staff scale dialog is added.
     */
    private static final String TAG_STAFFSCALE_DIALOG = "staffscale";
    @BindView(R.id.tv_enterprise_name)
    EditText tvEnterpriseName;
    @BindView(R.id.tv_industry_direction)
    TextView tvIndustryDirection;
    @BindView(R.id.ll_industry_direction)
    LinearLayout llIndustryDirection;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_personal_num)
    TextView tvPersonalNum;
    @BindView(R.id.ll_personal_num)
    LinearLayout llPersonalNum;
    @BindView(R.id.tv_nick_name)
    EditText tvNickName;
    @BindView(R.id.tv_position_name)
    EditText tvPositionName;
    @BindView(R.id.tv_department_name)
    EditText tvDepartmentName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.btn_step)
    TextView btnStep;
    /**
     * Last non-empty industry text, passed to the industry screen; it keeps its old value when the
     * label is blank.
     */
    private String industry = "";
    /**
     * Filled only by a confirmed location pick; empty until then.
     */
    private String cityCode = "";
    /**
     * Set only by onMoonEvent; stays 0 if no event arrives.
     */
    private int industryId;
    /**
     * Created once in initView and reused, so a second submit overwrites the same object's fields.
     */
    private EnterpriseCreateBean create;
    /**
     * Sent when the user never picks a scale, and used as the fallback when the picker returns
     * null.
     */
    private int staffScale = 1;
    private ProvinceCityPicker mPicker;
    private List<ProvinceBean> mDistrictData;
    /**
     * Becomes true once the picker has been shown with fetched data, after which address clicks
     * skip the network load.
     */
    private boolean mIsCanShowPicker = false;
    private CompanyStaffScalePicker companyStaffScalePicker;
    // 下列几个值用来保存picker当前的index
    int mProvinceIndex = 0;
    int mCityIndex = 0;
    int mDistrictIndex = 0;


    @Override
    public EnterpriseCreateContract.Presenter createPresenter() {
        return new EnterpriseCreatePresenter();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_enterprise;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; without it onMoonEvent would never receive the
        // chosen industry.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.create_enterprise);
        create = new EnterpriseCreateBean();
    }

    @OnClick({R.id.ll_industry_direction, R.id.ll_address, R.id.ll_personal_num, R.id.btn_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_industry_direction://所选行业
                if (!tvIndustryDirection.getText().toString().equals("")) {
                    industry = tvIndustryDirection.getText().toString();
                }
                // Passes the last industry text and request code 1 to the industry screen.
                UINavUtils.gotoIndustryDirectionActivity(EnterpriseCreateActivity.this, industry, 1);
                break;
            case R.id.ll_address://所在地
                // On the first click this fetches with showPicker true, which comes back through
                // updateAddressPickerView and opens the picker; if that fetch fails, the flag
                // stays false and the next click fetches again.
                if (mIsCanShowPicker) {
                    showPicker();
                } else {
                    mPresenter.fetchProvinceCityData(true);
                }
                break;
            case R.id.ll_personal_num://人员规模
                // A fresh dialog instance on every click; either picker callback clears the
                // reference again.
                companyStaffScalePicker = CompanyStaffScalePicker.newInstance();
                companyStaffScalePicker.show(getSupportFragmentManager(), TAG_STAFFSCALE_DIALOG);
                break;
            case R.id.btn_step://创建
                // Checks run top to bottom and stop at the first empty field, so one click shows
                // at most one toast; for example, a blank name with everything else filled shows
                // only the enterprise-name prompt. Phone is only checked for being non-empty.
                if (TextUtils.isEmpty(tvEnterpriseName.getText().toString())) {
                    ToastUtils.showMessageLong("请输入企业名称");
                } else if (TextUtils.isEmpty(tvIndustryDirection.getText().toString())) {
                    ToastUtils.showMessageLong("请选择所在行业");
                } else if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    ToastUtils.showMessageLong("请选择所在地");
                } else if (TextUtils.isEmpty(tvPersonalNum.getText().toString())) {
                    ToastUtils.showMessageLong("请选择人员规模");
                } else if (TextUtils.isEmpty(tvNickName.getText().toString())) {
                    ToastUtils.showMessageLong("请输入申请人姓名");
                } else if (TextUtils.isEmpty(getString(tvPositionName))) {
                    ToastUtils.showMessageLong("请输入职位");
                } else if (TextUtils.isEmpty(getString(tvDepartmentName))) {
                    ToastUtils.showMessageLong("请输入部门");
                } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ToastUtils.showMessageLong("请输入联系电话");
                } else {
                    create.setCompanyName(tvEnterpriseName.getText().toString());
                    create.setIndustryName(tvIndustryDirection.getText().toString());
                    // Sent as text: an id of 12 becomes "12", and it is "0" if no industry event
                    // was received.
                    create.setIndustryId("" + industryId);
                    create.setCityCode(cityCode);
                    create.setLocation(tvAddress.getText().toString());

                    // Not read from the label: this is the numeric id kept from the scale picker,
                    // or 1.
                    create.setStaffScale(staffScale);
                    create.setUserName(tvNickName.getText().toString());
                    create.setPositionName(tvPositionName.getText().toString());
                    create.setDepartment(tvDepartmentName.getText().toString());
                    create.setMobile(tvPhone.getText().toString());
                    mPresenter.fetchEnterpriseCreate(create);
                }

                break;
        }
    }

    /**
     * 创建企业成功
     */
    @Override
    public void showEnterpriseCreateSuccess() {
        UINavUtils.gotoEnterpriseResultActivity(getContext(), 1, 1);//创建企业成功
        // Finishing removes the filled form, so going back does not return to it after a
        // successful submit.
        finish();
    }

    /**
     * 得到省市的数据
     *
     * @param districtData
     * @param showPicker
     */
    @Override
    public void updateAddressPickerView(List<ProvinceBean> districtData, boolean showPicker) {
        // Stores the list even when not showing it, so a later showPicker has data to pass.
        mDistrictData = districtData;
        if (showPicker) showPicker();
    }

    /**
     * 显示省市选择的picker
     */
    private void showPicker() {
        // A new dialog each time, seeded with the cached list and the indices saved from the last
        // confirmed pick, so it reopens on that choice.
        mPicker = ProvinceCityPicker.newInstance();
        mPicker.setData(mDistrictData);
        mPicker.setInitPosition(mProvinceIndex, mCityIndex, mDistrictIndex);
        mIsCanShowPicker = true;
        mPicker.show(getSupportFragmentManager(), "picker");
    }

    /**
     * 接收行业信息
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean bean) {
        // Runs on the main thread per the annotation, so setting the label directly is allowed.
        tvIndustryDirection.setText(bean.getMessage());
        industryId = bean.getIndustryId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering here stops events reaching a destroyed activity; clearing mPicker drops
        // the dialog reference.
        mPicker = null;
    }


    @Override
    public void onPickerEnter(ProvinceCityPicker picker, AddressTable result) {
        //保存当前省市区index，以便picker再次打开的时候还是选中上次的值
        mProvinceIndex = result.getProvinceIndex();
        mCityIndex = result.getCityIndex();
        mDistrictIndex = result.getDistrictIndex();

        // Only the city name and code are kept; the district index is remembered for reopening but
        // is not sent.
        tvAddress.setText(result.getCityBean().getCityName());
        cityCode = result.getCityBean().getCityCode();
        mPicker = null;
    }

    @Override
    public void onPickerCancel(ProvinceCityPicker picker) {
        mPicker = null;
    }

    @Override
    public void onPickCompanySizeEnter(CompanyStaffScalePicker picker, CompanyStaffScale staffScale) {
        //选择公司规模
        this.staffScale = 1;
        // A null result leaves the default of 1, so the label always shows some size.
        if (staffScale != null) {
            this.staffScale = staffScale.getId();
        }
        // The label text is derived from the id by TextNumUtils, not taken from the picked object.
        tvPersonalNum.setText(TextNumUtils.getCompanySize(this.staffScale));
        picker.dismiss();
        companyStaffScalePicker = null;
    }

    @Override
    public void onPickerCancel(CompanyStaffScalePicker picker) {
        // Cancelling keeps the previous staffScale and label.
        picker.dismiss();
        companyStaffScalePicker = null;
    }

}

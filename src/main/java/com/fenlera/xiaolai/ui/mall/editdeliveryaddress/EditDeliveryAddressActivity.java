/*
 * Screen for adding or editing one delivery address, with an AddressBean as the state shared by
 * the form, the region dialog and the presenter. The mode and bean come from the launching intent
 * or from saved state, and edit mode fills the form from the bean. The MallCitySelectorDialog
 * reports picked regions through onSelected, which writes their names and codes into the bean.
 * Saving validates the fields in order, copies them into the bean and passes it to the presenter.
 * The presenter later calls navBack, which returns the bean as the activity result and closes the
 * screen.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.dialog.MallCitySelectorDialog;

public class EditDeliveryAddressActivity extends MVPBaseActivity<EditDeliveryAddressContract.View, EditDeliveryAddressPresenter> implements EditDeliveryAddressContract.View, MallCitySelectorDialog.OnCitySelectedListener {

    public static final String EXTRA_ADDRESS_INFO = "addressInfo";
    public static final String EXTRA_ADDRESS_TYPE = "addressType";
    /**
     * Read only from the launching intent; unlike the type and bean, it is not written to saved
     * state.
     */
    public static final String EXTRA_SOURCE = "SOURCE";

    /**
     * Used when the intent carries no type, and also whenever edit mode arrives without a bean.
     */
    public static final int TYPE_ADD_ADDRESS = 0;
    public static final int TYPE_EDIT_ADDRESS = 1;


    @BindView(R.id.tv_name)
    EditText tvName;

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_district)
    TextView tvDistrict;

    @BindView(R.id.tv_address)
    EditText tvAddress;
    private int mType;
    /**
     * The region names and codes in this bean are set only by the incoming bean or by onSelected,
     * never from a text field, so the region check on save depends on that callback.
     */
    private AddressBean mAddressBean;
    private String mSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first launch the values come from the intent. After recreation they come from
        // onSaveInstanceState, so region choices already written into the bean survive a rotation.
        if (savedInstanceState == null) {
            mType = getIntent().getIntExtra(EXTRA_ADDRESS_TYPE, TYPE_ADD_ADDRESS);
            mAddressBean = getIntent().getParcelableExtra(EXTRA_ADDRESS_INFO);
        } else {
            mType = savedInstanceState.getInt(EXTRA_ADDRESS_TYPE, TYPE_ADD_ADDRESS);
            mAddressBean = savedInstanceState.getParcelable(EXTRA_ADDRESS_INFO);
        }
        mSource = getIntent().getStringExtra(EXTRA_SOURCE);
        setStatusBarStype();
        // Edit mode needs a bean; an edit request with a null bean falls back to adding a new,
        // empty address.
        if (mType == TYPE_EDIT_ADDRESS && mAddressBean != null) {
            setTitle("地址编辑");
            initAddressViews(mAddressBean);
        } else {
            setTitle("添加地址");
            mAddressBean = new AddressBean();
        }

        setRightTitleText(R.string.save);

        // Created after the views are bound; showPicker assumes it is non-null.
        mCitySelectorDialog = new MallCitySelectorDialog(this);
        mCitySelectorDialog.setOnCitySelectedListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_ADDRESS_TYPE, mType);
        outState.putParcelable(EXTRA_ADDRESS_INFO, mAddressBean);
    }

    @Override
    public EditDeliveryAddressPresenter createPresenter() {
        return new EditDeliveryAddressPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_delivery_address;
    }

    /**
     * The annotation binds only the district view to this method. The title-bar case runs only if
     * that click is routed here, and any other id goes to the superclass.
     */
    @OnClick(R.id.tv_district)
    @Override
    public void onClick( View view) {

        switch (view.getId()) {
            case R.id.tv_district:
                showPicker();
                break;
            case R.id.ll_base_right_titlebar_container:
                //提交地址
                String name = tvName.getText().toString();
                // A name that is blank after trimming is rejected. The 15-character limit counts
                // the untrimmed text, and the untrimmed text is what gets stored.
                if (TextUtils.isEmpty(name.trim())) {
                    ToastUtils.showMessageShort("请填写收货人姓名");
                    return;
                }
                if (name.length() > 15) {
                    ToastUtils.showMessageShort("收货人姓名不得超过15个字");
                    return;
                }
                mAddressBean.setConsignee(name);
                String phone = tvPhone.getText().toString();
                if (TextUtils.isEmpty(phone.trim())) {
                    ToastUtils.showMessageShort("请填写手机号码");
                    return;
                }
                // The field is read again here; the value checked is the same text that setMobile
                // stores.
                if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    ToastUtils.showMessageShort("请检查手机号格式");
                    return;
                }
                mAddressBean.setMobile(phone);
                // Rejected only when province, city and district are all empty; a bean with any
                // one of them set passes.
                if (TextUtils.isEmpty(mAddressBean.getProvinceName())
                        && TextUtils.isEmpty(mAddressBean.getCityName())
                        && TextUtils.isEmpty(mAddressBean.getDistrictName())) {
                    ToastUtils.showMessageShort("请选择所在地区");
                    return;
                }
                String address = tvAddress.getText().toString();
                // Not trimmed, so five spaces have length 5 and pass both checks.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showMessageShort("请填写详细地址");
                    return;
                }
                if (address.length() < 5) {
                    ToastUtils.showMessageShort("详细地址最少输入5个字符");
                    return;
                }
                mAddressBean.setDetail(address);
                // Nothing else happens here; the screen closes only when the presenter calls
                // navBack after a successful save.
                mPresenter.submitAddress(mAddressBean);

                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Joins the non-empty region names with single spaces and trims the trailing space. For
     * example, a province and a city with no district or town give "province city". The selector
     * fields are seeded from the bean only while mProvince is null, so a later call from
     * onSelected keeps the dialog's own selection.
     */
    private void initAddressViews(AddressBean addressBean) {
        tvName.setText(addressBean.getConsignee());
        tvPhone.setText(addressBean.getMobile());
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(addressBean.getProvinceName())) {
            sb.append(addressBean.getProvinceName());
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(addressBean.getCityName())) {
            sb.append(addressBean.getCityName());
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(addressBean.getDistrictName())) {
            sb.append(addressBean.getDistrictName());
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(addressBean.getTownName())) {
            sb.append(addressBean.getTownName());
            sb.append(" ");
        }
        tvDistrict.setText(sb.toString().trim());
        tvAddress.setText(addressBean.getDetail());
        if (mProvince == null) {
            // A null, empty or non-numeric code becomes 0 through parseInt.
            mProvince = new MallCitySelectorDialog.CityBean(parseInt(addressBean.getProvinceCode()), addressBean.getProvinceName());
            mCity = new MallCitySelectorDialog.CityBean(parseInt(addressBean.getCityCode()), addressBean.getCityName());
            mDistrict = new MallCitySelectorDialog.CityBean(parseInt(addressBean.getDistrictCode()), addressBean.getDistrictName());
            mStreet = new MallCitySelectorDialog.CityBean(parseInt(addressBean.getTownCode()), addressBean.getTownName());
        }
    }

    /**
     * For example, "440000" gives 440000, while null, "" or a value outside the int range give 0,
     * because Integer.parseInt throws NumberFormatException in each of those cases.
     */
    private static int parseInt(String numStr){
        int result;
        try {
            result = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    @Override
    public void navBack(AddressBean bean) {
        // The launching intent is reused as the result, so its original extras go back along with
        // the bean under "ADDRESS_BEAN".
        Intent intent = getIntent();
        intent.putExtra("ADDRESS_BEAN", bean);
        setResult(RESULT_OK, intent);
        // The result is set first so that it is attached when the back press finishes the
        // activity.
        onBackPressed();
    }


    /**
     * These hold the current selection. In edit mode they are seeded from the bean; in add mode
     * they stay null until the first pick and are passed to initData as null.
     */
    private MallCitySelectorDialog.CityBean mProvince;
    private MallCitySelectorDialog.CityBean mCity;
    private MallCitySelectorDialog.CityBean mDistrict;
    private MallCitySelectorDialog.CityBean mStreet;
    private MallCitySelectorDialog mCitySelectorDialog;


    private void showPicker() {
        // The current selection is passed in every time the dialog opens, so it reopens where the
        // user last left it.
        mCitySelectorDialog.initData(mProvince, mCity, mDistrict, mStreet);
        mCitySelectorDialog.show();

    }

    /**
     * Province, city and district are dereferenced without null checks; only the town may be null.
     */
    @Override
    public void onSelected(MallCitySelectorDialog.CityBean province, MallCitySelectorDialog.CityBean city, MallCitySelectorDialog.CityBean district, @Nullable MallCitySelectorDialog.CityBean town) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mStreet = town;
        mAddressBean.setProvinceName(mProvince.getBaseCityname());
        mAddressBean.setProvinceCode(String.valueOf(mProvince.getBaseCityId()));
        mAddressBean.setCityName(mCity.getBaseCityname());
        mAddressBean.setCityCode(String.valueOf(mCity.getBaseCityId()));
        mAddressBean.setDistrictName(mDistrict.getBaseCityname());
        mAddressBean.setDistrictCode(String.valueOf(mDistrict.getBaseCityId()));
        // The typed text is copied into the bean because initAddressViews below rewrites every
        // text field from the bean. Without this copy, unsaved typing would be wiped.
        mAddressBean.setMobile(getString(tvPhone));
        mAddressBean.setConsignee(getString(tvName));
        mAddressBean.setDetail(getString(tvAddress));

        if (mStreet != null) {
            mAddressBean.setTownName(mStreet.getBaseCityname());
            mAddressBean.setTownCode(String.valueOf(mStreet.getBaseCityId()));
        } else {
            // With no town, the town fields are cleared to empty strings, so a town from an
            // earlier pick does not remain.
            mAddressBean.setTownName("");
            mAddressBean.setTownCode("");
        }
        initAddressViews(mAddressBean);
        // Puts focus and the cursor at the end of the detail field, the next field to fill.
        tvAddress.requestFocus();
        tvAddress.setSelection(tvAddress.length());
    }
}

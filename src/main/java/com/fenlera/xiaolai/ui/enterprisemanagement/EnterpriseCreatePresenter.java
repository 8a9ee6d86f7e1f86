/*
 * Turns the two contract requests into API calls, each wrapped in a progress subscriber bound to
 * the view, and forwards only successful results to the view.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import java.util.List;

public class EnterpriseCreatePresenter extends BaseStatePresenterImpl<EnterpriseCreateContract.View>
        implements EnterpriseCreateContract.Presenter {
    /**
     * Nothing is loaded on start; region data is requested only when the address row is clicked.
     */
    @Override
    public void start() {

    }

    /**
     * 创建企业申请
     *
     * @param create
     */
    @Override
    public void fetchEnterpriseCreate(EnterpriseCreateBean create) {
        // Only success is handled here; the bean is sent exactly as the activity built it.
        getApiStore().EnterpriseCreate(create, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().showEnterpriseCreateSuccess();//企业创建申请提交成功
            }
        });
    }

    /**
     * 获取省市的三级联动
     *
     * @param showPicker
     */
    @Override
    public void fetchProvinceCityData(boolean showPicker) {
        getApiStore().getProvinceCityData(new ProgressSubscriber<List<ProvinceBean>>(getView()) {
            @Override
            protected void onSuccess(List<ProvinceBean> districtData) {
                // showPicker is captured from the argument and passed back, so the view decides
                // whether to open the dialog.
                getView().updateAddressPickerView(districtData, showPicker);
            }
        });

    }

}

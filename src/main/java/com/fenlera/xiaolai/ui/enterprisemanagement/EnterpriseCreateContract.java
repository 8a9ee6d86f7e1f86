/*
 * Pairs the create-enterprise screen with its presenter: the presenter is asked to submit or to
 * load region data, and it reports back through the two view callbacks.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * 企业管理
 */

public class EnterpriseCreateContract {

    /**
     * Implemented by the activity; both methods are called from request success paths.
     */
    interface View extends BaseStateView {
        /**
         * 创建企业申请   成功
         */
        void showEnterpriseCreateSuccess();

        /**
         * 得到省市的数据
         *
         * @param districtData
         * @param showPicker
         */
        void updateAddressPickerView(List<ProvinceBean> districtData, boolean showPicker);
    }

    /**
     * The showPicker flag given to fetchProvinceCityData is handed back unchanged in
     * updateAddressPickerView.
     */
    interface Presenter extends BaseStatePresenter<View> {

        /**
         * 创建企业申请
         *
         * @param create
         */
        void fetchEnterpriseCreate(EnterpriseCreateBean create);


        /**
         * 获取省市的三级联动
         *
         * @param showPicker
         */
        void fetchProvinceCityData(boolean showPicker);
    }

}

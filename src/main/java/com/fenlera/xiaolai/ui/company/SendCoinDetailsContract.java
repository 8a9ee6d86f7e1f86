/*
 * Pairs the send-details screen with its presenter. The presenter fetches the record's staff, and
 * the view receives the whole detail bean.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.CropRecordDetailBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

class SendCoinDetailsContract {

    interface View extends BaseStateView {

        /**
         * @param cropRecordBean 更新发币员工积分列表
         */
        void updateStaffListView(CropRecordDetailBean cropRecordBean);

    }

    interface Presenter extends BaseStatePresenter<View> {

        /**
         * Starts a request for the staff of the trade number given to the presenter.
         */
        void fetchRecordStaffInfo();

    }

}

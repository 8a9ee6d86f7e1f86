/*
 * Pairs the view and presenter interfaces of the apply-record screen: the presenter fetches a page
 * on request, and the view receives it with a flag saying whether it replaces or extends the list.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.ApplyRecordBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class ApplyRecordContract {
    interface View extends BaseStateView {
        void showPageRecordData(List<ApplyRecordBean> records, boolean reLoad);
    }

    interface Presenter extends BaseStatePresenter<ApplyRecordContract.View> {
        void fetchRecord(boolean isPull);
    }
}

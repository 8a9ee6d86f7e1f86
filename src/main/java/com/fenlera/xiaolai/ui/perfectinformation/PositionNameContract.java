/*
 * Declares the view callbacks and presenter calls for searching job titles page by page and saving
 * the chosen one.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PositionNameContract {
    interface View extends BaseView{
        void getPositionNameSuccess(CompanyPositionBean companyPosition);

        void showPositionNameData();
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * isShowDialog decides whether the request shows and closes a progress dialog.
         */
        void fetchPositionName(int pageIndex, String postionName,boolean isShowDialog);

        void fetchSavedPositionName(String positionSave);
    }
}

/*
 * Declares the two sides of the edit-position screen: the view receives the fetched position list,
 * and the presenter starts that fetch.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.PositionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class EditPositionContract {
    interface View extends BaseView {
        void getEditPositionSuccess(List<PositionBean> positionList);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchEditPosition();
    }
}

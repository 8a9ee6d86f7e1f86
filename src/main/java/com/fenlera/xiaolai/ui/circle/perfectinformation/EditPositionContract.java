package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.PositionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

/**
 * Pairs the position-editing view, which receives the fetched position list, with a presenter that
 * starts that fetch.
 */
public class EditPositionContract{
    interface View extends BaseView {
        void getEditPositionSuccess(List<PositionBean> positionBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchEditPosition();
    }
}

/*
 * Pairs the privacy settings view, which receives the loaded settings, with the presenter that
 * fetches them.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.PrivacySettingBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PrivacySettingContract {
    interface View extends BaseView{

        void showPrivacySettingData(PrivacySettingBean bean);
    }

    interface Presenter extends BasePresenter<View>{

        /**
         * 获取隐私设置数据
         */
        void fetchPrivacySetting();
    }
}

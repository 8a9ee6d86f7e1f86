/*
 * Declares the view and presenter roles for the privacy settings screen. The presenter fetches the
 * settings and hands the parsed bean back through showPrivacySettingData.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.PrivacySettingBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PrivacySettingContract {
    interface View extends BaseView{
        void showPrivacySettingData(PrivacySettingBean fileBean);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchPrivacySetting();
    }
}

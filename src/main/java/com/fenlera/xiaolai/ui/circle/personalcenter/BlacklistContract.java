/*
 * Declares what the blacklist screen and its presenter offer each other. The presenter offers
 * paged loading and removal by user id. The screen offers callbacks for the data, a removal, no
 * network and a page fault.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.BlacklistBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class BlacklistContract {
    interface View extends BaseView {
        void showBlacklistData(BlacklistBean bean);

        void getNoNetWork();

        void showToBlackSuccess(String blackUserId);

        void getNoPageFault();
    }

    //P层   控制M
    interface Presenter extends BasePresenter<View> {
        void fetchBlacklistData(int pageIndex);

        void fetchToBlack(String friendid);
    }
}

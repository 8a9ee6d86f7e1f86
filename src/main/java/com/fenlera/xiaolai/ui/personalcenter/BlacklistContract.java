/*
 * Declares what the blacklist screen shows (a page of entries, a confirmed removal, the no-network
 * and error states) and the two requests its presenter makes.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BlacklistBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class BlacklistContract {
    interface View extends BaseView {

        /**
         * 显示黑名单列表
         */
        void showBlacklistData(BlacklistBean blacklistBean);

        /**
         * Receives the same id that was passed to fetchToBlack, so the view can find the row to
         * drop.
         */
        void showToBlackSuccess(String blackUserId);

        void getNoNetWork();

        void getNoPageFault();
    }

    interface Presenter extends BasePresenter<BlacklistContract.View> {
        void fetchBlacklistData(int pageIndex);

        void fetchToBlack(String blackUserId);
    }
}

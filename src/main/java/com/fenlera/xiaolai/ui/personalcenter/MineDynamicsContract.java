/*
 * Pairs the view callbacks with the presenter requests of the dynamics screen. fetchMineDynamics
 * is answered by showMineDynamicsData or by one of the two error callbacks, and a successful
 * fetchItemClickZan by showItemClickZanSuccess with the same isLike value.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MineDynamicsContract {
    interface View extends BaseView {
        void showMineDynamicsData(MineTopicBean mineTopicBean);

        void showItemClickZanSuccess(boolean isLike);

        void getNoNetWork();

        void getNoPageFault();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 分页获取自己的动态列表
         *
         * @param pageIndex
         */
        void fetchMineDynamics(int pageIndex);

        /**
         * 获取自己的动态列表时赞
         *
         * @param dynId
         * @param dynUserId
         * @param isLike
         */
        void fetchItemClickZan(String dynId, String dynUserId, boolean isLike);
    }
}

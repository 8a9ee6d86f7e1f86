/*
 * Declares the two sides of the follow-list screen. The view shows pages of followed users, the
 * no-network and page-fault states, and the result of a follow toggle. The presenter fetches a
 * page for a given user and sends a follow or unfollow request. The presenter hands back the row
 * position so the view can update the matching row.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MineAttentionContract {

    interface View extends BaseView {

        /**
         * 展示我关注的人
         * @param mineAttentionBean
         */
        void showMineAttentionData(MineAttentionBean mineAttentionBean);

        void getNoNetWork();
        void getNoPageFault();

        //关注是否成功回调
        void showAttentionSuccess(boolean isFollow,int attentionStatus,int position);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchMineAttention(int pageIndex, String userId);

        //是否关注接口
        void fetchSetWhetherAttention(int accountId, int status, int position);
    }

}

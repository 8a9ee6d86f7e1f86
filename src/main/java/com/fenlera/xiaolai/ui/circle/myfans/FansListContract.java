package com.fenlera.xiaolai.ui.circle.myfans;

import com.fenlera.xiaolai.bean.FansBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;
import com.fenlera.xiaolai.ui.message.MessageMainFragment;

import java.util.List;

/**
 * The fans list screen is split into a presenter that fetches and follows, and a view that shows
 * the results.
 */
class FansListContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取粉丝列表.
         *
         * @param userId       目标用户id
         * @param isPullDown   是否为下拉刷新
         * @param mine         是否查看自己的列表
         * @param userMsgTypes 新的粉丝UserMsgTypes
         */
        void fetchFans(String userId, boolean isPullDown, boolean mine, int userMsgTypes);

        /**
         * 关注用户
         *
         * @param userId          用户id
         * @param isAttention     是否关注，true为关注，false为取消关注
         * @param adapterPosition 列表中的位置
         */
        void follow(String userId, boolean isAttention, int adapterPosition);
    }

    /**
     * Implementations must also provide the methods of MessageMainFragment.MessageRefreshable.
     */
    interface View extends BaseView, MessageMainFragment.MessageRefreshable {
        /**
         * 更新列表
         *
         * @param data         数据集
         * @param isPullToDown true：下拉刷新，false：上拉刷新
         */
        void updateListView(List<FansBean> data, boolean isPullToDown);

        /**
         * 结束刷新
         */
        void completeRefresh();

        /**
         * position is the one passed to follow(); attentionStatus is the value returned by the
         * server.
         */
        void updateAttentionStatusView(int position, int attentionStatus);
    }
}

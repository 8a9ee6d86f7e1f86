/*
 * Defines the search screen's calls: the activity calls fetchMineSearch or
 * fetchSearchSetWhetherAttention, and the presenter replies through showMineSearchData,
 * showAttentionSuccess or one of the two error callbacks.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MineSearchContract {
    interface View extends BaseView {
        //搜索我关注得人
        void showMineSearchData(MineAttentionBean mineAttentionBean);

        //搜索关注
        void showAttentionSuccess(boolean whetherSuccess, int flag);

        //提示没有网络
        void getNoNetWork();

        //提示服务器异常
        void getNoPageFault();
    }

    /**
     * Like View, this interface has no access modifier, so only code in this package can use it.
     */
    interface Presenter extends BasePresenter<MineSearchContract.View> {
        //搜索我关注的人
        void fetchMineSearch(String searchContent, int pageIndex);

        //搜索是否关注
        void fetchSearchSetWhetherAttention(int beAttentionUserId, int attentionStatus);
    }
}

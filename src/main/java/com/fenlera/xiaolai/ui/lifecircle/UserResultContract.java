/*
 * Pairs a user search screen with its presenter: the presenter fetches results by keyword and page
 * and changes attention for a user, and the view receives the results and the attention outcome.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class UserResultContract {
    interface Presenter extends BasePresenter<View> {
        void fetchUserResult(String keyWord, int page);

        void fetchSetWhetherAttention(int num, int userId);
    }

    interface View extends BaseView {
        void showUserResultData(TopTopicBean adapter);

        void showAttentionSuccess(boolean shouldAttention, int userId);
    }
}

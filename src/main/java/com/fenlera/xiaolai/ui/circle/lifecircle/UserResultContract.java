/*
 * Pairs a presenter that loads user search results for a keyword and changes follow state for a
 * row position with a view that shows those results and the outcome of a follow change.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class UserResultContract {
    interface Presenter extends BasePresenter<View> {

        void fetchUserResult(String keyWord, int isLast);

        void fetchSetWhetherAttention(int type, int attention, int position);
    }

    interface View extends BaseView {

        void showUserResultData(TopTopicBean data);

        void showAttentionSuccess(boolean remove, int attention, int position);
    }
}

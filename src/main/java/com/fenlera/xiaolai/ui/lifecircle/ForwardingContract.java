/*
 * Pairs the repost screen and its presenter: submit reposts a dynamic and shareTopic a topic, both
 * with the user's text, and navBack reports the outcome.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ForwardingContract {

    interface View extends BaseView {
        void navBack(boolean isSuccess);
    }

    interface Presenter extends BasePresenter<View> {
        void submit(String content, String shareDynId);
        void shareTopic(String content, String shareTopicId);
    }
}

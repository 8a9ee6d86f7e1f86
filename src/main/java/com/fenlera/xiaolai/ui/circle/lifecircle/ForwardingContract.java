package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ForwardingContract {
    interface View extends BaseView {
        void publish(boolean success);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * content is sent as the post text, l as shareDynId and p as dynamicPath.
         */
        void submit(String content, String l, String p);
        void shareTopic(String content, String topicId);
    }
}

package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ForwardingContract {
    interface View extends BaseView {
        void publish(boolean success);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * content is sent as the post text, shareDynId and dynamicPath under their own names.
         */
        void submit(String content, String shareDynId, String dynamicPath);
        void shareTopic(String content, String topicId);
    }
}

/*
 * MVP contract for publishing a post. The View asks the Presenter to upload images, fetch hot
 * topics or commit the post. The Presenter answers through refreshHotTopicsView and navBack.
 */
package com.fenlera.xiaolai.ui.publishcircle;

import android.net.Uri;

import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PublishCircleContract {

    interface Presenter extends BasePresenter<View> {
        void uploadImages(List<Uri> images);

        void commitDynamic(String onlyTopic, String content, String position, String topics,
                           String images, String privacySetting, String location);

        /**
         * This overload takes image Uris instead of a prepared images string, and its parameters
         * come in a different order.
         */
        void commitDynamic(String onlyTopic, List<Uri> images, String content, String position, String topics,
                           String privacySetting, String location);

        void fetchHotTopics();
    }

    interface View extends BaseView {

        void refreshHotTopicsView(List<HotTopic> topics);

        void navBack();

    }

}

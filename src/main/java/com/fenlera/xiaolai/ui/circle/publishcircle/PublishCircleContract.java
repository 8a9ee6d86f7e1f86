/*
 * Defines the calls between the publish screen and its presenter: the view closes itself and shows
 * hot topics, and the presenter fetches topics and submits posts.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.net.Uri;

import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PublishCircleContract {
  interface View extends BaseView {

    void navBack();

    void refreshHotTopicsView(List<HotTopic> topics);
  }

  interface Presenter extends BasePresenter<View> {

    /**
     * imgJson is a JSON array of uploaded images sent as it is; the list overload builds it after
     * uploading, or passes "[]" when there are no images.
     */
    void commitDynamic(String content, String imgJson, String tid, String latStr, String lotStr,
        String addressTitle, String addressTxt);

    void commitDynamic(String content, List<Uri> dataSet, String tid, String latStr, String lotStr,
        String addressTitle, String addressTxt);

    void fetchHotTopics();
  }
}

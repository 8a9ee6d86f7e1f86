/*
 * Pairs a view interface and a presenter interface for one user's detail page. The presenter
 * fetches the profile, pages of posts and chat permission, and runs follow, block, report and like
 * actions. It reports each outcome through a view callback, such as concernResult for a follow
 * change or whenDynamicEmpty when the first page has no posts.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PersonalDetailContractV2 {

  interface View extends BaseView {

    void showDynamics(List<DynamicBean> dynamics);

    void showPersonalInfo(PersonalInforBean personalInforBean);

    /**
     * On failure, success is false and isAttention carries back the status the caller asked for.
     */
    void concernResult(boolean success, int isAttention);

    void showFollowTopic(String topicId, int op, int pos);

    void likeDynamicResult(String dynId, boolean isLike);

    void navToChat(String timUserId);

    void whenDynamicEmpty();
  }

  interface Presenter extends BasePresenter<View> {


    void fetchPersonalDynamic();

    void fetchPersonalInfo();

    void concern(int status);

    void fetchToBlack();

    void fetchTipOffUser();

    void likeDynamic(int pos, String dynId, boolean like);

    void fetchFollowTopic(String topicId, boolean isAttention, int pos);

    void fetchChatPermission();
  }
}

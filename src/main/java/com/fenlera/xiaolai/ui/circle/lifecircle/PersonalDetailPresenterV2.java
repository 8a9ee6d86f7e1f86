/*
 * Drives a user's detail page. attachView creates the detail and topic models from the view's
 * context and hands both to the base presenter. setUserId must run before any detail-model
 * request, since each of them sends mUserId. Each method makes one request, and its subscriber's
 * onNext parses the string payload with fastjson before calling the view. mPageIndex persists
 * across fetchPersonalDynamic calls, so repeated calls walk through the pages.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.PersonalDetailModelImpV2;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.PersonalDetailModelV2;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

class PersonalDetailPresenterV2 extends BasePresenterImpl<PersonalDetailContractV2.View> implements
    PersonalDetailContractV2.Presenter {

  private PersonalDetailModelV2 mPersonalDetailModel;
  private SingleTopicModelImpl singleTopicModel;

  private String mUserId;
  private int mPageIndex = 1;
  private int mPageSize = 10;

  @Override
  public void attachView(PersonalDetailContractV2.View view) {
    super.attachView(view);
    // The models are built here rather than in a constructor because the detail model needs the
    // view's context.
    mPersonalDetailModel = new PersonalDetailModelImpV2(view.getContext());
    singleTopicModel = new SingleTopicModelImpl();
    addModel(mPersonalDetailModel, singleTopicModel);
  }

  /**
   * Until this is called, mUserId is null and is sent as such by every detail-model request.
   */
  public void setUserId(String userId) {
    mUserId = userId;
  }

  @Override
  public void fetchFollowTopic(final String topicId, boolean isAttention, final int pos) {
    // true is sent as 1 and false as 2. The view then gets the isAttention value from the reply,
    // not the requested one, along with the topic id and the list position.
    singleTopicModel
        .setAttentionNetword(getView().getContext(), topicId, isAttention ? 1 : 2,
            new SimpleSubscriber(getView().getContext()) {
              @Override
              public void onNext(BaseResponse baseResponse) {
                JSONObject object = JSON.parseObject((String) baseResponse.getData());
                // getIntValue yields 0 when the key is absent.
                int isAttentionInter = object.getIntValue("isAttention");
                getView().showFollowTopic(topicId, isAttentionInter, pos);
              }

              @Override
              public void onError(ExceptionHandle.ResponseThrowable t) {
                ToastUtils.showCenterMessageShort(t.message);
              }
            });

  }

  @Override
  public void fetchPersonalDynamic() {
    mPersonalDetailModel
        .getPersonalDynamics(mPageIndex, mPageSize, mUserId,
            new SimpleSubscriber(getView(), false) {
              @Override
              public void onNext(BaseResponse baseResponse) {
                String data = (String) baseResponse.getData();
                MineTopicBean bean = JSONObject.parseObject(data, MineTopicBean.class);
                // An empty first page means the user has nothing to show. The view switches to its
                // empty state and mPageIndex stays at 1.
                if (mPageIndex == 1 && CollectionUtils.isEmpty(bean.getDataList())) {
                  //无可看的留言
                  getView().whenDynamicEmpty();
                  return;
                }
                // With pageCount 3, pages 1 to 3 each advance mPageIndex. Once it reaches 4, later
                // calls keep requesting page 4 and pass its items to the view without advancing.
                if (mPageIndex <= bean.getPageCount()) {
                  getView().showDynamics(bean.getDataList());
                  ++mPageIndex;
                } else {
                  getView().showDynamics(bean.getDataList());
                }
              }
            });
  }

  @Override
  public void fetchPersonalInfo() {
    mPersonalDetailModel.getPersonalInfo(mUserId, new SimpleSubscriber(getView(), false) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        PersonalInforBean personalInforBean = JSONObject
            .parseObject((String) baseResponse.getData(), PersonalInforBean.class);
        getView().showPersonalInfo(personalInforBean);
      }
    });
  }

  @Override
  public void concern(int status) {
    StatisticManager.onStatisticEvent("Operation_Homepage_Operation", "关注",null);
    // The subscriber's second argument is true only below API 21 (Lollipop).
    boolean interceptLoading = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    mPersonalDetailModel
        .concern(mUserId, status, new SimpleSubscriber(getView(), interceptLoading) {
          @Override
          public void onNext(BaseResponse baseResponse) {
            JSONObject object = JSON.parseObject((String) baseResponse.getData());
            int attentionStatus = object.getInteger("attentionStatus");
            getView().concernResult(true, attentionStatus);
          }

          @Override
          public void onError(ExceptionHandle.ResponseThrowable t) {
            super.onError(t);
            // The base error handling runs first. The view then receives the status that was
            // requested, so it can keep its previous state.
            getView().concernResult(false, status);
          }
        });
  }

  @Override
  public void fetchToBlack() {
    mPersonalDetailModel.addToBlack(mUserId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        ToastUtils.showMessageLong("已将该用户添加至黑名单");
      }

      @Override
      public void onError(ExceptionHandle.ResponseThrowable t) {
        // A 400 shows the server's message as a centered toast. Any other error falls back to
        // SimpleSubscriber's default handling.
        if (t.code == 400) {
          ToastUtils.showCenterMessageShort(t.message);
        } else {
          super.onError(t);
        }
      }
    });
  }

  @Override
  public void fetchTipOffUser() {
    StatisticManager.onStatisticEvent("Operation_Homepage_Operation", "举报",null);
    mPersonalDetailModel.tipOffUser(mUserId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        ToastUtils.showMessageLong("举报成功");
      }

      @Override
      public void onError(ExceptionHandle.ResponseThrowable t) {
        // Same 400 split as in fetchToBlack.
        if (t.code == 400) {
          ToastUtils.showCenterMessageShort(t.message);
        } else {
          super.onError(t);
        }
      }
    });
  }

  @Override
  public void likeDynamic(int pos, final String dynId, final boolean isLike) {
    mPersonalDetailModel.likeDynamic(dynId, mUserId, isLike, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        // The view hears about the like only on success, and gets the requested like state rather
        // than a value from the reply.
        getView().likeDynamicResult(dynId, isLike);
      }
    });
  }

  @Override
  public void fetchChatPermission() {
    StatisticManager.onStatisticEvent("Operation_Homepage_Operation", "消息",null);
    mPersonalDetailModel.getChatPermission(mUserId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        JSONObject object = JSON.parseObject((String) baseResponse.getData());
        int privacyStatus = object.getIntValue("privacyStatus");
        String timUserId = object.getString("timUserId");

        // Only privacyStatus 1 opens the chat with the returned timUserId. Any other value,
        // including 0 for a missing key, shows the denial toast.
        if (privacyStatus == 1) {
          getView().navToChat(timUserId);
        } else {
          ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
        }
      }
    });
  }
}

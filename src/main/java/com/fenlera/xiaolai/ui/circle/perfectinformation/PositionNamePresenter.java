/*
 * Runs the position search and save requests for the view. Searches ask for pages of ten, with
 * PageMemoHelper tracking the page position, and each response becomes one getPositionNameSuccess
 * call. Saving calls updateUserInfo with only the position name set and tells the view on success.
 * attachView must run before fetchPositionName, since it creates the helper.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressStateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

public class PositionNamePresenter extends BaseStatePresenterImpl<PositionNameContract.View> implements
    PositionNameContract.Presenter {


  private PageMemoHelper mPageMemoHelper;

  @Override
  public void start() {

  }

  @Override
  public void attachView(PositionNameContract.View view) {
    super.attachView(view);
    mPageMemoHelper = new PageMemoHelper();
  }

  @Override
  public void fetchPositionName(String key, boolean isPullDown) {
    // Records whether this is a fresh search before the helper's position is read and sent as the
    // page argument, with a page size of "10".
    mPageMemoHelper.updateRefreshStatus(isPullDown);
    getApiStore().searchPositionByName(key, String.valueOf(mPageMemoHelper.getPosition()), "10",
        new BaseRefreshSubscriber<BasePageBean<CompanyPositionBean>>(getView()) {
          @Override
          protected void onSuccess(BasePageBean<CompanyPositionBean> companyPositionBeanBasePageBean) {
            // An empty first page just clears the list. An empty later page shows a short toast
            // and then also clears it, because the view treats a null list as empty.
            if (isPullDown && CollectionUtils.isEmpty(companyPositionBeanBasePageBean.getDataList())) {
              getView().getPositionNameSuccess(null, true);
            } else if(CollectionUtils.isEmpty(companyPositionBeanBasePageBean.getDataList())){
              ToastUtils.showMessageShort("没有更多了");
              getView().getPositionNameSuccess(null, false);
            }else {
              getView().getPositionNameSuccess(companyPositionBeanBasePageBean.getDataList(), isPullDown);
            }

          }

          @Override
          protected void onFail() {

          }
        });
  }

  @Override
  public void fetchSavedPositionName(String name) {
    // Every field but the position name is passed as null. showPositionNameData runs only on
    // success, so after a failed save the screen stays open.
    getApiStore().updateUserInfo(
        null, null, null, null,
        null, name,
        null, null,
        new ProgressStateSubscriber<Object>(getView()) {
          @Override
          protected void onSuccess(Object o) {
            getView().showPositionNameData();
          }
        });
  }

}

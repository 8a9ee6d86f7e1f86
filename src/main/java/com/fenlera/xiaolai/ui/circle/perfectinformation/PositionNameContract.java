/*
 * Declares both sides of the position-name screen: the view receives search results and the save
 * confirmation, and the presenter starts searches and saves.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class PositionNameContract {

  interface View extends BaseStateView {

    /**
     * A true isPullDown means the items replace the current suggestions; false means they are a
     * further page to append; a null list clears them.
     */
    void getPositionNameSuccess(List<CompanyPositionBean> list, boolean isPullDown);

    void showPositionNameData();

  }


  interface Presenter extends BaseStatePresenter<View> {

    void fetchPositionName(String key, boolean isPullDown);

    void fetchSavedPositionName(String name);
  }

}

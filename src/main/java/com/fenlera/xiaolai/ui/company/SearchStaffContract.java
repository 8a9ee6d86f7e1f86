/*
 * Defines the calls between the staff search screen and its presenter. The presenter offers a
 * keyword search that can restart paging and a load-more for the next page. The view offers
 * callbacks that show a page of StaffInfo and end pull-to-refresh.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class SearchStaffContract {

    interface View extends BaseStateView {

        void showStaffList(List<StaffInfo> dataList, int currentPage, int totalPage);

        void completeRefreshing();
    }

    interface Presenter extends BaseStatePresenter<View> {

        void searchByKeyword(String keyword, boolean refresh);

        void loadMore();
    }
}

/*
 * Defines the calls between the staff profile screen and its presenter. The presenter drives the
 * view's layout mode and result callbacks, and the view asks the presenter to load, accept or
 * remove.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

interface StaffProfileContract {

    interface View extends BaseStateView {

        /**
         * The four when* calls pick a layout: own profile, another member, a join request, or
         * failure.
         */
        void whenMyProfile();

        void whenUserProfile();

        void whenResolveJoin();

        void whenProfileError();

        void showStaffProfile(StaffInfo staffInfo);

        /**
         * 接收成功，变成用户详情页
         */
        void acceptSuccess();

        /**
         * 拒绝成功，直接关闭页面
         */
        void refuseSuccess();

        void removeSuccess();
    }

    interface Presenter extends BaseStatePresenter<View> {

        void getStaffProfile();

        /**
         * 接收
         */
        void acceptJoin();

        /**
         * 从全公司中移除
         */
        void removeStaff();
    }
}

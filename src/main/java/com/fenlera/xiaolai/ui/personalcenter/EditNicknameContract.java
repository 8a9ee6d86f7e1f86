/*
 * Declares the nickname screen's single success callback and its presenter's single save request.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * <p>描述：编辑用户昵称</p>
 */

public class EditNicknameContract {

    interface View extends BaseView {

        /*
         * 显示数据
         */
        void showEditNickNameData();
    }

    interface Presenter extends BasePresenter<EditNicknameContract.View> {

        void fetchEditNickname(String nickname);
    }
}

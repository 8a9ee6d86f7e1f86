/*
 * Declares the nickname screen's two sides: the presenter's fetchEditNickname sends a name, and
 * the view's showEditNickNameData is the success callback.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

/**
 * @describe 修改昵称：契约接口
 */

public class EditNicknameContract  {
    interface View extends BaseStateView {
        void showEditNickNameData();
    }
    interface Presenter extends BaseStatePresenter<View> {
        void fetchEditNickname(String nickName);
    }
}

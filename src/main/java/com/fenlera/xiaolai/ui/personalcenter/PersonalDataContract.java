/*
 * Declares both sides of the profile screen: the view shows loaded data and is told when an avatar
 * upload is done, while the presenter loads data, uploads and sets the avatar, and copies the
 * avatar and nickname to the IM profile.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.net.Uri;

import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class PersonalDataContract {

    interface View extends BaseView {

        //展示个人信息
        void showPersonalData(PersonalDataBean personalDataBean);
        //上传头像成功
        void upDataSuccess();
    }

    interface Presenter extends BasePresenter<PersonalDataContract.View> {
        //获取个人信息
        void fetchPersonalData();
        //上传头像
        void upDataFile(List<Uri> uris);
        //绑定头像
        void upDataHead(String fileId);
        //更新IM头像
        void updateTimUserAvatar(String avatar);
        //更新IM昵称
        void updateTimUserName(String nickName);
    }
}

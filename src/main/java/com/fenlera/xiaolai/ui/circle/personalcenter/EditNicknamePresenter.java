/*
 * Sends a new nickname through the API store's updateUserInfo, passing null for every other
 * argument. The request runs through a ProgressSubscriber tied to the view, and on success it
 * tells the view to return the result.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

/**
 * @describe 修改昵称：实现类
 */

public class EditNicknamePresenter extends BaseStatePresenterImpl<EditNicknameContract.View> implements EditNicknameContract.Presenter {


    @Override
    public void start() {

    }

    @Override
    public void fetchEditNickname(String nickName) {

        getApiStore()
                .updateUserInfo(nickName,null,null,null,null,null,null,null, new ProgressSubscriber<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object bean) {
                        // Only a successful response reaches this call; onSuccess adds no handling
                        // for failures.
                        getView().showEditNickNameData();
                    }
                });

    }
}

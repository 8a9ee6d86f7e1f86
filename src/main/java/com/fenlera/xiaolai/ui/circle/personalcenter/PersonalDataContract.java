/*
 * Declares both sides of the personal-data screen: the View receives a loaded profile and the
 * uploaded avatar path, while the Presenter fetches the profile, uploads image files or a file
 * result as the avatar, and updates the Tim avatar and nickname.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.net.Uri;

import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class PersonalDataContract {

	interface View extends BaseStateView {

		/**
		 * 用户资料
		 */
		void showPersonalData(PersonalDataBean personalDataBean);

		/**
		 * 上传成功
		 */
		void upDataSuccess(String imagePath);

	}

	interface Presenter extends BaseStatePresenter<View> {
		/**
		 * 用户资料
		 */
		void fetchPersonalData();

		/**
		 * 上传头像
		 */
		void upDataHead(FileResult fileResult);

		/**
		 * 上传头像
		 */
		void upDataFile(List<Uri> imageFiles);

		/**
		 * 更新头像
		 */
		void updateTimUserAvatar(String imagePath);

		/**
		 * 更新昵称
		 */
		void updateTimUserName(String nickName);

	}
}

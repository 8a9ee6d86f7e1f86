/*
 * Defines the view and presenter halves of the company profile screen. The presenter loads the
 * profile, saves single edits and uploads the logo, and it reports back through the view methods.
 * fetchSavedEnterpriseIntroduction returns its editorStatus argument unchanged to
 * showSavedEnterpriseIntroduction, so the view knows which row to refresh.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.net.Uri;

import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class EnterpriseInformationContract
{
	interface View extends BaseStateView
	{

		void showCompanyDetailData(CompanyInformationBean companyInformationBean);

		void showSavedEnterpriseIntroduction(int editorStatus);

		void upDataSuccess(String url);

		void updateAddressPickerView(List<ProvinceBean> data,boolean isShow);
		
	}

	interface Presenter extends BaseStatePresenter<View>
	{

		void fetchCompanyDetail();

		void fetchSavedEnterpriseIntroduction(String industry, int industryId, String address, String cityCode, String staffScale, int editorStatus);

		void upDataFile(List<Uri> data);

		void upDataHead(String companyImage);

		void fetchProvinceCityData(final boolean show);

	}
}

/*
 * Implements the profile screen's presenter on top of the base API store. start shows the waiting
 * state and loads the company detail; each edit calls editCompanyInfo and, on success, calls the
 * view back with the same editorStatus. The logo takes two steps: upDataFile uploads the files
 * through UploadImageTask, and its listener passes the first URL to upDataHead, which saves it and
 * then notifies the view.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.net.Uri;

import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;

import java.util.List;

public class EnterpriseInformationPresenter extends BaseStatePresenterImpl<EnterpriseInformationContract.View> implements EnterpriseInformationContract.Presenter
{
	@Override
	public void start()
	{
		// The waiting state is set before the request; the StateSubscriber calls
		// showCompanyDetailData only on success.
		getView().toWaiting();
		fetchCompanyDetail();
	}
	
	@Override
	public void fetchCompanyDetail()
	{
		getApiStore().getCompanyDetail(new StateSubscriber<CompanyInformationBean>(getView()) {
			@Override
			protected void onSuccess(CompanyInformationBean companyInformationBean) {
				EnterpriseInformationPresenter.this.getView().showCompanyDetailData(companyInformationBean);
			}
		});

	}

	@Override
	public void fetchSavedEnterpriseIntroduction(String industry, int industryId, String address, String cityCode, String staffScale, int editorStatus) {
		getApiStore().editCompanyInfo(industry, industryId, address, cityCode, staffScale, new ProgressSubscriber<Object>(getView()) {
			@Override
			protected void onSuccess(Object object) {
				// editorStatus is captured by the subscriber and handed back unchanged, so the
				// view updates only the row that matches this request.
				EnterpriseInformationPresenter.this.getView().showSavedEnterpriseIntroduction(editorStatus);
			}
		});
		
	}

	@Override
	public void upDataFile(List<Uri> data) {
		// upload the cropped image, then save its url as the company logo
		UploadImageTask.OnUploadListener listener = fileResults -> {
			// Only the first result is used, which matches the one-URI list that handleCropResult
			// sends.
			String imageUrl = fileResults.get(0).getUrl();
			upDataHead(imageUrl);
		};
		new UploadImageTask(getView().getContext(), data).run(getView(), listener);
	}

	@Override
	public void upDataHead(String companyImage) {
		getApiStore().editCompanyInfo(companyImage, new ProgressSubscriber<Object>(getView()) {
			@Override
			protected void onSuccess(Object object) {
				// The view receives the same URL that was saved, not a value read back from the
				// response.
				EnterpriseInformationPresenter.this.getView().upDataSuccess(companyImage);
			}
		});
	}

	@Override
	public void fetchProvinceCityData(final boolean isshow) {
		getApiStore().getProvinceCityData(new ProgressSubscriber<List<ProvinceBean>>(getView()) {
			@Override
			protected void onSuccess(List<ProvinceBean> data) {
				// The show flag is passed through unchanged; the view caches the data either way
				// and opens the picker only when the flag is true.
				EnterpriseInformationPresenter.this.getView().updateAddressPickerView(data,isshow);
			}
		});
	}


}

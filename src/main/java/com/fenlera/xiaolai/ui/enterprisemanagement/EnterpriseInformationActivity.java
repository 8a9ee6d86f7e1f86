/*
 * Shows and edits a company's profile: logo, name, industry, city, staff size and description.
 * Taps on the bound rows open a photo dialog, a picker or another screen. Each choice goes to the
 * presenter with an editor status code (1 industry, 2 address, 3 staff size), and the matching
 * text view changes only when the presenter calls showSavedEnterpriseIntroduction back with that
 * code. A logo change runs in order through the dialog, the runtime permission, the image picker,
 * a square crop, the upload and the save, with control returning through onActivityResult. The
 * activity listens on EventBus for the chosen industry and posts the new logo URL there on
 * success.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.bean.CompanyStaffScale;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.address.AddressTable;
import com.fenlera.xiaolai.bean.event.CompanyLogoEvent;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.cropimage.CropUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.CompanyStaffScalePicker;
import com.fenlera.xiaolai.widget.ProvinceCityPicker;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseInformationActivity extends BaseStateActivity<EnterpriseInformationContract.Presenter>
		implements EnterpriseInformationContract.View, RuntimePermissionHelper.OnGrantPermissionListener, ProvinceCityPicker.OnPickListener, CompanyStaffScalePicker.OnPickListener
{

	private static final String SAMPLE_CROPPED_IMAGE_NAME = "cropImage";
	/**
	 * Both permissions are requested together for either the camera or the gallery, and onGrant
	 * receives one combined result for them.
	 */
	public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	@BindView(R.id.iv_head)
	RoundCornerImageView ivHead;
	@BindView(R.id.tv_enterprise_name)
	TextView tvEnterpriseName;
	@BindView(R.id.tv_industry)
	TextView tvIndustry;
	@BindView(R.id.ll_industry)
	LinearLayout llIndustry;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.tv_personal_num)
	TextView tvPersonalNum;
	@BindView(R.id.ll_personal_num)
	LinearLayout llPersonalNum;
	@BindView(R.id.tv_enterprise_details)
	TextView tvEnterpriseDetails;
	@BindView(R.id.ll_enterprise_details)
	LinearLayout llEnterpriseDetails;

	/**
	 * Last chosen industry name; showSavedEnterpriseIntroduction displays it for status 1, so it
	 * must be set before the save call for that status.
	 */
	private String industry = "";
	private RuntimePermissionHelper mPermissionHelper;
	/**
	 * Set in pickPhoto and read later in onGrant, once the permission result returns, so it
	 * carries the dialog choice across that asynchronous step.
	 */
	private boolean mFromCamera;
	private List<Uri> selectedImages;
	private List<ProvinceBean> mDistrictData;
	private ProvinceCityPicker mPicker;
	private CompanyStaffScalePicker companyStaffScalePicker;
	/**
	 * Staff scale id sent on save and shown for status 3; it is reset to 1 on each pick, so a null
	 * scale saves id 1.
	 */
	private int personalNum = 1;
	private static final String
			TAG_ENTERPRISEINFORMATION_DIALOG = "enterpriseInformation";
	/**
	 * City name of the last picked address, shown for status 2 once the save succeeds.
	 */
	private String address;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onMoonEvent receives industry choices only while this registration holds; onDestroy
		// undoes it.
		EventBus.getDefault().register(this);
		// The helper reports to onGrant through this activity as its listener, which works only
		// because onRequestPermissionsResult forwards results to it.
		mPermissionHelper = new RuntimePermissionHelper(this, this);
		// A photo dialog restored after recreation (e.g. rotation) has lost its listener.
		PickPhotoDialog photoDialog = (PickPhotoDialog) getSupportFragmentManager().findFragmentByTag("photoDialog");
		if (photoDialog != null) {
			photoDialog.setListener(this::onPhotoDialogButtonClick);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (mPermissionHelper != null) {
			mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void initView() {
		setTitle(R.string.enterprise_infor);
	}

	@Override
	protected int getLayout()
	{
		return R.layout.activity_enterprise_infor;
	}

	@Override
	public EnterpriseInformationContract.Presenter createPresenter()
	{
		return new EnterpriseInformationPresenter();
	}

	@OnClick({R.id.iv_head, R.id.ll_industry, R.id.ll_address, R.id.ll_personal_num, R.id.ll_enterprise_details})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_head:
				final PickPhotoDialog photoDialog = PickPhotoDialog.newInstance();
				photoDialog.setListener(this::onPhotoDialogButtonClick);
				photoDialog.show(getSupportFragmentManager(), "photoDialog");
				break;
			case R.id.ll_address:
				// The first tap has no district data yet, so it fetches with show=true.
				// updateAddressPickerView then opens the picker, and showPicker sets this flag, so
				// later taps reuse the cached list without another request.
				if (mIsCanShowPicker) {
					showPicker();
				} else {
					mPresenter.fetchProvinceCityData(true);
				}
				break;

			case R.id.ll_enterprise_details:
				UINavUtils.gotoEnterpriseIntroductionActivity(this, tvEnterpriseDetails.getText().toString());
				break;
			case R.id.ll_industry:
				// Prefers the industry currently displayed; if that is empty, the last stored
				// value (initially empty) is passed instead.
				if (!tvIndustry.getText().toString().equals("")) {
					industry = tvIndustry.getText().toString();
				}
				UINavUtils.gotoIndustryDirectionActivity(this, industry, 1);
				break;

			case R.id.ll_personal_num:
				// A new picker is created on each tap; its result comes back through
				// onPickCompanySizeEnter or onPickerCancel.
				companyStaffScalePicker = CompanyStaffScalePicker.newInstance();
				companyStaffScalePicker.show(getSupportFragmentManager(), TAG_ENTERPRISEINFORMATION_DIALOG);
				break;
		}
	}

	@Override
	public void updateAddressPickerView(List<ProvinceBean> districtData, boolean isShowPicker) {
		// The list is cached even when isShowPicker is false, so a later showPicker has data.
		mDistrictData = districtData;
		if (isShowPicker) {
			showPicker();
		}
	}

	private void showPicker() {
		mPicker = ProvinceCityPicker.newInstance();
		mPicker.setData(mDistrictData);
		// Reopens at the indexes last confirmed in onPickerEnter, which are all 0 before the first
		// pick.
		mPicker.setInitPosition(mProvinceIndex, mCityIndex, mDistrictIndex);
		mIsCanShowPicker = true;
		mPicker.show(getSupportFragmentManager(), "picker");
	}

	@Override
	public void onPickCompanySizeEnter(CompanyStaffScalePicker picker, CompanyStaffScale companyStaffScale) {
		// Example: a scale with id 3 sends staffScale "3" with status 3, and on success
		// tvPersonalNum shows TextNumUtils.getCompanySize(3). The other fields go out as empty
		// strings and -1.
		personalNum = 1;
		if (companyStaffScale != null) {
			personalNum = companyStaffScale.getId();
		}
		mPresenter.fetchSavedEnterpriseIntroduction("", -1, "", "", personalNum + "", 3);
		picker.dismiss();
		companyStaffScalePicker = null;
	}

	@Override
	public void onPickerCancel(CompanyStaffScalePicker picker) {
		picker.dismiss();
		companyStaffScalePicker = null;
	}

	/**
	 * Indexes of the last confirmed province, city and district, kept across picker instances so
	 * each new picker starts at the previous choice.
	 */
	int mProvinceIndex = 0;
	int mCityIndex = 0;
	int mDistrictIndex = 0;
	/**
	 * False until showPicker first runs, which happens only after district data has been loaded.
	 */
	private boolean mIsCanShowPicker = false;

	@Override
	public void onPickerEnter(ProvinceCityPicker picker, AddressTable selectedAddress) {
		mProvinceIndex = selectedAddress.getProvinceIndex();
		mCityIndex = selectedAddress.getCityIndex();
		mDistrictIndex = selectedAddress.getDistrictIndex();
		// Only the city level is saved: its name is shown and its code is sent. Province and
		// district contribute only their indexes.
		address = selectedAddress.getCityBean().getCityName();
		String cityCode = selectedAddress.getCityBean().getCityCode();
		mPresenter.fetchSavedEnterpriseIntroduction("", -1, address, cityCode, "", 2);
		mPicker = null;
	}

	@Override
	public void onPickerCancel(ProvinceCityPicker picker) {
		mPicker = null;
	}

	/**
	 * Runs on the main thread. The message text becomes the stored industry before the save, so
	 * status 1 can display it, and the industry id is sent with it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(MessageEventBean bean) {
		industry = bean.getMessage();
		mPresenter.fetchSavedEnterpriseIntroduction(bean.getMessage(), bean.getIndustryId(), "", "", "", 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate so the bus drops its reference to this
		// activity.
		EventBus.getDefault().unregister(this);
		if (mPicker != null) {
			mPicker = null;
		}
	}

	@Override
	public void showCompanyDetailData(CompanyInformationBean companyInformationBean) {
		GlideUtil.glideLocalInit(this, ivHead, companyInformationBean.getCompanyImage());
		tvEnterpriseName.setText(companyInformationBean.getCompanyName());
		tvIndustry.setText(companyInformationBean.getIndustryName());
		tvAddress.setText(companyInformationBean.getLocation());
		// Staff scale arrives as a number and is turned into display text by TextNumUtils, the
		// same conversion used after a status-3 save.
		tvPersonalNum.setText(TextNumUtils.getCompanySize(companyInformationBean.getStaffScale()));
		tvEnterpriseDetails.setText(companyInformationBean.getCompanyDesc());
		companyInformationBean.getCompId();
	}

	@Override
	public void showSavedEnterpriseIntroduction(int editorStatus) {
		// editorStatus is the code passed to fetchSavedEnterpriseIntroduction and returned
		// unchanged on success, so only the edited row changes; unknown codes do nothing.
		switch (editorStatus) {
			case 1:
				tvIndustry.setText(industry);
				break;

			case 2:
				tvAddress.setText(address);
				break;

			case 3:
				tvPersonalNum.setText(TextNumUtils.getCompanySize(personalNum));
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_ENTERPRISE_DETAILS:
				// The details text is taken from the returned intent and displayed; this method
				// sends no save request for it.
				if (data != null) {
					String enterpriseDetails = data.getStringExtra(RESULT_ENTERPRISE_DETAILS);
					tvEnterpriseDetails.setText(enterpriseDetails);
				}
				break;
			// crop result
			case CropUtils.REQUEST_CROP:
				// Only a successful crop is uploaded; any other result leaves the current logo in
				// place.
				if (resultCode == RESULT_OK) {
					handleCropResult(data);
				}
				break;
			case Constants.REQUEST_CHOOSE_PICTURES:
				if (resultCode == RESULT_OK) {
					// This code matches picker.forResult in onGrant. The picker allows one image,
					// and only the first is cropped.
					selectedImages = PicturePickerUtils.obtainResult(data);
					if (selectedImages.size() > 0) {
						startCropActivity(selectedImages.get(0));
					}
				}
				break;
			default:
				break;
		}
	}

	public static final int REQUEST_ENTERPRISE_DETAILS = 1;
	public static final String RESULT_ENTERPRISE_DETAILS = "RESULT_ENTERPRISE_DETAILS";

	private void handleCropResult(@NonNull Intent result) {
		// A null output URI skips the upload; otherwise the single cropped file is wrapped in a
		// list, because upDataFile takes a list.
		final Uri resultUri = CropUtils.getOutput(result);
		if (resultUri != null) {
			List<Uri> uris = new ArrayList<>();
			uris.add(resultUri);
			mPresenter.upDataFile(uris);
		}
	}


	private void onPhotoDialogButtonClick(DialogFragment dialog, int itemId) {
		// Cancel only dismisses. The camera button picks from the camera, and any other item picks
		// from the gallery.
		if (itemId != R.id.btn_cancel) {
			pickPhoto(itemId == R.id.btn_camera);
		}
		dialog.dismiss();
	}

	private void pickPhoto(boolean fromCamera) {
		// The choice must be stored before the permission request, since onGrant reads it when the
		// result arrives.
		mFromCamera = fromCamera;
		mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
	}


	@Override
	public void upDataSuccess(String url) {
		// Runs after the presenter has saved the URL; the event lets other EventBus subscribers
		// update their copy of the logo.
		ImageUtils.loadImageSmall(ivHead, url);
		EventBus.getDefault().post(new CompanyLogoEvent(url));
	}

	private void startCropActivity(@NonNull Uri uri) {
		// Each crop writes to the same cache file, replacing the previous result.
		final CropUtils cropUtils = CropUtils.of(uri, Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + ".jpg")));
		// Forces a square crop and caps the output at 400 by 400 pixels.
		cropUtils.withAspectRatio(1.0F, 1.0F).withMaxResultSize(400, 400);
		advancedConfig(cropUtils).start(this);
	}

	@Override
	public void onGrant(int requestCode, int grantResult, String[] permission) {
		if (grantResult == PackageManager.PERMISSION_GRANTED) {
			// count(1) limits the selection to one image, which matches onActivityResult cropping
			// only the first.
			final Picker picker = Picker.from(this)
					.count(1)
					.enableCamera(true)
					.setEngine(new GlideEngine());
			if (mFromCamera) {
				// The camera path also returns through this forResult, so both paths reach the
				// same result case.
				picker.startCamera(true);
			}
			picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
		} else {
			ToastUtils.showMessageShort(R.string.storage_permission_denied);
		}
	}

	/**
	 * Sets JPEG output at quality 90, hides the bottom controls and turns off free-form cropping,
	 * so the square ratio set in startCropActivity stays fixed.
	 */
	private CropUtils advancedConfig(@NonNull CropUtils cropUtils) {
		final CropUtils.Options options = new CropUtils.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		options.setCompressionQuality(90);
		options.setHideBottomControls(true);
		options.setFreeStyleCropEnabled(false);
		return cropUtils.withOptions(options);
	}


}

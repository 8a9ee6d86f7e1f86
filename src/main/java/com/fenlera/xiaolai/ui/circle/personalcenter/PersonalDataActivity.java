/*
 * Shows a personal profile fetched through the presenter and lets each row open an editor, a
 * confirmation dialog or a photo flow. Values come back three ways: showPersonalData fills every
 * row from a PersonalDataBean, onActivityResult applies what editor screens return, and
 * onMoonEvent takes address or industry text posted on EventBus while the activity is registered
 * between onCreate and onDestroy. The avatar path runs from onClick through the photo dialog, a
 * camera and storage permission request, the picker, a square crop, and then the presenter's
 * upload, which ends in upDataSuccess. The mFromCamera flag carries the camera-or-gallery choice
 * across the asynchronous permission request.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.cropimage.CropUtils;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.widget.dialog.CustomDialog;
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

public class PersonalDataActivity extends BaseStateActivity<PersonalDataContract.Presenter>
		implements PersonalDataContract.View, RuntimePermissionHelper.OnGrantPermissionListener{
	/**
	 * 照相机权限+读写权限
	 */
	public static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Base name of the crop output in the cache directory, so every crop writes the same
	 * cropImage.jpg and replaces the previous one.
	 */
	private static final String SAMPLE_CROPPED_IMAGE_NAME = "cropImage";//裁剪后的头像名称
	@BindView(R.id.iv_head)
	CircleImageView ivHead;
	@BindView(R.id.ll_head)
	LinearLayout llHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.ll_name)
	LinearLayout llName;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.ll_sex)
	LinearLayout llSex;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.ll_phone)
	LinearLayout llPhone;
	@BindView(R.id.tv_signature)
	TextView tvSignature;
	@BindView(R.id.ll_signature)
	LinearLayout llSignature;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.ll_company_name)
	LinearLayout llCompanyName;
	@BindView(R.id.tv_industry_direction)
	TextView tvIndustryDirection;
	@BindView(R.id.ll_industry_direction)
	LinearLayout llIndustryDirection;
	@BindView(R.id.tv_position)
	TextView tvPosition;
	@BindView(R.id.ll_position)
	LinearLayout llPosition;
	/**
	 * Holds the last non-empty industry text seen at a click and is passed to the industry editor
	 * as its current value; it stays null until such a click, and keeps its old value if the row
	 * later shows empty text.
	 */
	private String industryDirection;
	/**
	 * Gender code as shown in tvSex; it is passed to the sex editor as the starting value and
	 * replaced by that editor's result.
	 */
	private int sexNum = 0;

	private RuntimePermissionHelper mPermissionHelper;//动态权限申请

	/**
	 * Written by pickPhoto before the permission request and read in onGrant to decide whether the
	 * picker opens the camera first.
	 */
	private boolean mFromCamera;

	/**
	 * Latest profile from showPersonalData; while it is null, the company-name row opens its
	 * editor without the company-id check.
	 */
	private PersonalDataBean mPersonalDataBean;

	@Override
	protected int getLayout() {
		return R.layout.activity_personal_data;
	}

	@Override
	public PersonalDataContract.Presenter createPresenter() {
		return new PersonalDataPresenter();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so onMoonEvent receives events only while the
		// activity exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Guards against a permission result arriving while the helper has not been created.
		if (mPermissionHelper != null) {
			mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void initView() {
		setTitle(R.string.personal_data);
		// Must exist before the avatar row is used, because pickPhoto calls it without a null
		// check.
		mPermissionHelper = new RuntimePermissionHelper(this, this);
		// A photo dialog restored after recreation (e.g. rotation) has lost its listener.
		PickPhotoDialog photoDialog = (PickPhotoDialog) getSupportFragmentManager().findFragmentByTag("photoDialog");
		if (photoDialog != null) {
			photoDialog.setListener(this::onPhotoDialogButtonClick);
		}
	}

	//请求成功获数据
	@Override
	public void showPersonalData(PersonalDataBean personalDataBean) {
		mPersonalDataBean = personalDataBean;
		ImageUtils.loadAvatar(ivHead, personalDataBean.getHeadPhoto());//头像
		tvName.setText(personalDataBean.getNickName());//名字
		// The raw code is kept so the sex editor opens with it; here 0 shows 保密, 1 shows 男, and
		// every other value, not only 2, shows 女.
		sexNum = personalDataBean.getGender();
		//性别 0-保密 1-男 2-女
		if (sexNum == 0) {
			tvSex.setText("保密");
		} else if (sexNum == 1) {
			tvSex.setText("男");
		} else {
			tvSex.setText("女");
		}
		tvAddress.setText(personalDataBean.getLocation());//地址
		tvPhone.setText(DosubUtils.dosubtext(personalDataBean.getPhone()));//手机号码
		tvSignature.setText(personalDataBean.getDescription());//个性签名
		tvCompanyName.setText(personalDataBean.getCompanyName());//公司名称
		tvIndustryDirection.setText(personalDataBean.getIndustryName());//行业方向
		tvPosition.setText(personalDataBean.getPositionName());//职位名称
	}

	@OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_sex, R.id.ll_address, R.id.ll_phone, R.id.ll_signature, R.id.ll_company_name, R.id.ll_industry_direction, R.id.ll_position})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_head://头像
				// The tag photoDialog is the one initView looks up to reattach the listener after
				// recreation, so both strings must match.
				PickPhotoDialog dialog = PickPhotoDialog.newInstance();
				dialog.setListener(this::onPhotoDialogButtonClick);
				dialog.show(getSupportFragmentManager(), "photoDialog");
				break;
			case R.id.ll_name://昵称
				UINavUtils.gotoEditNicknameActivity(PersonalDataActivity.this, tvName.getText().toString());
				break;
			case R.id.ll_sex://性别
				// The current code is handed to the editor, and its answer returns under
				// REQUEST_EDIT_SEX.
				UINavUtils.gotoWhetherPublicActivity(PersonalDataActivity.this, 1, sexNum, Constants.REQUEST_EDIT_SEX);
				break;
			case R.id.ll_address://地址
				UINavUtils.gotoCitySelectActivity(PersonalDataActivity.this);
				break;
			case R.id.ll_phone://手机号码
				// Navigation happens only when the pressed button's name equals 确认; any other
				// button leads to no action here.
				final CustomDialog tipDialog = new CustomDialog(PersonalDataActivity.this, "确认修改手机号码？", (dialog1, buttonName) -> {
					if (buttonName.equals("确认")) {
						UINavUtils.gotoValidationPhoneActivity(getContext());
					}
				}, R.style.MyDialog);
				tipDialog.setCanceledOnTouchOutside(true);
				tipDialog.show();
				break;
			case R.id.ll_signature://个性签名
				UINavUtils.gotoIndividualitySignatureActivity(PersonalDataActivity.this, tvSignature.getText().toString());
				break;
			case R.id.ll_company_name://公司名称
				// A loaded profile whose company id passes StringUtils.isValidId only gets a toast
				// and returns early, so the company editor never opens for it.
				if (mPersonalDataBean != null && StringUtils.isValidId(mPersonalDataBean.getCompanyId())) {
					ToastUtils.showMessageLong(R.string.dont_allow_edit_company_name);
					return;
				}
				UINavUtils.gotoCompanyNameActivity(PersonalDataActivity.this);
				break;
			case R.id.ll_industry_direction://行业方向
				// Empty text leaves the previous value in industryDirection, which may still be
				// null when the editor is opened.
				if (!TextUtils.isEmpty(tvIndustryDirection.getText().toString())) {
					industryDirection = tvIndustryDirection.getText().toString();
				}
				UINavUtils.gotoIndustryDirectionActivity(PersonalDataActivity.this, industryDirection, -1);
				break;
			case R.id.ll_position://职位名称
				UINavUtils.gotoPositionNameActivity(PersonalDataActivity.this);
				break;
		}
	}


	/**
	 * Cancel only dismisses. Any other button starts a pick, where the camera button selects
	 * camera mode and every other id selects the gallery. The dialog is dismissed in all cases.
	 */
	private void onPhotoDialogButtonClick(DialogFragment dialogFragment, int id) {
		if (id != R.id.btn_cancel) {
			pickPhoto(id == R.id.btn_camera);
		}
		dialogFragment.dismiss();
	}

	private void pickPhoto(boolean selectCamera) {
		mFromCamera = selectCamera;
		// mFromCamera has to be written first, because onGrant reads it once the permission
		// request completes.
		mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
	}

	@Override
	public void upDataSuccess(String imagePath) {
		StatisticManager.onStatisticEvent("Change_My_PersonalData", "头像", null);
		ImageUtils.loadAvatar(ivHead, imagePath);
	}


	private void startCropActivity(@NonNull Uri uri) {
		// Output always goes to the same cache file, for example <cacheDir>/cropImage.jpg; the 1:1
		// ratio and the 400 cap give a square avatar of at most 400×400 pixels.
		CropUtils cropActivity = CropUtils.of(uri, Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + ".jpg")));

		cropActivity.withAspectRatio(1f, 1f)
				.withMaxResultSize(400, 400);

		// advancedConfig adds JPEG output and fixed-ratio options before the crop screen starts;
		// its result comes back under CropUtils.REQUEST_CROP.
		advancedConfig(cropActivity).start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Constants.REQUEST_CHOOSE_PICTURES://图片请求
				if (resultCode == RESULT_OK) {
					// The picker was limited to one image, so only the first URI is cropped, and
					// an empty list ends the flow without feedback.
					List<Uri> imageFiles = PicturePickerUtils.obtainResult(data);
					if (imageFiles.size() > 0) {
						startCropActivity(imageFiles.get(0));
					}
				}
				break;
			case CropUtils.REQUEST_CROP://图片裁剪成功返回来的Uri
				if (resultCode == RESULT_OK) {
					handleCropResult(data);
				}
				break;
			case Constants.REQUEST_EDITNICK_NAME:
				// 用户名
				if (resultCode == RESULT_OK) {
					StatisticManager.onStatisticEvent("Change_My_PersonalData", "用户名", null);
					// The new name is shown at once and passed to the presenter's
					// updateTimUserName; the profile is not fetched again.
					String nickName = data.getStringExtra("RESULT_NICKNAME");
					tvName.setText(nickName);
					mPresenter.updateTimUserName(nickName);
				}
				break;
			case Constants.REQUEST_EDIT_SEX:
				//性别
				if (resultCode == RESULT_OK) {
					StatisticManager.onStatisticEvent("Change_My_PersonalData", "性别", null);
					// A missing extra reads as 0. Here 1 and 2 map to 男 and 女 and every other code
					// to 保密, whereas showPersonalData shows 女 for anything but 0 or 1.
					sexNum = data.getIntExtra("RESULT_SEX", 0);
					String sex;
					//1-男 2-女  0保密
					if (sexNum == 1) {
						sex = "男";
					} else if (sexNum == 2) {
						sex = "女";
					} else {
						sex = "保密";
					}
					tvSex.setText(sex);
				}
				break;
			case Constants.REQUEST_SIGNATURE:
				//个性签名
				if (resultCode == RESULT_OK) {
					String signatureContent = data.getStringExtra("RESULT_SIGNATURE");
					tvSignature.setText(signatureContent);
				}
				break;
			// Codes 1 and 2 are matched by value; their results are read from the COMPANY_RESULT
			// and POSITION_RESULT extras.
			case 1:
				//公司名称
				if (resultCode == RESULT_OK) {
					String companyResult = data.getStringExtra("COMPANY_RESULT");
					tvCompanyName.setText(companyResult);
				}
				break;
			case 2:
				//职位名称
				if (resultCode == RESULT_OK) {
					String positionResult = data.getStringExtra("POSITION_RESULT");
					tvPosition.setText(positionResult);
				}
				break;
		}
	}

	/**
	 * Wraps the single cropped URI in a one-element list for the presenter's upload; a null output
	 * URI leaves the avatar unchanged.
	 */
	private void handleCropResult(Intent result) {
		Uri resultUri = CropUtils.getOutput(result);
		if (resultUri != null) {
			List<Uri> imageFiles = new ArrayList<>();
			imageFiles.add(resultUri);
			mPresenter.upDataFile(imageFiles);
		}
	}

	/**
	 * Delivered on the main thread, so views are set directly. A flag of 1 puts the message into
	 * the address row, and any other value, including 0, puts it into the industry row.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(MessageEventBean messageEventBean) {
		if (messageEventBean.getIsNoAddressIndustry() == 1) {
			tvAddress.setText(messageEventBean.getMessage());
		} else {
			tvIndustryDirection.setText(messageEventBean.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override public void onGrant(int requestCode, int grantResult, String[] notGrants) {
		// Only a granted result opens the picker, set to one image with the camera enabled and
		// Glide loading; startCamera(true) is added only when the camera button began the flow,
		// and any other result shows a toast.
		if (grantResult == PackageManager.PERMISSION_GRANTED) {
			Picker picker = Picker.from(this)
					.count(1)
					.enableCamera(true)
					.setEngine(new GlideEngine());
			if (mFromCamera) {
				picker.startCamera(true);
			}
			picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
		} else {
			ToastUtils.showMessageShort(R.string.storage_permission_denied);
		}
	}

	/**
	 * Adjusts further crop options via the {@link CropUtils.Options} class:
	 * JPEG output, compression quality, hidden bottom controls and fixed-ratio cropping.
	 */
	private CropUtils advancedConfig(@NonNull CropUtils uCrop) {
		CropUtils.Options options = new CropUtils.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		// 90 is the JPEG quality on the usual 0–100 scale.
		options.setCompressionQuality(90);
		options.setHideBottomControls(true);
		options.setFreeStyleCropEnabled(false);

		return uCrop.withOptions(options);
	}
}

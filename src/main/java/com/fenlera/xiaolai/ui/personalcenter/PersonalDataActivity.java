/*
 * Shows the user's profile and lets each row open an editor, writing returned values straight into
 * the matching label. onCreate registers for EventBus events and asks the presenter to load the
 * profile, which comes back through showPersonalData. Changing the avatar is a chain of steps: the
 * photo dialog records camera or gallery, the permission helper reports to onGrant, and the picker
 * opens. Its result is cropped to a square, and the cropped file goes to the presenter for upload,
 * which ends in upDataSuccess. Place of residence and industry come in as bus events handled by
 * onMoonEvent, not as activity results.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.cropimage.CropUtils;
import com.fenlera.xiaolai.ui.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.util.CustomDialog;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDataActivity extends MVPBaseActivity<PersonalDataContract.View, PersonalDataPresenter> implements PersonalDataContract.View, RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Base name of the crop output, so every crop writes the same cropImage.jpg in the cache
     * directory and a new crop replaces the previous file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "cropImage";
    /**
     * pickPhoto asks for both permissions at once, whichever source the user chose, and the picker
     * opens only when the result is granted.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private RuntimePermissionHelper mPermissionHelper;
    @BindView(R.id.iv_head)
    ImageView ivHead;   //头像
    @BindView(R.id.tv_name)
    TextView tvName;    //昵称
    @BindView(R.id.tv_sex)
    TextView tvSex;     //性别
    @BindView(R.id.tv_address)
    TextView tvAddress; //居住地
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry_direction)
    TextView tvIndustryDirection;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_industry_direction)
    LinearLayout llIndustryDirection;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Starts empty in initView and is replaced as a whole by each picker result in
     * onActivityResult.
     */
    private List<Uri> selectedImages;
    /**
     * Gender code as last loaded or edited; it is also passed to the sex editor as the current
     * choice.
     */
    private int sexNum = 0;
    /**
     * industryDirection remembers the last non-empty industry label that was handed to the
     * industry editor.
     */
    private String industryDirection,industryString;
    private CustomDialog selectDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    public PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personal_data);
        // Registered here and unregistered in onDestroy, so onMoonEvent receives address and
        // industry updates for the whole life of the screen, including while an editor is on top
        // of it.
        EventBus.getDefault().register(this);
        initView();
        // Created after initView, which is why onRequestPermissionsResult checks it for null; this
        // activity is both the host and the grant listener.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionHelper != null) {
            // Forwarding lets the helper report the outcome through onGrant.
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // The response comes back later through showPersonalData; the labels keep their layout
        // values until then.
        mPresenter.fetchPersonalData(); //获取个人信息
        selectedImages = new ArrayList<>();
    }

    /**
     * 展示获取的信息
     */
    @Override
    public void showPersonalData(PersonalDataBean personalDataBean) {
        //设置头像
        GlideUtil.glideCircleView(this, personalDataBean.getHeadPhoto(), ivHead);
        //设置昵称
        tvName.setText(personalDataBean.getNickName());
        //设置性别
        sexNum = personalDataBean.getGender();
        // Server codes: 0 shows 保密, 1 shows 男 and any other value shows 女, so a gender of 2 gives
        // 女.
        if (sexNum == 0) {
            tvSex.setText("保密");
        }else if(sexNum == 1){
            tvSex.setText("男");
        }else{
            tvSex.setText("女");
        }
        //设置居住地
        tvAddress.setText(personalDataBean.getLocation());
        //设置手机号
        tvPhone.setText(DosubUtils.dosubtext(personalDataBean.getPhone()));
        //设置个性化签名
        tvSignature.setText(personalDataBean.getDescription());
        //设置单位名称
        tvCompanyName.setText(personalDataBean.getCompanyName());
        //设置行业方向
        tvIndustryDirection.setText(personalDataBean.getIndustryName());
        //设置职位
        tvPosition.setText(personalDataBean.getPositionName());
    }

    @Override
    @OnClick({R.id.ll_company_name, R.id.ll_name, R.id.ll_address, R.id.ll_position, R.id.ll_head, R.id.ll_sex,R.id.ll_phone,R.id.ll_signature,R.id.ll_industry_direction})
    public void onClick(View view) {
        // Each row opens its editor; the address and industry labels change only in onMoonEvent,
        // while the other edits return through onActivityResult.
        switch (view.getId()) {
            case R.id.ll_company_name:
                //单位名称
                UINavUtils.gotoCompanyNameActivity(this);
                break;
            case R.id.ll_position:
                //职位
                UINavUtils.gotoPositionNameActivity(this);
                break;
            case R.id.ll_head:
                //头像
                PublishCircleActivity.PickPhotoDialog dialog = PublishCircleActivity.PickPhotoDialog.newInstance();
                // Cancel only dismisses; any other button starts pickPhoto, using the camera when
                // the id is btn_camera, and the dialog is dismissed in every case.
                dialog.setListener((dialogFragment, id) -> {
                    switch (id) {
                        case R.id.btn_cancel:
                            break;
                        default:
                            pickPhoto(id == R.id.btn_camera);
                            break;
                    }
                    dialogFragment.dismiss();
                });
                dialog.show(getSupportFragmentManager(), "photoDialog");
                break;
            case R.id.ll_name:
                //昵称
                UINavUtils.gotoEditNicknameActivity(this,tvName.getText().toString());
                break;
            case R.id.ll_sex:
                //性别
                UINavUtils.gotoWhetherPublicActivity(this,1,sexNum,Constants.REQUEST_EDIT_SEX);
                break;
            case R.id.ll_address:
                //居住地
                UINavUtils.gotoCitySelectActivity(this);
                break;
            case R.id.ll_phone:
                //手机号
                selectDialog = new CustomDialog(PersonalDataActivity.this, "确认修改手机号码？", (view1, id) -> {
                    // Only the button labelled 确认 leads on to phone validation; any other id does
                    // nothing here.
                    if (id.equals("确认")) {
                        //确认修改手机号码
                        UINavUtils.gotoValidationPhoneActivity(getContext());
                    }
                }, R.style.MyDialog);
                selectDialog.setCanceledOnTouchOutside(true);
                selectDialog.show();
                break;
            case R.id.ll_signature:
                //个性化签名
                UINavUtils.gotoIndividualitySignatureActivity(this,tvSignature.getText().toString());
                break;
            case R.id.ll_industry_direction:
                //行业方向
                if (!TextUtils.isEmpty(tvIndustryDirection.getText().toString())) {
                    industryDirection = tvIndustryDirection.getText().toString();
                }
                UINavUtils.gotoIndustryDirectionActivity(this,industryDirection);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    //权限
    private void pickPhoto(boolean fromCamera) {
        // Stored because the choice is needed later in onGrant, after the permission request has
        // returned.
        mFromCamera = fromCamera;
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }

    @Override
    public void upDataSuccess() {

        // Shows selectedImages[0], the image set when the picker returned (REQUEST_CHOOSE_PICTURES).
        // The list must still hold that pick when the upload succeeds.
        GlideUtil.glideCircleUriView(PersonalDataActivity.this,selectedImages.get(0),ivHead);
    }

    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + ".jpg";

        // The picked image is the source, and the output goes to the fixed file in the app cache
        // directory.
        CropUtils uCrop = CropUtils.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        // A square 1:1 crop, capped at 400 by 400 pixels.
        uCrop = uCrop.withAspectRatio(1, 1);
        uCrop = uCrop.withMaxResultSize(400, 400);
        uCrop = advancedConfig(uCrop);

        // The result comes back to onActivityResult under CropUtils.REQUEST_CROP.
        uCrop.start(this);
    }

    private CropUtils advancedConfig(@NonNull CropUtils uCrop) {
        CropUtils.Options options = new CropUtils.Options();

        // Output is JPEG at quality 90, with the bottom controls hidden and free-style cropping
        // turned off.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        return uCrop.withOptions(options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes REQUEST_CHOOSE_PICTURES and REQUEST_EDIT_SEX must match the launches in
        // onGrant and onClick. Every case ignores results other than RESULT_OK.
        switch (requestCode){
            case 1://单位名称
                if (resultCode == RESULT_OK) {
                    // Only the label changes for company and position; no presenter call is made.
                    String companyString = data.getStringExtra("COMPANY_RESULT");
                    tvCompanyName.setText(companyString);
                }
                break;
            case 2://职位
                if (resultCode == RESULT_OK) {
                    String positionString = data.getStringExtra("POSITION_RESULT");
                    tvPosition.setText(positionString);
                }
                break;
            case CropUtils.REQUEST_CROP://剪切头像
                if (resultCode == RESULT_OK) {
                    // The cropped file goes to upload; the avatar view changes only after the
                    // upload and the head update both succeed.
                    handleCropResult(data);
                }
                break;
            case Constants.REQUEST_CHOOSE_PICTURES://选择头像
                if (resultCode == RESULT_OK) {
                    // This replaces the list, so the next upDataSuccess shows this pick; an empty
                    // result starts no crop.
                    selectedImages = PicturePickerUtils.obtainResult(data);
                    if (selectedImages.size() > 0) {
                        startCropActivity(selectedImages.get(0));
                    }
                }
                break;
            case Constants.REQUEST_EDITNICK_NAME://昵称
                if (resultCode == RESULT_OK) {
                    String nickName = data.getStringExtra("RESULT_NICKNAME");
                    tvName.setText(nickName);
                    // Besides updating the label, the new nickname is sent to the IM profile
                    // through the presenter.
                    mPresenter.updateTimUserName(nickName);
                }
                break;
            case Constants.REQUEST_EDIT_SEX://性别
                if (resultCode == RESULT_OK) {
                    // A missing extra reads as 0; here 1 shows 男, 2 shows 女 and every other value,
                    // including 0, shows 保密.
                    sexNum = data.getIntExtra("RESULT_SEX",0);
                    String sexText;
                    if (sexNum == 1) {
                        sexText = "男";
                    }else if(sexNum == 2){
                        sexText = "女";
                    }else{
                        sexText = "保密";
                    }

                    tvSex.setText(sexText);
                }
                break;
            case Constants.REQUEST_SIGNATURE://个性化签名
                if (resultCode == RESULT_OK) {
                    String signature = data.getStringExtra("RESULT_SIGNATURE");
                    tvSignature.setText(signature);
                }
                break;
        }
    }

    private void handleCropResult(Intent result) {
        // A null output URI means no upload is started.
        Uri resultUri = CropUtils.getOutput(result);
        if (resultUri != null) {
            List<Uri> listUri = new ArrayList<Uri>();
            // The presenter takes a list, so the single cropped file is wrapped in one.
            listUri.add(resultUri);
            mPresenter.upDataFile(listUri);
        }
    }

    /**
     * 订阅方法,当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        // Flag 1 marks a place of residence, and every other flag value is treated as an industry
        // direction; the handler runs on the main thread, so it can set views directly.
        if (messageEvent.getIsNoAddressIndustry() == 1) {
            //收到居住地
            tvAddress.setText(messageEvent.getMessage());
        } else {
            //收到行业方向
            tvIndustryDirection.setText(messageEvent.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no more events reach the views after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True when the user picked the camera button; it is set in pickPhoto and read in onGrant.
     */
    private boolean mFromCamera;
    @Override
    public void onGrant(int requestCode, int result, String[] deniedPermissions) {
        // On grant, the picker allows one image with the camera enabled. When the camera was
        // chosen it opens directly. Either way the result arrives under REQUEST_CHOOSE_PICTURES.
        if (result == PackageManager.PERMISSION_GRANTED) {
            Picker picker = Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new GlideEngine());
            if (mFromCamera) {
                picker.startCamera(true);
            }
            picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
        } else {
            // Any result other than granted shows the denial message and opens no picker.
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }
}

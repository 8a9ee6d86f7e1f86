/*
 * Collects feedback text, optional contact details and at most one image, then hands them to the
 * presenter in a FeedBackBean. Tapping the image opens PickPhotoDialog, and its camera or album
 * button first requests permissions. onGrant then starts a single-image Picker. The result comes
 * back in onActivityResult under REQUEST_CHOOSE_PICTURES, which stores the URIs and marks an image
 * as chosen. After that, tapping the image opens a preview, and a preview that returns an empty
 * list resets the bean and placeholder. Submitting checks the text, fills the bean and calls
 * upDataFile; showFeedBack closes the screen.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.util.List;

/**
 * @describe 意见反馈
 */

public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View,
        RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Both permissions are requested together under one request code, and a denial shows the
     * storage-permission message.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    @BindView(R.id.workContent)
    EditText workContent;
    @BindView(R.id.iv_feed)
    ImageView ivFeed;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Holds the chosen image URIs between picking and submitting; content and contact are written
     * into it only at submit time.
     */
    private FeedBackBean feedBackBean;

    /**
     * Decides what a tap on ivFeed does: false opens the photo dialog, true opens the preview of
     * the chosen image.
     */
    private boolean isSelectImage = false;
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * Remembers which dialog button was pressed while the permission request is pending, for
     * onGrant to read.
     */
    private boolean mFromCamera;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.problem_feedback);
        setRightTitleText(R.string.submit);

        mPermissionHelper = new RuntimePermissionHelper(this, this);
        // A photo dialog restored after recreation (e.g. rotation) has lost its listener.
        PickPhotoDialog photoDialog = (PickPhotoDialog) getSupportFragmentManager().findFragmentByTag("photoDialog");
        if (photoDialog != null) {
            photoDialog.setListener(this::onPhotoDialogButtonClick);
        }

        // Creates the bean before any click or activity result can write into it.
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    private void initView() {
        feedBackBean = new FeedBackBean();
    }


    @OnClick({R.id.ll_base_right_titlebar_container, R.id.iv_feed})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_right_titlebar_container://提交
                String content = workContent.getText().toString();
                // Rejects whitespace-only text such as "  " as well as an empty field.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    //输入的意见不可为空
                    ToastUtils.showMessageShort(R.string.null_feedback_warning);
                } else {
                    feedBackBean.setContent(workContent.getText().toString());
                    // The contact field is not checked and may be sent empty.
                    feedBackBean.setContact(etPhone.getText().toString());
                    mPresenter.upDataFile(feedBackBean);
                }
                break;
            case R.id.iv_feed:
                if (!isSelectImage) {
                    final PickPhotoDialog dialog = PickPhotoDialog.newInstance();
                    dialog.setListener(this::onPhotoDialogButtonClick);
                    dialog.show(getSupportFragmentManager(), "photoDialog");
                } else {
                    // The preview opens at the first image. Removing images there comes back under
                    // request REQUEST_EDIT_PHOTO.
                    UINavUtils.gotoImagePreviewGalleryActivity(this, feedBackBean.getImageUriList(), 0);
                }
                break;
            default:
                // Ids not handled here go to the base class's click handling.
                super.onClick(view);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CHOOSE_PICTURES:
                if (resultCode == RESULT_OK) {
                    List<Uri> resultList = PicturePickerUtils.obtainResult(data);
                    //Glide加载图片
                    feedBackBean.setImageUriList(resultList);
                    // get(0) expects a non-empty list; with the picker set to count(1), this is
                    // the only image.
                    GlideUtil.glideLocalInitUriView(this, resultList.get(0), ivFeed);
                    isSelectImage = true;
                }
                break;
            case Constants.REQUEST_EDIT_PHOTO://删除了图片
                if (resultCode == RESULT_OK) {
                    List<?> selectImageList = data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
                    // Only an emptied list resets the screen; a non-empty list leaves the bean and
                    // preview unchanged.
                    if (selectImageList.size() == 0) {
                        // Replacing the bean drops its image list, which is how the removal
                        // reaches the next submit.
                        feedBackBean = new FeedBackBean();
                        GlideUtil.glideLocalInit(this, ivFeed, R.mipmap.img_uploading);
                        isSelectImage = false;
                    }
                }
                break;
        }
    }


    private void onPhotoDialogButtonClick(DialogFragment fragment, int btnViewId) {
        switch (btnViewId) {
            case R.id.btn_cancel:
                break;
            default:
                // Any button other than cancel starts picking, from the camera when the id is
                // btn_camera and from the album otherwise.
                pickPhoto(btnViewId == R.id.btn_camera);
                break;
        }

        // The dialog is dismissed for every button, including cancel.
        fragment.dismiss();
    }

    private void pickPhoto(boolean fromCamera) {
        mFromCamera = fromCamera;
        // The outcome arrives in onGrant, so mFromCamera must be set before this call.
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }


    @Override
    public void showFeedBack() {
        finish();
    }

    @Override
    public void onGrant(int requestCode, int result, String[] givePermission) {
        // A result of 0 is treated as granted; any other value shows the denial message.
        if (result == 0) {
            Picker picker = Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new GlideEngine());

            if (mFromCamera) {
                // The camera path also ends in forResult, so both paths report back under
                // REQUEST_CHOOSE_PICTURES.
                picker.startCamera(true);
            }

            picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
        } else {
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }
}

/*
 * Collects a feedback text, an optional contact string and at most one picked image, and hands
 * them to the presenter for submission. Tapping the image slot either opens a camera/gallery
 * choice dialog or, once an image is chosen, opens a preview gallery. The choice first goes
 * through a runtime permission request, whose callback onGrant launches the picker with
 * REQUEST_CHOOSE_PICTURES. onActivityResult stores the picked URIs in the shared FeedBackBean and
 * flips isSelectImage, which decides what the next tap does. The presenter calls showFeedBack
 * after a successful submit, which closes the screen.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenlera.xiaolai.ui.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;

import java.util.List;

/**
 * 问题反馈
 */

public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter>
        implements FeedBackContract.View, RuntimePermissionHelper.OnGrantPermissionListener {
    @BindView(R.id.workContent)
    EditText workContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_feed)
    ImageView ivFeed;

    /**
     * Both permissions are requested together under REQUEST_STORAGE_PERMISSION, and onGrant starts
     * the picker only when the combined result is granted.
     */
    public static final String[] PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Holds the image URIs between the pick result and submit, and gets content and contact only
     * at submit time; it is replaced by a fresh bean when an edit result empties the image list.
     */
    private FeedBackBean feedBackBean;
    /**
     * Remembers the camera/gallery choice across the asynchronous permission request, because
     * onGrant only receives the request code and result.
     */
    private boolean mFromCamera;
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * False means the slot shows the placeholder and a tap opens the pick dialog; true, set after
     * a successful pick, makes a tap open the preview instead.
     */
    private boolean isSelectImage = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.problem_feedback);
        setRightTitleText(R.string.submit);
        // This activity is both the host and the OnGrantPermissionListener, so permission results
        // come back to onGrant.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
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
        // The bean must exist before any click or activity result touches it, which is why it is
        // created during onCreate.
        feedBackBean = new FeedBackBean();
    }

    @Override
    @OnClick({R.id.ll_base_right_titlebar_container, R.id.iv_feed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_right_titlebar_container:
                String content = workContent.getText().toString();
                // The trimmed check rejects whitespace-only text: "   " is not empty, but it trims
                // to "", so only the warning toast is shown and nothing is sent.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showMessageShort(R.string.null_feedback_warning);
                } else {
                    // The untrimmed text is stored, and the contact field is sent even when empty.
                    feedBackBean.setContent(workContent.getText().toString());
                    feedBackBean.setContact(etPhone.getText().toString());
                    // The presenter uploads the image first when the bean has URIs, then posts the
                    // feedback.
                    mPresenter.upDataFile(feedBackBean);
                }
                break;
            case R.id.iv_feed:
                if (!isSelectImage) {
                    PublishCircleActivity.PickPhotoDialog dialog = PublishCircleActivity.PickPhotoDialog.newInstance();
                    dialog.setListener((df, id) -> {
                        switch (id) {
                            case R.id.btn_cancel:
                                break;
                            default:
                                // Every non-cancel button starts a pick, and only btn_camera
                                // selects camera mode, so any other id falls back to the gallery.
                                pickPhoto(id == R.id.btn_camera ? true : false);
                                break;
                        }
                        // The dialog is dismissed for every button, cancel included.
                        df.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "photoDialog");
                } else {
                    // The preview opens at index 0, the image drawn in the slot.
                    UINavUtils.gotoImagePreviewGalleryActivity(this, feedBackBean.getImageUriList(), 0);
                }

                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This is the request code that onGrant passes to picker.forResult.
            case Constants.REQUEST_CHOOSE_PICTURES:
                if (resultCode == Activity.RESULT_OK) {
                    List<Uri> selectedImages = PicturePickerUtils.obtainResult(data);
                    feedBackBean.setImageUriList(selectedImages);
                    // Only the first URI is drawn; onGrant limits the picker to count(1).
                    GlideUtil.glideLocalInitUriView(this, selectedImages.get(0), ivFeed);
                    isSelectImage = true;
                }
                break;
            case Constants.REQUEST_EDIT_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited list comes back under the "EXTRA_IMAGE_LIST" extra; a non-empty
                    // list leaves the bean and slot unchanged.
                    List<Uri> uris = data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
                    // An empty image list from a REQUEST_EDIT_PHOTO result restores the placeholder, so the next
                    // tap opens the pick dialog again.
                    if (uris.size() == 0) {
                        // A fresh bean has no URI list, so a later submit takes the presenter's
                        // no-image path.
                        feedBackBean = new FeedBackBean();
                        GlideUtil.glideLocalInit(this,ivFeed, R.mipmap.img_uploading);
                        isSelectImage = false;
                    }
                }
                break;
            default:
                break;
        }
    }


    private void pickPhoto(boolean fromCamera) {
        mFromCamera = fromCamera;
        // Both permissions are requested whichever source was chosen.
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }

    @Override
    public void showFeedBack() {
        // Called by the presenter only after the feedback request reports success.
        finish();
    }

    @Override
    public void onGrant(int requestCode, int result, String[] deniedPermissions) {
        // Only the combined result is checked; deniedPermissions is not used.
        if (result == PackageManager.PERMISSION_GRANTED) {
            Picker picker = Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new GlideEngine());
             // Camera mode still finishes through this forResult, so both sources return to the
             // same result branch.
             if(mFromCamera){
                 picker.startCamera(true);
             }
            picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
        } else {
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }

}

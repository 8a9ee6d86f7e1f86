/*
 * Shows one image full screen: newIntent stores its URL as an extra, onCreate reads it, and
 * initView places a LargeImageFragment in fl_container with this activity as the fragment's
 * long-click listener. A long press opens a SavePhotoDialog whose callback shows a success or
 * failure toast. On start the activity also asks for external-storage write access through
 * RuntimePermissionHelper; the system's answer comes back through onRequestPermissionsResult to
 * the helper, which reports to onGrant, where any denial shows a toast.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageDownloader;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.dialog.SavePhotoDialog;
import com.fenlera.xiaolai.widget.preview.LargeImageFragment;
import com.fenlera.xiaolai.widget.preview.OnImageLongClickListener;

/**
 * 图片预览
 */
public class PersonalAvatarPreviewActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter> implements EmptyContract.View, OnImageLongClickListener, RuntimePermissionHelper.OnGrantPermissionListener {
    /**
     * Key shared by newIntent and onCreate; both must use the same string for the URL to arrive.
     */
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String TAG_SAVE_PHOTO = "save_photo";

    /**
     * Lists only storage write access, which saving a photo needs.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private RuntimePermissionHelper mPermissionHelper;
    private String mUrl;

    public static Intent newIntent(String url) {
        Intent intent = new Intent();
        // Names the target by the application's package and class name, so the intent can be built
        // without a Context from the caller.
        intent.setClassName(MyApplication.getInstance()
                .getPackageName(), PersonalAvatarPreviewActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_avatar_preview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started without the extra, and that null then goes to the
        // fragment.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        initView();
    }

    private void initView() {
        // The title bar from the base activity is hidden so the image fills the screen.
        setTitleBarVisibility(View.GONE);
        // The fragment receives this activity as its long-click listener. commitAllowingStateLoss
        // does not throw if state was already saved, but the replace may then be lost.
        getSupportFragmentManager().beginTransaction().replace(mFlContainer.getId(), LargeImageFragment.newInstance(mUrl,0,this)).commitAllowingStateLoss();

        // This activity is passed both as host and as listener, so results reach onGrant.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
        // The request code is what the helper matches when onRequestPermissionsResult forwards the
        // system's answer.
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }


    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onLongClick(String url, int position) {
        // A new dialog is built on each long press for the URL the fragment reports; the position
        // is not used.
        SavePhotoDialog.newInstance().setData(PersonalAvatarPreviewActivity.this, url).setSavePhotoClickListener(new ImageDownloader.OnSavePhotoClickListener() {
            @Override
            public void onSaveClick(boolean ifSuccess) {
                // The dialog reports a single flag, so every outcome ends in exactly one of the
                // two toasts.
                if(ifSuccess){
                    ToastUtils.showCenterMessageShort( "保存成功");
                }else{
                    ToastUtils.showCenterMessageShort("保存失败");

                }

            }
        }).show(getSupportFragmentManager(), TAG_SAVE_PHOTO);
    }

    @OnClick(R.id.ib_download)
    public void onClick(){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Guards the case of a result arriving when initView has not yet created the helper.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onGrant(int requestCode, int deniedCount, String[] grantedPermissions) {
        // With a single permission requested, any nonzero count means storage access was refused;
        // a full grant shows nothing.
        if (deniedCount != 0) {
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }
}

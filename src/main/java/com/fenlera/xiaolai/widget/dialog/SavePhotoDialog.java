/*
 * Shows a full-width sheet at the bottom of the screen with a save entry and a cancel entry. The
 * caller builds it with newInstance, passes the activity and image url through setData and the
 * result listener through setSavePhotoClickListener, then shows it. Tapping save hands those three
 * to ImageDownloader.downloadImage, and either tap closes the sheet.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ImageDownloader;

/**
 * Bottom dialog offering to save the image at the given url into the phone's gallery; the
 * listener hears whether saving worked.
 */
public class SavePhotoDialog extends DialogFragment {
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Unbinder unbinder;
    /**
     * Context passed to the downloader; while it is null, the save button only dismisses the
     * sheet.
     */
    private Activity mActivity;
    private String mUrl;
    private ImageDownloader.OnSavePhotoClickListener mSavePhotoClickListener;

    public static SavePhotoDialog newInstance() {
        SavePhotoDialog dialog = new SavePhotoDialog();
        dialog.setArguments(new Bundle());
        // The style is set here, before show, so the dialog is created without a title area and
        // uses the frameless theme.
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    public SavePhotoDialog setData(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
        return this;
    }

    public SavePhotoDialog setSavePhotoClickListener(ImageDownloader.OnSavePhotoClickListener listener) {
        mSavePhotoClickListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so sizing waits for onStart.
        // Width fills the screen and height wraps the two entries.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_save_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_save_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save_photo && mActivity != null) {
            ImageDownloader.downloadImage(mActivity, mUrl, mSavePhotoClickListener);
        }
        // Runs for both buttons, so the sheet closes right after the download starts, without
        // waiting for its result.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fragment keeps no references to views
        // that are gone.
        unbinder.unbind();
    }
}

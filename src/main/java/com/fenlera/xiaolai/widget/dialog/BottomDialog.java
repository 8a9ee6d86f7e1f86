/*
 * Bottom-anchored dialog that offers to save a photo or cancel. The caller supplies the image url
 * with setData and a callback with setSavePhotoClickListener, both returning this for chaining.
 * Choosing save dismisses the dialog and passes the context, url and callback to
 * ImageDownloader.downloadImage; cancel only dismisses. Clicks reach onViewClicked through the
 * binding class.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ImageDownloader;

public class BottomDialog extends Dialog {
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    private String url;
    private int position;
    private ImageDownloader.OnSavePhotoClickListener mOnSavePhotoClickListener;

    public BottomDialog(@NonNull Context context) {
        // The theme goes to the super constructor so it applies before the content view is set.
        super(context, R.style.AppTheme_Dialog_NoFrame);
        mContext = context;
        initView();
    }

    /**
     * The content must be set before ButterKnife.bind, which looks the views up in the dialog
     * window.
     */
    private void initView() {
        setContentView(LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_bottom, null, false));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottomDialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the screen behind the dialog to 66%.
        params.dimAmount = 0.66f;
        window.setAttributes(params);
        ButterKnife.bind(this);

    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.tv_save_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_photo:
                // Dismissed before the download starts; url is whatever setData last stored, or
                // null if setData was never called.
                dismiss();
                ImageDownloader.downloadImage(mContext, url,
                        mOnSavePhotoClickListener);
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public BottomDialog setSavePhotoClickListener(
            ImageDownloader.OnSavePhotoClickListener l) {
        this.mOnSavePhotoClickListener = l;
        return this;
    }

    public BottomDialog setData(String url, int position) {
        this.url = url;
        this.position = position;
        return this;
    }
}

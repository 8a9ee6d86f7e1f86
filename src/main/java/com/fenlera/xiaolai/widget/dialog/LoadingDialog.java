/*
 * Small loading dialog fragment: newInstance applies the loading style, onCreateView inflates the
 * loading layout, and onStart sizes the window to a square. It has no data of its own to set up.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;

/**
 * @usage 加载框
 */
public class LoadingDialog extends DialogFragment {

    public static LoadingDialog newInstance() {
        LoadingDialog fragment = new LoadingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Style 0 is STYLE_NORMAL; the theme is set here, before the dialog is created.
        fragment.setStyle(0, R.style.AppTheme_Dialog_LoadingDialog);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // The same dimension is used for width and height, so the window is square; this is
            // skipped when there is no dialog window.
            int size = getResources().getDimensionPixelSize(R.dimen.loading_dialog_size);
            window.setLayout(size, size);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
    }
}

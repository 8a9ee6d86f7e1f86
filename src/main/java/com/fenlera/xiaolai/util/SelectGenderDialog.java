/*
 * A dialog fragment with three buttons that reports which one was tapped to a listener, passing
 * the tapped view's id. The ID_ constants let the listener compare against that id. newInstance
 * applies a no-title style with a frameless theme and empty arguments. onCreateView inflates the
 * layout and binds the views and click handler through ButterKnife, keeping the unbinder that
 * onDestroyView later releases. onStart then stretches the window to full width and pins it to the
 * bottom. A tap does not dismiss the fragment; the listener receives the fragment and can do that
 * itself.
 */
package com.fenlera.xiaolai.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;

public class SelectGenderDialog extends DialogFragment implements View.OnClickListener {

    private OnButtonClickListener mListener;

    @BindView(R.id.btn_male)
    Button btnTakePhoto;
    public static final int ID_MALE = R.id.btn_male;
    @BindView(R.id.btn_female)
    Button btnSelectFromGallery;
    public static final int ID_FEMALE = R.id.btn_female;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    public static final int ID_CANCEL = R.id.btn_cancel;

    /**
     * Assigned in onCreateView and released in onDestroyView, so it is only valid while the view
     * exists.
     */
    Unbinder unbinder;

    public interface OnButtonClickListener {
        void onButtonClick(DialogFragment dialog, int viewId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so the fragment holds no views after its view hierarchy
        // is torn down.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_male, R.id.btn_female, R.id.btn_cancel})
    public void onClick(View v) {
        if (mListener != null) {
            // Passes this fragment along with the raw view id. A listener matching on ID_MALE,
            // ID_FEMALE or ID_CANCEL sees exactly these ids.
            mListener.onButtonClick(SelectGenderDialog.this, v.getId());
        }
    }

    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public static SelectGenderDialog newInstance() {
        SelectGenderDialog fragment = new SelectGenderDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and in that case the
        // window setup is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // The width fills the screen and the height wraps the content, so together with bottom
            // gravity the dialog sits as a sheet along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Both the back key and a touch outside cancel the dialog.
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_select_gender, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        // Looks up again the same ids that ButterKnife has just bound, so these fields end up
        // holding the same views.
        btnTakePhoto = (Button) rootView.findViewById(R.id.btn_male);
        btnSelectFromGallery = (Button) rootView.findViewById(R.id.btn_female);
        btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);
    }
}

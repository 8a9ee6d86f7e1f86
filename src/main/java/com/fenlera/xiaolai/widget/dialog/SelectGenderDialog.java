/*
 * Shows a full-width dialog pinned to the bottom, with two choice buttons and a cancel button, and
 * reports which one was tapped to a caller-supplied listener. newInstance applies the title-less
 * style and onCreateView inflates and binds the views. onStart sizes the window once the dialog
 * exists. The listener receives the dialog and the clicked view's id, to compare with ID_MALE,
 * ID_FEMALE or ID_CANCEL. Button taps never dismiss the dialog themselves, so the listener has to;
 * a touch outside does cancel it.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;

public class SelectGenderDialog extends DialogFragment implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onButtonClick(DialogFragment dialog, int buttonId);
    }

    /**
     * Public copies of the layout ids, so a listener can match the buttonId it receives.
     */
    public static final int ID_MALE = R.id.btn_male;
    public static final int ID_FEMALE = R.id.btn_female;
    public static final int ID_CANCEL = R.id.btn_cancel;
    private OnButtonClickListener mListener;
    @BindView(R.id.btn_male)
    Button btnTakePhoto;
    @BindView(R.id.btn_female)
    Button btnSelectFromGallery;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    public SelectGenderDialog() {
    }

    public static SelectGenderDialog newInstance() {
        SelectGenderDialog dialog = new SelectGenderDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog has been created, so its layout params are set
        // here rather than in onCreateView; the null checks skip this when no dialog or window is
        // present.
        if (getDialog() != null && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_gender, container, false);
        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, v);
        initViews(v);

        return v;
    }

   private void initViews(View v) {
       btnTakePhoto = (Button) v.findViewById(R.id.btn_male);
        btnSelectFromGallery = (Button) v.findViewById(R.id.btn_female);
        btnCancel = (TextView) v.findViewById(R.id.btn_cancel);
    }

    @Override
    @OnClick({R.id.btn_male, R.id.btn_female, R.id.btn_cancel})
    public void onClick(View v) {
        // With no listener set, taps are ignored and the dialog stays open.
        if (mListener != null) {
            mListener.onButtonClick(this, v.getId());
        }
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; unbinding the same binding a second time
        // throws.
        unbinder.unbind();
    }

    /**
     * Sets the listener to be called when one of the action buttons is clicked.
     */
    public void setListener(OnButtonClickListener l) {
        mListener = l;
    }
}

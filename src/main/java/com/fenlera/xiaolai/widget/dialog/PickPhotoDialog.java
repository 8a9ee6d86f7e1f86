/*
 * Offers camera, gallery and cancel buttons in a full-width dialog anchored to the bottom of the
 * screen, and reports which one was tapped. All three buttons route to onClick, which forwards the
 * dialog and the tapped view's id to the listener set through setListener. The dialog does not
 * dismiss itself, so the listener decides what each id means and when to close. newInstance
 * applies a no-title style and gives the fragment an empty arguments bundle.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class PickPhotoDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG_PHOTO_DIALOG = "photoDialog";

    @BindView(R.id.btn_camera)
    Button btnTakePhoto;
    @BindView(R.id.btn_gallery)
    Button btnSelectFromGallery;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    Unbinder unbinder;

    private OnButtonClickListener mListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_camera, R.id.btn_cancel, R.id.btn_gallery})
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // whichButton is the view id, R.id.btn_camera, R.id.btn_gallery or R.id.btn_cancel, so
            // listeners compare against those ids; with no listener set, a tap does nothing.
            mListener.onButtonClick(this, v.getId());
        }
    }

    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {

        void onButtonClick(DialogFragment dialog, int whichButton);
    }

    public static PickPhotoDialog newInstance() {
        PickPhotoDialog dialog = new PickPhotoDialog();
        dialog.setArguments(new Bundle());
        dialog.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog window exists; MATCH_PARENT width with bottom
        // gravity makes the dialog span the screen along its bottom edge.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // These lookups use the same ids as the bindings and assign the same fields that
        // ButterKnife.bind has just set.
        btnTakePhoto = (Button) view.findViewById(R.id.btn_camera);
        btnSelectFromGallery = (Button) view.findViewById(R.id.btn_gallery);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
    }
}

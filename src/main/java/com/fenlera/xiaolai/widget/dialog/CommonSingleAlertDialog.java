/*
 * A single-button alert. The constructor inflates the layout and binds the views at once, so the
 * chained setters can be called before show(). A tap on the make_sure view dismisses the dialog
 * and then, if a listener is set, calls onConfirm. The dialog can also be cancelled with back or
 * an outside touch, which does not go through onClick and calls no listener.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;

public class CommonSingleAlertDialog extends Dialog{
    @BindView(R.id.dialog_content)
    TextView mDialogContent;
    @BindView(R.id.dialog_yes)
    TextView mDialogYes;



    private OnDialogClickListener mOnDialogClickListener;

    public CommonSingleAlertDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.custom_single_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    public CommonSingleAlertDialog setConfirmText(String text){
        mDialogYes.setText(text);
        return this;

    }

    public CommonSingleAlertDialog setContent(String text){
        mDialogContent.setText(text);
        return this;
    }

    public CommonSingleAlertDialog setConfirmTextColor(int color){
        // Takes a color resource id, not a color value, because it is resolved through the
        // context's resources.
        mDialogYes.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public CommonSingleAlertDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
        mOnDialogClickListener = onDialogClickListener;
        return  this;
    }

    @OnClick(R.id.make_sure)
    public void onClick(View view){
        // Dismisses before the null check, so the dialog closes even when no listener is set.
        dismiss();
        if (mOnDialogClickListener == null){ return;}

        switch (view.getId()){
            case R.id.make_sure:
                mOnDialogClickListener.onConfirm();
                break;
        }
    }


    public interface OnDialogClickListener{
        void onConfirm();
    }
}

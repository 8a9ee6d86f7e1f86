/*
 * Confirmation dialog fragment shown across the bottom of the screen. onCreate applies its dialog
 * style, onCreateView inflates the layout and binds the two buttons with ButterKnife, and onStart
 * then stretches the window across the bottom. Delete dismisses the dialog and then calls the
 * listener set through setOnDeleteListener. The listener is a plain field, so it is not restored
 * when the fragment is recreated.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;

/**
 * Asks whether to delete a conversation: delete tells the listener and closes, cancel only closes.
 */
public class DeleteConversationDialog extends DialogFragment {

    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private Unbinder mUnbinder;
    /**
     * May be null; delete then only dismisses.
     */
    private OnDeleteListener mOnDeleteListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    public static DeleteConversationDialog newInstance() {
        return new DeleteConversationDialog();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created, so that the style applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_DeleteConversationDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen, over a transparent window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Sized here in onStart, once the dialog's window exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_delete_conversation, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, contentView);
        btnDelete.setOnClickListener(v -> {
            // Dismisses first; the listener still runs afterwards, since this fragment holds it.
            dismiss();
            if (mOnDeleteListener != null) {
                mOnDeleteListener.onDelete();
            }
        });
        // Cancel only dismisses, with no callback.
        btnCancel.setOnClickListener(v -> dismiss());
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once the view is destroyed, so the fragment keeps no references to views it no
        // longer shows.
        mUnbinder.unbind();
    }
}

/*
 * Two-choice alert whose message is the string passed as cacheSize. Tapping the confirm or cancel
 * row tells the listener which one was chosen, with the string 确认 or 取消, and then always
 * dismisses. The layout is set and the views are bound in onCreate, so the view fields are null
 * until the dialog is first shown.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;

public class CustomDialog extends AlertDialog {


    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    private OnUpdataClickListener mOnUpdataClickListener;
    /**
     * Shown as the dialog's message in onCreate; it is null when the one-argument constructor is
     * used.
     */
    private String cacheSize;
    private Context context;

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * 自定义弹出框类
     *
     * @param context
     */
    public CustomDialog(Context context, String cacheSize, OnUpdataClickListener onUpdataClickListener, int theme) {

        super(context, theme);
        this.context = context;
        this.cacheSize = cacheSize;
        this.mOnUpdataClickListener = onUpdataClickListener;
    }

    @OnClick({R.id.huancun_quxiao, R.id.huancun_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huancun_queren:
                if (mOnUpdataClickListener != null)
                    mOnUpdataClickListener.onUpdataClickListener(view, "确认");
                break;
            case R.id.huancun_quxiao:
                if (mOnUpdataClickListener != null)
                    mOnUpdataClickListener.onUpdataClickListener(view, "取消");
                break;

            default:
                break;
        }
        // Runs for both rows and also when no listener is set, so every tap closes the dialog
        // after the listener returns.
        dismiss();
    }

    public void setOnUpdataClickListener(OnUpdataClickListener onUpdataClickListener) {
        this.mOnUpdataClickListener = onUpdataClickListener;
    }

    public interface OnUpdataClickListener {
        void onUpdataClickListener(View view, String result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        ButterKnife.bind(this);
        // Set after binding, since dialogContent is only assigned by ButterKnife.bind.
        dialogContent.setText(cacheSize);

    }

}

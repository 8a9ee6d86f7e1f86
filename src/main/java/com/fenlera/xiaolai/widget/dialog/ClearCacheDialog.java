/*
 * An AlertDialog asking the user to confirm clearing a cache of a given size and reporting the
 * choice to a listener as a label string. The themed constructor supplies the size and listener;
 * onCreate sets the layout, binds the views through ButterKnife and writes the size into the
 * message. Either button notifies the listener, if one is set, and then closes the dialog.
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

/**
 * 清除缓存
 */
public class ClearCacheDialog extends AlertDialog {
    @BindView(R.id.dialog_prompt)
    TextView dialogPrompt;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    /**
     * Optional: when null, onClick skips the notification but still dismisses.
     */
    private OnUpdataClickListener mOnUpdataClickListener;
    private Context context;
    private String cacheSize;

    /**
     * The listener gets the tapped view plus the fixed cancel or confirm label; dismiss() runs
     * after the switch for every id, whether or not a listener is set.
     */
    @OnClick({R.id.huancun_quxiao, R.id.huancun_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huancun_quxiao:// 取消
                if (mOnUpdataClickListener != null) {
                    mOnUpdataClickListener.onUpdataClickListener(view, "取消");
                }
                break;
            case R.id.huancun_queren:// 确认
                if (mOnUpdataClickListener != null) {
                    mOnUpdataClickListener.onUpdataClickListener(view, "确认");
                }
                break;
            default:
                break;
        }
        dismiss();
    }


    public void setOnUpdataClickListener(OnUpdataClickListener onUpdataClickListener) {
        mOnUpdataClickListener = onUpdataClickListener;
    }

    public interface OnUpdataClickListener {
        void onUpdataClickListener(View which, String confirm);
    }

    /**
     * Leaves cacheSize and the listener unset; the listener can still be given later through
     * setOnUpdataClickListener.
     */
    public ClearCacheDialog(Context context) {
        super(context);
    }

    public ClearCacheDialog(Context context, String cacheSize
            , OnUpdataClickListener onUpdataClickListener
            , int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.cacheSize = cacheSize;
        mOnUpdataClickListener = onUpdataClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_cache);
        // Binding has to follow setContentView because the views must already exist in the window.
        ButterKnife.bind(this);
        // For a cacheSize of "20MB" the text is the fixed prefix, then 20MB, then the fixed
        // suffix.
        dialogContent.setText("清除" + cacheSize +"缓存");
    }
}

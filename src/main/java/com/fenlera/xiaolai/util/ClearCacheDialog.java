/*
 * Shows a cancel/confirm dialog whose content line is built from a size string given at
 * construction. The four-argument constructor stores that size, a listener and a theme. onCreate
 * inflates the layout, binds the views and click handler with ButterKnife, and then fills in the
 * text. A tap on either button row reports a fixed label to the listener, if one is set, and then
 * closes the dialog.
 */
package com.fenlera.xiaolai.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;

public class ClearCacheDialog extends AlertDialog {

    @BindView(R.id.dialog_prompt)
    TextView dialogPrompt;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    private String cacheSize;
    private Context context;
    private OnUpdataClickListener mOnUpdataClickListener;

    public ClearCacheDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Both rows share this handler. The listener gets "取消" for the cancel row and "确认" for the
     * confirm row, and dismiss runs after the switch for either row, even when no listener is set.
     */
    @OnClick({R.id.huancun_quxiao, R.id.huancun_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huancun_quxiao:
                if (mOnUpdataClickListener != null)
                    mOnUpdataClickListener.onUpdataClickListener(view, "取消");
                break;
            case R.id.huancun_queren:
                if (mOnUpdataClickListener != null)
                    mOnUpdataClickListener.onUpdataClickListener(view, "确认");
                break;
        }
        dismiss();
    }

    public interface OnUpdataClickListener {
        void onUpdataClickListener(View view, String str);
    }

    /**
     * Replaces any listener that was passed to the constructor.
     */
    public void setOnUpdataClickListener(OnUpdataClickListener onUpdataClickListener) {
        mOnUpdataClickListener = onUpdataClickListener;
    }

    public ClearCacheDialog(@NonNull Context context, String cacheSize, OnUpdataClickListener onUpdataClickListener,
                            @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.cacheSize = cacheSize;
        this.mOnUpdataClickListener = onUpdataClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_cache);
        // Binding must follow setContentView, because the bound views and click targets are looked
        // up in the content that was just set.
        ButterKnife.bind(this);
        // For a size string of "12MB" the text reads 清除12MB缓存.
        dialogContent.setText("清除" + cacheSize + "缓存");
    }
}

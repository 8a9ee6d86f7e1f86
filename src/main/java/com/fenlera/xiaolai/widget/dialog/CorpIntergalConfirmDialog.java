/*
 * Bottom-anchored confirmation for spending points. It shows the balance, the cost and what would
 * be left, and lets the confirm row report back only when the balance covers the cost. Values and
 * listener come in through the five-argument constructor, but the layout is set and the views are
 * bound only in onCreate, so the view fields stay null until the dialog is first shown.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.TextNumUtils;

public class CorpIntergalConfirmDialog extends Dialog {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_make_sure)
    LinearLayout llMakeSure;
    @BindView(R.id.dialog_no)
    TextView dialogNo;

    private OnUpdataClickListener mOnUpdataClickListener;
    /**
     * Both amounts are formatted with TextNumUtils.setTextPrice; they stay 0 when the one-argument
     * constructor is used.
     */
    private double mMineIntegral,mPayIntegral;
    private Context context;


    public CorpIntergalConfirmDialog(Context context) {
        super(context);
    }

    /**
     * 自定义弹出框类
     *
     * @param context
     */
    public CorpIntergalConfirmDialog(Context context, double mineIntegral, double payIntegral, OnUpdataClickListener onUpdataClickListener, int themeResId) {

        super(context, themeResId);
        this.context = context;
        this.mOnUpdataClickListener = onUpdataClickListener;
        this.mMineIntegral = mineIntegral;
        this.mPayIntegral = payIntegral;
    }

    @OnClick({R.id.ll_cancel, R.id.ll_make_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                if (mOnUpdataClickListener != null)
                    mOnUpdataClickListener.onUpdateClickListener(view, "取消");
                // Cancel notifies the listener first and then dismisses whether or not a listener
                // is set.
                dismiss();
                break;
            case R.id.ll_make_sure:
                // Gates on the button's text because the click handler sits on the ll_make_sure
                // row, so disabling dialogYes alone does not block these clicks. Without a
                // listener the dialog stays open.
                if (mOnUpdataClickListener != null && dialogYes.getText().toString().equals("确认")) {
                    mOnUpdataClickListener.onUpdateClickListener(view, dialogYes.getText().toString());
                    dismiss();
                }
                break;

        }
    }

    public void setOnUpdataClickListener(OnUpdataClickListener onUpdataClickListener) {
        this.mOnUpdataClickListener = onUpdataClickListener;
    }

    public interface OnUpdataClickListener {
        void onUpdateClickListener(View view, String result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_makesure_crop_intergal);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window at the bottom and stretches it to full width, with the height fitted
        // to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvBalance.setText(TextNumUtils.setTextPrice(mMineIntegral));
        tvPay.setText(TextNumUtils.setTextPrice(mPayIntegral));

        // Example: balance 100 and cost 30 leave 70, which is shown with 确认 enabled. Balance 20
        // and cost 30 give -10, so the remaining line shows the balance 20, and the button reads
        // 积分不足 and is disabled, which also makes onClick ignore the confirm row.
        double remainingIntigal = mMineIntegral - mPayIntegral;
        if (remainingIntigal >= 0) {
            tvRemaining.setText(TextNumUtils.setTextPrice(remainingIntigal));
            dialogYes.setEnabled(true);
            dialogYes.setText("确认");
        } else {
            tvRemaining.setText(TextNumUtils.setTextPrice(mMineIntegral));
            dialogYes.setEnabled(false);
            dialogYes.setText("积分不足");
        }

    }
}

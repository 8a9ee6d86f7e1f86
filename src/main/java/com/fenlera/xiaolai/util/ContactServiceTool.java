/*
 * Builds a customer service chooser. get creates a new tool holding the default number and QQ, the
 * setters replace them and return the tool for chaining, and run shows a two-option list. The
 * chosen option goes to the listener first. Then callPhone or chatQQ checks its value and opens a
 * call confirmation or the QQ chat.
 */
package com.fenlera.xiaolai.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.widget.dialog.CallDialog;
import com.fenlera.xiaolai.widget.dialog.CommonListAlertDialog;

/**
 * Lets the user reach customer service by phone or QQ. Without setContact/setQQ the mall's own
 * service number and QQ are used.
 */
public class ContactServiceTool {
    private static final String OPTION_PHONE = "电话客服";
    private static final String OPTION_QQ = "QQ客服";

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    /**
     * Setting either of these to null or empty makes its option show a toast instead of acting.
     */
    private String mContact = Constants.MALL_SERVICE_CONTACT;
    private String mQQ = Constants.MALL_SERVICE_CONTACT_QQ;
    private OnContactSelectListener mOnContactSelectListener;

    private ContactServiceTool(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    public static ContactServiceTool get(Context context, FragmentManager fragmentManager) {
        return new ContactServiceTool(context, fragmentManager);
    }

    public ContactServiceTool setContact(String contact) {
        mContact = contact;
        return this;
    }

    public ContactServiceTool setQQ(String qq) {
        mQQ = qq;
        return this;
    }

    public ContactServiceTool setOnContactSelectListener(OnContactSelectListener listener) {
        mOnContactSelectListener = listener;
        return this;
    }

    public void run() {
        CommonListAlertDialog.get(mContext)
                .bindOptions(OPTION_PHONE, OPTION_QQ)
                .setOnOptionClickListener((position, option) -> {
                    // The listener gets the option text before the action runs, whether or not the
                    // action succeeds.
                    if (mOnContactSelectListener != null) {
                        mOnContactSelectListener.onSelect(option);
                    }
                    // Any option other than the phone label goes to QQ, and only these two options
                    // are bound.
                    if (OPTION_PHONE.equals(option)) {
                        callPhone();
                    } else {
                        chatQQ();
                    }
                })
                .show();
    }

    private void callPhone() {
        if (TextUtils.isEmpty(mContact)) {
            ToastUtils.showMessageShort("客服电话未设置");
            return;
        }
        CallDialog dialog = CallDialog.newInstance(mContact);
        // The call starts only when the dialog passes back a non-empty value, through IntentUtils'
        // call intent.
        dialog.setOnClickListener((which, value) -> {
            if (!TextUtils.isEmpty(value)) {
                mContext.startActivity(IntentUtils.getCallIntent(value));
            }
        });
        dialog.show(mFragmentManager, "contact_service_call");
    }

    private void chatQQ() {
        if (TextUtils.isEmpty(mQQ)) {
            ToastUtils.showMessageShort("客服QQ未设置");
            return;
        }
        // The QQ chat scheme opens a conversation with mQQ as the uin.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + mQQ));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessageShort("请先安装QQ");
        }
    }

    public interface OnContactSelectListener {
        void onSelect(String option);
    }
}

package com.fenlera.xiaolai.mvp.newMvpPart;

import android.support.annotation.StringRes;

import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * Static forms of BaseView3's default methods, taking the view as first argument.
 */
public abstract /* synthetic */ class BaseView3$$CC {
    public static void showProgress(BaseView3 _this) {
        _this.showProgress("请稍等");
    }

    public static void showTips(@StringRes BaseView3 _this, int stringId) {
        _this.showTips(ResUtils.getString(stringId));
    }

    /**
     * Ignores the view and always shows a short toast.
     */
    public static void showTips(BaseView3 _this, String tips) {
        ToastUtils.showMessageShort(tips);
    }
}

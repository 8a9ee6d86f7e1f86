package com.fenlera.xiaolai.task;

import com.fenlera.xiaolai.util.ToastUtils;

public abstract class UploadImageTask$OnUploadListener$$CC {
    /**
     * Static holder for the default onError body. _this is not used; it only shows the message as
     * a short toast.
     */
    public static void onError(UploadImageTask.OnUploadListener _this, String value) {
        ToastUtils.showMessageShort(value);
    }
}

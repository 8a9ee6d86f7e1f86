/*
 * Holds app-wide constants: request codes for activity results and permission prompts, the
 * permission sets those prompts ask for, support contact values and a builder for the agreement
 * page address. Nothing here keeps state except getAgreementUrl, which reads the installed version
 * and the current session token each time it is called.
 */
package com.fenlera.xiaolai.constant;

import android.Manifest.permission;

import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.util.VersonUtils;

public class Constants {

    /**
     * Request codes passed when starting screens for a result, so the result handler can tell
     * which screen replied.
     */
    public static final int REQUEST_CHOOSE_PICTURES = 1001;
    public static final int REQUEST_SELECT_ADDRESS = 1002;
    public static final int REQUEST_EDIT_PHOTO = 1003;
    public static final int REQUEST_TO_LOGIN = 1004;
    public static final int REQUEST_EDITNICK_NAME = 1004;
    public static final int REQUEST_EDIT_SEX = 1005;
    public static final int REQUEST_EDITNICK_ADDRESS = 1006;
    public static final int REQUEST_PUBLISH_DYNAMIC = 1005;
    public static final int REQUEST_SHARE_DYNAMIC = 1006;
    public static final int REQUEST_SIGNATURE = 1007;
    public static final int REQUEST_SHARE_TOPIC = 1008;
    public static final int REQUEST_SELECT_DATE = 1009;
    public static final int REQUEST_ORDER_STATUS = 1010;

    /**
     * Permission request codes sit in a separate 2000 range from the screen request codes above.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 2001;
    public static final int REQUEST_LOCATION_PERMISSION = 2002;

    public static final String phone_registe = "xiaolai_fenlera_sms";
    /**
     * Camera plus storage write, requested together before picking or taking pictures.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String[] LOCATION_PERMISSIONS = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Built on every call, so the token is the one stored at call time; the string ends with an
     * empty contentId parameter and the caller must append the content id.
     */
    public static String getAgreementUrl() {
        return "http://api.app.example/api-app/app-api/app/view.html?deviceType=ANDROID&appId=1000"
                + "&versionId=" + VersonUtils.getVersionCode(MyApplication.getContext())
                + "&token=" + UserInfoManager.getInstance().getToken() + "&contentId=";
    }
    public static final String MALL_SERVICE_CONTACT = "0000-00000000";
    public static final String MALL_SERVICE_CONTACT_QQ = "10000";
}

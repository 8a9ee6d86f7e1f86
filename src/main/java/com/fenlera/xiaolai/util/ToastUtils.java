/*
 * Shows toasts from any thread using two shared Toast objects with custom layouts. toast holds one
 * text line and serves showMessage and showMessage1, while toast1 holds a title and an optional
 * content line and serves showMessage2. Each call starts a short-lived thread that posts the work
 * to the main-looper handler, where the toast is created on first use, filled, positioned and
 * shown. init must run before the first message, since every toast and string is resolved through
 * sContext. The short public wrappers only fix duration and gravity.
 */
package com.fenlera.xiaolai.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.ExceptionHandle;

public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast;
    private static Toast toast1;
    /**
     * Lock held around every toast update, serialising creation and reuse of toast and toast1.
     */
    private static final Object synObj = new Object();
    /**
     * Gravity and offsets of toast as first created, so plain messages can restore the default
     * position after a message with a custom gravity.
     */
    private static int sDefaultGravity;
    private static int sDefaultXOffset;
    private static int sDefaultYOffset;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showMessage(final String msg, final int _duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The new thread only posts to the main-looper handler, so the toast is built and shown on
        // the main thread whatever thread calls this. An empty or null msg returns before any
        // thread starts.
        new Thread(() -> handler.post(() -> {
            synchronized (synObj) {
                try {
                    // Created on the first message and then reused, so a new message rewrites the
                    // text of the same Toast object.
                    if (toast == null) {
                        toast = createToast(sContext);
                    }
                    setToastText(msg);
                    toast.setDuration(_duration);
                    // Restores the position captured in createToast, undoing any gravity that
                    // showMessage1 left on the shared toast.
                    toast.setGravity(sDefaultGravity, sDefaultXOffset, sDefaultYOffset);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })).start();

    }

    public static void showMessage1(final String msg, final int _duration, final int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new Thread(() -> handler.post(() -> {
            synchronized (synObj) {
                try {
                    if (toast == null) {
                        toast = createToast(sContext);
                    }
                    setToastText(msg);
                    toast.setDuration(_duration);
                    // This gravity and the fixed offsets 1 and 222 stay on the shared toast until
                    // the next showMessage resets them.
                    toast.setGravity(gravity, 1, 222);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })).start();
    }


    public static void showMessage2(final String title, final String content, final int visibility, final int _duration, final int gravity) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        new Thread(() -> handler.post(() -> {
            synchronized (synObj) {
                try {
                    // toast1 has its own layout and shares no settings with toast. setToastText
                    // below reads toast1's views, so it must exist first.
                    if (toast1 == null) {
                        toast1 = createToastCenter(sContext);
                    }
                    setToastText(title, content, visibility);
                    toast1.setDuration(_duration);
                    toast1.setGravity(gravity, 1, 16);
                    toast1.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })).start();

    }

    public static void showMessage(@StringRes int resId, final int _duration) {
        // The string is resolved outside the posted block, so this overload throws to its caller
        // if init has not run instead of failing silently.
        String msg = sContext.getResources().getString(resId);
        ToastUtils.showMessage(msg, _duration);
    }


    public static void showMessageShort(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(String msg) {
        showMessage(msg, Toast.LENGTH_LONG);
    }

    public static void showMessageLong(String msg, int gravity) {
        showMessage1(msg, Toast.LENGTH_LONG, gravity);
    }

    /**
     * Reorders arguments into showMessage2's order, with visibility before gravity, and passes
     * Toast.LENGTH_SHORT as the duration.
     */
    public static void showMessageLong(String title, String content, int gravity, int visibility) {
        showMessage2(title, content, visibility, Toast.LENGTH_SHORT, gravity);
    }

    public static void showCenterMessageShort(String msg) {
        showMessage1(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showShort(String msg) {
        showMessageShort(msg);
    }

    public static void showCustom(String msg) {
        showMessage1(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showMessageShort(int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);

    }

    public static void showMessageLong(int msg) {
        showMessage(msg, Toast.LENGTH_LONG);
    }

    /**
     * 创建通用toast
     */
    private static Toast createToast(Context context) {
        Toast toast = new Toast(context.getApplicationContext());
        // Inflated with a null parent, so the layout is not attached anywhere and its root's
        // layout_ attributes are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.toast_custom_layout, null, false);
        toast.setView(rootView);
        sDefaultGravity = toast.getGravity();
        sDefaultXOffset = toast.getXOffset();
        sDefaultYOffset = toast.getYOffset();

        return toast;
    }

    private static Toast createToastCenter(Context context) {
        Toast toast = new Toast(context.getApplicationContext());
        View rootView = LayoutInflater.from(context).inflate(R.layout.toast_center_custom_layout, null, false);
        toast.setView(rootView);

        return toast;
    }


    private static void setToastText(String title, String content, int visibility) {
        TextView tv_toast_title = (TextView) toast1.getView().findViewById(R.id.tv_toast_title);
        TextView tv_toast_content = (TextView) toast1.getView().findViewById(R.id.tv_toast_content);
        tv_toast_title.setText(title);
        tv_toast_content.setText(content);
        // visibility takes a View constant, so View.GONE hides the content line and leaves only
        // the title.
        tv_toast_content.setVisibility(visibility);
    }

    private static void setToastText(String msg) {
        // Looks up tv_toast_text in toast's layout on every call, so toast must already exist.
        TextView tv_toast_text = (TextView) toast.getView().findViewById(R.id.tv_toast_text);
        tv_toast_text.setText(msg);
    }


    private static void setToastText(@StringRes int resId) {
        TextView tv_toast_text = (TextView) toast.getView().findViewById(R.id.tv_toast_text);
        tv_toast_text.setText(resId);
    }

    /**
     * Only a non-empty message is shown; responseCommon itself must not be null.
     */
    public static void showResponseMessage(BaseResponse responseCommon) {
        String msg = responseCommon.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showMessageShort(msg);
        }
    }

    public static void showResponseMessage(BaseResponse2 responseCommon) {
        String msg = responseCommon.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            showMessageShort(msg);
        }
    }

    /**
     * A null throwable or an empty message shows nothing.
     */
    public static void showErrorResponse(ExceptionHandle.ResponseThrowable throwable) {
        if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
            ToastUtils.showMessageShort(throwable.message);
        }
    }
}

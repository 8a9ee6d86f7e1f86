/*
 * Sets the status bar layout and icon colour through window flags and the decor view's system UI
 * flags, choosing the method by API level. Each change reads the current flags and sets or clears
 * only its own bits, so other system UI flags are kept.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ActivityUtils {

    /**
     * Draws the content under the status bar. From Lollipop the bar is made fully transparent.
     */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (on) {
                // These two flags lay the content out under the status bar while keeping the
                // insets stable.
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // The translucent flag is cleared so the bar takes the colour set below instead of
                // a tint. Drawing the bar's background is required for setStatusBarColor to apply.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Turning this off removes only the layout flags. The window flags and the
                // transparent colour set earlier stay.
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            decor.setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the translucent flag is the only means. Below KitKat nothing changes.
            if (on) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Dark status bar icons on a light bar. Before Marshmallow the icons cannot change.
     */
    public static void StatusBarLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Clears the light flag so the icons return to light for dark bars. Before Marshmallow this
     * does nothing.
     */
    public static void StatusBarDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}

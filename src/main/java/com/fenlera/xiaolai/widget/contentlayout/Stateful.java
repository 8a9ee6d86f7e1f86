/*
 * Defines the state constants shared by StateLayout and its view generators, and the switching
 * methods a stateful container offers. The IntDef annotation lets lint flag int arguments outside
 * this set. Error states are negative, STATE_NORMAL is zero and the others are positive.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

public interface Stateful {
    int STATE_NO_CONNECTION = -2;
    int STATE_ERROR = -1;
    int STATE_NORMAL = 0;
    int STATE_WAITING = 1;
    int STATE_EMPTY = 2;
    int STATE_DEFINE = 3;
    int[] STATE_ARRAY = {
            STATE_NO_CONNECTION,
            STATE_ERROR,
            STATE_NORMAL,
            STATE_WAITING,
            STATE_EMPTY,
            STATE_DEFINE
    };

    @IntDef({
            STATE_NO_CONNECTION,
            STATE_ERROR,
            STATE_NORMAL,
            STATE_WAITING,
            STATE_EMPTY,
            STATE_DEFINE
    })
    @interface STATE {
    }

    void toState(@STATE int state);
    void toNoConnection();
    void toError();
    void toNormal();
    void toWaiting();
    void toEmpty();
    /**
     * resId picks the image for the custom state; in StateLayout, 0 keeps the current image.
     */
    void toDefine(@DrawableRes int resId, boolean showButton);
}

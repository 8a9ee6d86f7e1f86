/*
 * Bundles an activity result code with its Intent data into one event; both fields are public and
 * mutable.
 */
package com.fenlera.xiaolai.bean.event;

import android.content.Intent;

public class RecommendEvent {
    public int resultCode;
    public Intent data;

    public RecommendEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

}

/*
 * Bundles an activity result code with its Intent data into one event; both fields are public and
 * mutable.
 */
package com.fenlera.xiaolai.bean.event;

import android.content.Intent;

public class AttentionEvent {
    public int resultCode;
    public Intent data;

    public AttentionEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

}

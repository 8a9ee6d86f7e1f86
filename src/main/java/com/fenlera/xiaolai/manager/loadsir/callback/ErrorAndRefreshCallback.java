/*
 * The error status page; tapping it asks for a reload.
 */
package com.fenlera.xiaolai.manager.loadsir.callback;

import com.fenlera.xiaolai.R;

public class ErrorAndRefreshCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_error;
    }
}

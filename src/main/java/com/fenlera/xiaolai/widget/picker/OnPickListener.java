/*
 * Callback that receives the list of image Uris a pick returned.
 */
package com.fenlera.xiaolai.widget.picker;

import android.net.Uri;

import java.util.List;

public interface OnPickListener {
    void onPicked(List<Uri> uriList);
}

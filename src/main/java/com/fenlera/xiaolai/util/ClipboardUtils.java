/*
 * Puts plain text on the system clipboard, with no label, through the application context. It does
 * nothing if the service is unavailable, and BaseUtils.init must have run first.
 */
package com.fenlera.xiaolai.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyToClipboard(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) BaseUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}

package com.fenlera.xiaolai.widget.picker.utils;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the images chosen in the system picker from its result: the single data uri, the clip
 * data of a multiple choice, or, after a camera shot, the uri the photo was written to. At most
 * the picker's count is returned.
 */
public class PicturePickerUtils {
    private static Uri sCaptureUri;
    private static int sMaxSelectable = Integer.MAX_VALUE;

    /**
     * Called by the picker before it starts: the count allowed and the uri a camera shot goes to.
     */
    public static void prepare(int maxSelectable, Uri captureUri) {
        sMaxSelectable = maxSelectable;
        sCaptureUri = captureUri;
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && result.size() < sMaxSelectable; i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (data != null && data.getData() != null) {
            result.add(data.getData());
        } else if (sCaptureUri != null) {
            result.add(sCaptureUri);
        }
        sCaptureUri = null;
        return result;
    }
}

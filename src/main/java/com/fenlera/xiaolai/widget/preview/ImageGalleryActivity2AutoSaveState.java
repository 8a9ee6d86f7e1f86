/*
 * Copies the gallery's three int fields into a Bundle under their own field names and back again.
 * A missing key reads as 0, and the image lists are not stored.
 */
package com.fenlera.xiaolai.widget.preview;

import android.os.Bundle;

public class ImageGalleryActivity2AutoSaveState {
    static void onSaveInstanceState(ImageGalleryActivity2 host, Bundle outState) {
        outState.putInt("mPosition", host.mPosition);
        outState.putInt("mListPosition", host.mListPosition);
        outState.putInt("isIndicator", host.isIndicator);
    }

    static void onRestoreInstanceState(ImageGalleryActivity2 host, Bundle savedInstanceState) {
        host.mPosition = savedInstanceState.getInt("mPosition");
        host.mListPosition = savedInstanceState.getInt("mListPosition");
        host.isIndicator = savedInstanceState.getInt("isIndicator");
    }
}

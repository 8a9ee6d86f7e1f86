// Stand-in for BackgroundLibrary (com.noober.background.BackgroundLibrary): the library turns bl_* layout attributes into backgrounds; no layout of this app uses them, so inject leaves inflation unchanged.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}

package com.fenlera.xiaolai.util.immersive;

import android.view.View;
import android.view.ViewGroup;

import com.fenlera.xiaolai.app.MyApplication;

public class TitleBarHelper {

    // Sizes the placeholder view to the application's title bar height
    static void adjustDummyStatusBar(View dummyView) {
        // Null until the view has layout params, for example from its parent.
        ViewGroup.LayoutParams layoutParams = dummyView.getLayoutParams();
        layoutParams.height = MyApplication.getInstance().getTitleBarHeight();
        // Setting the params again makes the view lay itself out with the new height.
        dummyView.setLayoutParams(layoutParams);
    }
}

package com.fenlera.xiaolai.widget.picker.engine;

import android.os.Parcelable;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * 图片加载引擎
 */
public interface LoadEngine extends Parcelable {
    /**
     * Message used when no engine is given. The interface extends Parcelable so an engine can
     * travel inside an Intent or Bundle.
     */
    String INITIALIZE_ENGINE_ERROR = "initialize error,image load engine can not be null";

    /**
     * 加载图片
     * @param url       图片地址
     * @param imageView 图片显示控件
     */
    void displayImage(String url, ImageView imageView);

    /**
     * 加载相机图标图片
     * @param imageView 图片显示控件
     */
    void displayCameraItem(ImageView imageView);

    /**
     * 在列表滚动时处理图片加载
     * @param gridView 图片列表
     */
    void scrolling(GridView gridView);
}

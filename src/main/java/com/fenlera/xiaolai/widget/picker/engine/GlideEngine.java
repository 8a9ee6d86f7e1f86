/*
 * Implements LoadEngine with Glide: thumbnails load straight into their ImageView, the camera cell
 * shows the platform camera icon, and a scroll listener halts loading during flings. The engine
 * carries no state, so writing it to a Parcel writes nothing and CREATOR simply builds a new
 * instance.
 */
package com.fenlera.xiaolai.widget.picker.engine;

import android.os.Parcel;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads picker images with Glide and pauses loading while the grid flings.
 */
public class GlideEngine implements LoadEngine {

    public GlideEngine() {
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public void displayCameraItem(ImageView imageView) {
        imageView.setImageResource(android.R.drawable.ic_menu_camera);
    }

    @Override
    public void scrolling(GridView gridView) {
        // Replaces any scroll listener the grid already had.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests pause only while the grid is flinging. Idle or touch scrolling resumes
                // them, so images left on screen after a fling load once it settles.
                if (scrollState == SCROLL_STATE_FLING) {
                    Glide.with(view.getContext()).pauseRequests();
                } else {
                    Glide.with(view.getContext()).resumeRequests();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<GlideEngine> CREATOR = new Creator<GlideEngine>() {
        @Override
        public GlideEngine createFromParcel(Parcel source) {
            // Nothing was written, so nothing is read back.
            return new GlideEngine();
        }

        @Override
        public GlideEngine[] newArray(int size) {
            return new GlideEngine[size];
        }
    };
}

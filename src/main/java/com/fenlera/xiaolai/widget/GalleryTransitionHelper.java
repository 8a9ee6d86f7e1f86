/*
 * Restores a grid of thumbnails when a full-size gallery returns with RESULT_OK, so the
 * shared-element animation lands on the image the user last viewed. onReenter reads the row and
 * image index from the result, asks the subclass's getGridView for the grid, and scrolls to the
 * image. It then postpones the transition until the grid's next pre-draw, maps the matching child
 * view under its image URL through MediaElementCallback, and resumes. A listener on the exit
 * transition removes itself and clears the callback once the transition ends or is cancelled.
 */
package com.fenlera.xiaolai.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.SharedElementCallback;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.fenlera.xiaolai.ui.circle.lifecircle.LifeCircleImageAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GalleryTransitionHelper {

    /**
     * Intent extra keys read from the gallery's result, each defaulting to 0 when absent.
     */
    private static final String ITEM_POSITION = "itemPosition";
    private static final String INDEX = "index";

    /**
     * The activity whose window transitions and exit callback are changed.
     */
    private final FragmentActivity mActivity;

    public GalleryTransitionHelper(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 共享元素动画退出处理
     */
    public void onReenter(int resultCode, final Intent data) {
        /*5.0以前直接返回。没有转场动画*/
        if (resultCode != Activity.RESULT_OK) return;
        // Any failed guard returns before a callback or listener is registered, so the plain
        // return animation runs.
        if (data == null)  return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (mActivity == null) return;

        //GridView所在条目的位置
        final int currentItemPosition = data.getIntExtra(ITEM_POSITION, 0);
        //大图滑动到了哪一个位置
        final int index = data.getIntExtra(INDEX, 0);

        // Returns null when the subclass cannot find the grid, for example because the row is off
        // screen.
        final GridView gridView = getGridView(currentItemPosition);
        if (gridView == null) return;

        //5.0以后才会执行
        mActivity.getWindow().getSharedElementExitTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onTransitionEnd(Transition transition) {
                mActivity.getWindow().getSharedElementExitTransition().removeListener(this);
                // The cast selects the support-library overload, since a bare null would be
                // ambiguous between the framework and support setExitSharedElementCallback
                // methods.
                mActivity.setExitSharedElementCallback((MediaElementCallback)null);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onTransitionCancel(Transition transition) {
                mActivity.getWindow().getSharedElementExitTransition().removeListener(this);
                mActivity.setExitSharedElementCallback((MediaElementCallback)null);
            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        //平滑滑动到大图对应的位置
        gridView.smoothScrollToPosition(index);

        //退出时有多个共享元素
        final MediaElementCallback callback = new MediaElementCallback();
        // Registered before the postponed transition starts, and filled in only at pre-draw.
        mActivity.setExitSharedElementCallback(callback);

        // 等GridView绘制前再确定共享元素并开始转场
        mActivity.supportPostponeEnterTransition();
        gridView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //移除监听
                        gridView.getViewTreeObserver().removeOnPreDrawListener(this);

                        /**
                         * fill the new location
                         */
                        callback.setupElements(getSharedElements(gridView, index));

                        // Returning true lets the frame draw normally.
                        mActivity.supportStartPostponedEnterTransition();
                        return true;
                    }
                }
            );
    }

    /**
     * 实现该方法，返回需要操作的gridview
     */
    public abstract GridView getGridView(int currentItemPosition);

    /**
     * Lets a screen forward its activity-result data to onReenter.
     */
    public interface ReenterListener {
        void onReenter(int resultCode, Intent data);
    }

    /**
     * 获取图片的url和图片控件
     * @param mediaList 显示图片的GridView
     * @param index 位置
     */
    public Map<String, View> getSharedElements(GridView mediaList, int index) {
        // GridView children exist only for visible items, so the adapter index is offset by the
        // first visible position. For example, index 7 with first visible 3 gives child 4.
        View selectedView = mediaList.getChildAt(index - mediaList.getFirstVisiblePosition());
        if (selectedView != null) {
            LifeCircleImageAdapter nowAdapter = (LifeCircleImageAdapter) mediaList.getAdapter();
            // The image URL is used as the transition name, so the gallery must tag its view with
            // the same string.
            String url = nowAdapter.getItem(index).getImageUrl();

            Map<String, View> shared = new HashMap<>();
            shared.put(url, selectedView);
            return shared;
        }

        return null;
    }

    /**
     * 负责对共享元素控件及URL进行处理
     */
    private static class MediaElementCallback extends SharedElementCallback {
        private Map<String, View> mSharedElements;

        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // Both collections are cleared before being refilled so that no stale name from the
            // launch remains.
            if (mSharedElements != null) {
                names.clear();
                sharedElements.clear();
                for (Map.Entry<String, View> map: mSharedElements.entrySet()) {
                    names.add(map.getKey());
                }
                sharedElements.putAll(mSharedElements);
            }
        }

        public void setupElements(Map<String, View> sharedElements) {
            this.mSharedElements = sharedElements;
        }
    }
}

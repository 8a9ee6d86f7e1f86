/*
 * Abstract base fragment that inflates the layout id from getLayout() once and reuses that view
 * each time the fragment's view is recreated. It also reports page start and end statistics under
 * the class name. Visibility comes from setUserVisibleHint, onHiddenChanged and onResume/onPause,
 * which share mSupportVisible and hasStarted to pair starts with ends. setNeedStatistics(false)
 * turns reporting off. onDetach nulls Fragment's private child fragment manager field by
 * reflection.
 */
package com.fenlera.xiaolai.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.WidgetUtils;

import java.lang.reflect.Field;

public abstract class BaseFragment2 extends Fragment {
    private final static String TAG = "UMLog";

    private View contentView;
    private String fragmentName;
    private boolean hasStarted;


    private boolean isNeedStatistics = true;//是否需要统计
    private boolean mSupportVisible;

    public boolean getNeedStatistics() {
        return isNeedStatistics;
    }

    public void setNeedStatistics(boolean isNeedStatistics) {
        this.isNeedStatistics = isNeedStatistics;
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void setSupportVisible(boolean mSupportVisible) {
        this.mSupportVisible = mSupportVisible;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates without attaching; later calls return the cached view after
        // WidgetUtils.removeFromParent, since a View may have only one parent.
        if (contentView == null){
            contentView = inflater.inflate(getLayout(), container, false);
            return contentView;
        }
        WidgetUtils.removeFromParent(contentView);
        return contentView;
    }

    /**
     * Must return a valid layout resource id; it is read only on the first onCreateView.
     */
    protected abstract int getLayout();

    /**
     * The cached content view is kept here, so it outlives the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clear the support library's child fragment manager via reflection
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            // A missing field in another support-library build surfaces as a RuntimeException.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.d(TAG, "setUserVisibleHint----" + isVisibleToUser + "----" + toString());

        if (!getNeedStatistics()) {
            return;
        }

        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = this.getClass().getSimpleName();
        }

        mSupportVisible = isVisibleToUser;

        // A visible hint always starts the page; a hidden hint ends it only if a start was
        // recorded.
        if (isVisibleToUser) {
            hasStarted = true;
            StatisticManager.onStatisticStart(fragmentName);
        } else {
            if (hasStarted) {
                hasStarted = false;
                StatisticManager.onStatisticEnd(fragmentName);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtils.d(TAG, "onHiddenChanged----" + hidden + "----" + toString());

        if (!getNeedStatistics()) {
            return;
        }

        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = this.getClass().getSimpleName();
        }

        // This path starts and ends without checking or changing hasStarted.
        if (!hidden) {
            mSupportVisible = true;
            StatisticManager.onStatisticStart(fragmentName);
        } else {
            mSupportVisible = false;
            StatisticManager.onStatisticEnd(fragmentName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume----" + toString());

        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = this.getClass().getSimpleName();
        }

        // Starts only if the page is visible and not already started, so a hint-then-resume
        // sequence reports one start.
        if (getNeedStatistics() && mSupportVisible) {
            if (!hasStarted) {
                hasStarted = true;
                StatisticManager.onStatisticStart(fragmentName);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtils.d(TAG, "onPause----" + toString());

        // Clears hasStarted so the following onResume starts the page again.
        if (getNeedStatistics() && mSupportVisible) {
            hasStarted = false;
            StatisticManager.onStatisticEnd(fragmentName);
        }
    }

}

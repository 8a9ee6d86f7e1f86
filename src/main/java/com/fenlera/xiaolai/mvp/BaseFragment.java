/*
 * Base support-library fragment that lets subclasses supply their view from the
 * onCreateView(Bundle) hook and reports page start and end statistics under the fragment's class
 * name. Visibility arrives along three paths: setUserVisibleHint for pager pages, onHiddenChanged
 * for show and hide, and onResume/onPause. All three share mSupportVisible and hasStarted so that
 * a start is normally followed by one end. setNeedStatistics(false) turns off reporting on every
 * path. onDetach nulls the private child fragment manager field of Fragment through reflection.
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

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {
    private final static String TAG = "UMLog";
    private View contentView;
    private ViewGroup container;
    private String fragmentName;
    /**
     * True between a start reported from setUserVisibleHint or onResume and the matching end, so
     * an end is not sent without a start.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Kept only while onCreateView runs and the view exists, so setContentView(int) can take
        // layout params from the real parent.
        this.container = container;
        onCreateView(bundle);
        // If the hook set no content view, the fragment falls back to Fragment's default view.
        if (contentView == null) {
            return super.onCreateView(inflater, container, bundle);
        }
        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view means the next onCreateView builds a fresh one through the hook, not
        // the detached old view.
        contentView = null;
        container = null;
    }

    protected void onCreateView(Bundle bundle) {
    }

    public void setContentView(int layoutId) {
        // Inflated against the container without attaching it, so the root keeps the container's
        // layout params; the container is null outside onCreateView, so call this from the hook.
        setContentView(getLayoutInflater().inflate(layoutId, container, false));
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns null before a content view is set and after onDestroyView.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clear the support library's child fragment manager via reflection
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // A renamed field in another support-library build turns into a RuntimeException here.
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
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

        // Becoming visible always reports a start; becoming invisible reports an end only if a
        // start was recorded, so a pager's first setUserVisibleHint(false) sends nothing.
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

        // Unlike the other paths, this one neither checks nor updates hasStarted.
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

        // A page already started by setUserVisibleHint(true) before onResume is not started twice,
        // because hasStarted is already true.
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

        // Ends whenever the page counts as visible and resets hasStarted, so the next onResume
        // reports a new start.
        if (getNeedStatistics() && mSupportVisible) {
            hasStarted = false;
            StatisticManager.onStatisticEnd(fragmentName);
        }
    }
}

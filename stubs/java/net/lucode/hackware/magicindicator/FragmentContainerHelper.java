// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper): selects a page on its indicators and animates them there.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator[] mIndicators;
    private Interpolator mInterpolator;
    private int mDuration = 150, mLastIndex;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        mIndicators = indicators;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastIndex) {
            return;
        }
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mLastIndex, selectedIndex);
        animator.setDuration(mDuration);
        if (mInterpolator != null) {
            animator.setInterpolator(mInterpolator);
        }
        // Only scroll offsets are animated; the indicators never get scroll-state changes, which
        // the library's helper passes on around the animation.
        animator.addUpdateListener(a -> {
            float value = Math.max(0, (float) a.getAnimatedValue());
            for (MagicIndicator indicator : mIndicators) {
                indicator.onPageScrolled((int) value, value - (int) value, 0);
            }
        });
        animator.start();
        mLastIndex = selectedIndex;
    }
}

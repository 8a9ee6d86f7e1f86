// Stand-in for Banner 1.4 (com.youth.banner.Banner): pages its images (shown through its ImageLoader) in a looping ViewPager, plays them, shows a dot or "n/total" indicator and reports clicks by position.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * Only styles 1 and 2 produce indicator text here; any other style, such as the title styles
     * of Banner 1.4, leaves the indicator empty.
     */
    private static final int CIRCLE_INDICATOR = 1, NUM_INDICATOR = 2;
    private final ViewPager mPager;
    private final TextView mIndicator;
    private List<?> mImages = new ArrayList<>();
    private final List<ImageView> mViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = CIRCLE_INDICATOR, mGravity = Gravity.CENTER, mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1 && mAutoPlay) {
                mPager.setCurrentItem(mPager.getCurrentItem() % (mImages.size() + 1) + 1);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(0xffffffff);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int current = mPager.getCurrentItem(), count = mImages.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1 && (current == 0 || current == count + 1)) {
                    mPager.setCurrentItem(current == 0 ? count : 1, false);
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public List<?> getImages() {
        return mImages;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mGravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner autoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner start() {
        mViews.clear();
        int count = mImages.size();
        for (int i = 0; i < count + 2 && count > 0; i++) {
            int real = (i - 1 + count) % count;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(real), view);
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(real);
                }
            });
            mViews.add(view);
        }
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | mGravity;
        mIndicator.setLayoutParams(lp);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(count > 0 ? 1 : 0, false);
        showIndicator();
        startAutoPlay();
        return this;
    }

    public void SetPos(int position) {
        mPager.setCurrentItem(position, false);
    }

    private void showIndicator() {
        int count = mImages.size();
        int real = count == 0 ? 0 : (mPager.getCurrentItem() - 1 + count) % count;
        StringBuilder text = new StringBuilder();
        if (mStyle == NUM_INDICATOR && count > 0) {
            text.append(real + 1).append('/').append(count);
        } else if (mStyle == CIRCLE_INDICATOR && count > 1) {
            // The dots are ● and ○ characters in one TextView, not the image dots that Banner 1.4
            // draws.
            for (int i = 0; i < count; i++) {
                text.append(i == real ? '●' : '○');
            }
        }
        mIndicator.setText(text);
    }

    public void startAutoPlay() {
        removeCallbacks(mTask);
        if (mAutoPlay) {
            postDelayed(mTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mTask);
    }
}

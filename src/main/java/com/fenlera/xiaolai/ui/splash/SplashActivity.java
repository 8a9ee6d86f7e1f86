/*
 * Drives the splash screen: it binds its views, creates and attaches a SplashPresenter, and calls
 * start(), which either shows the guide pager or asks for runtime permissions straight away. The
 * guide's last page reveals a button that leads to the same permission request. Permission results
 * go from onRequestPermissionsResult to the helper, which was built with this activity as its
 * listener, and so reach onGrant. Once permissions are settled, the presenter is told to continue
 * and later calls navToHome or navToLogin. Both of those finish the activity, so the splash never
 * stays on the back stack.
 */
package com.fenlera.xiaolai.ui.splash;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ImUserInfo;
import com.fenlera.xiaolai.im.TLSService;
import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashActivity extends BaseActivity implements SplashContract.View,
        RuntimePermissionHelper.OnGrantPermissionListener {

    private static final String TAG = "SplashActivity";

    /**
     * Created and attached in onCreate; onDestroy detaches it only if it was ever assigned.
     */
    private SplashPresenter mPresenter;

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    @BindView(R.id.ll_guide_dots)
    LinearLayout mLlGuideDots;

    @BindView(R.id.cl_guide)
    ConstraintLayout mClGuide;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Holds one indicator per guide page, in page order, so that dot i always matches pager
     * position i in onPageSelected.
     */
    private List<ImageView> mDotImages = new ArrayList<>();

    /**
     * The activity is both host and grant listener, so the helper's results come back through
     * onGrant.
     */
    private RuntimePermissionHelper mPermissionHelper = new RuntimePermissionHelper(this, this);

    /**
     * Requested together under one request code; onGrant may re-request this whole set, not just
     * the permissions it was handed.
     */
    public static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_SYNC_SETTINGS
    };

    private static final int REQUEST_PHONE_PERMISSIONS = 0;

    private static final int[] GUIDE_RES_ARRAY = {
            R.drawable.splash_guide_1,
            R.drawable.splash_guide_2,
            R.drawable.splash_guide_3,
            R.drawable.splash_guide_4,
            R.drawable.splash_guide_5,
    };

    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * The presenter must be attached before start(), because start() immediately calls back into
     * this view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mPresenter.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Passes the launching intent along, so whatever started the splash can be forwarded to the
     * main screen.
     */
    @Override
    public void navToHome() {
        UINavUtils.navToMainActivity(this, getIntent());
        finish();
    }

    @Override
    public void navToLogin() {
        UINavUtils.gotoLoginActivity(this, true);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Counts as logged in only when an IM id exists and the TLS service says that id needs no
     * fresh login.
     */
    @Override
    public boolean isUserLogin() {
        return ImUserInfo.getInstance().getId() != null
                && !TLSService.getInstance().needLogin(ImUserInfo.getInstance().getId());
    }

    /**
     * A null or empty permission list, or any device below M, goes straight to
     * requestPermissionsSuccess. Otherwise the full set is asked for again only if every listed
     * permission still allows a rationale; one "don't ask again" is enough to proceed. For
     * example, with two permissions where only the first allows a rationale, the loop breaks on
     * the second and the flow continues.
     */
    @Override
    public void onGrant(int requestCode, int grantResult, String[] permissons) {
        if (permissons != null && permissons.length > 0) {
            boolean shouldShowRationale = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 所有权限都应显示说明时才重新申请
                for (String permission : permissons) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        shouldShowRationale = false;
                        break;
                    }
                }
            } else {
                shouldShowRationale = false;
            }

            if (shouldShowRationale) {
                // 重新申请全部权限
                mPermissionHelper.grantPermissions(REQUEST_PHONE_PERMISSIONS, PERMISSIONS);
            } else {
                mPresenter.requestPermissionsSuccess();
            }
        } else {
            mPresenter.requestPermissionsSuccess();
        }
    }

    /**
     * Builds one full-screen image and one dot per entry of GUIDE_RES_ARRAY in the same loop
     * iteration, keeping the two lists aligned by index.
     */
    @Override
    public void showGuide() {
        mClGuide.setVisibility(View.VISIBLE);

        List<ImageView> imageViews = new ArrayList<>();

        // Converts 3 dp to pixels for the left and right padding between dots.
        int leftRightPadding = DisplayUtils.dp2px(3.0F);

        for (int resId : GUIDE_RES_ARRAY) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(resId);
            imageViews.add(imageView);

            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.bg_splash_dot);
            dot.setSelected(false);
            dot.setPadding(leftRightPadding, 0, leftRightPadding, 0);
            mDotImages.add(dot);
            mLlGuideDots.addView(dot);
        }

        GuideAdapter guideAdapter = new GuideAdapter(imageViews);
        mVpGuide.setAdapter(guideAdapter);

        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Marks only the dot at the new position and shows the next button only on the last
            // page. With five pages, that is position 4.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mDotImages.size(); i++) {
                    mDotImages.get(i).setSelected(position == i);
                }
                if (position == mDotImages.size() - 1) {
                    mBtnNext.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's layout space, so the layout
                    // does not shift between pages.
                    mBtnNext.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the state for the first page directly instead of relying on a page-change event.
        mDotImages.get(0).setSelected(true);
        mBtnNext.setVisibility(View.INVISIBLE);
    }

    /**
     * On M and above, each permission is checked on its own so that only the missing ones are
     * requested. Below M, all four are passed to the helper unchanged. If the helper reports them
     * already held, the flow continues at once.
     */
    @Override
    public void requestPermissions() {
        List<String> needRequests = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (!mPermissionHelper.hasPermissions(new String[] {permission})) {
                    needRequests.add(permission);
                }
            }
        } else {
            Collections.addAll(needRequests, PERMISSIONS);
        }

        String[] permissions = needRequests.toArray(new String[0]);

        // 检查权限
        if (!mPermissionHelper.hasPermissions(permissions)) {
            mPermissionHelper.grantPermissions(REQUEST_PHONE_PERMISSIONS, permissions);
        } else {
            mPresenter.requestPermissionsSuccess();
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        requestPermissions();
    }

    /**
     * Uses the prebuilt ImageViews themselves as page keys. That is why isViewFromObject compares
     * identity and destroyItem casts the key back to a View.
     */
    private static class GuideAdapter extends PagerAdapter {

        private List<ImageView> mImageViews;

        private GuideAdapter(List<ImageView> imageViews) {
            mImageViews = imageViews;
        }

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mImageViews.get(position);
            container.addView(view);
            return view;
        }

        /**
         * Removes the page from the container but keeps it in the list, so the same view is
         * re-added if the page is instantiated again.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

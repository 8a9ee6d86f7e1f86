/*
 * Shows a swipeable gallery of image URLs taken from the launching Intent, with one
 * LargeImageFragment per page and either an "n/total" counter or a row of dot indicators. A long
 * press on a page opens a save dialog, and storage write permission is requested on creation. On
 * API 21 and later, the shared-element enter transition is postponed and mapped to the current
 * page's image. Finishing after the transition returns the current page and the caller's list
 * position. Three int fields survive recreation through the generated save-state helper.
 */
package com.fenlera.xiaolai.widget.preview;

import android.Manifest;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ImageDownloader;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.dialog.SavePhotoDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageGalleryActivity2 extends BaseActivity
        implements ViewPager.OnPageChangeListener, OnImageLongClickListener,
        RuntimePermissionHelper.OnGrantPermissionListener {
    private static final String TAG = "ImageGalleryActivity";

    public static final String EXTRA_IMAGE_LIST      = "EXTRA_IMAGE_LIST";
    /**
     * Optional list of smaller images, one per entry of EXTRA_IMAGE_LIST; when it is present, each
     * page gets both URLs.
     */
    public static final String EXTRA_SAMPLE_IMAGE_LIST ="EXTRA_SAMPLE_IMAGE_LIST";
    public static final String EXTRA_IMAGE_POSITION  = "EXTRA_IMAGE_POSITION";
    /**
     * The caller's own item position, only echoed back as itemPosition in the result.
     */
    public static final String EXTRA_LIST_POSITION   = "EXTRA_LIST_POSITION";
    public static final String EXTRA_VIEWPAGER_INDICATOR = "EXTRA_INDICATOR";        //是否显示指示器 - 小圆点

    private static final String TAG_SAVE_PHOTO    = "save_photo";

    /**
     * Gate for the generated save-state restore in onCreate; nothing in this class changes it from
     * true.
     */
    private static boolean __prototype_z_enable_save_state = true;

    private TextView        tvPosition;
    private ViewPager       mContent;
    private LargeImageFragment  mFragment;

    private ImageFragmentPagerAdapter mImagesPagerAdapter;

    /**
     * Fields marked AutoRestore go through ImageGalleryActivity2AutoSaveState, which stores only
     * the int fields; the lists come from the Intent again in onCreate.
     */
    @AutoRestore
    ArrayList<String> mImages;
    @AutoRestore ArrayList<String> mSampleImages;
    @AutoRestore int     mPosition;
    @AutoRestore int    mListPosition;
    /**
     * 1 shows dot indicators; 0 shows the text counter.
     */
    @AutoRestore int    isIndicator = 0;
    private LinearLayout indicator;

    private RuntimePermissionHelper mPermissionHelper;
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Index of the dot currently drawn as selected; createIndicator resets it to mPosition before
     * onPageSelected uses it.
     */
    int lastPosition = 1;
    private List<ImageView> indicatorImages = new ArrayList<ImageView>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the saved ints before super.onCreate; the Intent reads below then assign the
        // same fields again.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ImageGalleryActivity2AutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);

        // mImages must be non-null, since initViews and the adapter call size on it.
        mPosition = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
        mImages = getIntent().getStringArrayListExtra(EXTRA_IMAGE_LIST);
        mSampleImages = getIntent().getStringArrayListExtra(EXTRA_SAMPLE_IMAGE_LIST);
        mListPosition = getIntent().getIntExtra(EXTRA_LIST_POSITION, 0);
        isIndicator = getIntent().getIntExtra(EXTRA_VIEWPAGER_INDICATOR,0);

        setContentView(R.layout.activity_image_gallery);

        ButterKnife.bind(this);

        // Holds the shared-element enter transition until supportStartPostponedEnterTransition is
        // called.
        supportPostponeEnterTransition();

        initViews();

        mPermissionHelper = new RuntimePermissionHelper(this, this);
        // Asks for external storage write access up front; the helper reports the outcome through
        // onGrant.
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finishAfterTransition() {
        // The caller receives the page showing now as index and the unchanged list position as
        // itemPosition. For example, swiping from page 0 to page 3 of list item 7 returns index 3
        // and itemPosition 7.
        Intent data = new Intent();
        data.putExtra("index", mContent.getCurrentItem());
        data.putExtra("itemPosition", mListPosition);

        setResult(RESULT_OK, data);

        super.finishAfterTransition();
    }

    private void initViews() {
        tvPosition = (TextView) findViewById(R.id.tv_zoom_gallery_position);
        mContent = (ViewPager) findViewById(R.id.vpg_zoom_gallery_content);

        // In indicator mode the text counter is hidden; otherwise the counter starts at "1/5" for
        // position 0 of five images.
        if(isIndicator == 1){
            createIndicator();
            tvPosition.setVisibility(View.GONE);
        }else{
            tvPosition.setText(String.format(Locale.US, "%d/%d", mPosition + 1, mImages.size()));
        }

        mContent.addOnPageChangeListener(this);
        // The sample list may be null; the adapter then builds pages from the full URLs only.
        mImagesPagerAdapter = new ImageFragmentPagerAdapter(getSupportFragmentManager(), mSampleImages,mImages, this);
        mImagesPagerAdapter.setCurrentPosition(mPosition);
        mContent.setAdapter(mImagesPagerAdapter);
        mContent.setCurrentItem(mPosition);

        // Shared-element callbacks are set only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // The shared element is keyed by the current page's URL. instantiateItem
                    // returns the fragment the adapter already holds for that page, and its image
                    // view replaces whatever the system mapped, so returning from another page
                    // animates to that page's view.
                    String key = mImages.get(mContent.getCurrentItem());
                    mFragment = (LargeImageFragment) mImagesPagerAdapter.instantiateItem(mContent,
                            mContent.getCurrentItem());
                    names.clear();
                    sharedElements.clear();
                    names.add(key);
                    sharedElements.put(key, mFragment.getSharedElement());
                    LogUtils.e("Test", "2 onMapSharedElements - " + key);
                }
            });
        }
    }

    private void createIndicator() {
        indicator = (LinearLayout) findViewById(R.id.circleIndicator_gallery);
        indicator.setVisibility(View.VISIBLE);
        // Dot size is a fraction of the screen width, for example 1080 / 80 = 13 px after integer
        // division, with a margin of 5 on each side.
        int margin = 5;
        int size = DisplayUtils.getScreenWidth() / 80;
        // Cleared first, so calling this again does not stack extra dots.
        indicatorImages.clear();
        indicator.removeAllViews();
        // One dot is built per image, and the selected dot starts at mPosition.
        lastPosition = mPosition;
        for (int i = 0; i < mImages.size(); i++) {
            ImageView img = new ImageView(getBaseContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;

            if(i==mPosition){
                img.setImageResource(R.mipmap.shop_banner_slide_s);
            }else{
                img.setImageResource(R.mipmap.shop_banner_slide_d);
            }
            indicatorImages.add(img);
            indicator.addView(img, lp);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {

        // Counter mode rewrites the text, so page index 2 of 5 shows "3/5". Indicator mode
        // unhighlights the previous dot, highlights the new one and remembers it for the next
        // change.
        if(isIndicator == 0) {
            tvPosition.setText(String.format(Locale.US, "%d/%d", position + 1, mImages.size()));
        }else{
            indicatorImages.get(lastPosition).setImageResource(R.mipmap.shop_banner_slide_d);
            indicatorImages.get(position).setImageResource(R.mipmap.shop_banner_slide_s);
            lastPosition = position;
        }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    /**
     * Opens the save dialog for the pressed page's URL and shows a toast for success or failure
     * once saving ends.
     */
    @Override public void onLongClick(String url, int position) {
        SavePhotoDialog.newInstance()
                .setData(ImageGalleryActivity2.this, url)
                .setSavePhotoClickListener(new
                                                   ImageDownloader.OnSavePhotoClickListener() {
                                                       @Override public void onSaveClick(boolean result) {
                                                           ToastUtils.showCenterMessageShort(result ?
                                                                           "保存成功" :
                                                                           "保存失败");
                                                       }
                                                   })
                .show(getSupportFragmentManager(), TAG_SAVE_PHOTO);
    }

    @Override public void onRequestPermissionsResult(int requestCode,
                                                     @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on to the helper, which reports the outcome through onGrant.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public void onGrant(int requestCode,
                                  int permissionDeniedSize,
                                  String[] permissionDeniedList) {
        // Any denied permission only shows a toast; the gallery stays open.
        if (permissionDeniedSize != 0) {
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the AutoRestore ints into the bundle before the framework saves its own state.
        ImageGalleryActivity2AutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Pages are LargeImageFragments created on demand by position. FragmentPagerAdapter keeps
     * created fragments in the manager, so instantiateItem in the shared-element callback finds
     * the existing one.
     */
    public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<String> mImageUrls;
        private List<String> mSampleImageUrls;
        private int mCurrentPosition;
        private com.fenlera.xiaolai.widget.preview.OnImageLongClickListener mOnImageLongClickListener;

        ImageFragmentPagerAdapter(FragmentManager fm,
                                  List<String> sampleImages,
                                  List<String> images,
                                  com.fenlera.xiaolai.widget.preview.OnImageLongClickListener listener) {
            super(fm);
            this.mImageUrls = images;
            this.mSampleImageUrls = sampleImages;
            this.mOnImageLongClickListener = listener;
        }

        /**
         * Page count follows the full URL list; the sample list, when given, needs an entry at
         * each of these indexes.
         */
        @Override public int getCount() {
            return mImageUrls.size();
        }

        @Override public Fragment getItem(int position) {
            // With samples, each page gets the sample URL and the full URL at the same index.
            if (mSampleImageUrls != null) {
                return LargeImageFragment.newInstance(mSampleImageUrls.get(position),
                        mImageUrls.get(position),
                        position,
                        mOnImageLongClickListener);
            } else {
                return LargeImageFragment.newInstance(mImageUrls.get(position),
                        position,
                        mOnImageLongClickListener);
            }
        }

        public void setCurrentPosition(int currentPosition) {
            this.mCurrentPosition = currentPosition;
        }
    }
}

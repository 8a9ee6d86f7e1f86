/*
 * Shows a swipeable gallery of image URIs taken from the launching intent, or from saved state
 * after recreation. The user can delete the page on screen with the title bar's right button, and
 * the remaining list goes back as the activity result. The activity and its pager adapter share
 * one list object, so a removal in onClick reaches the adapter once notifyDataSetChanged runs.
 * mPosition follows the selected page through onPageSelected and drives the "n/total" title.
 */
package com.fenlera.xiaolai.ui.imagepreviewgallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.widget.preview.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 大图预览界面
 *
 */
public class ImagePreviewGalleryActivity extends MVPBaseActivity<ImagePreviewGalleryContract.View, ImagePreviewGalleryPresenter>
        implements ImagePreviewGalleryContract.View, ViewPager.OnPageChangeListener {
    public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST"; // 图片链接
    public static final String EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"; // 图片索引

    private ViewPager mContent;

    private ArrayList<Uri> mImages;
    private int mPosition;

    private ImagesPagerAdapter mImagesPagerAdapter;

    @Override
    public ImagePreviewGalleryPresenter createPresenter() {
        return new ImagePreviewGalleryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh launch reads the intent extras, while a recreated activity reads the saved
        // bundle instead; both use the same keys.
        if (savedInstanceState == null) {
            mPosition = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
            mImages = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_LIST);
        } else {
            mPosition = savedInstanceState.getInt(EXTRA_IMAGE_POSITION, 0);
            mImages = savedInstanceState.getParcelableArrayList(EXTRA_IMAGE_LIST);
        }
        setRightTitleImage(R.mipmap.ic_image_delete);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.ll_base_right_titlebar_container) {
            super.onClick(v);
            return;
        }
        // remove(int) drops by index, so mPosition must match the page on screen, which
        // onPageSelected keeps in step. Because getItemPosition answers POSITION_NONE,
        // notifyDataSetChanged rebuilds every page, and the pager keeps its index within the new
        // count before it is read back. Example: with three images, deleting the third leaves two,
        // the pager lands on index 1 and the title reads 2/2.
        mImages.remove(mPosition);
        mImagesPagerAdapter.notifyDataSetChanged();
        mPosition = mContent.getCurrentItem();
        // With nothing left the title shows 0/0 and the screen closes, returning the empty list.
        if (mImages.size() == 0) {
            setTitle(String.format(Locale.US, "%d/%d", 0, mImages.size()));
            onBackPressed();
        } else {
            setTitle(String.format(Locale.US, "%d/%d", mPosition + 1, mImages.size()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the list is saved, so deletions made so far survive recreation.
        outState.putParcelableArrayList(EXTRA_IMAGE_LIST, mImages);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK with the current list, whether or not anything was
        // deleted, so the caller can replace its own list with it.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_LIST, mImages);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void initViews() {
        mContent = (ViewPager) findViewById(R.id.vpg_zoom_gallery_content);
        mContent.addOnPageChangeListener(this);

        mImagesPagerAdapter = new ImagesPagerAdapter(mImages);
        mContent.setAdapter(mImagesPagerAdapter);

        mContent.setCurrentItem(mPosition);
        // Pages are zero-based, so the title adds one: position 0 of 4 shows 1/4.
        setTitle(String.format(Locale.US, "%d/%d", mPosition + 1, mImages.size()));
        setTitleBackground(R.color.image_preview_title_background);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        setTitle(String.format(Locale.US, "%d/%d", position + 1, mImages.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a new PhotoView for each page, adds it to the pager and lets Glide load the URI into
     * it. The view itself is the page key, which is why isViewFromObject compares by identity.
     */
    public static class ImagesPagerAdapter extends PagerAdapter {
        private List<Uri> mImageUris;

        ImagesPagerAdapter(List<Uri> imageUris) {
            mImageUris = imageUris;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return mImageUris != null ? mImageUris.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            photoView.setAutoScale(true);
            container.addView(photoView, 0);
            Uri imageUri = mImageUris.get(position);
            Glide.with(container.getContext()).load(imageUri).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 返回POSITION_NONE，删除图片后页面能及时刷新
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_preview_gallery;
    }
}

/*
 * Shows one image in a zoomable preview page. The fragment reads a sample URL, a full-size URL and
 * a position from its arguments, inflates the gallery item layout, and loads the sample through
 * Glide into the TouchImageView. loadFullSizeImage loads the full image into the same view, and
 * the fullSizeLoaded flag keeps a sample that arrives later from overwriting it. A tap goes back,
 * a long press reports the url and position to the listener, and the first pre-draw starts the
 * activity's postponed enter transition.
 */
package com.fenlera.xiaolai.widget.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenlera.xiaolai.R;

public class LargeImageFragment extends Fragment {

  private static final String POSITION = "position";
  private static final String SAMPLE_URL = "sampleUrl";
  private static final String URL = "url";
  private String sampleUrl;
  private int position;
  private String url;
  private OnImageLongClickListener mOnImageLongClickListener;
  private TouchImageView view;
  private View contentView;
  private Activity activity;
  private Runnable mLargeImageRunnable = this::loadFullSizeImage;
  /**
   * Set once the full-size drawable is shown, and read by the sample callback so the sample cannot
   * replace it; initImage resets it to false for each new view.
   */
  private boolean fullSizeLoaded;

  /**
   * Both URLs and the position go into the arguments bundle, while the listener is set directly on
   * the new instance rather than through the bundle.
   */
  public static Fragment newInstance(String sampleUrl, String url, int position,
      OnImageLongClickListener onImageLongClickListener) {
    Bundle bundle = new Bundle();
    bundle.putString(URL, url);
    bundle.putString(SAMPLE_URL, sampleUrl);
    bundle.putInt(POSITION, position);
    LargeImageFragment fragment = new LargeImageFragment();
    fragment.setOnImageLongClickListener(onImageLongClickListener);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Uses the same URL for both the sample and the full-size image.
   */
  public static Fragment newInstance(String url, int position,
      OnImageLongClickListener onImageLongClickListener) {
    return newInstance(url, url, position, onImageLongClickListener);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context must be an Activity, or this cast throws ClassCastException; the click
    // handler uses this reference to go back.
    this.activity = (Activity) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Expects the arguments set by newInstance; without them getArguments() returns null and these
    // reads throw.
    url = getArguments().getString(URL);
    sampleUrl = getArguments().getString(SAMPLE_URL);
    position = getArguments().getInt(POSITION);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    contentView = inflater.inflate(R.layout.item_image_gallery, container, false);
    view = (TouchImageView) contentView.findViewById(R.id.image);
    initImage();
    return contentView;
  }

  private void setOnImageLongClickListener(OnImageLongClickListener onImageLongClickListener) {
    this.mOnImageLongClickListener = onImageLongClickListener;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void initImage() {
    // A single tap closes the preview by handing off to the activity's back handling.
    view.setOnClickListener(view -> activity.onBackPressed());
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        if (mOnImageLongClickListener != null) {
          mOnImageLongClickListener.onLongClick(url, position);
        }
        // Returning true consumes the long click so the click listener does not also run.
        return true;
      }
    });
    view.setNormalImage(false);
    fullSizeLoaded = false;
    // The sample is decoded at its original pixel size with no downsampling, fade or transform,
    // and is cached on disk as both source data and decoded result.
    RequestOptions requestOptionsSample = new RequestOptions().downsample(DownsampleStrategy.NONE)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(Target.SIZE_ORIGINAL)
        .dontAnimate()
        .dontTransform();
    Glide.with(this)
        .load(sampleUrl)
        .apply(requestOptionsSample)
        .into(new SimpleTarget<Drawable>() {
          @Override
          public void onResourceReady(Drawable drawable,
              Transition<? super Drawable> transition) {
            // If the full-size image arrived first, the slower sample is dropped here.
            if (!fullSizeLoaded) {
              view.setImageDrawable(drawable);
            }
          }
        });
    // Starts the activity's postponed shared-element enter transition only when the image is about
    // to draw, so the animation begins once the view is laid out; the null check covers a fragment
    // already detached, and returning true lets the frame draw.
    view.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            contentView.getViewTreeObserver()
                .removeOnPreDrawListener(this);
            if (getActivity() != null) {
              getActivity().supportStartPostponedEnterTransition();
            }
            return true;
          }
        });
  }

  public void loadFullSizeImage() {
    // Glide.with(this) rejects a fragment that has no activity, so the load is skipped once the
    // fragment is detached.
    if (getActivity() == null) {
      return;
    }
    // Unlike the sample request, this one keeps Glide's default downsample strategy; both requests
    // skip the crossfade and any transformation.
    RequestOptions requestOptionsFullSize = new RequestOptions().diskCacheStrategy(
        DiskCacheStrategy.ALL)
        .dontAnimate()
        .dontTransform();
    Glide.with(this)
        .load(url)
        .apply(requestOptionsFullSize)
        .into(new SimpleTarget<Drawable>() {
          @Override
          public void onResourceReady(Drawable drawable,
              Transition<? super Drawable> transition) {
            // The full-size drawable replaces the sample in the same view, and a later sample does
            // not replace it.
            fullSizeLoaded = true;
            view.setImageDrawable(drawable);
          }
        });
  }

  private Runnable mDelayScaleRunnable = new Runnable() {
    @Override
    public void run() {
      view.setNormalImage(false);
      view.invalidate();
    }
  };

  @Override
  public void onDestroyView() {
    // Drops any of these runnables still queued on the view, so none can run against a destroyed
    // view.
    view.removeCallbacks(mDelayScaleRunnable);
    view.removeCallbacks(mLargeImageRunnable);
    super.onDestroyView();
  }

  /**
   * Returns the image view to act as the shared-element target; it is null before onCreateView.
   */
  public View getSharedElement() {
    return view;
  }
}

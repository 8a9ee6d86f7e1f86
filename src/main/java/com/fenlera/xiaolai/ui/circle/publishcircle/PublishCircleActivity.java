/*
 * Screen for composing a post from text, up to nine images, an optional place and a topic, which
 * it hands to the presenter for upload. The topic is either fixed by the launching intent, in
 * which case the hot topic list is hidden, or chosen by tapping a chip in the hot topic list that
 * the presenter fetches. Picking images and picking a place both go through a runtime permission
 * request whose result arrives in onGrant. For image picks, mFromCamera is set just before the
 * request and read there. Results from the picker, address and photo edit screens come back
 * through onActivityResult, keyed by request code.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.circle.publishcircle.adapter.HotTopicAdapter;
import com.fenlera.xiaolai.ui.circle.publishcircle.adapter.ImageAdapter;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.TopicEditText;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;
import com.fenlera.xiaolai.widget.chipslayoutmanager.SpacingItemDecoration;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import java.util.ArrayList;
import java.util.List;

public class PublishCircleActivity
    extends MVPBaseActivity<PublishCircleContract.View, PublishCirclePresenter>
    implements PublishCircleContract.View, RuntimePermissionHelper.OnGrantPermissionListener {
  /**
   * Camera and storage write access are requested together before every image pick, whether from
   * the camera or the gallery.
   */
  public static final String[] PERMISSIONS = { Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE };

  /**
   * Limit for the user's own text only; the length filter set in afterTextChanged adds the
   * characters of the topic span on top of this.
   */
  public static final int CONTENT_MAX_LENGTH = 150;
  /**
   * Keys used both for intent extras and for saved state; when both values are non-empty the
   * screen is locked to that topic.
   */
  public static final String EXTRA_TOPIC_ID = "topicId";
  public static final String EXTRA_TOPIC_TITLE = "topicTitle";

  @BindView(R.id.edt_publish_content)
  TopicEditText etPublishContent;
  @BindView(R.id.rcv_images)
  RecyclerView rcvImages;
  @BindView(R.id.tv_position)
  TextView tvPosition;
  @BindView(R.id.vw_divider)
  View vwDivider;
  @BindView(R.id.tv_topics)
  TextView tvTopics;
  @BindView(R.id.rcv_topics)
  RecyclerView rcvTopics;

  private ImageAdapter mImageAdapter;
  private RuntimePermissionHelper mPermissionHelper;
  /**
   * Place chosen on the address screen; while null, empty strings are sent for the coordinates and
   * the address.
   */
  private PoiItem mPoiInfo;
  /**
   * Set by pickPhoto before the permission request and read in onGrant to decide whether the
   * picker opens the camera directly.
   */
  private boolean mFromCamera;
  /**
   * Starts empty so the adapter has a list before the fetch returns; refreshHotTopicsView replaces
   * it.
   */
  private List<HotTopic> mAllTagList;
  private HotTopicAdapter mHotTopicAdapter;
  private String mTopicId, mTopicTitle;

  @Override
  public PublishCirclePresenter createPresenter() {
    return new PublishCirclePresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRightTitleText("发布");
    setLeftTitleText("取消");
    setLeftTitleImage(0);
    // Saved state wins over the intent so the fixed topic survives recreation; onSaveInstanceState
    // writes both keys.
    if (savedInstanceState == null) {
      mTopicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
      mTopicTitle = getIntent().getStringExtra(EXTRA_TOPIC_TITLE);
    } else {
      mTopicId = savedInstanceState.getString(EXTRA_TOPIC_ID);
      mTopicTitle = savedInstanceState.getString(EXTRA_TOPIC_TITLE);
    }
    // initViews must run after the topic fields are set, because it inserts the fixed topic into
    // the editor when isTopic is true.
    initViews();

    if (isTopic()) {
      setTitle("发布");
      tvTopics.setVisibility(View.GONE);
      rcvTopics.setVisibility(View.GONE);
      vwDivider.setVisibility(View.GONE);
    } else {
      // 发布动态，显示热门话题
      mPresenter.fetchHotTopics();
    }

    mPermissionHelper = new RuntimePermissionHelper(this, this);
    // A photo dialog restored after recreation (e.g. rotation) has lost its listener.
    PickPhotoDialog photoDialog =
        (PickPhotoDialog) getSupportFragmentManager().findFragmentByTag("photoDialog");
    if (photoDialog != null) {
      photoDialog.setListener(this::onPhotoDialogButtonClick);
    }
  }

  /**
   * True only when both id and title are non-empty; a half-filled pair is treated as a normal post
   * with the hot topic list shown.
   */
  private boolean isTopic() {
    return !TextUtils.isEmpty(mTopicId) && !TextUtils.isEmpty(mTopicTitle);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_publish_circle;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putString(EXTRA_TOPIC_ID, mTopicId);
    outState.putString(EXTRA_TOPIC_TITLE, mTopicTitle);
    super.onSaveInstanceState(outState);
  }

  /**
   * Sets up the hot topic chips, the three-column image grid and the editor, whose text listener
   * keeps the length cap in step with the topic span.
   */
  private void initViews() {
    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this).
        setOrientation(1).
        build();
    rcvImages.setNestedScrollingEnabled(false);
    rcvTopics.setNestedScrollingEnabled(false);
    mAllTagList = new ArrayList<>();
    mHotTopicAdapter = new HotTopicAdapter();
    mHotTopicAdapter.addCollection(mAllTagList);
    mHotTopicAdapter.setTopicClickListener(view -> {
      // The holder and a non-negative adapter position are checked because a view whose item is
      // being removed reports no valid position.
      RecyclerView.ViewHolder mHolder = rcvTopics.findContainingViewHolder(view);
      if (mHolder != null && mHolder.getAdapterPosition() >= 0) {
        StatisticManager.onStatisticEvent("Choose_Publish_HotTopic");
        int position = mHolder.getAdapterPosition();
        // The value returned by check is passed to resolveTopic. When it is true the tapped topic
        // is inserted; otherwise the editor is left with no topic.
        boolean check = mHotTopicAdapter.check(position);
        HotTopic hotTopic = mHotTopicAdapter.getItem(position);
        String tid = hotTopic.getTopicId();
        String topic = hotTopic.getTopicTitle();
        resolveTopic(tid, topic, check);
      }
    });
    rcvTopics.setLayoutManager(chipsLayoutManager);
    rcvTopics.setAdapter(mHotTopicAdapter);
    int dpX = getResources().getDimensionPixelSize(R.dimen.dp_12);
    int dpY = getResources().getDimensionPixelSize(R.dimen.dp_12);
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(dpX, dpY);
    rcvTopics.addItemDecoration(spacingItemDecoration);

    mImageAdapter = new ImageAdapter();
    // The add cell opens the photo dialog under the tag "photoDialog", which onCreate uses to find
    // it again and reattach the listener after recreation.
    mImageAdapter.setAddOnClickListener(view -> {
      PickPhotoDialog photoDialog = PickPhotoDialog.newInstance();
      photoDialog.setListener(this::onPhotoDialogButtonClick);
      photoDialog.show(getSupportFragmentManager(), "photoDialog");
    });
    mImageAdapter.setPreviewClickListener(view -> {
      RecyclerView.ViewHolder mHolder = rcvImages.findContainingViewHolder(view);
      if (mHolder != null && mHolder.getAdapterPosition() >= 0) {
        int index = mHolder.getAdapterPosition();
        UINavUtils.gotoImagePreviewGalleryActivity(this, mImageAdapter.getDataSet(), index);
      }
    });
    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    // Two 16dp and two 6dp margins across the row. For example, if these resolve to 48 px and 18
    // px on a 1080 px screen, space is 132 and each cell is (1080 - 132) / 3 = 316 px square.
    int space =
        getResources().getDimensionPixelSize(R.dimen.dp_16) * 2
            + getResources().getDimensionPixelSize(R.dimen.dp_6) * 2;
    int width = (ScreenUtil.getScreenSize(this).widthPixels - space) / 3;
    mImageAdapter.setScaleType(scaleType);
    mImageAdapter.setItemSize(width, width);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    rcvImages.setLayoutManager(layoutManager);
    rcvImages.setAdapter(mImageAdapter);
    int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.dp_8);
    int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.dp_8);
    SpacingItemDecoration imageSpacingDecoration =
        new SpacingItemDecoration(horizontalSpacing, verticalSpacing);
    rcvImages.addItemDecoration(imageSpacingDecoration);
    // The topic span is kept at the start of the text and cannot be selected there, matching
    // resolveTopic, which always inserts it before the plain text.
    etPublishContent.setSpanMustInFirst(true);
    etPublishContent.setCanSelectedWhenMustInFirst(false);
    etPublishContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The cap is recomputed after every edit. For example, a topic span of 8 characters allows
        // 8 + 150 = 158 in total, so only the user's own text is held to 150.
        int tagLength = 0;
        for (TopicSpan.TopicObject object : etPublishContent.getTopicList()) {
          tagLength += object.getLength();
        }
        etPublishContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
            tagLength + CONTENT_MAX_LENGTH) });
      }
    });
    if (isTopic()) {
      resolveTopic(mTopicId, mTopicTitle, true);
    }
  }

  /**
   * Rebuilds the editor as an optional topic followed by the user's text. The text without spans
   * is saved, the editor is cleared, the new topic is inserted if check is true, and the text is
   * appended back. Any earlier topic is therefore replaced, or removed when check is false.
   */
  public void resolveTopic(String tid, String topic, boolean check) {
    String content = etPublishContent.getTextExcludeSpans();
    etPublishContent.clear();
    if (check) {
      // 插入新的topic
      TopicSpan.TopicObject topicObject = new TopicSpan.TopicObject(tid, "#", topic, "# ");
      etPublishContent.insertTopic(topicObject);
    }
    etPublishContent.append(content);
  }

  @Override
  @OnClick({ R.id.tv_position })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_position:
        StatisticManager.onStatisticEvent("Click_Publish_Location");
        mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION, Constants.LOCATION_PERMISSIONS);
        break;
      // Submit: gathers images, place and text. The last entry in the editor's topic list supplies
      // the topic id, which stays "0" when there is none.
      case R.id.ll_base_right_titlebar_container:
        List<Uri> dataSet = mImageAdapter.getDataSet();
        String latStr = "", lotStr = "", addressTitle = "", addressTxt = "";
        if (mPoiInfo != null) {
          latStr = Double.toString(mPoiInfo.getLatLonPoint().getLatitude());
          lotStr = Double.toString(mPoiInfo.getLatLonPoint().getLongitude());
          addressTitle = mPoiInfo.getTitle();
          addressTxt = mPoiInfo.getSnippet();
        }
        String content = etPublishContent.getTextExcludeSpans();
        String tid = "0";
        for (TopicSpan.TopicObject object : etPublishContent.getTopicList()) {
          tid = object.getPartyId();
        }
        // Text that is empty or only whitespace counts as empty; posting is refused only when
        // there are also no images.
        if ((TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim()))
            && dataSet.isEmpty()) {
          // 文字和图片都为空
          ToastUtils.showMessageLong(getString(R.string.publish_image_text_toast));
        } else {
          // 提交
          mPresenter.commitDynamic(content, dataSet, tid, latStr, lotStr, addressTitle, addressTxt);
        }
        break;
      default:
        super.onClick(view);
        break;
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case Constants.REQUEST_CHOOSE_PICTURES:
        if (resultCode == RESULT_OK) {
          List<Uri> mSelected = PicturePickerUtils.obtainResult(data);
          for (Uri uri : mSelected) {
            // Stops at nine images in total, even if the picker returned more.
            if (mImageAdapter.getImageCount() >= 9) {
              break;
            }
            mImageAdapter.add(uri);
          }
          mImageAdapter.notifyDataSetChanged();
        }
        break;
      case Constants.REQUEST_SELECT_ADDRESS:
        if (resultCode == RESULT_OK) {
          // A null item is an accepted result; it shows the no-location label, and mPoiInfo stays
          // null so no place is sent.
          mPoiInfo = data.getParcelableExtra("poiItem");
          if (mPoiInfo == null) {
            tvPosition.setText("不显示位置");
          } else {
            tvPosition.setText(mPoiInfo.getTitle());
          }
          int mColor = getResources().getColor(R.color.common_text_color_hint);
          tvPosition.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.life_icon_position_d, 0, 0, 0);
          tvPosition.setTextColor(mColor);
        }
        break;
      case Constants.REQUEST_EDIT_PHOTO:
        if (resultCode == RESULT_OK) {
          // The edit screen returns the full image list, so the old list is replaced rather than
          // merged.
          mImageAdapter.clear();
          ArrayList<Uri> imageList =
              data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
          mImageAdapter.addCollection(imageList);
          mImageAdapter.notifyDataSetChanged();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The helper is created only in onCreate, so it is checked before forwarding the result.
    if (mPermissionHelper != null) {
      mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Called by the presenter after a successful publish to close the screen.
   */
  @Override
  public void navBack() {
    StatisticManager.onStatisticEvent("Click_Publish_Publish");
    finish();
  }

  @Override
  public void refreshHotTopicsView(List<HotTopic> topics) {
    // The fetched list becomes mAllTagList and replaces the adapter's entries.
    mAllTagList = topics;
    mHotTopicAdapter.clear();
    mHotTopicAdapter.addCollection(mAllTagList);
    mHotTopicAdapter.notifyDataSetChanged();
  }

  /**
   * Any button other than cancel starts a pick, and the camera button opens the camera directly;
   * the dialog is dismissed in every case.
   */
  private void onPhotoDialogButtonClick(DialogFragment dialog, int id) {
    if (id != R.id.btn_cancel) {
      pickPhoto(id == R.id.btn_camera);
    }
    dialog.dismiss();
  }

  private void pickPhoto(boolean fromCamera) {
    mFromCamera = fromCamera;
    mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
  }

  @Override
  public void onGrant(int requestCode, int grantResult, String[] deniedPermissions) {
    switch (requestCode) {
      case Constants.REQUEST_STORAGE_PERMISSION:
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
          // Asks only for the slots left out of nine; for example, 4 images already chosen allow 5
          // more.
          int maxCount = 9 - mImageAdapter.getImageCount();
          Picker picker =
              Picker.from(this).count(maxCount).enableCamera(true).setEngine(new GlideEngine());
          if (mFromCamera) {
            picker.startCamera(true);
          }
          picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
        } else {
          ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
        break;
      case Constants.REQUEST_LOCATION_PERMISSION:
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
          // Passes the current place, possibly null, so the address screen can start from it.
          UINavUtils.gotoSelectAddressActivity(this, mPoiInfo);
        } else {
          ToastUtils.showMessageShort(R.string.location_permission_denied);
        }
        break;
      default:
        break;
    }
  }
}

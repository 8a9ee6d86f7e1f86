/*
 * Screen for composing a post made of text, an optional topic tag, up to nine images and an
 * optional location. onCreate takes the topic id and title from the launching intent or from saved
 * state. If both are present the tag is fixed and the hot-topic list is hidden; otherwise the
 * presenter fetches hot topics, which come back through refreshHotTopicsView, and tapping one
 * rebuilds the text with that tag. The tag is a "#title  " prefix marked by a TopicTagSpan; an
 * input filter, a key listener and a text watcher work together to keep it whole or remove it
 * whole. Images and location each pass through a permission grant and another screen, and their
 * results arrive in onActivityResult.
 */
package com.fenlera.xiaolai.ui.publishcircle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;
import com.fenlera.xiaolai.widget.chipslayoutmanager.SpacingItemDecoration;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;
import com.fenlera.xiaolai.ui.circle.publishcircle.adapter.ImageAdapter;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.span.ClickableImageMarginSpan;
import com.fenlera.xiaolai.widget.span.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布圈子
 */

public class PublishCircleActivity extends MVPBaseActivity<PublishCircleContract.View,
        PublishCirclePresenter> implements PublishCircleContract.View,
        RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Limit on the user's own text; while a tag is present, refreshContent adds the tag length on
     * top of it.
     */
    public static final int CONTENT_MAX_LENGTH = 150;

    public static final String TAG_PHOTO_DIALOG = "photoDialog";

    public static final String EXTRA_TOPIC_ID = "topicId";
    public static final String EXTRA_TOPIC_TITLE = "topicTitle";

    /**
     * Requested together before photo picking; onGrant only opens the picker when the helper
     * reports success for this whole set.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @BindView(R.id.rcv_images)
    RecyclerView rcvImages;
    @BindView(R.id.edt_publish_content)
    CustomSelectionEditText edtPublishContent;
    @BindView(R.id.tv_topics)
    TextView tvTopics;
    @BindView(R.id.rcv_topics)
    RecyclerView rcvTopics;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.vw_divider)
    View vwDivider;

    /**
     * Starts as an empty list in initViews and is replaced by the presenter's list in
     * refreshHotTopicsView.
     */
    private List<HotTopic> mAllTagList;

    private HotTopicAdapter mHotTopicAdapter;

    private ImageAdapter mImageAdapter;
    /**
     * Set by pickPhoto and read in onGrant after the permission round trip, so the choice between
     * camera and gallery survives the asynchronous grant.
     */
    private boolean mFromCamera;
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * Null means no location; publishing then sends empty strings for all four location fields.
     */
    private PoiItem mPoiInfo;
    private String mTopicId;
    private String mTopicTitle;
    /**
     * Last tag prefix built by refreshContent, including the leading "#" and the two trailing
     * spaces.
     */
    private String mTopicTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightTitleText("发布");
        setLeftTitleText("取消");
        setLeftTitleImage(0);
        // On recreation the saved bundle wins over the intent, so the screen keeps the same topic
        // mode it had before.
        if (savedInstanceState == null) {
            mTopicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
            mTopicTitle = getIntent().getStringExtra(EXTRA_TOPIC_TITLE);
        } else {
            mTopicId = savedInstanceState.getString(EXTRA_TOPIC_ID);
            mTopicTitle = savedInstanceState.getString(EXTRA_TOPIC_TITLE);
        }
        initViews();
        // Topic mode writes the fixed tag into an empty text and hides the chooser, so no
        // hot-topic request is made.
        if (isTopic()) {
            // 加入话题
            setTitle("加入话题");
            refreshContent(mTopicTitle, "", mTopicId);
            tvTopics.setVisibility(View.GONE);
            rcvTopics.setVisibility(View.GONE);
            vwDivider.setVisibility(View.GONE);
        } else {
            setTitle("发布");
            mPresenter.fetchHotTopics();
        }

        // Created before any click can reach grantPermissions, because both the location and photo
        // paths call it.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
        PickPhotoDialog photoDialog = (PickPhotoDialog) getSupportFragmentManager()
                .findFragmentByTag(TAG_PHOTO_DIALOG);
        // A dialog restored by the fragment manager after recreation comes back without its
        // listener, so it is attached again here.
        if (photoDialog != null) {
            photoDialog.setListener(this::onPhotoDialogButtonClick);
        }
    }

    /**
     * Both id and title must be non-empty; this one check decides topic mode, whether the tag can
     * be deleted, and whether it gets a delete image.
     */
    private boolean isTopic() {
        return !TextUtils.isEmpty(mTopicId)
                && !TextUtils.isEmpty(mTopicTitle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore branch in onCreate, using the same keys as the intent extras.
        outState.putString(EXTRA_TOPIC_ID, mTopicId);
        outState.putString(EXTRA_TOPIC_TITLE, mTopicTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_circle;
    }

    @Override
    public PublishCirclePresenter createPresenter() {
        return new PublishCirclePresenter();
    }

    /**
     * Wires both lists, the image add and preview actions, and the watcher that drops the tag span
     * when deletion cuts into it.
     */
    private void initViews() {
        ChipsLayoutManager lm = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        rcvImages.setNestedScrollingEnabled(false);
        rcvTopics.setNestedScrollingEnabled(false);
        mAllTagList = new ArrayList<>();
        mHotTopicAdapter = new HotTopicAdapter();
        mHotTopicAdapter.addCollection(mAllTagList);
        // One listener is shared by every topic chip; the position is resolved from the clicked
        // view at click time, and unbound or removed holders are ignored.
        mHotTopicAdapter.setTopicClickListener(v -> {
            RecyclerView.ViewHolder holder = rcvTopics.findContainingViewHolder(v);
            if (holder == null || holder.getAdapterPosition() < 0) {
                return;
            }
            int position = holder.getAdapterPosition();

            // The old tag is removed first so the text read next holds only the user's content;
            // refreshContent then puts the new tag in front of it.
            deleteTopicTag();
            String content = edtPublishContent.getText().toString();
            HotTopic topic = mHotTopicAdapter.getItem(position);
            refreshContent(topic.getTopicTitle(), content, topic.getTopicId());
        });

        rcvTopics.setLayoutManager(lm);
        rcvTopics.setAdapter(mHotTopicAdapter);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.dp_8);
        int vertical = getResources().getDimensionPixelSize(R.dimen.dp_8);
        SpacingItemDecoration spacing = new SpacingItemDecoration(
                horizontal,
                vertical
        );
        rcvTopics.addItemDecoration(spacing);

        // A second builder is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView.
        ChipsLayoutManager imageLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        mImageAdapter = new ImageAdapter();
        mImageAdapter.setAddOnClickListener(view -> {
            PickPhotoDialog dialog = PickPhotoDialog.newInstance();
            dialog.setListener(this::onPhotoDialogButtonClick);
            dialog.show(getSupportFragmentManager(), TAG_PHOTO_DIALOG);
        });

        // Opens the preview gallery on the full image list at the tapped index, found the same way
        // as for topic chips.
        mImageAdapter.setPreviewClickListener(v -> {
            RecyclerView.ViewHolder holder = rcvImages.findContainingViewHolder(v);
            if (holder == null || holder.getAdapterPosition() < 0) {
                return;
            }
            int position = holder.getAdapterPosition();
            List<Uri> list = mImageAdapter.getDataSet();
            UINavUtils.gotoImagePreviewGalleryActivity(this,
                    list, position);
        });

        rcvImages.setLayoutManager(imageLayoutManager);
        rcvImages.setAdapter(mImageAdapter);

        SpacingItemDecoration imageSpacing = new SpacingItemDecoration(
                horizontal,
                vertical
        );
        rcvImages.addItemDecoration(imageSpacing);

        edtPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only pure deletions reach the span check: at least one character removed and
                // none inserted.
                if (before >= 1 && count == 0) {
                    Editable editable = edtPublishContent.getText();
                    // 当删除某个span的内容时，删除这个span
                    for (TopicTagSpan textSpan : editable.getSpans(0, s.length(),
                            TopicTagSpan.class)) {
                        // 长度还要加上"#"和两个空格
                        int originEnd = textSpan.getShowText().length() + 3;
                        // Worked case: a tag "abc" gives originEnd 6 for the prefix "#abc  "
                        // spanning 0 to 6. A deletion starting at 2 lies inside the span, and a
                        // span that shrank to end at 5 fails the second test, so either drops the
                        // span and resets the filters to the plain length limit.
                        int selectionStart = start;
                        int selectionEnd = originEnd;

                        if ((editable.getSpanStart(textSpan) <= selectionStart &&
                                editable.getSpanEnd(textSpan) > selectionStart)
                                || selectionEnd > editable.getSpanEnd(textSpan)) {
                            editable.removeSpan(textSpan);
                            setEdtPublishContent();
                            break;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    @OnClick(R.id.tv_position)
    public void onClick(View v) {
        switch (v.getId()) {
            // Location needs its own permission grant; the address screen opens from onGrant.
            case R.id.tv_position:
                // 定位
                mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION,
                        Constants.LOCATION_PERMISSIONS);
                break;
            // Publish action for the right title-bar container id; any other id falls through to
            // the base class.
            case R.id.ll_base_right_titlebar_container:
                // 发布
                List<Uri> imageList = mImageAdapter.getDataSet();

                String lat = "";
                String lng = "";
                String location = "";
                String address = "";
                if (mPoiInfo != null) {
                    lat = Double.toString(mPoiInfo.getLatLonPoint().getLatitude());
                    lng = Double.toString(mPoiInfo.getLatLonPoint().getLongitude());
                    location = mPoiInfo.getTitle();
                    address = mPoiInfo.getSnippet();
                }

                // "0" is what is sent when the text carries no tag span.
                String topicId = "0";
                String srcContent;
                TopicTagSpan span = getTopicTagSpan();
                if (span == null) {
                    srcContent = edtPublishContent.getText().toString();
                } else {
                    // Strips the tag prefix by length, e.g. "#abc  hi" with show text "abc" drops
                    // 6 characters and leaves "hi".
                    topicId = span.getShareTopicId();
                    srcContent = edtPublishContent.getText().toString()
                            .substring(span.getShowText().length() + 3);
                }

                // Rejects only when the text is empty or whitespace-only and there are also no
                // images; either one alone is enough to publish.
                if ((TextUtils.isEmpty(srcContent)
                        || TextUtils.isEmpty(srcContent.trim()))
                        && imageList.isEmpty()) {
                    // 发布内容和图片都为空
                    ToastUtils.showMessageLong(getString(R.string.publish_image_text_toast));
                } else {
                    mPresenter.commitDynamic(srcContent, imageList,
                            topicId, lat, lng, location, address);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Returns the first tag span in the text, or null when there is none.
     */
    public TopicTagSpan getTopicTagSpan() {
        Editable editable = edtPublishContent.getText();
        TopicTagSpan[] spans = editable.getSpans(0,
                editable.length(), TopicTagSpan.class);
        return 0 < spans.length ? spans[0] : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Adds picked images until the adapter holds nine; any extra selections are dropped
            // without notice.
            case Constants.REQUEST_CHOOSE_PICTURES:
                if (resultCode == RESULT_OK) {
                    List<Uri> selectedImages = PicturePickerUtils.obtainResult(data);
                    for (Uri image : selectedImages) {
                        if (mImageAdapter.getImageCount() >= 9) {
                            break;
                        }
                        mImageAdapter.add(image);
                    }
                    mImageAdapter.notifyDataSetChanged();
                }
                break;
            // A successful result without a "poiItem" extra clears the location and shows the
            // no-location label in the dark colour.
            case Constants.REQUEST_SELECT_ADDRESS:
                if (resultCode == RESULT_OK) {
                    mPoiInfo = data.getParcelableExtra("poiItem");
                    if (mPoiInfo == null) {
                        tvPosition.setText("不显示位置");
                        tvPosition.setTextColor(Color.parseColor("#151515"));
                    } else {
                        tvPosition.setText(mPoiInfo.getTitle());
                        tvPosition.setTextColor(Color.parseColor("#fe7239"));
                    }

                }
                break;
            // The edit screen returns the full resulting list, so the adapter is cleared and
            // refilled rather than merged.
            case Constants.REQUEST_EDIT_PHOTO:
                if (resultCode == RESULT_OK) {
                    mImageAdapter.clear();
                    List<Uri> list = data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
                    mImageAdapter.addCollection(list);
                    mImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded so the helper can report back through onGrant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key events that reach the activity are consumed here and never passed to the base
        // class.
        return keyCode == KeyEvent.KEYCODE_DEL
                || super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds the whole text as tag prefix plus content, and replaces the filters and key
     * listener to match the new tag length. Example: tag "abc" gives "#abc  ", length 6, so the
     * length limit becomes 156.
     */
    public void refreshContent(String tag, String content, String topicId) {
        String topicTag;
        if (isTopic()) {
            topicTag = "#" + tag + "  ";
        } else {
            topicTag = "#" + tag + "  ";
        }
        mTopicTag = topicTag;
        final int flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

        // The custom edit text gets the prefix length, here equal to the tag length plus three.
        edtPublishContent.setTagLength(mTopicTag.length());
        final int length = topicTag.length();
        // The length filter runs first and the tag-guard filter second, and both replace any
        // earlier filters.
        edtPublishContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (CONTENT_MAX_LENGTH + length),
                (source, start, end, dest, dstart, dend) -> {
                    // Returning the replaced slice of dest keeps the old characters, so an insert
                    // or delete whose start or end lies inside the tag becomes a no-op; null
                    // accepts the edit unchanged.
                    CharSequence str = dest.subSequence(dstart, dend);
                    TopicTagSpan[] spans = dest.getSpans(0, dest.length(),
                            TopicTagSpan.class);
                    LogUtils.d("InputFilter", source.toString());
                    // 自定义filter，判断输入或者删除操作是否影响到话题
                    if (null != spans && spans.length > 0) {
                        // The tag is assumed to start at 0, and its end is computed from the show
                        // text rather than read from the span.
                        int spanStart = 0;
                        int spanEnd = spans[0].getShowText().length() + 3;
                        if ((dstart >= spanStart && dstart < spanEnd)
                                || (dend >= spanStart && dend < spanEnd)) {
                            if (source.length() == 0) {
                                return str;
                            }
                            return str;
                        }
                    }

                    return null;
                }});
        /* 捕捉删除类型 **/
        edtPublishContent.setOnKeyListener((v, keyCode, event) -> {
            // A delete key with the cursor at or before the tag end is consumed, so backspace
            // right after the prefix does nothing; returning false lets the edit text handle the
            // key.
            boolean isDel = false;
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                Editable editable = edtPublishContent.getText();
                int cursor = edtPublishContent.getSelectionStart();
                TopicTagSpan[] spans = editable.getSpans(0, editable.length(),
                        TopicTagSpan.class);
                if (null != spans && spans.length > 0) {
                    // 光标位置小于等于tag结束位置的时候拦截删除
                    int spanSatrt = editable.getSpanStart(spans[0]);
                    int spanEnd = editable.getSpanEnd(spans[0]);
                    if (cursor <= spanEnd) {
                        isDel = true;
                    }
                } else {
                    isDel = false;
                }
            }
            return isDel;
        });

        // Size, colour and the TopicTagSpan all cover the prefix range 0 to length, with
        // INCLUSIVE_EXCLUSIVE so text typed at the very start joins the span.
        SpannableString spannableString = new SpannableString(topicTag + content);
        // 设置话题字号
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R
                .dimen.dp_13));
        spannableString.setSpan(sizeSpan, 0, length, flag);
        // 设置话题颜色
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#fe7239"));
        spannableString.setSpan(styleSpan, 0, length, flag);

        // 如果不是加入话题才会显示删除标签的图片
        if (!isTopic()) {
            // 添加图片
            ClickableImageMarginSpan imageSpannable = new ClickableImageMarginSpan(this, R
                    .mipmap
                    .btn_cancel_selected) {
                @Override
                public void onClick(View v) {
                    deleteTopicTag();
                }
            };
            // Covers the first of the two trailing spaces with the tappable delete image, e.g.
            // index 4 of "#abc  ".
            int pos = topicTag.length() - 2;
            spannableString.setSpan(imageSpannable, pos, pos + 1,
                    flag);
        }

        // This span carries the show text and topic id that publishing and the deletion checks
        // read back.
        TopicTagSpan creaseSpan = new TopicTagSpan(tag, topicId);
        spannableString.setSpan(creaseSpan, 0, length, flag);
        edtPublishContent.setText(spannableString);
        edtPublishContent.setOnClickListener(v -> {

        });

        edtPublishContent.setMovementMethod(ClickableMovementMethod.getInstance());
        // Posted so the selection is set after setText has been handled. With no content the
        // cursor lands before the last space, e.g. at 5 in "#abc  ".
        edtPublishContent.post(() -> {
            // 重置光标位置
            int pos = Math.max(edtPublishContent.getText().length() - 1, 0);
            edtPublishContent.setSelection(pos, pos);
        });
    }

    /**
     * Removes every tag span's text; in topic mode the tag stays.
     */
    private void deleteTopicTag() {
        if (isTopic()) {
            // 如果是加入话题，则无法删除tag
            return;
        }
        Editable editable = edtPublishContent.getText();
        TopicTagSpan[] spans = editable.getSpans(0,
                editable.length(), TopicTagSpan.class);
        // The filters are reset before deleting, because the tag-guard filter would otherwise turn
        // deletion of the prefix into a no-op.
        setEdtPublishContent();
        for (TopicTagSpan textSpan : spans) {
            editable.delete(editable.getSpanStart(textSpan),
                    editable.getSpanEnd(textSpan));
        }
    }

    /**
     * Drops the tag-guard filter and sets the limit back to the bare content limit, and posts a
     * cursor move to the start.
     */
    private void setEdtPublishContent() {
        edtPublishContent.post(() -> {
            // 重置光标位置
            edtPublishContent.setSelection(0, 0);
        });
        // 删除tag后重置长度限制
        edtPublishContent.setFilters(new
                InputFilter[]{new
                InputFilter.LengthFilter(CONTENT_MAX_LENGTH)});
    }

    @Override
    public void navBack() {
        finish();
    }

    /**
     * Replaces the adapter contents outright, so an empty list clears the chips.
     */
    @Override
    public void refreshHotTopicsView(List<HotTopic> hotTopics) {
        mAllTagList = hotTopics;

        mHotTopicAdapter.clear();
        mHotTopicAdapter.addCollection(hotTopics);
        mHotTopicAdapter.notifyDataSetChanged();
    }

    /**
     * Shows each topic as "#title" and gives every chip the same click listener set by the
     * activity.
     */
    static class HotTopicAdapter extends BaseAdapter<HotTopic> {
        private View.OnClickListener mTopicClickListener;

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_hot_topics;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder topicHolder = (ViewHolder) holder;
            HotTopic topic = getItem(position);
            topicHolder.topic.setText("#" + topic.getTopicTitle());
            // Bind no longer needs the position, because the activity finds it from the clicked
            // view.
            topicHolder.topic.setOnClickListener(mTopicClickListener);
        }

        public void setTopicClickListener(View.OnClickListener topicClickListener) {
            mTopicClickListener = topicClickListener;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.topic)
            TextView topic;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel buttons; every click is passed with the button
     * id to the listener, which the activity sets both at creation and after recreation.
     */
    public static class PickPhotoDialog extends DialogFragment implements View.OnClickListener {

        @BindView(R.id.btn_camera)
        Button btnTakePhoto;
        @BindView(R.id.btn_gallery)
        Button btnSelectFromGallery;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        Unbinder unbinder;
        private OnButtonClickListener mListener;

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the ButterKnife bindings created in onCreateView.
            unbinder.unbind();
        }

        @Override
        @OnClick({R.id.btn_camera,
                R.id.btn_gallery,
                R.id.btn_cancel})
        public void onClick(View v) {
            // With no listener, for example before the activity reattaches one, clicks do nothing
            // and the dialog stays open.
            if (mListener != null) {
                mListener.onButtonClick(PickPhotoDialog.this, v.getId());
            }
        }

        public void setListener(OnButtonClickListener listener) {
            mListener = listener;
        }

        public interface OnButtonClickListener {
            void onButtonClick(DialogFragment dialog, int viewId);
        }

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         */
        public PickPhotoDialog() {

        }

        /**
         * Sets an empty argument bundle and a frameless no-title style before the dialog is shown.
         */
        public static PickPhotoDialog newInstance() {
            PickPhotoDialog fragment = new PickPhotoDialog();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            fragment.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
            return fragment;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Makes the window full width, as tall as its content, and pinned to the bottom; the
            // window only exists once the dialog is started.
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.dialog_pick_photo, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews(rootView);
            return rootView;
        }

        /**
         * Looks up the same three views that the ButterKnife binding already filled.
         */
        private void initViews(View rootView) {
            btnTakePhoto = (Button) rootView.findViewById(R.id.btn_camera);
            btnSelectFromGallery = (Button) rootView.findViewById(R.id.btn_gallery);
            btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);
        }
    }

    /**
     * Replacement span that draws its text, less the last two characters, in the accent colour,
     * followed by a drawable. It is sized from the text width plus radius, padding and margins.
     */
    static class RoundBorderBackgroundSpan extends ReplacementSpan {
        private int mColor = Color.parseColor("#fe7239");// 边框颜色
        /**
         * 左边距
         */
        private int mMarginLeft;
        // 半径
        private int mRadius;
        // 上下内边距
        private int mVerticalPadding;
        // 左右内边距
        private int mHorizontalPadding;
        // 右边距
        private int mMarginRight;
        // 总的大小
        private int mSize;
        // 边框大小
        private float mStrokeWidth;

        private Drawable mDrawable;
        private Context mContext;
        private int mResourceId;

        public RoundBorderBackgroundSpan(Context context, @DrawableRes int resourceId) {
            mContext = context;
            mResourceId = resourceId;
            init();
        }

        /**
         * With a null context the bitmap drawable is made without resources; negative intrinsic
         * sizes are clamped to zero bounds.
         */
        public RoundBorderBackgroundSpan(Context context, Bitmap b) {
            mContext = context;
            mDrawable = context != null ? new BitmapDrawable(context.getResources(), b)
                    : new BitmapDrawable(b);
            int width = mDrawable.getIntrinsicWidth();
            int height = mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(0, 0, width > 0 ? width : 0, height > 0 ? height : 0);
            init();
        }

        /**
         * Sets all dimensions from resources in pixels; the left margin is always zero.
         */
        private void init() {
            mRadius = mContext.getResources().getDimensionPixelSize(R.dimen.dp_2_5);
            mVerticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_6);
            mHorizontalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_9);
            mMarginLeft = 0;
            mMarginRight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            mStrokeWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_0_5);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start,
                           @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
            // Caches the computed width in mSize because draw uses it to place the image, so draw
            // relies on getSize having run first.
            mSize = (int) paint.measureText(text, start, end)
                    + 2 * mRadius + 2 * mHorizontalPadding + mMarginRight + mMarginLeft;
            return mSize;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start,
                         @IntRange(from = 0) int end, float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            // 保存颜色
            int color = paint.getColor();
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(mColor);
            paint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.dp_13));
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            // 绘制文字
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xfffe7239);

            // The text is drawn without its last two characters, which leaves room for the image.
            canvas.drawText(text, start, end - 2, mRadius + x + mMarginLeft, y, paint);

            paint.setColor(color);

            // 绘制图片
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            //图片顶部 = （顶部 + 底部） / 2 - 图片高度 / 2
            int transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            canvas.save();
            // Places the image's right edge inside the right padding, radius and margin, counted
            // back from the cached total width.
            canvas.translate(mSize + x - b.getIntrinsicWidth() - mRadius - mHorizontalPadding -
                            mMarginRight,
                    transY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * Loads the resource on first use and caches it; if loading throws, it logs and returns
         * null, and later calls try again.
         */
        public Drawable getDrawable() {
            Drawable drawable = null;
            if (mDrawable != null) {
                drawable = mDrawable;
            } else {
                try {
                    drawable = mContext.getResources().getDrawable(mResourceId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable
                            .getIntrinsicHeight());
                    mDrawable = drawable;
                } catch (Exception e) {
                    Log.e("sms", "Unable to find resource: " + mResourceId);
                }
            }
            return drawable;
        }
    }

    /**
     * 话题span
     */
    private static class TopicTagSpan extends MetricAffectingSpan {
        /**
         * 显示的话题名
         */
        private String showText;
        /**
         * 话题id
         */
        private String shareTopicId;

        /**
         * Holds the tag title without "#" or spaces; code elsewhere rebuilds the prefix length
         * from it as length plus three.
         */
        public TopicTagSpan(String showText, String topicId) {
            this.showText = showText;
            this.shareTopicId = topicId;
        }

        public String getShowText() {
            return showText;
        }

        public String getShareTopicId() {
            return shareTopicId;
        }

        /**
         * Both paint hooks are empty, so the span changes nothing on screen and only marks the tag
         * range.
         */
        @Override
        public void updateDrawState(TextPaint tp) {
        }

        @Override
        public void updateMeasureState(TextPaint p) {
        }
    }

    /**
     * Every button, cancel included, dismisses the dialog once its action has started.
     */
    private void onPhotoDialogButtonClick(DialogFragment df, int id) {
        switch (id) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_camera:
                pickPhoto(true);
                break;
            case R.id.btn_gallery:
                pickPhoto(false);
                break;
        }
        df.dismiss();
    }

    /**
     * Records the mode first, because the picker is opened later from onGrant.
     */
    private void pickPhoto(boolean isCamera) {
        mFromCamera = isCamera;
        // 获取相机权限和写入SD卡权限
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }


    @Override
    public void onGrant(int requestCode, int result, String[] deniedPermissions) {
        switch (requestCode) {
            case Constants.REQUEST_STORAGE_PERMISSION:
                // A result of 0 counts as granted; anything else shows the denial toast.
                if (result == 0) {
                    // Allows only the remaining slots, e.g. 3 images already added lets up to 6
                    // more be picked.
                    int maxCount = 9 - mImageAdapter.getImageCount();
                    Picker picker = Picker.from(this)
                            .count(maxCount)
                            .enableCamera(true)
                            .setEngine(new GlideEngine());
                    // Camera mode opens the camera straight away. The result still arrives under
                    // REQUEST_CHOOSE_PICTURES like a gallery pick.
                    if (mFromCamera) {
                        picker.startCamera(true);
                    }
                    picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
                } else {
                    ToastUtils.showMessageShort(R.string.storage_permission_denied);
                }
                break;
            case Constants.REQUEST_LOCATION_PERMISSION:
                // Passes the current location so the address screen can start from it.
                if (result == 0) {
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

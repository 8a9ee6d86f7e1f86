/*
 * Lets the user write one review for each goods item of an order and submit them all together. The
 * goods list from the launch intent becomes CommentItem rows, and each row holds the goods, a
 * SubmitComment and up to three picked image Uris. These rows are shown in a RecyclerView, and
 * each row has its own ImageAdapter. Widgets and items are kept in step: saveViewData runs on
 * detach and before submit, and restoreViewData runs on bind. Taps on image slots travel as
 * EventBus events to the activity, which records the row in mItemPosition, requests permissions,
 * opens the picker or preview and writes the returned images back into that row.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.SubmitComment;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.SpacesItemDecoration;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;
import com.fenlera.xiaolai.widget.dialog.PickPhotoDialog;
import com.fenlera.xiaolai.widget.picker.Picker;
import com.fenlera.xiaolai.widget.picker.engine.GlideEngine;
import com.fenlera.xiaolai.widget.picker.utils.PicturePickerUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.layoutmanager.FixedLinearLayoutManager;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentGoodsActivity extends MVPBaseActivity<CommentGoodsContract.View, CommentGoodsPresenter>
        implements CommentGoodsContract.View, RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Intent extra keys for the order id and for a serializable ArrayList of OrderGoodsBean, both
     * read in onCreate.
     */
    public static final String EXTRA_ORDER_ID = "ORDER_ID";
    public static final String SAVED_ORDER_GOODS = "SAVED_ORDER_GOODS";
    public static final String TAG_PHOTO_DIALOG = "photoDialog";
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.rcv_goods_comments)
    RecyclerView rcvGoodsComments;
    @BindView(R.id.btn_comment)
    Button btnComment;
    private RuntimePermissionHelper mPermissionHelper;
    private CommentGoodsAdapter mCommentGoodsAdapter;
    /**
     * Camera and external-storage write are requested together under REQUEST_STORAGE_PERMISSION
     * before the picker opens.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @AutoRestore
    String orderId;
    @AutoRestore
    ArrayList<OrderGoodsBean> mGoodsList;

    /**
     * Row index shared by the photo flow. pickPhoto or onPreviewPhotoEvent sets it, and onGrant
     * and onActivityResult read it later, so a result is applied to the row tapped last.
     */
    private int mItemPosition;
    /**
     * Whether the picker should start in camera mode, as chosen in the photo dialog.
     */
    private boolean mFromCamera;

    @Override
    public CommentGoodsPresenter createPresenter() {
        return new CommentGoodsPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so the activity handles pick and preview
        // events posted by rows only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fields are restored before super.onCreate. orderId and mGoodsList are then
        // assigned again from the launch intent.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CommentGoodsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        //noinspection unchecked
        mGoodsList = (ArrayList<OrderGoodsBean>) getIntent().getSerializableExtra(SAVED_ORDER_GOODS);
        // Must exist before any row can request a pick, because pickPhoto and
        // onRequestPermissionsResult both use it.
        mPermissionHelper = new RuntimePermissionHelper(this, this);
        initViews();

    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the helper call back onGrant with the request code and
        // outcome.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHOOSE_PICTURES is the code passed to Picker.forResult in onGrant. REQUEST_EDIT_PHOTO brings
        // back the full edited list under EXTRA_IMAGE_LIST.
        switch (requestCode) {
            case Constants.REQUEST_CHOOSE_PICTURES:
                // Any result other than RESULT_OK leaves the row unchanged.
                if (RESULT_OK == resultCode) {
                    List<Uri> pathList = PicturePickerUtils.obtainResult(data);
                    CommentItem item = mCommentGoodsAdapter.getItem(mItemPosition);
                    // Stops adding once the row holds MAX_IMAGE_COUNT images. With 1 image already
                    // and 4 picked, only 2 are added, for a total of 3.
                    for (Uri uri : pathList) {
                        if (item.getImagePathList().size() >= ImageAdapter.MAX_IMAGE_COUNT) {
                            break;
                        }
                        item.getImagePathList().add(uri);
                    }
                    // hasImage is 1 when the row has any image and 0 otherwise.
                    item.comment.setHasImage(item.getImagePathList().size() == 0 ? 0 : 1);
                    CommentGoodsAdapter.ViewHolder vh = (CommentGoodsAdapter.ViewHolder) rcvGoodsComments.findViewHolderForAdapterPosition(mItemPosition);
                    // A visible row's image grid is refreshed in place. An off-screen row is only
                    // marked changed, and its next bind reloads the images from the item.
                    if (vh != null) {
                        vh.imageAdapter.setDataSet(item.getImagePathList());
                        vh.imageAdapter.notifyDataSetChanged();
                    } else {
                        mCommentGoodsAdapter.notifyItemChanged(mItemPosition, item);
                    }
                }
                break;
            case Constants.REQUEST_EDIT_PHOTO:
                if (RESULT_OK == resultCode) {
                    CommentItem item = mCommentGoodsAdapter.getItem(mItemPosition);
                    // The returned list replaces the row's images entirely, so images removed
                    // during the preview are dropped here too.
                    item.getImagePathList().clear();
                    List<Uri> uriList = data.getParcelableArrayListExtra("EXTRA_IMAGE_LIST");
                    item.getImagePathList().addAll(uriList);
                    item.comment.setHasImage(uriList.size() == 0 ? 0 : 1);
                    CommentGoodsAdapter.ViewHolder vh = (CommentGoodsAdapter.ViewHolder) rcvGoodsComments.findViewHolderForAdapterPosition(mItemPosition);
                    if (vh != null) {
                        vh.imageAdapter.setDataSet(item.getImagePathList());
                        vh.imageAdapter.notifyDataSetChanged();
                    } else {
                        mCommentGoodsAdapter.notifyItemChanged(mItemPosition, item);
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment:
                // Copies the widget values of visible rows into their items first. Rows that are
                // off screen were saved when they detached.
                updateListViewData();
                mPresenter.submitImageAndComments(orderId, mCommentGoodsAdapter.getDataSet());
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    private void initViews() {
        setStatusBarStype();
        setTitle("\u53d1\u8868\u8bc4\u8bba");
        // Creates one CommentItem per ordered goods, in order. Each gets a SubmitComment prefilled
        // with goods id, name and spec title; tag, text and anonymity are added later by
        // saveViewData.
        List<CommentItem> commentItemList = new ArrayList<>();
        for (OrderGoodsBean orderItem : mGoodsList) {
            CommentItem item = new CommentItem(orderItem);
            SubmitComment comment = new SubmitComment();
            comment.setGoodsId(orderItem.getGoodsId());
            comment.setGoodsName(orderItem.getGoodsName());
            comment.setSpecTitle(orderItem.getSpecTitle());
            item.setComment(comment);
            commentItemList.add(item);
        }
        mCommentGoodsAdapter = new CommentGoodsAdapter();
        mCommentGoodsAdapter.addCollection(commentItemList);

        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        rcvGoodsComments.setLayoutManager(layoutManager);
        rcvGoodsComments.setAdapter(mCommentGoodsAdapter);

        // Transparent dividers of dp_8 height leave gaps between goods rows.
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL, R.color.transparent);
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_8));
        rcvGoodsComments.addItemDecoration(dividerDecoration);
    }

    private void updateListViewData() {
        int i = 0;
        // i follows each item's adapter position, so item i is paired with the holder at position
        // i. Rows without a holder, because they are off screen, are skipped.
        for (CommentItem item : mCommentGoodsAdapter.getDataSet()) {

            RecyclerView.ViewHolder vh = rcvGoodsComments.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                saveViewData((CommentGoodsAdapter.ViewHolder) vh, item);
            }
            i++;
        }
    }

    private List<SubmitComment> getSubmitCommentData() {

        List<SubmitComment> submitCommentList = new ArrayList<>();
        int i = 0;
        // Runs the same sync as updateListViewData, then collects each item's SubmitComment in
        // list order.
        for (CommentItem item : mCommentGoodsAdapter.getDataSet()) {

            RecyclerView.ViewHolder vh = rcvGoodsComments.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                saveViewData((CommentGoodsAdapter.ViewHolder) vh, item);
            }
            submitCommentList.add(item.getComment());
            i++;
        }
        return submitCommentList;
    }

    /**
     * Row and source are stored before the request, because the permission result arrives later in
     * onGrant under REQUEST_STORAGE_PERMISSION.
     */
    private void pickPhoto(int position, boolean fromCamera) {
        mItemPosition = position;
        mFromCamera = fromCamera;
        mPermissionHelper.grantPermissions(Constants.REQUEST_STORAGE_PERMISSION, PERMISSIONS);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickPhotoEvent(PickPhotoDialogEvent event) {
        // The dialog listener ignores the cancel button, starts the picker in camera mode for
        // btn_camera and without it for any other button, and dismisses the dialog in every case.
        PickPhotoDialog dialog = PickPhotoDialog.newInstance();
        dialog.setListener((d, id) -> {
            if (id != R.id.btn_cancel) {
                pickPhoto(event.position, id == R.id.btn_camera);
            }
            d.dismiss();
        });
        dialog.show(getSupportFragmentManager(), TAG_PHOTO_DIALOG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewPhotoEvent(PreviewPhotoEvent event) {
        // Recorded so that a later REQUEST_EDIT_PHOTO result is applied to this row.
        mItemPosition = event.position;
        CommentItem item = mCommentGoodsAdapter.getItem(event.position);
        UINavUtils.gotoImagePreviewGalleryActivity(this, item.getImagePathList(), event.imagePosition);
    }

    /**
     * Only request code REQUEST_STORAGE_PERMISSION is handled; other codes are ignored.
     */
    @Override
    public void onGrant(int requestCode, int grantResult, String[] extra) {
        if (requestCode == Constants.REQUEST_STORAGE_PERMISSION
                && grantResult == PackageManager.PERMISSION_GRANTED) {
            CommentItem item = mCommentGoodsAdapter.getItem(mItemPosition);
            // Limits the picker to the free slots: a row with 1 image may select 2 more.
            int maxSelectable = ImageAdapter.MAX_IMAGE_COUNT - item.getImagePathList().size();
            Picker picker = Picker.from(this)
                    .count(maxSelectable)
                    .enableCamera(true)
                    .setEngine(new GlideEngine());
            if (mFromCamera) {
                picker.startCamera(true);
            }
            picker.forResult(Constants.REQUEST_CHOOSE_PICTURES);
        } else if (requestCode == Constants.REQUEST_STORAGE_PERMISSION
                && grantResult != PackageManager.PERMISSION_GRANTED) {
            // A denied permission only shows a toast, and the row stays unchanged.
            ToastUtils.showMessageShort(R.string.storage_permission_denied);
        }
    }

    @Override
    public void navBack() {
        // Opens the order result screen before backing out of this one.
        UINavUtils.gotoOrderResultActivity(getContext(), 0, "-1");
        onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_goods;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the @AutoRestore fields orderId and mGoodsList into the bundle that onCreate
        // reads back.
        CommentGoodsActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the picked images followed by an "add" slot while fewer than three images are present.
     */
    static class ImageAdapter extends BaseAdapter<Uri> {
        /**
         * View types: the add slot is an extra last item, and every other position shows a picked
         * image.
         */
        private static final int TYPE_IMAGE_ADD = 1;
        private static final int TYPE_IMAGE = 0;
        private static final int MAX_IMAGE_COUNT = 3;
        /**
         * Supplied by the owning row holder and set on each bound image view, so taps turn into
         * pick or preview events for that row.
         */
        private View.OnClickListener mAddOnClickListener;

        private View.OnClickListener mPreviewClickListener;

        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView image;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_goods_comment_image;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            ViewHolder vh = (ViewHolder) holder;
            if (TYPE_IMAGE_ADD == type) {
                // With no images yet, the slot shows the upload picture; otherwise it shows the
                // add picture.
                if (getImageCount() == 0) {
                    vh.image.setImageResource(R.mipmap.img_uploading);
                } else {
                    vh.image.setImageResource(R.mipmap.img_add);
                }
                vh.image.setOnClickListener(mAddOnClickListener);
            } else {
                // Clears a recycled view's previous picture before Glide loads this Uri.
                vh.image.setImageResource(0);
                vh.image.setOnClickListener(mPreviewClickListener);
                Glide.with(holder.itemView.getContext())
                        .asBitmap()
                        .load(getItem(position))
                        .into(vh.image);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 images, position 2 is the add slot; with 3 images, no position is.
            int imageSize = super.getItemCount();
            if (imageSize < MAX_IMAGE_COUNT && position == imageSize) {
                return TYPE_IMAGE_ADD;
            }
            return TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            int imageSize = super.getItemCount();
            // Adds one item for the add slot while below the limit: 0 images give 1 item, 2 give
            // 3, and 3 give 3.
            return imageSize < MAX_IMAGE_COUNT ? imageSize + 1 : MAX_IMAGE_COUNT;
        }


        /**
         * Counts only real images and leaves out the add slot.
         */
        public int getImageCount() {
            return super.getItemCount();
        }


        public void setAddOnClickListener(View.OnClickListener l) {
            mAddOnClickListener = l;
        }

        public void setPreviewClickListener(View.OnClickListener l) {
            mPreviewClickListener = l;
        }
    }

    /**
     * Adapter for the goods rows. Its data set is the CommentItem list that is submitted.
     */
    static class CommentGoodsAdapter extends BaseAdapter<CommentItem> {

        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_goods_picture)
            ImageView ivGoodsPicture;
            @BindView(R.id.tv_goods_name)
            TextView tvGoodsName;
            @BindView(R.id.tv_goods_price)
            TextView tvGoodsPrice;
            @BindView(R.id.tv_goods_specifications)
            TextView tvGoodsSpecifications;
            @BindView(R.id.tv_goods_num)
            TextView tvGoodsNum;
            @BindView(R.id.totalAmount)
            TextView totalAmount;
            @BindView(R.id.goods_info_box)
            View goodsInfoBox;
            @BindView(R.id.rb_comment_praise)
            RadioButton rbCommentPraise;
            @BindView(R.id.rb_comment_pertinent)
            RadioButton rbCommentPertinent;
            @BindView(R.id.rb_comment_negative)
            RadioButton rbCommentNegative;
            @BindView(R.id.comment_type_container)
            RadioGroup commentTypeContainer;
            @BindView(R.id.edt_comment_content)
            EditText edtCommentContent;
            @BindView(R.id.rcv_images)
            RecyclerView rcvImages;
            @BindView(R.id.cb_anonymous)
            CheckBox cbAnonymous;
            /**
             * Each row owns one ImageAdapter, which is kept across binds and refilled from the
             * bound item.
             */
            private ImageAdapter imageAdapter;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                imageAdapter = new ImageAdapter();
                imageAdapter.setAddOnClickListener(v -> {
                    // The position is read at click time, so the event names the row's current
                    // adapter position.
                    EventBus.getDefault().post(new PickPhotoDialogEvent(getAdapterPosition()));
                });
                imageAdapter.setPreviewClickListener(v -> {
                    RecyclerView.ViewHolder holder = rcvImages.findContainingViewHolder(v);
                    // Ignores taps whose image holder cannot be found or has no adapter position
                    // (-1).
                    if (holder != null && holder.getAdapterPosition() >= 0) {
                        int imagePosition = holder.getAdapterPosition();
                        EventBus.getDefault().post(new PreviewPhotoEvent(getAdapterPosition(), imagePosition));
                    }
                });
                ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(view.getContext())
                        .setOrientation(1)
                        .setRowStrategy(2)
                        .setScrollingEnabled(false)
                        .build();
                rcvImages.setLayoutManager(chipsLayoutManager);
                rcvImages.setAdapter(imageAdapter);
                int dp8 = view.getResources().getDimensionPixelSize(R.dimen.dp_8);
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, dp8, false);
                rcvImages.addItemDecoration(spacesItemDecoration);
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_comment_goods;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder vh = (ViewHolder) holder;
            CommentItem item = getItem(position);
            OrderGoodsBean orderGoodsBean = item.getGoodsInfo();
            Glide.with(vh.itemView)
                    .load(orderGoodsBean.getPreviewImage())
                    .into(vh.ivGoodsPicture);
            vh.tvGoodsName.setText(orderGoodsBean.getGoodsName());
            vh.tvGoodsNum.setText("x" + orderGoodsBean.getGoodsCount());
            vh.tvGoodsPrice.setText(StringUtils.formatCoin(orderGoodsBean.getGoodsPrice()));
            // Line total is price × count, cut to 2 decimals with RoundingMode.DOWN: 2.499 × 2 =
            // 4.998 displays as 4.99.
            BigDecimal actualAmountDec = new BigDecimal(orderGoodsBean.getGoodsPrice())
                    .multiply(new BigDecimal(orderGoodsBean.getGoodsCount()))
                    .setScale(2, RoundingMode.DOWN);
            vh.totalAmount.setText(actualAmountDec.toString());
            vh.tvGoodsSpecifications.setText(orderGoodsBean.getSpecTitle());

            // Rebinding widgets from the item keeps a recycled holder from showing another row's
            // text, tag or checkbox.
            restoreViewData(vh, item);

            // Refills the image grid from this item's list, replacing the images of the holder's
            // previous row.
            vh.imageAdapter.clear();
            vh.imageAdapter.addCollection(item.getImagePathList());
            vh.imageAdapter.notifyDataSetChanged();
            int dp10 = vh.itemView.getResources().getDimensionPixelSize(R.dimen.dp_10);
            vh.goodsInfoBox.setPadding(0, dp10, 0, 0);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            ViewHolder vh = (ViewHolder) holder;
            // Saves the widget values into the item before the holder can be reused for another
            // row.
            CommentItem item = getItem(vh.getAdapterPosition());
            saveViewData(vh, item);
            super.onViewDetachedFromWindow(vh);
        }
    }


    /**
     * Maps the comment tag to a radio button: 1 is praise, 2 pertinent, 3 negative, and any other
     * value checks praise.
     */
    private static void restoreViewData(CommentGoodsAdapter.ViewHolder vh, CommentItem item) {
        vh.edtCommentContent.setText(item.getComment().getContent());
        vh.cbAnonymous.setChecked(item.getComment().getIsAnonymous() != 0);
        switch (item.getComment().getCommentTag()) {
            case 1:
                vh.rbCommentPraise.setChecked(true);
                break;
            case 2:
                vh.rbCommentPertinent.setChecked(true);
                break;
            case 3:
                vh.rbCommentNegative.setChecked(true);
                break;
            default:
                vh.rbCommentPraise.setChecked(true);
                break;
        }
        vh.edtCommentContent.setText(item.getComment().getContent());
    }

    /**
     * Reverse of restoreViewData. Pertinent gives 2 and negative gives 3; praise or no checked
     * button gives 1. Anonymity is stored as 1 or 0.
     */
    private static void saveViewData(CommentGoodsAdapter.ViewHolder vh, CommentItem item) {
        int commentTag = 1;
        switch (vh.commentTypeContainer.getCheckedRadioButtonId()) {
            case R.id.rb_comment_pertinent:
                commentTag = 2;
                break;
            case R.id.rb_comment_negative:
                commentTag = 3;
                break;
        }
        item.comment.setCommentTag(commentTag);
        item.comment.setContent(vh.edtCommentContent.getText().toString());
        item.comment.setIsAnonymous(vh.cbAnonymous.isChecked() ? 1 : 0);
    }

    /**
     * Per-row state behind the UI: the ordered goods, the picked image Uris and the comment to
     * submit. The image list starts empty and the activity changes it in place.
     */
    static class CommentItem {
        private OrderGoodsBean goodsInfo;
        private List<Uri> imagePathList;
        private SubmitComment comment;

        public CommentItem(OrderGoodsBean goodsInfo) {
            this.goodsInfo = goodsInfo;
            this.imagePathList = new ArrayList<>();
            this.comment = new SubmitComment();
        }

        public OrderGoodsBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<Uri> getImagePathList() {
            return imagePathList;
        }

        public void setImagePathList(List<Uri> imagePathList) {
            this.imagePathList = imagePathList;
        }

        public SubmitComment getComment() {
            return comment;
        }

        public void setComment(SubmitComment comment) {
            this.comment = comment;
        }
    }

    static class PickPhotoEvent {
        private int position;
        private boolean fromCamera;

        public PickPhotoEvent(int position, boolean fromCamera) {
            this.position = position;
            this.fromCamera = fromCamera;
        }
    }

    /**
     * Posted by a row's add slot with the row position; the activity answers by showing the photo
     * source dialog.
     */
    static class PickPhotoDialogEvent {
        private int position;

        public PickPhotoDialogEvent(int position) {
            this.position = position;
        }
    }

    /**
     * Posted by an image tap with the row position and the image's index within that row.
     */
    static class PreviewPhotoEvent {
        private int position;
        private int imagePosition;

        PreviewPhotoEvent(int position, int imagePosition) {
            this.position = position;
            this.imagePosition = imagePosition;
        }
    }

}

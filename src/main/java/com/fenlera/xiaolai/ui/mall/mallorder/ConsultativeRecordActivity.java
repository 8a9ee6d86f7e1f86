/*
 * Shows the negotiation history of a refund for one ordered item. The item arrives as a parcelable
 * extra and is shown in a header row. A presenter built from the item's order, goods and group ids
 * then supplies the refund and order numbers and the record rows. Tapping an image in a row opens
 * a gallery with a shared-element transition. On return, onActivityReenter stores the row and
 * image index the gallery reports and scrolls that row's image list there, and the callback set by
 * initImageTransition maps that one image view.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.RefundDetailAdapter;
import com.fenlera.xiaolai.adapter.RefundGoodsImagesAdapter;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.refund.RefundRecordList;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 协商记录
 *
 */
public class ConsultativeRecordActivity extends BaseStateActivity<ConsultativeRecordContract.Presenter>
        implements ConsultativeRecordContract.View {
    @BindView(R.id.tv_refund_code)
    TextView tvRefundCode;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.rv_recode)
    RecyclerView rvRecode;
    @BindView(R.id.tv_contact_business)
    TextView tvContactBusiness;
    /**
     * Adapter for the record rows; this activity is passed in as its image-click listener, and its
     * header is the goods card built by initHeaderView.
     */
    private RefundDetailAdapter mDetailAdapter;
    /**
     * The item whose records are shown, marked for AutoRestore; it is read for the presenter ids
     * and the header, so later steps assume initPreData found it.
     */
    @AutoRestore
    OrderGoodsBean goodsBean;
    /**
     * Extras the gallery returns, holding itemPosition and index; set in onActivityReenter and
     * cleared by the exit callback after one mapping.
     */
    private Bundle mReenterState;
    private static final String EXTRA_GOOD_BEAN = "EXTRA_GOOD_BEAN";


    /**
     * Targets this activity by class name in the app's package; the bean is cast to Parcelable, so
     * OrderGoodsBean must implement it or the cast throws.
     */
    public static Intent newIntent(OrderGoodsBean goodsBean) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getInstance().getPackageName(), ConsultativeRecordActivity.class.getName());
        intent.putExtra(EXTRA_GOOD_BEAN, (Parcelable) goodsBean);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // Reads from getIntent() rather than the parameter; with no bean it shows an error toast
        // and finishes.
        goodsBean = getIntent().getParcelableExtra(EXTRA_GOOD_BEAN);
        if (goodsBean == null) {
            ToastUtils.showMessageShort("商品数据错误");
            finish();
        }
    }

    @Override
    public ConsultativeRecordPresenter createPresenter() {
        // The three ids are held by the presenter as the keys of the negotiation-record request.
        return new ConsultativeRecordPresenter(goodsBean.getOrderId(), goodsBean.getGoodsId(), goodsBean.getGroupId());
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_consultative_record;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.consult_record));
        // Auto-measure lets the list size itself to its rows, and nested scrolling is turned off
        // so it does not take part in a parent's nested scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        rvRecode.setLayoutManager(layoutManager);
        rvRecode.setNestedScrollingEnabled(false);
        mDetailAdapter = new RefundDetailAdapter(this);
        // The header takes adapter position 0, so the first record row is position 1, the fallback
        // itemPosition used after a gallery return.
        mDetailAdapter.addHeaderView(initHeaderView(goodsBean));
        rvRecode.setAdapter(mDetailAdapter);
        rvRecode.addItemDecoration(new VerticalSpaceItemDecoration((int)ResUtils.getDimens(R.dimen.dp_12), false,true));
    }


    /**
     * Wraps the goods card in a white frame padded by dp_8 above and below, which opens the goods
     * detail page for this goodsId when tapped.
     */
    private View initHeaderView(OrderGoodsBean goodsBean) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UINavUtils.navToGoodsInfoActivity(getContext(), goodsBean.getGoodsId());
            }
        });
        frameLayout.setBackgroundColor(Color.WHITE);
        int padding= ResUtils.getDimensPixelOffset(R.dimen.dp_8);
        frameLayout.setPadding(0,padding,0,padding);
        // Inflated against rvRecode without attaching, so its layout params resolve for the list
        // before the frame adds it.
        View headView = getLayoutInflater().inflate(R.layout.item_goods_details_consultative, rvRecode, false);
        ImageView ivPicture = headView.findViewById(R.id.iv_goods_picture);
        ImageUtils.dealWeightHeightBackground(this, ivPicture, goodsBean.getPreviewImage(), 11, Color.WHITE, Color.WHITE);
        ((TextView) headView.findViewById(R.id.tv_goods_name)).setText(goodsBean.getGoodsName());
        ((TextView) headView.findViewById(R.id.tv_goods_price)).setText(TextNumUtils.setTextPrice(goodsBean.getGoodsPrice()));
        ((TextView) headView.findViewById(R.id.tv_goods_specifications)).setText(goodsBean.getSpecTitle());
        ((TextView) headView.findViewById(R.id.tv_goods_num)).setText(TextUtils.concat("x",String.valueOf(goodsBean.getCount())));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        frameLayout.addView(headView,-1, -2);
        return frameLayout;
    }

    @Override
    public void showCode(String refundNo, String orderNo) {
        tvRefundCode.setText(refundNo);
        tvOrderCode.setText(orderNo);
    }

    @Override
    public void updateRefundDetails(List<RefundRecordList.GoodsAfterRecordBean> refundDetails) {
        // Replaces all rows with the given list, then registers the exit callback again, replacing
        // any earlier one.
        mDetailAdapter.setNewData(refundDetails);
        initImageTransition();
    }

    @OnClick({R.id.tv_contact_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_business:
                contactBusiness();
                break;
            default:
                break;
        }
    }

    public void contactBusiness() {
        // Starts the contact-service flow with this activity and its fragment manager.
        ContactServiceTool.get(this, getSupportFragmentManager()).run();
    }

    @Override
    public void onGoodImageClicked(RecyclerView.ViewHolder helper, View view, List<String> imageList, int itemPosition, int position) {
        // Both list arguments are the same image URLs cast to ArrayList; the presenter builds each
        // image list as an ArrayList, so the cast holds for that data. itemPosition picks the row
        // and position the image within it.
        UINavUtils.gotoImageGalleryActivity2(this, view, (ArrayList<String>) imageList, itemPosition, position, (ArrayList<String>) imageList);
    }

    private void initImageTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mapping runs only after a gallery return; on an ordinary exit mReenterState is
            // null and the name map is left as given.
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (mReenterState != null) {
                        int itemPosition = mReenterState.getInt("itemPosition", 1);
                        int position = mReenterState.getInt("index", 0);
                        // Cleared first, so if the row or image view is not laid out, no shared
                        // element is mapped and the return uses no shared-element animation.
                        sharedElements.clear();
                        BaseViewHolder helper =
                                (BaseViewHolder) rvRecode.findViewHolderForAdapterPosition(itemPosition);
                        if (helper != null) {
                            RecyclerView imageRv = helper.getView(R.id.rv_photo);
                            FlexboxLayoutManager imageRvManager = (FlexboxLayoutManager) imageRv.getLayoutManager();
                            // Children exist only for visible images, so the index is offset by
                            // the first visible one; for example, image 5 with image 3 first
                            // visible is child 2.
                            int childIndex = position - imageRvManager.findFirstVisibleItemPosition();
                            View iv = imageRv.getChildAt(childIndex);
                            if (iv != null) {
                                RefundGoodsImagesAdapter imageAdapter = (RefundGoodsImagesAdapter) (imageRv.getAdapter());
                                // Keyed by that image's URL from the image adapter's data.
                                sharedElements.put(imageAdapter.getData().get(position), iv);
                            }
                        }

                        // Reset so that the mapping applies to this one return only.
                        mReenterState = null;
                    }
                }
            });
        }
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The enter transition waits until the image list has scrolled. It resumes in the one-shot
        // pre-draw listener below, or at once when there is no image list to scroll.
        supportPostponeEnterTransition();
        mReenterState = data.getExtras();
        if (mReenterState != null) {
            int itemPosition = mReenterState.getInt("itemPosition", 1);
            int position = mReenterState.getInt("index", 0);
            // The row may be off screen; then helper is null and the transition starts at once
            // without scrolling.
            BaseViewHolder helper = (BaseViewHolder) rvRecode.findViewHolderForAdapterPosition(itemPosition);
            if (helper != null) {
                RecyclerView imageRv = helper.getView(R.id.rv_photo);
                // Scrolls the row's image list so the returning image is laid out for the exit
                // callback to find.
                imageRv.smoothScrollToPosition(position);
                imageRv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once, so the transition is started on the first pre-draw
                        // only, after a new layout of the list is requested.
                        imageRv.getViewTreeObserver().removeOnPreDrawListener(this);
                        imageRv.requestLayout();
                        supportStartPostponedEnterTransition();
                        return true;
                    }
                });
            } else {
                supportStartPostponedEnterTransition();
            }
        } else {
            supportStartPostponedEnterTransition();
        }
    }
    /**
     * Checked in onCreate; when true, saved state is handed to the restore hook.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The fields' state is written before super saves the rest of the activity.
        ConsultativeRecordActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state) {
            if (savedInstanceState != null) {
                // Restores the fields before super.onCreate, so they are set before the base
                // class's creation steps run.
                ConsultativeRecordActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
            }
        }
        super.onCreate(savedInstanceState);
    }
}

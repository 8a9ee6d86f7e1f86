/*
 * Shows a list of order goods in a dialog anchored to the bottom of the screen, with its height
 * clamped between fixed fractions of the screen height. The constructor inflates the layout, binds
 * views, and configures the window, the list and the drag-to-dismiss callback. Callers then fill
 * the list with bindData and call show. show waits for the first layout pass after display to read
 * the container's measured height, clamps it, and pins the window to the bottom with that height.
 * Tapping a row logs a statistic event and opens that goods item's detail screen by its id.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.MallTextUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.DragDownLinearLayout;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.List;

public class MallPlantArticleGoodDialog extends AppCompatDialog {

    /**
     * Both bounds are computed once, when the class loads, from the screen height at that moment;
     * on a 2000 px screen MAX_HEIGHT is 1500 and MIN_HEIGHT is 1200.
     */
    private static final int MAX_HEIGHT = (int) (0.75f * DisplayUtils.getScreenHeight());
    private static final int MIN_HEIGHT = (int) (0.60f * DisplayUtils.getScreenHeight());

    @BindView(R.id.rv_good)
    RecyclerView mRvGood;
    @BindView(R.id.ll_container)
    DragDownLinearLayout mLlContainer;

    private Adapter mAdapter;

    public MallPlantArticleGoodDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_mall_plant_article, null, false);
        setContentView(view, new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        // initView runs after binding because it uses mRvGood and mLlContainer, which stay null
        // until ButterKnife.bind fills them.
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.bottomDialogAnim);
            // Clears the decor view's background so only the content's own drawing is visible
            // around it.
            window.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        mAdapter = new Adapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so the guard skips both
                // logging and navigation in that case.
                OrderGoodsBean goodsBean = mAdapter.getItem(position);
                if (goodsBean != null) {
                    StatisticManager.onStatisticEvent("Click_Shop_Seeding_Goods");
                    UINavUtils.navToGoodsInfoActivity(getContext(), goodsBean.getGoodsId());
                }

            }
        });
        mRvGood.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvGood.setAdapter(mAdapter);
        mRvGood.addItemDecoration(new VerticalSpaceItemDecoration(ResUtils.getDimenPixelSize(R.dimen.dp_12), false, true));

        mLlContainer.setOnDragListener(new DragDownLinearLayout.OnDragListener() {
            @Override
            public void onDrag(float dragRatio) {

            }

            @Override
            public void onDragOutOfDistance() {
                dismiss();
                // MUST DO
                mLlContainer.reset();
            }
        });
    }

    public void bindData(List<OrderGoodsBean> goodsBeanList) {
        // Replaces the adapter's list and refreshes the rows; getData returns the adapter's
        // current list.
        mAdapter.setNewData(goodsBeanList);
    }

    public List<OrderGoodsBean> getData() {
        return mAdapter.getData();
    }

    @Override
    public void show() {
        super.show();
        final Window window = getWindow();
        if (window != null) {
            final View decorView = getWindow().getDecorView();
            // Listening on the decor view's tree defers the sizing until the window has laid out,
            // when mLlContainer.getHeight() holds a measured value instead of 0.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the resize runs once per
                    // show; each later show registers a fresh listener.
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mLlContainer.getHeight();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.BOTTOM;
                    // With MAX_HEIGHT 1500 and MIN_HEIGHT 1200, a measured 1800 becomes 1500, 900
                    // becomes 1200, and 1300 stays 1300.
                    if (height > MAX_HEIGHT) {
                        height = MAX_HEIGHT;
                    } else if (height < MIN_HEIGHT) {
                        height = MIN_HEIGHT;
                    }
                    attributes.height = height;
                    window.setAttributes(attributes);
                }
            });
        }
    }


    /**
     * Fills each row from one OrderGoodsBean: the preview image, the name, and the price formatted
     * by MallTextUtils.
     */
    private static class Adapter extends BaseQuickAdapter<OrderGoodsBean, BaseExtendViewHolder> {

        public Adapter() {
            super(R.layout.item_mall_plant_article);
        }

        @Override
        protected void convert(BaseExtendViewHolder helper, OrderGoodsBean item) {

            helper.setImageUrl(R.id.iv_good_avatar, item.getPreviewImage());
            helper.setText(R.id.tv_good_name, item.getGoodsName());
            helper.setText(R.id.tv_good_price, MallTextUtils.getIconText(item.getGoodsPrice(), 1));
        }
    }
}

/*
 * Binds the mall's mixed list, where each item is either a category block with a nested goods grid
 * or a plant-community block with a paged carousel. The row type picks both the layout and how the
 * item is cast, so items of type CATEGORY must be DataListBean and items of type PLANT must be
 * MallPlantBase. Each view holder owns its nested goods adapter and spacing decoration, and
 * convert reuses them whenever the holder is bound again.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.bean.mall.MallPlantBase;
import com.fenlera.xiaolai.ui.mall.mallrecommend.MallRecommendViewPageAdapter;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.transformer.AlphaAndScalePageTransformer;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

public class MallAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, MallAdapter.MyViewHolder> {

    public static final int PLANT = 1;
    public static final int CATEGORY = 2;

    public MallAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(null);
        addItemType(PLANT, R.layout.item_mall_category_plant);
        addItemType(CATEGORY, R.layout.item_mall_category);
    }

    @Override
    protected void convert(MyViewHolder helper, MultiItemEntity item) {
        Context context = mContext;
        switch (helper.getItemViewType()) {
            case CATEGORY:
                MallHomeBean.CategoryFrontBean.DataListBean entity = (MallHomeBean.CategoryFrontBean.DataListBean) item;
                helper.setImageUrl(R.id.img, entity.getCoverUrl(), 169, -1, -1)
                        .setText(R.id.title, entity.getLevelTitle())
                ;
                // The more button and the cover image open the same category goods screen; only
                // the logged statistic event differs.
                helper.getView(R.id.more).setOnClickListener(v -> {
                    UINavUtils.navToCategoryGoods(context, String.valueOf(entity.getFrontCategoryId()), entity.getLevelTitle(), true);
                    StatisticManager.onStatisticEvent("Click_Shop_More");
                });
                helper.getView(R.id.img).setOnClickListener(v -> {
                    UINavUtils.navToCategoryGoods(context, String.valueOf(entity.getFrontCategoryId()), entity.getLevelTitle(), true);
                    StatisticManager.onStatisticEvent("Click_Shop_SurfacePlot");
                });
                RecyclerView view = helper.getView(R.id.rcv_mall_category);
                // Holders are rebound as the list scrolls, so the holder's decoration is added
                // only when the nested list has none, which keeps the spacing from stacking on
                // each bind.
                if (view.getItemDecorationCount() == 0 || view.getItemDecorationAt(0) == null) {
                    view.addItemDecoration(helper.spacingDecoration);
                }
                // The nested list always gets the holder's own adapter, and setNewData swaps in
                // this item's goods.
                view.setAdapter(helper.adapter);
                helper.adapter.setNewData(entity.getGoodsVos());
                break;

            case PLANT:
                MallPlantBase plantBase = (MallPlantBase) item;
                helper.setText(R.id.title, "种草社区");
                helper.getView(R.id.more).setOnClickListener(v -> {
                    UINavUtils.gotoPlantCommunityActivity(mContext);
                    StatisticManager.onStatisticEvent("Click_Shop_Seeding_More");
                });

                ViewPager viewPager = helper.getView(R.id.viewpager);
                viewPager.setOffscreenPageLimit(3);
                // A new pager adapter is created from the item's content beans on every bind.
                viewPager.setAdapter(
                        new MallRecommendViewPageAdapter(plantBase.getContentBeans(), context));
                // The page margin is in pixels, and passing true draws the pages in reverse order
                // under the transformer.
                viewPager.setPageMargin(40);
                viewPager.setPageTransformer(true, new AlphaAndScalePageTransformer());
                break;

        }
    }

    static class MyViewHolder extends BaseExtendViewHolder {

        /**
         * Created once per holder and shared by every category item that this holder shows.
         */
        MallCategoryAdapter adapter = new MallCategoryAdapter();
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_6), true);

        public MyViewHolder(View view) {
            super(view);
        }
    }

}

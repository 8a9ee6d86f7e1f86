/*
 * Renders second-level goods categories, each row holding a title and a nested grid of its
 * third-level categories. Every view holder owns one ThirdAdapter and one spacing decoration.
 * Rebinding a recycled row therefore swaps the nested data instead of building new objects.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.GoodsCategoryData;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.FlexItemDecoration;

public class SecondAdapter extends BaseQuickAdapter<GoodsCategoryData, SecondAdapter.MySecondViewHolder> {

    SecondAdapter() {
        super(R.layout.item_shop_category_second);
    }

    @Override
    protected void convert(MySecondViewHolder helper, GoodsCategoryData item) {
        helper.setText(R.id.category_second, item.getLevelTitle());
        RecyclerView rec = helper.getView(R.id.category_third_rec);
        // The decoration is added only when the nested list has none, so a recycled row does not
        // stack extra spacing each time it is bound.
        if (rec.getItemDecorationCount() == 0 || rec.getItemDecorationAt(0) == null)
            rec.addItemDecoration(helper.spacingDecoration);
        rec.setAdapter(helper.adapter);
        // Replacing the nested data on the holder's own adapter keeps each row's third-level list
        // separate from the others.
        helper.adapter.setNewData(item.getThirdFrontCategoryList());
    }

    static class MySecondViewHolder extends BaseViewHolder {

        ThirdAdapter adapter;
        FlexItemDecoration spacingDecoration;

        public MySecondViewHolder(View view) {
            super(view);
            adapter = new ThirdAdapter();
            spacingDecoration = new FlexItemDecoration((int) ResUtils.getDimens(R.dimen.dp_10), (int) ResUtils.getDimens(R.dimen.dp_5), false, true);
        }
    }
}

/*
 * Shows third-level categories as image-and-name cells inside a second-level row. Tapping a cell
 * opens the goods list for that category, passing its id as a string along with its title.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.mall.GoodsFirstCategory;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.Objects;

public class ThirdAdapter extends BaseQuickAdapter<GoodsFirstCategory, BaseExtendViewHolder> {

    ThirdAdapter() {
        super(R.layout.item_shop_category_third);
        setOnItemClickListener((adapter, view, position) -> {
            UINavUtils.navToCategoryGoods(mContext,
                    String.valueOf(Objects.requireNonNull(getItem(position)).getCategoryFrontId()),
                    Objects.requireNonNull(getItem(position)).getLevelTitle());
        } );
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, GoodsFirstCategory item) {
        // The preview image is loaded through BaseExtendViewHolder.setImageUrl with the extra
        // arguments as given, and the title goes into the name text.
        helper.setImageUrl(R.id.shop_category_third_img, item.getPreviewImage(), 11, -1, -1)
                .setText(R.id.shop_category_third_name, item.getLevelTitle());
    }
}

/*
 * Renders each goods entry as a row with a preview image, name and formatted price. Tapping a row
 * opens the goods info screen for that entry's goods id.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.ContentClassBean;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class MallRecommendAdapter extends BaseQuickAdapter<ContentClassBean, BaseExtendViewHolder> {

  public MallRecommendAdapter() {
    super(R.layout.item_mallrecommend);
    this.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the entry at the clicked position and navigates using its goods id.
        ContentClassBean item = getItem(position);
        UINavUtils.navToGoodsInfoActivity(mContext, item.getGoodsId());
      }
    });
  }

  @Override
  protected void convert(BaseExtendViewHolder helper, ContentClassBean item) {
    // The image is center-cropped with a placeholder shown until it loads. The price string is
    // parsed with Double.valueOf, so a non-numeric price throws NumberFormatException while
    // binding the row.
    helper.setImageUrl(R.id.iv_recommend_icon, item.getPreviewImage(), new RequestOptions().centerCrop().placeholder(R.mipmap.bg_169))
        .setText(R.id.tv_recommend_title,item.getGoodsName())
        .setText(R.id.tv_recommend_price, TextNumUtils.setTextPrice(Double.valueOf(item.getGoodsPrice())));
  }
}

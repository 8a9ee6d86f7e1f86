/*
 * Renders each plant content item as a row showing a cover image, title and digest, and opens the
 * article detail screen for the tapped item.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.PlantContentBean;
import com.fenlera.xiaolai.util.UINavUtils;

public class PlantCommunityAdapter extends BaseQuickAdapter<PlantContentBean, BaseExtendViewHolder> {

  public PlantCommunityAdapter() {
    super(R.layout.item_mall_plant);
    setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlantContentBean bean = getItem(position);
        // getItem gives null for a position outside the current data, and the tap is then ignored
        // instead of navigating.
        if(bean != null){
          UINavUtils.navToPlantArticleDetail(mContext, bean);
        }
      }
    });
  }

  @Override
  protected void convert(BaseExtendViewHolder helper, PlantContentBean item) {
    // The holder setters return the holder, so the image and both texts are set in one chain per
    // bound row.
    helper.setImageUrl(R.id.iv_plant_icon, item.getCoverUrl())
        .setText(R.id.tv_plant_title, item.getTitle())
        .setText(R.id.tv_plant_content, item.getDigest());
  }


}

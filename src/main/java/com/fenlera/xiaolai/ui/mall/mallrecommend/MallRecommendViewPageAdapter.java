/*
 * Supplies header pages from a list of content entries, inflating a card with cover image, title
 * and digest for each position. addData swaps in a new list and notifies the pager. Every page
 * then counts as changed, so the pager removes and rebuilds all pages through destroyItem and
 * instantiateItem. Tapping a card opens the article detail for that entry.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.List;

public class MallRecommendViewPageAdapter extends PagerAdapter {

  /**
   * Null until addData runs, unless the list constructor was used. getCount reports 0 while it is
   * null.
   */
  private List<MallHomeBean.ContentBean> mData;
  private Context mContext;

  public MallRecommendViewPageAdapter(List<MallHomeBean.ContentBean> data, Context context) {
    this.mData = data;
    this.mContext = context;
  }

  public MallRecommendViewPageAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * Replaces the whole list reference rather than appending to it.
   */
  public void addData(List<MallHomeBean.ContentBean> data) {
    mData = data;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    if (mData == null)
      return  0;
    return mData.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    // instantiateItem returns the page view itself as its key, so identity comparison is enough.
    return view == o;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.cardviewpager_item, container, false);
    ImageView img_show = (ImageView) view.findViewById(R.id.img_card_item);
    TextView textView = (TextView) view.findViewById(R.id.title_card_item);
    TextView text_content_show = (TextView) view.findViewById(R.id.content_card_item);
    // The click handler looks the entry up by this page's position when tapped and passes it to
    // the article detail screen.
    view.setOnClickListener((view1)->{
      UINavUtils.navToPlantArticleDetail(container.getContext(), mData.get(position));
    });
    // The cover is loaded with Glide into the card image; title and digest come from the same
    // entry.
    Glide.with(mContext).load(mData.get(position).getCoverUrl()).into(img_show);
    textView.setText(mData.get(position).getTitle());
    text_content_show.setText(mData.get(position).getDigest());
    container.addView(view);
    return view;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Pages are rebuilt whenever the list is replaced.
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Removes the page view that instantiateItem added to the container.
    container.removeView((View) object);
  }
}

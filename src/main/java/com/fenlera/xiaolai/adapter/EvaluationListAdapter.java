/*
 * Shows one row per ordered goods on a publish-evaluation screen and reports each user edit back
 * through CommitDataListener. setData supplies two parallel lists, read by the same position:
 * goods for display and evaluations for saved state. Each bind fills the goods text and image,
 * builds a fresh image adapter for the row's photos, and restores the anonymous flag, star rating
 * and text before attaching new listeners. Listeners are detached before values are restored, so
 * restoring does not fire callbacks left from the holder's previous row. Callbacks receive the
 * evaluations list and the captured position, and the listener does the update.
 */
package com.fenlera.xiaolai.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.EvaluationBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.ui.mall.publishcomments.CommitDataListener;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.StarRatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评价列表适配器
 */
public class EvaluationListAdapter extends RecyclerView.Adapter<EvaluationListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images and build the flexbox layout manager.
     */
    private Context mContext;
    /**
     * Receives every change: photos, anonymous flag, stars and text. This adapter never writes to
     * the evaluations itself.
     */
    private CommitDataListener mCommitDataListener;
    private List<OrderGoodsBean> mList;
    /**
     * Parallel to mList: the evaluation at index i belongs to the goods at index i. It must hold
     * at least as many entries as mList, or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<EvaluationBean> evaluations;
    /**
     * Handed to each row's CommonImageAdapter. It stays null unless setFragmentManager is called
     * before rows are bound.
     */
    private FragmentManager fragmentManager;

    public EvaluationListAdapter(Context context, CommitDataListener commitDataListener) {
        mContext = context;
        mCommitDataListener = commitDataListener;
    }

    /**
     * Replaces both lists and redraws all rows. The lists are kept by reference.
     */
    public void setData(List<OrderGoodsBean> list, ArrayList<EvaluationBean> evaluations) {
        mList = list;
        this.evaluations = evaluations;
        notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        // The row count follows mList only, so there are no rows until setData is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluationBean evaluation = evaluations.get(position);
        OrderGoodsBean orderGoods = mList.get(position);
        holder.tvGoodsName.setText(orderGoods.getGoodsName());
        holder.tvGoodsPrice.setText(TextNumUtils.setTextPrice(orderGoods.getGoodsPrice()));
        holder.tvGoodsSpecifications.setText(orderGoods.getGoodsDesc());
        holder.tvGoodsNum.setText(TextUtils.concat("x ", String.valueOf(orderGoods.getGoodsCount())));
        Glide.with(mContext).load(orderGoods.getPreviewImage()).into(holder.ivGoodsPicture);
        // A new image adapter is made on each bind, so photos from the holder's previous row
        // cannot remain. Delete buttons and the add icon are turned on for it.
        CommonImageAdapter adapter = new CommonImageAdapter(fragmentManager);
        adapter.setShowDelete(true);
        adapter.setAddDrawableRes(R.mipmap.mine_icon_add_to_d);
        holder.rcImage.setLayoutManager(new FlexboxLayoutManager(mContext));
        holder.rcImage.setAdapter(adapter);
        holder.rcImage.setNestedScrollingEnabled(false);
        // addItemDecoration adds to a list rather than replacing. The flag keeps a recycled holder
        // from gaining another gap decoration on each bind.
        if (!holder.imageDecorationAdded) {
            holder.imageDecorationAdded = true;
            holder.rcImage.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int itemPosition = parent.getChildAdapterPosition(view);
                    // Every image except the last gets a dp_8 right gap, and the last gets none,
                    // so the row has no trailing space. Example: with 3 images, items 0 and 1 get
                    // dp_8 and item 2 gets 0.
                    if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = 0;
                    } else {
                        outRect.right = (int) ResUtils.getDimens(R.dimen.dp_8);
                    }
                }
            });
        }
        // Reports the image adapter's whole data set to the listener whenever that adapter signals
        // a full data-set change.
        RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                List adapterData = adapter.getDataSet();
                mCommitDataListener.onPhotosImageClick(evaluations, position, adapterData);
                super.onChanged();
            }
        };
        // Saved image URLs are parsed into Uris and loaded into the new adapter. With a null list,
        // the adapter keeps its initial data.
        List<EvaluationBean.CommentImageListBean> commentImageList = evaluation.getCommentImageList();
        if (commentImageList != null) {
            List<Uri> imageList = new ArrayList<>();
            for (EvaluationBean.CommentImageListBean bean : commentImageList) {
                Uri uri = Uri.parse(bean.getImageUrl());
                imageList.add(uri);
            }
            adapter.setDataSet(imageList);
        }
        // The observer is registered after setDataSet, so loading the saved images is not reported
        // back as a user change.
        adapter.registerAdapterDataObserver(dataObserver);
        String isAnonymous = evaluation.getIsAnonymous();
        // Clearing the listener first stops setChecked from calling the listener installed for the
        // holder's previous row. Anonymous is on only for the exact string "1".
        holder.cbAnonymous.setOnCheckedChangeListener(null);
        if ("1".equals(isAnonymous)) {
            holder.cbAnonymous.setChecked(true);
        } else {
            holder.cbAnonymous.setChecked(false);
        }
        holder.cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCommitDataListener.onCheckBoxClick(evaluations, position, isChecked);
            }
        });
        // commentTag holds a star count as a string and must parse as an integer, or parseInt
        // throws. The view takes a ten-point rate, so tag 3 is shown as rate 6.
        String commentTag = evaluation.getCommentTag();
        holder.srvRatable.setOnRateChangeListener(null);
        holder.srvRatable.setRate(Integer.parseInt(commentTag) * 2);
        holder.srvRatable.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override
            public void onRateChange(int newStar) {
                // Clearing the text fires this row's text watcher with an empty string. The star
                // count and its matching hint are then reported, so the box stays empty while the
                // listener holds the hint as content. Example: newStar 7 maps to 4 stars, reported
                // as "4" with the 4-star hint.
                holder.etEvaluationContent.setText("");
                mCommitDataListener.onStarButtonClick(evaluations, position, String.valueOf(setStar(newStar)));
                mCommitDataListener.onEditTextClick(evaluations, position, setStarHint(setStar(newStar)));
            }
        });
        // The text is restored last, after the rate, and the stored star count is passed in so a
        // hint can be chosen.
        setEditText(evaluation, holder, position, Integer.parseInt(commentTag));
    }

    /**
     * ButterKnife fills these fields in the constructor through the binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.rb_fine)
        RadioButton rbFine;
        @BindView(R.id.rb_common)
        RadioButton rbCommon;
        @BindView(R.id.rb_bad)
        RadioButton rbBad;
        @BindView(R.id.et_evaluation_content)
        EditText etEvaluationContent;
        @BindView(R.id.cb_anonymous)
        CheckBox cbAnonymous;
        @BindView(R.id.rc_image)
        RecyclerView rcImage;
        @BindView(R.id.iv_goods_picture)
        RoundCornerImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_specifications)
        TextView tvGoodsSpecifications;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.srv_ratable)
        StarRatingView srvRatable;
        @BindView(R.id.srv_describe)
        StarRatingView srvDescribe;
        @BindView(R.id.srv_service)
        StarRatingView srvService;
        @BindView(R.id.srv_speed)
        StarRatingView srvSpeed;
        /**
         * Set once the image gap decoration is on rcImage. It lives with the holder, so it
         * survives rebinding.
         */
        boolean imageDecorationAdded;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The previous watcher is kept in the view's tag. Removing it first means the setText calls
     * below do not report into the old row's position, and only one watcher stays attached. Empty
     * content shows the hint for the star count and reports that hint as the content.
     */
    private void setEditText(final EvaluationBean evaluation, final ViewHolder holder, final int position, final int star) {
        if (holder.etEvaluationContent.getTag() instanceof TextWatcher) {
            holder.etEvaluationContent.removeTextChangedListener((TextWatcher) holder.etEvaluationContent.getTag());
        }
        String content = evaluation.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.etEvaluationContent.setText(setStarHint(star));
            mCommitDataListener.onEditTextClick(evaluations, position, setStarHint(star));
        } else {
            holder.etEvaluationContent.setText(content);
            mCommitDataListener.onEditTextClick(evaluations, position, content);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end, then reports the full new text for this position.
                holder.etEvaluationContent.setSelection(s.length());
                mCommitDataListener.onEditTextClick(evaluations, position, s.toString());
            }
        };
        holder.etEvaluationContent.addTextChangedListener(watcher);
        holder.etEvaluationContent.setTag(watcher);
    }

    /**
     * Converts the view's ten-point rate to 1 to 5 stars by halving and rounding up: 1 or 2 gives
     * 1, and 7 or 8 gives 4. Zero, negatives and values above 10 all give 5.
     */
    private int setStar(int newStar) {
        switch (newStar) {
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
                return 2;
            case 5:
            case 6:
                return 3;
            case 7:
            case 8:
                return 4;
            case 9:
            case 10:
                return 5;
            default:
                return 5;
        }
    }

    /**
     * Picks the default review text for a star count: 1 is negative, 2 and 3 are neutral, and 4, 5
     * or any other value is positive.
     */
    private String setStarHint(int star) {
        switch (star) {
            case 1:
                return "差评，很糟糕的购物体验";
            case 2:
                return "一般，一分钱一分货";
            case 3:
                return "一般，一分钱一分货";
            case 4:
                return "好评，十分满意购物的体验";
            case 5:
                return "好评，十分满意购物的体验";
            default:
                return "好评，十分满意购物的体验";
        }
    }
}

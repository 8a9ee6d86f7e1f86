/*
 * Shows one product's comments in a pull-to-refresh list. The first row is a satisfaction header
 * with filter labels, and each other row is a single comment with optional pictures. The activity
 * takes the product id from the launching intent, hands it to the presenter and asks it to fetch;
 * the presenter answers through showCommentsList, which replaces or appends adapter data. Tapping
 * a label stores its position as the adapter type, passes that to the presenter and refetches from
 * the start. When the user comes back from the image gallery, the enter transition is postponed
 * until the matching picture cell can be mapped as a shared element.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CommentGoods;
import com.fenlera.xiaolai.bean.CommentTagBean;
import com.fenlera.xiaolai.bean.ImageInfoBean;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.LifeCircleImageAdapter;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.LabelsView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentsActivity extends MVPBaseActivity<CommentsContract.View, CommentsPresenter> implements CommentsContract.View {

    /**
     * Intent extra key whose string value onCreate reads as the product id.
     */
    public static final String GOODS_ID = "goods_id";
    /**
     * Checked only before the restore in onCreate; onSaveInstanceState saves without looking at
     * it.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.rcv_comments)
    RecyclerView rcvComments;
    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;
    @BindView(R.id.comment_goodsdetail_view)
    View comentHolder;

    private CommentsAdapter mCommentsAdapter;

    /**
     * Saved and restored under the key "goodsId" by CommentsActivityAutoSaveState.
     */
    @AutoRestore
    String goodsId = null;
    /**
     * Extras returned by the image gallery on reenter, read for "itemPosition" and "index"; set
     * back to null once shared elements have been mapped for a found row.
     */
    private Bundle reenterState;
    /**
     * Being static, this same list object is handed to the presenter of every instance of this
     * activity.
     */
    private static ArrayList<CommentGoods> mLists = new ArrayList<>();

    @Override
    public CommentsPresenter createPresenter() {
        return new CommentsPresenter(mLists);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The restore runs before super.onCreate, so goodsId holds the saved value before any base
        // setup.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CommentsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);

        setStatusBarStype();
        setTitle(R.string.title_comment);
        setTitleBackground(R.color._ffffff);
        ActivityUtils.StatusBarLightMode(CommentsActivity.this);
        setColorPrimaryDark(getResources().getColor(R.color.white));

        // The intent value replaces whatever was restored above; without the extra, the presenter
        // receives null.
        goodsId = getIntent().getStringExtra(GOODS_ID);
        mPresenter.setGoodsId(goodsId);

        // The activity serves both as the context for inflating rows and as the listener that
        // receives label clicks.
        mCommentsAdapter = new CommentsAdapter(this, this);
        rcvComments.setAdapter(mCommentsAdapter);


        refreshDeal();

        initTransitions();

        // The first load counts as a refresh, so its result replaces the adapter data or shows the
        // blank page.
        mPresenter.fetchComments(true);

    }

    /**
     * On Lollipop and later, overrides the exit shared-element mapping so the returning transition
     * targets the picture at the index the gallery reported. On older versions, no mapping is
     * installed.
     */
    private void initTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names,
                                                Map<String, View> sharedElements) {
                    // Acts only after onActivityReenter has stored gallery extras; otherwise the
                    // default mapping stays untouched.
                    if (reenterState != null) {
                        // Default 1 is the first comment row, because adapter position 0 is the
                        // header.
                        int itemPosition = reenterState.getInt("itemPosition", 1);
                        int index = reenterState.getInt("index", 0);
                        // Cleared before the lookup, so if the row or cell is not found, no
                        // element is shared at all.
                        sharedElements.clear();

                        // The cast expects a comment row at that position; null means the row is
                        // not currently attached to the list.
                        CommentsAdapter.CommentsDetailsViewHolder holder = (CommentsAdapter.CommentsDetailsViewHolder) rcvComments.findViewHolderForAdapterPosition(itemPosition);
                        if (holder == null) {
                            return;
                        }
                        int firstPosition = holder.gvCommentPic.getFirstVisiblePosition();
                        // GridView children are numbered from the first visible cell; for example,
                        // index 5 with first visible position 3 gives child 2.
                        View view = holder.gvCommentPic.getChildAt(index - firstPosition);
                        if (view != null) {
                            // The picture's image URL is used as the shared element's name for
                            // that cell.
                            sharedElements.put(((LifeCircleImageAdapter) holder.gvCommentPic.getAdapter()).getItem(index).getImageUrl(), view);
                        }
                        // Reset only when the row was found, so one reenter drives a single custom
                        // mapping.
                        reenterState = null;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The enter transition waits until onReenterImage releases it, either at once or on the
        // grid's next pre-draw.
        supportPostponeEnterTransition();
        // Copies the gallery's extras so the mapping callback can read itemPosition and index
        // later.
        reenterState = new Bundle(data.getExtras());
        onReenterImage();
    }

    private void onReenterImage() {
        if (reenterState != null) {

            // Same keys and defaults as in the mapping callback, so both look at the same row and
            // cell.
            int itemPosition = reenterState.getInt("itemPosition", 1);
            int index = reenterState.getInt("index", 0);
            CommentsAdapter.CommentsDetailsViewHolder holder = (CommentsAdapter.CommentsDetailsViewHolder) rcvComments.findViewHolderForAdapterPosition(itemPosition);
            // If the row is not on screen, nothing is scrolled and the transition is started at
            // once.
            if (holder == null) {
                supportStartPostponedEnterTransition();
                return;
            }
            //在还没有进行  layout 前就是 找到 正在显示的 图片
            holder.gvCommentPic.smoothScrollToPosition(index);
            // The listener removes itself on its first call, so it runs once; it then requests a
            // layout and releases the postponed transition.
            holder.gvCommentPic.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.gvCommentPic.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            holder.gvCommentPic.requestLayout();
                            supportStartPostponedEnterTransition();
                            // Returning true lets the current frame draw.
                            return true;
                        }
                    });

        }
    }

    @Override
    public void showCommentsList(CommentGoods commentGoods, boolean isRefresh) {


        // Both pull states are ended before any check, so the indicators stop even when no data
        // came back.
        prlContent.completePullUpRefresh();
        prlContent.completePullDownRefresh();

        // Null means nothing to show. After a refresh the blank page appears; after a load-more, a
        // short toast reports that everything is loaded.
        if (commentGoods == null) {
            if (isRefresh) {
                showNoData(R.mipmap.common_img_blank_5);
            } else {
                ToastUtils.showMessageShort("已经全部加载完毕");
            }
            return;
        }
        // A refresh replaces both the header data and the list; a load-more appends only the new
        // page's comments and keeps the old header.
        if (isRefresh) {
            mCommentsAdapter.setData(commentGoods);
        } else {
            mCommentsAdapter.addData(commentGoods.getGoodsCommentVoPage().getDataList());
        }
    }

    /**
     * 刷新操作
     */
    private void refreshDeal() {
        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchComments(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchComments(false);
            }
        });
    }

    /**
     * Reloads from the first page after the base class handles this hook.
     */
    @Override
    protected void onSituationData() {
        super.onSituationData();
        mPresenter.fetchComments(true);
    }

    /**
     * Ignores name and id and reads the label position the adapter stored just before calling.
     * That position becomes the presenter's type before a fresh first-page fetch.
     */
    @Override
    public void onCheckLabels(String name, int id) {
        mPresenter.setType(mCommentsAdapter.getType());
        mPresenter.fetchComments(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comments;
    }


    /**
     * goodsId is written to outState before the base class saves its own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        CommentsActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Position 0 is the header, built from commentGoods. Each position n of 1 or more shows mList
     * element n−1.
     */
    public static class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private final int TYPE_GOODS_SATISFACTION = 1;
        private final int TYPE_COMMENT_DETAILS = 2;

        private Context mContext;
        private Activity mActivity;

        private List<CommentGoods.GoodsCommentVoPageBean.DataListBean> mList = new ArrayList<>();
        private CommentGoods commentGoods;
        private CommentsListListener mCommentsListListener;

        /**
         * Position of the selected filter label. A label click writes it; the header reads it to
         * reselect the label on rebind, and the activity reads it for the presenter.
         */
        private int type = 0;


        public CommentsAdapter(Activity context, CommentsListListener listener) {

            mContext = context;
            mActivity = context;
            mCommentsListListener = listener;

        }

        /**
         * Clears the current list, then adopts the new page's list object itself and keeps
         * commentGoods for the header. Later addData calls append into that adopted list.
         */
        public void setData(CommentGoods commentGoods) {
            mList.clear();
            mList = commentGoods.getGoodsCommentVoPage().getDataList();
            this.commentGoods = commentGoods;
            notifyDataSetChanged();
        }

        /**
         * Appends a further page to the current list; dataList must be non-null because addAll is
         * called with it.
         */
        public void addData(List<CommentGoods.GoodsCommentVoPageBean.DataListBean> dataList) {
            mList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Adds one header row only when at least one comment exists. For example, 10 comments
            // give 11 rows, and none gives 0, which also hides the header.
            return mList == null || mList.size() == 0 ? 0 : mList.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Any view type other than TYPE_COMMENT_DETAILS inflates the header row.
            if (viewType == TYPE_COMMENT_DETAILS) {
                holder = new CommentsDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comments_details, parent, false));
            } else {
                holder = new CommentsSatisfactionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comments_satisfaction, parent, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CommentsDetailsViewHolder) {
                // Offset by one for the header; for example, adapter position 3 shows mList index
                // 2.
                CommentGoods.GoodsCommentVoPageBean.DataListBean dataListBean = mList.get(position - 1);
                CommentsDetailsViewHolder viewHolder = (CommentsDetailsViewHolder) holder;

                ImageUtils.loadAvatar(viewHolder.avatar, dataListBean.getHeadPhoto());

                // Rows are recycled, so visibility is set in both branches and a reused row never
                // keeps an old grid.
                if (dataListBean.getCommentImageList() == null || dataListBean.getCommentImageList().size() == 0) {
                    viewHolder.gvCommentPic.setVisibility(View.GONE);
                } else {
                    viewHolder.gvCommentPic.setVisibility(View.VISIBLE);
                    viewHolder.gvCommentPic.setOnTouchInvalidPositionListener((motionEvent) -> false);
                    setImages(holder.itemView.getContext(), viewHolder, dataListBean.getCommentImageList());
                }

                // The content text gets a 12dp bottom margin only when the picture grid below it
                // is visible, and 0 otherwise; this also resets recycled rows.
                if (viewHolder.gvCommentPic.getVisibility() == View.VISIBLE) {
                    int size = viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.tvCommentContent.getLayoutParams();
                    layoutParams.bottomMargin = size;
                    viewHolder.tvCommentContent.setLayoutParams(layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.tvCommentContent.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    viewHolder.tvCommentContent.setLayoutParams(layoutParams);
                }
                viewHolder.tvName.setText(dataListBean.getNickName());
                // Shows the publish date as year-month-day, two spaces, then the spec title.
                viewHolder.tvGoodInfo.setText(DateTimeUtils.formatDate(dataListBean.getPublishTime(), "yyyy-MM-dd") + "  " + dataListBean.getSpecTitle());
                viewHolder.tvCommentContent.setText(dataListBean.getContent());

                // A missing reply, or one whose response id is 0, hides the shop reply line.
                if (dataListBean.getGoodsSellerResponse() == null || dataListBean.getGoodsSellerResponse().getResponseId() == 0) {
                    viewHolder.tvResponse.setVisibility(View.GONE);
                } else {
                    viewHolder.tvResponse.setVisibility(View.VISIBLE);
                    viewHolder.tvResponse.setText("店家回复：" + dataListBean.getGoodsSellerResponse().getContent());
                }

            } else if (holder instanceof CommentsSatisfactionViewHolder) {

                CommentsSatisfactionViewHolder viewHolder = (CommentsSatisfactionViewHolder) holder;
                // The header reads commentGoods, which only setData assigns; getItemCount shows
                // the header only after the list has items.
                viewHolder.tvSatisfaction.setText(String.valueOf(commentGoods.getSatisfaction()));
                List<CommentTagBean> commentTagBeanList = new ArrayList<>();

                // The "all" label (id 1) is always first. The "with pictures" label (id 2) is
                // added only when that count is non-zero, so label position 1 exists only then.
                commentTagBeanList.add(new CommentTagBean("全部(" + TextNumUtils.setCommentNum(commentGoods.getCommentCount()) + ")", 1));

                if (commentGoods.getHaveImagecommentCount() != 0) {
                    commentTagBeanList.add(new CommentTagBean("有图(" + TextNumUtils.setCommentNum(commentGoods.getHaveImagecommentCount()) + ")", 2));
                }

                viewHolder.labels.setLabels(commentTagBeanList, (label, labelPosition, data) -> {
                    return data.getName();
                });

                // Reapplies the stored label position on every bind of the header.
                viewHolder.labels.setSelects(getType());
                viewHolder.labels.setOnLabelClickListener((label, data, labelPosition) -> {
                    CommentTagBean bean = (CommentTagBean) data;
                    // The position is stored before the activity is told, because onCheckLabels
                    // reads it back through getType.
                    setType(labelPosition);
                    mCommentsListListener.onCheckLabels(bean.getName(), bean.getId());
                });

            }
        }

        /**
         * One picture gets a single 177dp column. More than one get three equal columns sharing
         * the screen width minus 2×12dp and 2×6dp. For example, 1080px at 3px per dp gives
         * (1080−72−36)/3 = 324px cells.
         */
        public void setImages(Context context, CommentsDetailsViewHolder holder, List<ImageInfoBean> dataList) {
            int column = 0;
            int size = 0;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            int imageCount = 0;
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_177);
            // A null or empty list counts as 0, which takes the three-column branch.
            imageCount = dataList == null ? 0 : dataList.size();

            if (imageCount == 1) {
                column = 1;
                size = width;
                scaleType = ImageView.ScaleType.CENTER_CROP;

            } else {

                int dp12 = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
                int dp6 = context.getResources().getDimensionPixelSize(R.dimen.dp_6);

                int cellWidth = dp12 * 2;
                int cellMarging = dp6 * 2;
                DisplayMetrics dm = ScreenUtil.getScreenSize(context);
                int w = dm.widthPixels - cellWidth - cellMarging;
                column = 3;
                size = w / column;
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }


            final LifeCircleImageAdapter adapter = new LifeCircleImageAdapter(context, dataList);
            adapter.setScaleType(scaleType);
            adapter.setItemSize(size, size);

            holder.gvCommentPic.setAdapter(adapter);
            // A tap opens the gallery with all full and sample URLs, plus this row's adapter
            // position and the tapped cell's index.
            holder.gvCommentPic.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {

                // Wraps the tapped cell view only to reach its image view for the gallery call.
                LifeCircleImageAdapter.ViewHolder albumViewHolder = new LifeCircleImageAdapter.ViewHolder(view);

                LifeCircleImageAdapter gridAdapter = (LifeCircleImageAdapter) parent.getAdapter();
                ArrayList<String> picArray = gridAdapter.getImageStrUrls();
                ArrayList<String> samPicArray = gridAdapter.getSampleImageUrls();
                UINavUtils.gotoImageGalleryActivity2(mActivity, albumViewHolder.image, picArray, holder.getAdapterPosition(), position, samPicArray);

            });

            holder.gvCommentPic.setNumColumns(column);
            holder.gvCommentPic.setColumnWidth(size);

            int spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
            ViewGroup.LayoutParams params = holder.gvCommentPic.getLayoutParams();
            // Width is the cells plus the gaps between them. For example, 3 cells of 324px with
            // 18px spacing give 3×324+2×18 = 1008px; one column has no gap.
            params.width = (size * column) + ((column - 1) * spacing);


            holder.gvCommentPic.setLayoutParams(params);
            holder.gvCommentPic.setVerticalSpacing(spacing);
            holder.gvCommentPic.setHorizontalSpacing(spacing);

        }


        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a comment row.
            if (position == 0) {
                return TYPE_GOODS_SATISFACTION;
            }

            return TYPE_COMMENT_DETAILS;

        }

        static class CommentsSatisfactionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_satisfaction)
            TextView tvSatisfaction;
            @BindView(R.id.labels)
            LabelsView labels;

            public CommentsSatisfactionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class CommentsDetailsViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.avatar)
            CircleImageView avatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_good_info)
            TextView tvGoodInfo;
            @BindView(R.id.tv_comment_content)
            TextView tvCommentContent;
            @BindView(R.id.gv_comment_picture)
            MyGridView gvCommentPic;
            @BindView(R.id.tv_shop_response)
            TextView tvResponse;

            public CommentsDetailsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}

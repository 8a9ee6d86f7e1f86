/*
 * Shows one post, loaded by its id, together with its paged comment list, and lets the user like,
 * share, comment, reply, follow, report or delete it. onCreate reads the id and asks the presenter
 * for the details and the first comment page. The presenter answers through the View callbacks
 * below, which refill the header, list and counters. mDynamicInfo holds the loaded post, and most
 * click handlers do nothing until it is set. A reply target travels as a MyTextSpan on an
 * "@nickname " prefix in the input box, and the send handler reads it back. MoreDialog returns
 * button ids to mMoreDialogListener, which is reattached after recreation.
 */
package com.fenlera.xiaolai.ui.circledetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.ItemGridViewAdapter;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.lsjwzh.widget.text.FastTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the MVP view for CircleDetailsPresenter and as the callback for runtime permission
 * results routed through RuntimePermissionHelper.
 */
public class CircleDetailsActivity extends MVPBaseActivity<CircleDetailsContract.View, CircleDetailsPresenter>
        implements CircleDetailsContract.View, RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * The same key carries the post id in the launching intent and in the saved instance state.
     */
    public static final String EXTRA_DYNAMIC_ID = "dynId";
    /**
     * The fragment tag lets onCreate find a MoreDialog that the fragment manager restored after
     * recreation.
     */
    public static final String TAG_MORE_DIALOG = "moreDialog";
    /**
     * Limit in characters for the user's own text; while a reply prefix is present the length
     * filter is widened by the prefix length.
     */
    public static final int COMMENT_MAX_LENGTH = 50;

    @BindView(R.id.prl_content)
    PullToRefreshLayout prlContent;
    @BindView(R.id.user_info_container)
    RelativeLayout userInfoContainer;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.company)
    TextView tvCompany;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.follow)
    TextView tvFollow;

    @BindView(R.id.tv_dynamics_content)
    FastTextView tvDynamicsContent;

    @BindView(R.id.item_topic)
    LinearLayout itemTopic;
    @BindView(R.id.item_topic_image)
    ImageView itemTopicImage;
    @BindView(R.id.item_topic_content)
    TextView itemTopicContent;

    @BindView(R.id.gv_dynamics_picture)
    MyGridView gvDynamicsPicture;

    @BindView(R.id.address)
    TextView tvAddress;

    @BindView(R.id.tv_dynamic_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_dynamic_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_dynamic_reply_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_no_comment_data)
    TextView tvNoCommentData;

    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.btn_praise)
    ImageButton btnPraise;

    @BindView(R.id.rcv_comment_list)
    RecyclerView rcvCommentList;

    @BindView(R.id.misc_container)
    ViewGroup miscContainer;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.button_container)
    FrameLayout buttonContainer;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Id of the post shown; the screen finishes at once if it is empty.
     */
    private String mDynamicId;
    /**
     * Null until updateDetailsView runs; click handlers and onPause check it before use.
     */
    private DynamicBean mDynamicInfo;
    private CommentAdapter mCommentAdapter;
    private OnInputMethodWindowChangeListener mInputWindowListener;
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * Report needs the loaded author id, so it is skipped before details arrive; delete needs only
     * the post id. The dialog is dismissed for every id, including cancel, which matches neither
     * case.
     */
    private final MoreDialog.OnButtonClickListener mMoreDialogListener = (df, id) -> {
        switch (id) {
            case R.id.btn_accuse:
                if (mDynamicInfo != null) {
                    final String userId = mDynamicInfo.getUserId();
                    mPresenter.accuseUser(userId);
                }
                break;
            case R.id.btn_delete:
                mPresenter.deleteDynamic(mDynamicId);
                break;
        }
        df.dismiss();
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    public CircleDetailsPresenter createPresenter() {
        return new CircleDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle("详情");
        // First launch reads the id from the intent; after recreation it comes from
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            mDynamicId = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        } else {
            mDynamicId = savedInstanceState.getString(EXTRA_DYNAMIC_ID);
        }
        // With no id nothing can be fetched, so the activity closes and the return skips the rest
        // of setup.
        if (TextUtils.isEmpty(mDynamicId)) {
            finish();
            return;
        }

        registerInputMethodListener();

        // The list does not take focus or scroll itself, so the surrounding pull-to-refresh
        // content scrolls as one piece.
        rcvCommentList.setFocusable(false);
        rcvCommentList.setNestedScrollingEnabled(false);

        DividerItemDecoration divider = new DividerItemDecoration(this,
                1, R.color.common_divider_color);
        divider.setHeight(getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        rcvCommentList.addItemDecoration(divider);

        mCommentAdapter = new CommentAdapter();
        // One listener serves both the like counter and the whole row. findContainingViewHolder
        // maps the tapped child back to its row, and the position check skips rows with no adapter
        // position.
        mCommentAdapter.setOnClickListener(v -> {
            RecyclerView.ViewHolder holder = rcvCommentList.findContainingViewHolder(v);
            if (holder != null && holder.getAdapterPosition() >= 0) {
                int position = holder.getAdapterPosition();
                DynamicComment comment = mCommentAdapter.getItem(position);
                switch (v.getId()) {
                    case R.id.comment_count:
                        // An isPraise of 0 means not yet liked, so the tap asks for a like; any
                        // other value asks for an unlike.
                        mPresenter.likeDynamicComment(comment.getCommentId(),
                                comment.getIsPraise() == 0);
                        break;
                    case R.id.comment_container:
                        // Builds the reply prefix, for example "@Ann " of five characters. The
                        // span over it carries the target comment and user ids, the cursor goes to
                        // index 5, and the length limit becomes 5 + 50 = 55.
                        String content = "@" + comment.getNickName() + " ";

                        mReplyUserId = comment.getCommentUserId();
                        mReplyCommentId = comment.getCommentId();
                        SpannableString span = new SpannableString(content);
                        MyTextSpan colorSpan = new MyTextSpan(content, mReplyCommentId, mReplyUserId);
                        span.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edtComment.setText(span);
                        edtComment.setSelection(content.length());
                        edtComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(content.length() + COMMENT_MAX_LENGTH)});
                        showCommentInputMethod();
                        break;
                }
            }
        });
        rcvCommentList.setAdapter(mCommentAdapter);

        // Treats the reply prefix as one unit: a deletion that touches it removes the whole
        // prefix.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // before >= 1 with count == 0 is a pure deletion starting at start. For "@Ann hi"
                // with the span over 0..5, a backspace at index 4 falls inside the span, so all of
                // "@Ann " is deleted, leaving "hi", and the limit drops back to 50.
                if (before >= 1 && count == 0) {
                    // delete some text
                    Editable text = edtComment.getText();
                    MyTextSpan[] spans = edtComment.getText().getSpans(0, s.length(), MyTextSpan.class);
                    for (MyTextSpan textSpan : spans) {
                        if (text.getSpanStart(textSpan) <= start && text.getSpanEnd(textSpan) >= start) {
                            text.delete(text.getSpanStart(textSpan), text.getSpanEnd(textSpan));
                            edtComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COMMENT_MAX_LENGTH)});
                            // Stops after the first matching span, so at most one prefix is
                            // removed per edit.
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        miscContainer.setVisibility(View.GONE);
        // Details and the first comment page are requested separately; true tells the presenter to
        // start the list over.
        mPresenter.fetchDetails(mDynamicId);
        mPresenter.fetchComments(mDynamicId, true);
        // Only pull-up is enabled, so the user pages through comments with false, which appends,
        // while true restarts from the first page.
        prlContent.setPullDownRefreshEnabled(false);
        prlContent.setPullUpRefreshEnabled(true);
        prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchComments(mDynamicId, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchComments(mDynamicId, false);
            }
        });

        // A restored dialog comes back without its listener, because the listener is a plain
        // field, so the activity's listener is set again here.
        MoreDialog moreDialog = (MoreDialog) getSupportFragmentManager().findFragmentByTag(TAG_MORE_DIALOG);
        if (moreDialog != null) {
            moreDialog.setListener(mMoreDialogListener);
        }

        mPermissionHelper = new RuntimePermissionHelper(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the id so a recreated activity can reload the same post.
        outState.putString(EXTRA_DYNAMIC_ID, mDynamicId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // Posts the current like state and the reply, share and like counts on EventBus so any
        // subscriber can sync them; nothing is sent before the details have loaded.
        if (mDynamicInfo != null) {
            EventBus.getDefault().post(new MessageEventBean(mDynamicId, mDynamicInfo.getIsParise() != 0,
                    mDynamicInfo.getReplyNum(), mDynamicInfo.getShareNum(), mDynamicInfo.getPraiseNum()));
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_SHARE_DYNAMIC:
                // REQUEST_SHARE_DYNAMIC only bumps the local share count on RESULT_OK. Nothing is refetched
                // from the server.
                if (resultCode == Activity.RESULT_OK) {
                    // A share result that arrives before the details have loaded is ignored.
                    if (mDynamicInfo != null) {
                        mDynamicInfo.setShareNum(mDynamicInfo.getShareNum() + 1);
                        tvShareNum.setText(TextNumUtils.setTextNum(mDynamicInfo.getShareNum()));
                    }
                }
                break;
        }
    }

    /**
     * False until details load; otherwise compares the post's author with the signed-in user to
     * choose the dialog menu.
     */
    private boolean isMine() {
        return mDynamicInfo != null && TextUtils.equals(mDynamicInfo.getUserId(),
                UserInfoManager.getInstance().getUserId());
    }

    @Override
    @OnClick({2131689676, 2131689674, 2131689675, 2131689981, 2131689982, 2131689966, 2131689987})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:

                if (mDynamicInfo != null) {
                    UINavUtils.gotoForwardingActivity(this, mDynamicInfo);
                }
                break;
            case R.id.btn_praise:
                if (mDynamicInfo != null) {
                    // Toggles the like: an isParise of 0 requests a like, and anything else an
                    // unlike.
                    final boolean isLiking = mDynamicInfo.getIsParise() == 0;
                    mPresenter.likeDynamic(mDynamicId, mDynamicInfo.getUserId(), isLiking);
                }
                break;
            case R.id.btn_send:
                // Input that is blank after trimming is not sent.
                if (TextUtils.isEmpty(edtComment.getText().toString().trim())) {
                    return;
                }
                String editTextString = edtComment.getText().toString();

                // When spans are present, the end and ids of the last span visited are used. With
                // no span, spanEnd stays 0 and the whole text counts as the comment.
                MyTextSpan[] spans = edtComment.getText().getSpans(0, editTextString.length(), MyTextSpan.class);
                int spanEnd = 0;
                String commentId = null;
                String commentUserId = null;
                for (MyTextSpan textSpan : spans) {
                    spanEnd = edtComment.getText().getSpanEnd(textSpan);

                    commentId = textSpan.getCommentId();
                    commentUserId = textSpan.getCommentUserId();
                }

                // For "@Ann hi" with the span ending at 5, content becomes "hi". A prefix with
                // nothing typed after it sends nothing.
                String content = editTextString.substring(spanEnd);  //获取到真正需要发布的评论
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                if (mDynamicInfo != null) {
                    // Both reply ids present means a reply to that comment; otherwise the text is
                    // posted as a plain comment on the post.
                    if (!TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(commentUserId)) {
                        mPresenter.comment(mDynamicId, mDynamicInfo.getUserId(), content, commentId, commentUserId);
                    } else {
                        mPresenter.comment(mDynamicId, mDynamicInfo.getUserId(), editTextString);
                    }
                }

                break;
            case R.id.ll_base_right_titlebar_container:
                if (mDynamicInfo != null) {
                    // The author sees a delete option and everyone else a report option, as
                    // MoreDialog.initViews shows.
                    MoreDialog dialog = MoreDialog.newInstance(isMine() ? MoreDialog.TYPE_DELETE : MoreDialog.TYPE_DEFAULT);
                    dialog.setListener(mMoreDialogListener);
                    dialog.show(getSupportFragmentManager(), TAG_MORE_DIALOG);
                }
                break;
            case R.id.avatar:
            case R.id.user_info_container:
                if (mDynamicInfo != null) {
                    UINavUtils.gotoPersonalDetailsActivity(CircleDetailsActivity.this, mDynamicInfo.getUserId());
                }
                break;
            case R.id.follow:
                if (mDynamicInfo != null) {
                    mPresenter.follow(mDynamicInfo.getUserId());
                }
                break;
            case R.id.item_topic:
                if (mDynamicInfo != null) {
                    DynamicViewUtils.navToShared(this, mDynamicInfo);
                }
                break;
            case R.id.address:
                // A tap on the address asks for location permissions first. Navigation happens in
                // onGrant under REQUEST_LOCATION_PERMISSION.
                mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION,
                        Constants.LOCATION_PERMISSIONS);
                break;
            default:
                // Any other id goes to the base activity's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        mPresenter.fetchDetails(mDynamicId);
        mPresenter.fetchComments(mDynamicId, true);
    }

    @Override
    public void updateDetailsView(DynamicBean item) {
        // Stores the bean every other handler depends on, and shows the title-bar more button only
        // once there is a post to act on.
        mDynamicInfo = item;
        setRightTitleImage(R.mipmap.btn_more);
        RequestOptions options = new RequestOptions().
                error(R.mipmap.bg_headimg)
                .placeholder(R.mipmap.bg_headimg)
                .dontAnimate();
        // The default avatar shows while loading and on error; dontAnimate turns off Glide's
        // transition.
        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(item.getHeadPhoto())
                .into(avatar);
        nickname.setText(item.getNickName());
        String company;
        // With company "X" and position "Y" the line reads "X•Y"; with only one of them it shows
        // that value, and with neither it is empty.
        if (!TextUtils.isEmpty(item.getCompanyName()) && !TextUtils.isEmpty(item.getPositionName())) {
            company = item.getCompanyName() + "•" + item.getPositionName();
        } else if (!TextUtils.isEmpty(item.getCompanyName())) {
            company = item.getCompanyName();
        } else if (!TextUtils.isEmpty(item.getPositionName())) {
            company = item.getPositionName();
        } else {
            company = "";
        }
        tvCompany.setText(company);
        String lastTime = DateTimeUtils.formatMessageLastTime(item.getPublishTime());
        tvTime.setText(lastTime);
        //如果是已关注,直接显示时间
        if (item.getAttentionUser() == 0 &&
                !TextUtils.equals(item.getUserId(), UserInfoManager.getInstance().getUserId())) {
            tvTime.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
        }

        String strTopic;
        String add;
        // A topic is shown as a prefix, so topic "Run" with content "go" gives "#Run go". The
        // prefix is also passed on its own to TextNumUtils.settingString.
        if (TextUtils.isEmpty(item.getTopicTitle())) {
            strTopic = "";
            add = item.getContent();
        } else {
            strTopic = "#" + item.getTopicTitle() + " ";
            add = strTopic + item.getContent();
        }
        // The line limit is lifted, and the text is set in a posted runnable that runs later on
        // the view's message queue.
        tvDynamicsContent.setMaxLines(Integer.MAX_VALUE);
        tvDynamicsContent.invalidate();
        tvDynamicsContent.post(() -> {
            // The text view is hidden only when both the topic title and the content are empty.
            if (TextUtils.isEmpty(item.getTopicTitle()) && TextUtils.isEmpty(item.getContent())) {
                tvDynamicsContent.setVisibility(View.GONE);
            } else {
                tvDynamicsContent.setVisibility(View.VISIBLE);
                SpannableString ss = TextNumUtils.settingString(this, item.getTopicId(), "", strTopic, add);
                tvDynamicsContent.setText(ss);
            }
        });

        // A shared topic takes precedence over a shared post: the preview shows the topic cover in
        // one case and the shared post's author avatar in the other.
        if (DynamicViewUtils.isValidId(item.getShareTopicId())) {
            itemTopic.setVisibility(View.VISIBLE);
            GlideUtil.glideLocalInit(this, itemTopicImage, item.getShareTopicVo().getCoverUrl());
            itemTopicContent.setText(DynamicViewUtils.getSharedContent(this, item));
        } else if (DynamicViewUtils.isValidId(item.getShareDynId())) {
            itemTopic.setVisibility(View.VISIBLE);
            GlideUtil.glideLocalInit(this, itemTopicImage, item.getDynamicVo().getHeadPhoto());
            itemTopicContent.setText(DynamicViewUtils.getSharedContent(this, item));
        } else {
            itemTopic.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getLocation())) {
            tvAddress.setText("");
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(item.getLocation());
            tvAddress.setVisibility(View.VISIBLE);
        }
        tvPraiseNum.setText(TextNumUtils.setTextNum(item.getPraiseNum()));
        // isParise other than 0 selects the highlighted like icon.
        final boolean isPraised = mDynamicInfo.getIsParise() != 0;
        if (isPraised) {
            btnPraise.setImageResource(R.mipmap.btn_label_dot_s);
        } else {
            btnPraise.setImageResource(R.mipmap.btn_label_dot);
        }
        tvShareNum.setText(TextNumUtils.setTextNum(item.getShareNum()));
        tvCommentNum.setText(TextNumUtils.setTextNum(item.getReplyNum()));

        // A null or empty image list hides the grid; otherwise the image URLs are collected in
        // order and laid out by setImages.
        if (item.getMomImagesList() == null || item.getMomImagesList().size() == 0) {
            gvDynamicsPicture.setVisibility(View.GONE);
        } else {
            gvDynamicsPicture.setVisibility(View.VISIBLE);
            final ArrayList<String> imageList = new ArrayList<>();
            for (int i = 0; i < item.getMomImagesList().size(); ++i) {
                imageList.add(item.getMomImagesList().get(i).getImageUrl());
            }
            setImages(this, imageList);
        }

        // The text gets a 12dp bottom margin only when the image grid below it is visible.
        if (gvDynamicsPicture.getVisibility() == View.VISIBLE) {
            int dp12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDynamicsContent.getLayoutParams();
            params.bottomMargin = dp12;
            tvDynamicsContent.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDynamicsContent.getLayoutParams();
            params.bottomMargin = 0;
            tvDynamicsContent.setLayoutParams(params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are passed to the helper, which reports them through onGrant. The helper is null
        // if onCreate finished early without an id.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void updateCommentListView(List<DynamicComment> commentList, boolean isPullDown) {
        // A pull-down result replaces the list and any other result appends to it. A null list
        // adds nothing, and an empty adapter shows the no-comment text.
        if (isPullDown) {
            mCommentAdapter.clear();
        }
        if (commentList != null) {
            mCommentAdapter.addCollection(commentList);
        }
        if (mCommentAdapter.getItemCount() == 0) {
            tvNoCommentData.setVisibility(View.VISIBLE);
        } else {
            tvNoCommentData.setVisibility(View.GONE);
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void completePullRefresh() {
        prlContent.completeRefresh();
    }

    @Override
    public void updateCommentCount(int commentCount) {
        // The new count goes both into the bean, so onPause reports it, and onto the label.
        if (mDynamicInfo != null) {
            mDynamicInfo.setReplyNum(commentCount);
        }
        tvCommentNum.setText(DynamicViewUtils.formatNum(commentCount));
    }

    @Override
    public void resetCommentViews(DynamicComment comment) {
        edtComment.getText().clear();
        edtComment.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(COMMENT_MAX_LENGTH)
        });
        hideCommentInputMethod();
        mPresenter.fetchComments(mDynamicId, true);
    }

    @Override
    public void updateCommentItemViewById(String commentId, boolean like) {
        // Finds the row by comment id and changes its like state in place. Unliking never drops
        // below zero, so a count of 0 stays 0.
        final int position = mCommentAdapter.getItemPositionById(commentId);
        DynamicComment comment = mCommentAdapter.getItemById(commentId);
        if (comment != null && position != -1) {
            if (like) {
                comment.setIsPraise(1);
                comment.setPraiseNum(comment.getPraiseNum() + 1);
            } else {
                comment.setIsPraise(0);
                comment.setPraiseNum(Math.max(comment.getPraiseNum() - 1, 0));
            }
        }
        mCommentAdapter.notifyItemChanged(position, comment);
    }

    @Override
    public void updateDynamicPraise(boolean praise) {
        // Same toggle for the post: +1 on like, and on unlike a decrease floored at 0, with the
        // icon and label updated to match.
        if (mDynamicInfo != null) {
            if (praise) {
                mDynamicInfo.setIsParise(1);
                mDynamicInfo.setPraiseNum(mDynamicInfo.getPraiseNum() + 1);
                btnPraise.setImageResource(R.mipmap.btn_label_dot_s);
            } else {
                mDynamicInfo.setIsParise(0);
                mDynamicInfo.setPraiseNum(Math.max(mDynamicInfo.getPraiseNum() - 1, 0));
                btnPraise.setImageResource(R.mipmap.btn_label_dot);
            }
            tvPraiseNum.setText(TextNumUtils.setTextNum(mDynamicInfo.getPraiseNum()));
        }
    }

    @Override
    public void hideDynamicContentView() {

    }

    @Override
    public void navBack() {
        finish();
    }

    @Override
    public void hideFollowViews() {
        // Shows the publish time again where the follow button was.
        tvFollow.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
    }

    private void hideCommentInputMethod() {
        // Hides the keyboard using the input's window token; the 0 flag sets no extra hide
        // behaviour.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtComment.getWindowToken(), 0); //隐藏键盘
        }
    }

    private void showCommentInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The input takes focus before showSoftInput is called, because the keyboard is shown
            // for the view given to it.
            edtComment.requestFocus();
            imm.showSoftInput(edtComment, 0); //显示键盘
        }
    }

    @Override
    public void onGrant(int requestCode, int result, String[] deniedPermissions) {
        // Only the location request is handled. On grant the address screen opens with the post's
        // address, location text and coordinates; on denial a toast is shown.
        switch (requestCode) {
            case Constants.REQUEST_LOCATION_PERMISSION:
                if (result == PackageManager.PERMISSION_GRANTED) {
                    if (mDynamicInfo != null) {
                        UINavUtils.gotoAddressDescriptionActivity(this,
                                mDynamicInfo.getAddress(), mDynamicInfo.getLocation(),
                                mDynamicInfo.getLatitude(), mDynamicInfo.getLongitude());
                    }
                } else {
                    ToastUtils.showMessageShort(R.string.location_permission_denied);
                }
                break;
        }
    }

    /**
     * Detects the keyboard from layout changes rather than from an IME callback. While the
     * keyboard is up, the action bar llButton gives way to the send button.
     */
    private void registerInputMethodListener() {
        mInputWindowListener = (hidden) -> {
            if (hidden) {
                llButton.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
            } else {
                llButton.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
            }
        };
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Hidden height is the root height minus the bottom of the visible frame. With a root
            // of 2000px and a visible bottom of 1200px, 800 > 2000 / 4 = 500, so the keyboard
            // counts as shown.
            int mainInvisibleHeight = decorView.getRootView().getHeight() - rect.bottom;
            int screenHeight = decorView.getRootView().getHeight();
            //若不可视区域高度大于1/4屏幕高度，则键盘显示
            if (mainInvisibleHeight > screenHeight / 4) {
                //Keyboard up
                mInputWindowListener.onInputMethodWindowChanged(false);
            } else {
                //Keyboard down
                mInputWindowListener.onInputMethodWindowChanged(true);
            }
        });
    }

    /**
     * One image gets a single column at the fixed dp_177 size. Any other count uses three columns,
     * each (screen width − 2×12dp − 2×6dp) / 3 wide. With 12dp = 36px, 6dp = 18px and a 1080px
     * screen, that gives (1080 − 108) / 3 = 324px.
     */
    public void setImages(final Context context, final ArrayList<String> imageUrls) {
        int number = imageUrls == null ? 0 : imageUrls.size();
        int pictureSize;
        int columnNumber;
        ImageView.ScaleType scaleType;

        if (number == 1) {
            columnNumber = 1;
            scaleType = ImageView.ScaleType.CENTER_CROP;
            // Set size
            pictureSize = context.getResources().getDimensionPixelSize(
                    R.dimen.dp_177
            );
        } else {
            columnNumber = 3;
            scaleType = ImageView.ScaleType.CENTER_CROP;
            //grid view, 3 per row
            int spaceSize = context.getResources().getDimensionPixelSize(
                    R.dimen.dp_12
            ) * 2 + context.getResources().getDimensionPixelSize(
                    R.dimen.dp_6
            ) * 2;
            pictureSize = (ScreenUtil.getScreenSize(context).widthPixels - spaceSize) / 3;
        }
        ItemGridViewAdapter adapter = new ItemGridViewAdapter(context, imageUrls);
        // Set scale type
        adapter.setScaleType(scaleType);
        adapter.setItemSize(pictureSize, pictureSize);
        gvDynamicsPicture.setAdapter(adapter);
        // A tap opens the gallery on the full URL list at the tapped index.
        gvDynamicsPicture.setOnItemClickListener((parent, view, sposition, id) ->
                UINavUtils.gotoImageGalleryActivity(context, imageUrls, sposition)
        );
        gvDynamicsPicture.setNumColumns(columnNumber);
        gvDynamicsPicture.setColumnWidth(pictureSize);

        int pictureSpace = context.getResources().getDimensionPixelSize(
                R.dimen.dp_6
        );
        ViewGroup.LayoutParams param = gvDynamicsPicture.getLayoutParams();
        // The grid width is the columns plus the gaps between them. For three 324px columns and
        // 18px gaps: 3×324 + 2×18 = 1008px. For one column there is no gap.
        param.width = columnNumber * pictureSize + (columnNumber - 1) * pictureSpace;
        gvDynamicsPicture.setLayoutParams(param);
        gvDynamicsPicture.setVerticalSpacing(pictureSpace);
        gvDynamicsPicture.setHorizontalSpacing(pictureSpace);
    }

    /**
     * hidden is true when the keyboard is judged closed and false when it is judged open.
     */
    interface OnInputMethodWindowChangeListener {
        void onInputMethodWindowChanged(boolean hidden);
    }

    /**
     * These hold the target of the latest reply prefix; the send handler takes its ids from the
     * span in the text instead.
     */
    private String mReplyCommentId;
    private String mReplyUserId;


    /**
     * Marks the reply prefix and carries the comment and user it answers. Measurement is left
     * unchanged, and only the draw colour is set.
     */
    private static class MyTextSpan extends MetricAffectingSpan {
        private String showText;
        private String commentId;
        private String commentUserId;

        public MyTextSpan(String showText, String commentId, String commentUserId) {
            this.showText = showText;
            this.commentId = commentId;
            this.commentUserId = commentUserId;
        }

        public String getShowText() {
            return showText;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentUserId() {
            return commentUserId;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {

        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Draws the prefix in one fixed text colour.
            tp.setColor(0xff5a5a5a);
        }

    }

    /**
     * Bottom sheet showing either report or delete, chosen by TYPE_*. The listener is not saved
     * with the fragment, so the host must set it again after recreation.
     */
    public static class MoreDialog extends DialogFragment implements View.OnClickListener {
        public static final String ARG_MENU_TYPE = "menuType";

        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_DELETE = 1;

        @BindView(R.id.btn_accuse)
        Button btnAccuse;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.btn_delete)
        Button btnDelete;

        private OnButtonClickListener mListener;
        private int type;
        Unbinder unbinder;

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the ButterKnife bindings made in onCreateView once the view is gone.
            unbinder.unbind();
        }

        @Override
        @OnClick({R.id.btn_delete, R.id.btn_accuse, R.id.btn_cancel})
        public void onClick(View v) {
            // Every button passes its id to the listener; the dialog never closes itself, so
            // dismissing is the listener's job.
            if (mListener != null) {
                mListener.onButtonClick(this, v.getId());
            }
        }

        public void setListener(OnButtonClickListener listener) {
            mListener = listener;
        }

        /**
         * The menu type travels in the arguments so it survives recreation; the style gives a
         * dialog with no title.
         */
        public static MoreDialog newInstance(int type) {
            MoreDialog fragment = new MoreDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_MENU_TYPE, type);
            fragment.setArguments(args);
            fragment.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_NoFrame);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The type comes from the arguments on first creation and from the saved state
            // afterwards.
            if (savedInstanceState == null) {
                type = getArguments().getInt(ARG_MENU_TYPE);
            } else {
                type = savedInstanceState.getInt(ARG_MENU_TYPE);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt(ARG_MENU_TYPE, type);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Without a dialog window there is nothing to size. Otherwise the window spans the
            // full width and sits at the bottom of the screen.
            if (getDialog() == null || getDialog().getWindow() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // Binding happens before initViews, and the unbinder kept here is released in
            // onDestroyView.
            View rootView = inflater.inflate(R.layout.dialog_news_details_more, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            this.initViews(rootView);
            return rootView;
        }

        private void initViews(View rootView) {
            btnAccuse = rootView.findViewById(R.id.btn_accuse);
            btnCancel = rootView.findViewById(R.id.btn_cancel);
            btnDelete = rootView.findViewById(R.id.btn_delete);
            // TYPE_DELETE shows only delete; any other type shows only report.
            if (type == TYPE_DELETE) {
                btnAccuse.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnAccuse.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            }
        }

        public interface OnButtonClickListener {
            void onButtonClick(DialogFragment dialog, int id);
        }
    }

    /**
     * Binds comment rows and routes like-count and row taps to one shared listener. It also finds
     * rows by comment id for like updates.
     */
    static class CommentAdapter extends BaseAdapter<DynamicComment> {
        private View.OnClickListener mOnClickListener;

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_circle_comment;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vholer = (ViewHolder) holder;
            DynamicComment comment = getItem(position);
            Glide.with(holder.itemView)
                    .asBitmap()
                    .load(comment.getHeadPhoto())
                    .into(vholer.avatar);
            vholer.nickname.setText(comment.getNickName());
            vholer.time.setText(DateTimeUtils.formatMessageLastTime(comment.getGmtCreate()));
            vholer.commentCount.setText(StringUtils.formatInt(comment.getPraiseNum()));
            vholer.commentCount.setOnClickListener(mOnClickListener);
            // An isPraise of 0 gets the plain icon and colour; any other value gets the pressed
            // icon and accent colour.
            if (comment.getIsPraise() == 0) {
                vholer.commentCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dot, 0, 0, 0);
                vholer.commentCount.setTextColor(vholer.commentCount.getResources().getColor(R.color._5a5a5a));
            } else {
                vholer.commentCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dot_press, 0, 0, 0);
                vholer.commentCount.setTextColor(vholer.commentCount.getResources().getColor(R.color._fe7339));
            }
            // The whole row shares the listener, and the activity tells row taps from counter taps
            // by view id.
            vholer.itemView.setOnClickListener(mOnClickListener);

            // Without a target nickname the content is shown as it is. Otherwise it goes through
            // the dynamic_comment_to_user format, and the first nickname length + 3 characters are
            // greyed. For "Ann", that is the first 6 characters.
            String comNickname = comment.getComNickName();
            if (TextUtils.isEmpty(comNickname)) {
                vholer.comment.setText(comment.getContent());
            } else {
                String content = holder.itemView.getContext().getResources().getString(
                        R.string.dynamic_comment_to_user,
                        comment.getComNickName(),
                        comment.getContent()
                );
                SpannableString span = new SpannableString(content);
                ForegroundColorSpan fcs = new ForegroundColorSpan(0xffb7b7b7);
                span.setSpan(fcs, 0, comment.getComNickName().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                vholer.comment.setText(span);
            }
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.avatar)
            CircleImageView avatar;
            @BindView(R.id.nickname)
            TextView nickname;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.comment_count)
            TextView commentCount;
            @BindView(R.id.comment_container)
            RelativeLayout commentContainer;
            @BindView(R.id.comment)
            TextView comment;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public int getItemPositionById(String commentId) {
            // Returns -1 when there is no data set or no match. Otherwise it returns the index of
            // the first comment with this id.
            int position = -1;
            if (mDataSet != null) {
                for (DynamicComment comment : mDataSet) {
                    ++position;
                    // Matching calls equals on each stored comment's id, so each entry needs a
                    // non-null id.
                    if (comment.getCommentId().equals(commentId)) {
                        return position;
                    }
                }
            }
            return -1;
        }

        /**
         * The same linear search as getItemPositionById, returning the first matching comment, or
         * null when nothing matches.
         */
        public DynamicComment getItemById(String commentId) {
            if (mDataSet != null) {
                for (DynamicComment comment : mDataSet) {
                    if (comment.getCommentId().equals(commentId)) {
                        return comment;
                    }
                }
            }
            return null;
        }
    }
}

/*
 * Screen for forwarding either a topic or a post with an optional comment. onCreate reads both
 * from intent extras; when a topic is present it fills the card with the cover, the title wrapped
 * in '#' and the detail, and otherwise it shows the post. If the post is itself a forward, the
 * card shows the original post and the editor is prefilled with the forward chain. Publishing
 * checks the length, builds the dynamic path and calls the presenter, whose publish(true)
 * broadcasts the raised share count and finishes with RESULT_OK.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.ForwardBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.ForwardUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.TopicEditText;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 转发
 */
public class ForwardingActivity extends MVPBaseActivity<ForwardingContract.View, ForwardingPresenter>
        implements ForwardingContract.View {

    /**
     * Gates only the restore step in onCreate; onSaveInstanceState calls the save helper
     * regardless.
     */
    private static boolean saveStateEnabled = true;


    /**
     * Both extras must hold Serializable values, since onCreate casts getSerializableExtra to the
     * bean types.
     */
    public static final String EXTRA_DYNAMIC_DATA = "dynamicData";
    public static final String EXTRA_TOPIC_DATA = "topicData";

    /**
     * onCreate reassigns both fields from the intent after the restore step, so the intent extras
     * decide their values.
     */
    @AutoRestore
    DynamicBean mDynamicData;
    @AutoRestore
    TopicDetailsBean mTopic;

    @BindView(R.id.item_topic_image)
    ImageView itemTopicImage;
    @BindView(R.id.item_topic_content)
    TextView itemTopicContent;
    @BindView(R.id.item_topic)
    ConstraintLayout itemTopic;
    @BindView(R.id.item_topic_detail)
    TextView itemTopicDetail;
    @BindView(R.id.edt_content)
    TopicEditText edtContent;

    /**
     * These four fields are set only for post forwards, from the forwarded post's author, text,
     * user id and path.
     */
    private String mNickName;
    private String mContent;
    private String mUserId;
    private String mDynamicPath;
    private SpannableStringBuilder mSpan;

    @Override
    public ForwardingPresenter createPresenter() {
        return new ForwardingPresenter();
    }

    @Override
    public void showButton(String text) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forwarding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring runs before super.onCreate.
        if (saveStateEnabled && savedInstanceState != null)
            ForwardingActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // At least one extra must be set: with no topic, initDynamicViews dereferences the post.
        mDynamicData = (DynamicBean) getIntent().getSerializableExtra(EXTRA_DYNAMIC_DATA);
        mTopic = (TopicDetailsBean) getIntent().getSerializableExtra(EXTRA_TOPIC_DATA);
        setTitle(R.string.forwarding);
        setRightTitleText(R.string.publish);
        setLeftTitleText(R.string.cancel);
        setLeftTitleImage(0);

        edtContent.requestFocus();
        // The caret starts before any prefilled forward chain, so the user's comment goes in front
        // of it.
        edtContent.setSelection(0);
        if (isTopic()) {
            initTopicViews(mTopic);
        } else {
            initDynamicViews(mDynamicData);
        }
    }


    private boolean isTopic() {
        return mTopic != null;
    }

    private void initDynamicViews(DynamicBean data) {
        mNickName = data.getNickName();
        mContent = data.getContent();
        mUserId = data.getUserId();
        mDynamicPath = data.getDynamicPath();
        // A valid shareDynId means this post is itself a forward, so the card shows the original
        // post from getDynamicVo.
        if (DynamicViewUtils.isValidId(mDynamicData.getShareDynId())) {
            DynamicBean.DynamicVoBean dynamicData = mDynamicData.getDynamicVo();
            GlideUtil.glideLocalInit(this, itemTopicImage, dynamicData.getHeadPhoto());
            itemTopicContent.setText("@".concat(dynamicData.getNickName()));
            itemTopicDetail.setText(dynamicData.getContent());
            // For author Ann with id 42 and text "nice" this builds "//┫@Ann┣┗42┛:nice", which
            // ForwardUtils turns into the mention span.
            String content = TextUtils.concat("//", "┫@", mNickName, "┣┗", mUserId, "┛:", mContent).toString();
            mSpan = ForwardUtils.showNameAndId(this, content, false);
            edtContent.setSpanMustInFirst(false);
            edtContent.setText(mSpan);
        } else {
            GlideUtil.glideLocalInit(this, itemTopicImage, data.getHeadPhoto());
            itemTopicContent.setText("@".concat(mNickName));
            itemTopicDetail.setText(mContent);
        }
    }

    private void initTopicViews(TopicDetailsBean topic) {
        GlideUtil.glideLocalInit(this, itemTopicImage, topic.getCoverUrl());
        String title = topic.getTopicTitle();
        String detail = topic.getTopicDetail();
        // An empty or null title shows as ""; "Trip" shows as "#Trip#".
        title = TextUtils.isEmpty(title) ? "" : ("#" + title + "#");
        itemTopicContent.setText(title);
        itemTopicDetail.setText(detail);
    }

    @OnClick({R.id.ll_base_left_titlebar_container, R.id.ll_base_right_titlebar_container, R.id.item_topic})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_base_left_titlebar_container:
                finish();
                break;
            case R.id.ll_base_right_titlebar_container:
                // The local String shares the field's name, so the editor field is reached through
                // the qualified reference.
                String edtContent = ForwardingActivity.this.edtContent.getText().toString();
                // The copy keeps the editor's TopicSpan objects so mentions can be rewritten
                // without touching the editor.
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(this.edtContent.getText());

                // Length is measured before mention spans are expanded, so more than 150 characters
                // of visible text are rejected even if the sent text would be longer.
                if (edtContent.length() > 150) {
                    ToastUtils.showCenterMessageShort("发布内容不超过150字");
                    return;
                }

                if (isTopic()) {
                    mPresenter.shareTopic(edtContent, mTopic.getTopicId());

                } else {
                    String dynamicPath;
                    // The path is the post's own id, or the existing path plus that id: "a,b" and
                    // "c" give "a,b,c", an empty path gives "c".
                    dynamicPath = mDynamicData.getDynId();
                    if (!TextUtils.isEmpty(mDynamicPath)) {
                        dynamicPath = TextUtils.concat(mDynamicPath, ",", mDynamicData.getDynId()).toString();
                    }
                    // A forward of a forward is shared against the original post's shareDynId with
                    // the mention text restored; a plain post is shared by its own dynId with the
                    // text as typed.
                    if (DynamicViewUtils.isValidId(mDynamicData.getShareDynId())) {
                        // Turn the user mention spans back into their "┫name┣┗id┛" text form
                        TopicSpan[] spans = span.getSpans(0, span.length(), TopicSpan.class);
                        for (TopicSpan sp : spans) {
                            int start = span.getSpanStart(sp);
                            int end = span.getSpanEnd(sp);

                            // Spans whose topic object is null keep their visible text; start and
                            // end are read fresh for each span after earlier replacements.
                            ForwardBean targetTopic = (ForwardBean) sp.getTopic().getObject();
                            if (targetTopic != null) {
                                span = span.replace(start, end, String.format(Locale.CHINA, "┫%s┣┗%s┛", targetTopic.name, targetTopic.userId));
                            }
                        }

                        mPresenter.submit(span.toString(), mDynamicData.getShareDynId(), dynamicPath);
                    } else {
                        mPresenter.submit(edtContent, mDynamicData.getDynId(), dynamicPath);
                    }
                }

                break;
        }
    }

    @Override
    public void publish(boolean success) {
        if (success) {
            // Only post forwards broadcast an event, carrying the post id, its share count plus
            // one and the noforwarding flag.
            if (!isTopic()) {
                MessageEventBean messageEventBean = new MessageEventBean();
                messageEventBean.setDynId(mDynamicData.getDynId());
                messageEventBean.setForwardingNum(mDynamicData.getShareNum() + 1);
                messageEventBean.setNoforwarding(true);
                EventBus.getDefault().post(messageEventBean);
            }
            setResult(RESULT_OK);
            finish();
        } else finish();
    }


    /**
     * If you implement any of the onSaveInstanceState/onRestoreInstanceState/onPostCreate in your
     * activity, make sure to call through to the super class's implementation of the method.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The save helper runs before super.onSaveInstanceState writes the view state.
        ForwardingActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}

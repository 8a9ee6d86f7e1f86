/*
 * Lets the user write a comment and repost either a dynamic or a topic, with a preview of the
 * shared item. The item comes from the intent on first start and from saved state after
 * recreation. A non-null topic selects topic mode, and otherwise the dynamic is used. The right
 * title button hands the text to the presenter. navBack finishes the screen, and after a
 * successful dynamic repost it also broadcasts the dynamic's id so that open lists can update that
 * row.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ForwardingActivity extends MVPBaseActivity<ForwardingContract.View, ForwardingPresenter>
        implements ForwardingContract.View {

    /**
     * Intent and saved-state key for the dynamic being reposted. EXTRA_TOPIC_DATA plays the same
     * role for a topic and wins when both are present.
     */
    public static final String EXTRA_DYNAMIC_DATA = "dynamicData";
    public static final String EXTRA_TOPIC_DATA = "topicData";

    @BindView(R.id.item_topic_image)
    ImageView itemTopicImage;
    @BindView(R.id.item_topic_content)
    TextView itemTopicContent;
    @BindView(R.id.item_topic)
    LinearLayout itemTopic;
    @BindView(R.id.edt_content)
    EditText edtContent;
    private DynamicBean mDynamicData;
    private TopicDetailsBean mTopic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here; saved state restores both items on recreation.
        if (savedInstanceState == null) {
            mDynamicData = (DynamicBean) getIntent().getSerializableExtra(EXTRA_DYNAMIC_DATA);
            mTopic = (TopicDetailsBean) getIntent().getSerializableExtra(EXTRA_TOPIC_DATA);
        } else {
            mDynamicData = (DynamicBean) savedInstanceState.getSerializable(EXTRA_DYNAMIC_DATA);
            mTopic = (TopicDetailsBean) savedInstanceState.getSerializable(EXTRA_TOPIC_DATA);
        }
        setTitle(R.string.forwarding);
        setRightTitleText(R.string.posted);
        setLeftTitleText(R.string.cancel);
        setLeftTitleImage(0);
        // With no topic, mDynamicData is used without a null check, so the caller must supply one
        // of the two extras.
        if(isTopic())updateTopicViews(mTopic);
        else updateDynamicViews(mDynamicData);
    }

    private boolean isTopic(){
        return mTopic!=null;
    }

    private void updateDynamicViews(DynamicBean dynamicData) {
        GlideUtil.glideLocalInit(this, itemTopicImage, dynamicData.getHeadPhoto());
        itemTopicContent.setText(
                DynamicViewUtils.getSharedDynamicContent(
                        this, dynamicData.getNickName(), dynamicData.getTopicTitle(),  dynamicData.getContent()
                )
        );
    }

    private void updateTopicViews(TopicDetailsBean topic) {
        GlideUtil.glideLocalInit(this, itemTopicImage, topic.getCoverUrl());
        String shareTopicTitle= topic.getTopicTitle();
        String shareContent=topic.getTopicDetail();
        // The nickname stays empty for topics, so only the title and the detail make up the
        // preview.
        String shareNickname="";
        // Example: title "Food" and detail "x" give content "#Food x", and "#Food " is also passed
        // on as the title. An empty title adds no prefix and is passed on as "".
        if(TextUtils.isEmpty(shareTopicTitle)){
            shareTopicTitle="";
        }else {
            shareTopicTitle = "#" + shareTopicTitle + " ";
            shareContent = shareTopicTitle + shareContent;
        }
        itemTopicContent.setText(TextNumUtils.settingString(this,shareNickname,"",shareTopicTitle,shareContent));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_DYNAMIC_DATA, mDynamicData);
        outState.putSerializable(EXTRA_TOPIC_DATA, mTopic);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forwarding;
    }

    @Override
    public ForwardingPresenter createPresenter() {
        return new ForwardingPresenter();
    }

    @OnClick({R.id.ll_base_left_titlebar_container, R.id.ll_base_right_titlebar_container,R.id.item_topic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_left_titlebar_container:
                finish();
                break;
            case R.id.ll_base_right_titlebar_container:
                // The text is sent even when empty; the login check and the request happen in the
                // presenter.
                String content = edtContent.getText().toString();
                if(isTopic())mPresenter.shareTopic(content,mTopic.getTopicId());
                else mPresenter.submit(content, mDynamicData.getDynId());
                break;
            case R.id.item_topic:
                // Tapping the preview only shows a fixed toast.
                ToastUtils.showMessageLong("点击");
                break;
        }
    }

    @Override
    public void navBack(boolean isSuccess) {
        // Only dynamic reposts post an event, flagged with setNoforwarding(true) so listeners
        // update the row by dynId alone. Topic reposts just return RESULT_OK.
        if (isSuccess) {
            if(!isTopic()) {
                MessageEventBean messageEventBean = new MessageEventBean();
                messageEventBean.setDynId(mDynamicData.getDynId());
                messageEventBean.setNoforwarding(true);
                EventBus.getDefault().post(messageEventBean);
            }
            setResult(RESULT_OK);
            finish();
        } else finish();
    }
}

/*
 * Holds one life-circle post and also serves as a row for a multi-type list adapter, always under
 * item type 3. Through SocialTextUtils.ICompany it lends its company and position to
 * SocialTextUtils. It also has view helpers: showContent builds the post text with a clickable
 * topic prefix, showAddress picks which place text to show, and setImages sizes and fills a
 * MyGridView. The nested DynamicVoBean and ShareTopicBean hold the forwarded post and the shared
 * topic. All three classes are Serializable, so a post and its nested beans can go through Java
 * serialization together.
 */
package com.fenlera.xiaolai.bean;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.circle.lifecircle.LifeCircleImageAdapter;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the life circle: its author, text, images, place, counts, and the topic or post it shares.
 */
public class DynamicBean implements MultiItemEntity, Serializable, SocialTextUtils.ICompany {
    private String dynId;
    private String userId;
    private String nickName;
    private String headPhoto;
    private String companyName;
    private String positionName;
    private String content;
    /**
     * Two separate time fields, each kept as set; no method here picks one over the other.
     */
    private long publishTime;
    private long gmtCreate;
    /**
     * setImages takes its list as a parameter and does not read this field, so this list or the
     * forwarded post's list can be passed to it.
     */
    private List<ImageInfoBean> momImagesList;
    private String location;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * Counts are kept as set; nothing here increments them or checks that they stay non-negative.
     */
    private int praiseNum;
    private int shareNum;
    private int replyNum;
    private int isParise;
    private int isAttention;
    private int attentionUser;
    private int attentionNum;
    private String topicId;
    private String topicTitle;
    /**
     * Ids of the shared post and shared topic, held next to the full objects in dynamicVo and
     * shareTopicVo.
     */
    private String shareDynId;
    private String shareTopicId;
    private String dynamicPath;
    private ShareTopicBean shareTopicVo;
    private DynamicVoBean dynamicVo;

    @Override
    public int getItemType() {
        // The adapter picks this row's layout from this constant. Every instance returns 3,
        // whether it forwards a post, shares a topic, or neither, so changing it moves every post
        // to a different layout.
        return 3;
    }

    public String getDynId() {
        return dynId;
    }

    public void setDynId(String dynId) {
        this.dynId = dynId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getFullCompany() {
        // Passes this object as the ICompany, so SocialTextUtils builds the text from
        // getCompanyName and getPositionName.
        return SocialTextUtils.getFullCompany(this);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The text with its topic, "#title " in front, opening the topic when tapped.
     */
    public CharSequence showContent(Context context) {
        // Null content becomes "", so the plain and topic branches both have a non-null string to
        // work with.
        String text = content == null ? "" : content;
        // A null or empty topicTitle returns the bare text with no span.
        if (TextUtils.isEmpty(topicTitle)) {
            return text;
        }
        // For example, topicTitle "Run" and content "hi" give the prefix "#Run " and the full text
        // "#Run hi". settingString gets topicId, the prefix and that full text, and returns the
        // SpannableString.
        String topic = "#" + topicTitle + " ";
        SpannableString ss = TextNumUtils.settingString(context, topicId, "", topic, topic + text);
        return ss;
    }

    /**
     * The place's name, else its address.
     */
    public String showAddress() {
        // For example, location "Park" gives "Park". If location is null or empty, address is
        // used, and "" is returned when address is also null.
        return TextUtils.isEmpty(location) ? (address == null ? "" : address) : location;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<ImageInfoBean> getMomImagesList() {
        return momImagesList;
    }

    public void setMomImagesList(List<ImageInfoBean> momImagesList) {
        this.momImagesList = momImagesList;
    }

    /**
     * Shows images in the grid: one image as a 177dp square, more in three square columns; a tap opens the gallery.
     */
    public void setImages(Context context, Activity activity, MyGridView gridView, List<ImageInfoBean> images, int position) {
        // A null image list counts as 0, so it takes the three-column branch and the adapter
        // receives null.
        int count = images == null ? 0 : images.size();
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        // Only exactly one image gets the single large column; zero, two or more images use three
        // columns.
        int columns = count == 1 ? 1 : 3;
        // For example, with a screen 1080px wide, dp_12 at 36px and dp_6 at 18px, the result is
        // (1080 - 72 - 36) / 3 = 324px. Integer division drops any remainder.
        int columnWidth = count == 1 ? context.getResources().getDimensionPixelSize(R.dimen.dp_177)
                : (ScreenUtil.getScreenSize(context).widthPixels - 2 * context.getResources().getDimensionPixelSize(R.dimen.dp_12) - 2 * spacing) / 3;
        LifeCircleImageAdapter adapter = new LifeCircleImageAdapter(context, images);
        adapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width and height are both columnWidth, so every cell is square; with CENTER_CROP, images
        // of other shapes are cropped to fill it.
        adapter.setItemSize(columnWidth, columnWidth);
        gridView.setAdapter(adapter);
        // position is the caller's index for this post, and i is the tapped image's index; both
        // are handed to the gallery.
        gridView.setOnItemClickListener((parent, v, i, id) -> UINavUtils.gotoImageGalleryActivity2(activity, parent, v, position, i));
        gridView.setNumColumns(columns);
        gridView.setColumnWidth(columnWidth);
        // getLayoutParams returns null until the grid has layout params, for example from being
        // inflated in a parent, so the grid must already have them before this method runs.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The grid is made exactly as wide as its columns and gaps. Three columns of 324px with
        // 18px gaps give 3*324 + 2*18 = 1008px. One 177dp image gives just 177dp, since there is
        // no gap.
        params.width = columns * columnWidth + (columns - 1) * spacing;
        gridView.setLayoutParams(params);
        // The same spacing goes in both directions, matching the gap counted into the width above.
        gridView.setVerticalSpacing(spacing);
        gridView.setHorizontalSpacing(spacing);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getIsParise() {
        return isParise;
    }

    public void setIsParise(int isParise) {
        this.isParise = isParise;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getAttentionUser() {
        return attentionUser;
    }

    public void setAttentionUser(int attentionUser) {
        this.attentionUser = attentionUser;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getShareDynId() {
        return shareDynId;
    }

    public void setShareDynId(String shareDynId) {
        this.shareDynId = shareDynId;
    }

    public String getShareTopicId() {
        return shareTopicId;
    }

    public void setShareTopicId(String shareTopicId) {
        this.shareTopicId = shareTopicId;
    }

    public String getDynamicPath() {
        return dynamicPath;
    }

    public void setDynamicPath(String dynamicPath) {
        this.dynamicPath = dynamicPath;
    }

    public ShareTopicBean getShareTopicVo() {
        return shareTopicVo;
    }

    public void setShareTopicVo(ShareTopicBean shareTopicVo) {
        this.shareTopicVo = shareTopicVo;
    }

    public DynamicVoBean getDynamicVo() {
        return dynamicVo;
    }

    public void setDynamicVo(DynamicVoBean dynamicVo) {
        this.dynamicVo = dynamicVo;
    }

    /**
     * The post this one forwards.
     */
    public static class DynamicVoBean implements Serializable {
        private String dynId;
        private String userId;
        private String nickName;
        private String headPhoto;
        private String content;
        private String topicId;
        private String topicTitle;
        private List<ImageInfoBean> momImagesList;
        /**
         * A forwarded post can itself carry a shared topic, so this object can nest one level
         * more.
         */
        private ShareTopicBean shareTopicVo;

        public String getDynId() {
            return dynId;
        }

        public void setDynId(String dynId) {
            this.dynId = dynId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public List<ImageInfoBean> getMomImagesList() {
            return momImagesList;
        }

        public void setMomImagesList(List<ImageInfoBean> momImagesList) {
            this.momImagesList = momImagesList;
        }

        public ShareTopicBean getShareTopicVo() {
            return shareTopicVo;
        }

        public void setShareTopicVo(ShareTopicBean shareTopicVo) {
            this.shareTopicVo = shareTopicVo;
        }
    }

    /**
     * The topic a post shares; attention 1 followed, 2 not.
     */
    public static class ShareTopicBean implements Serializable {
        private String topicId;
        private String topicTitle;
        private String topicDetail;
        private String coverUrl;
        /**
         * Kept as set; nothing in this class checks that it is 1 or 2.
         */
        private int attention;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }

        public String getTopicDetail() {
            return topicDetail;
        }

        public void setTopicDetail(String topicDetail) {
            this.topicDetail = topicDetail;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}

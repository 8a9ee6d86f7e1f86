/*
 * Runs each life-circle job end to end under Robolectric against the stub server that
 * StubServerRule provides. Before each test the seed user 1001 is signed in and storage, camera
 * and location permissions are granted. A test opens the main screen on the life-circle tab, or
 * one screen directly, taps real views, waits for adapter data with await, and then checks both
 * the UI and the rows the stub recorded under its circle section through Circle.row. Several tests
 * edit server.server.data first, removing a section so the matching request answers 500 or adding
 * rows to seed a state. The small helpers read BaseQuickAdapter data, whose indexes exclude header
 * rows, so every view position adds getHeaderLayoutCount() to a data index.
 */
package com.fenlera.xiaolai.circle;

import static com.fenlera.xiaolai.circle.Circle.click;
import static com.fenlera.xiaolai.circle.Circle.post;
import static com.fenlera.xiaolai.circle.Circle.row;
import static com.fenlera.xiaolai.stubserver.Screens.item;
import static com.fenlera.xiaolai.stubserver.Screens.next;
import static com.fenlera.xiaolai.stubserver.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.stubserver.Screens;
import com.fenlera.xiaolai.stubserver.StubServerRule;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicCommentDetailActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.AddressDescriptionActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.ContentResultFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.ForwardingActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.PersonalDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SearchActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SearchResultActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SingleTopicActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.UserResultFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.CircleAttentionFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.CircleRecommendFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.LifeCircleMainFragment;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineTopicActivity;
import com.fenlera.xiaolai.ui.circle.publishcircle.PublishCircleActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test per life-circle job, from the life-circle tab of the main screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * The rule must be public for JUnit; its server field gives tests direct access to the stub's
     * JSON data, both to seed it and to read what the app sent.
     */
    @Rule public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // Runs before each test, so every request the screens make carries the seed user's token
        // and the id 1001.
        Circle.signIn();
        // the user allowed storage, camera and location when the system asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static MainActivity lifeCircleTab() {
        // The nav extra makes the main screen open on the life-circle tab rather than home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_NAV_TYPE, MainActivity.NAV_LIFE_CIRCLE);
        return Screens.start(MainActivity.class, intent);
    }

    private static RecyclerView list(android.support.v4.app.Fragment f) {
        // Every list in these screens uses the id rcv_data_list inside the fragment's view, so the
        // fragment must already have created its view.
        return f.getView().findViewById(R.id.rcv_data_list);
    }

    private static com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // Every list tested here is a BaseQuickAdapter; getData() holds only the models, without
        // header or footer rows.
        return (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static DynamicBean dyn(RecyclerView list, int index) {
        // Takes a data index, not an adapter position, so no header offset is added here.
        return (DynamicBean) adapter(list).getData().get(index);
    }

    /** The recommended feed once loaded: the posts, newest first. */
    private static RecyclerView feed(MainActivity main, int size) {
        // The recommended fragment may sit inside the main fragment's child manager, which is why
        // Circle.fragment also searches child fragments.
        RecyclerView list = list(Circle.fragment(main, CircleRecommendFragment.class));
        // Waits for an exact size, so a partial or doubled load keeps the test waiting instead of
        // passing.
        await(() -> adapter(list).getData().size() == size);
        return list;
    }

    /** Taps the follow button that shows (the concern layout stacks two and brings one to the front). */
    private static void concern(View concernLayout) {
        ViewGroup buttons = (ViewGroup) concernLayout;
        // Walks backwards because later children draw on top; the first visible one found is the
        // button in front. If none is visible nothing is tapped, and the await that follows fails.
        for (int i = buttons.getChildCount() - 1; i >= 0; i--) {
            if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** The position of a post in the list's data. */
    private static int at(RecyclerView list, String dynId) {
        // A linear search of the data; adding the header count turns the result into a
        // RecyclerView position.
        for (int i = 0; i < adapter(list).getData().size(); i++) {
            if (dynId.equals(dyn(list, i).getDynId())) return i;
        }
        throw new AssertionError("no post " + dynId);
    }

    private static RecyclerView banner(RecyclerView feed) {
        // The banner lives in the feed adapter's header layout, not in the feed's own rows.
        RecyclerView banner = adapter(feed).getHeaderLayout().findViewById(R.id.fancyCoverFlow);
        // The seed data has two banner entries; waiting for them means the topic header has loaded
        // before any position is derived from it.
        await(() -> banner.getAdapter().getItemCount() == 2);
        return banner;
    }

    @Test
    public void recommendedFeedShowsPostsAndRecordsPraiseAndFollow() {
        // The seed feed holds four posts, 501 to 504, shown newest first, so 504 is at data index
        // 0 and 501 at index 3.
        RecyclerView list = feed(lifeCircleTab(), 4);
        assertEquals("504", dyn(list, 0).getDynId());
        assertEquals("501", dyn(list, 3).getDynId());
        banner(list);
        // Read after the banner has loaded, so the offset covers the finished header.
        int header = adapter(list).getHeaderLayoutCount();

        // The list may reload after the tap, so at() is called again inside the await instead of
        // keeping a position.
        click(list, header + at(list, "501"), R.id.tv_praise_num);
        // The seed post already has one like, so this user's praise makes the count 2.
        await(() -> dyn(list, at(list, "501")).getIsParise() == 1 && dyn(list, at(list, "501")).getPraiseNum() == 2);
        assertTrue(post("501").getJSONArray("likes").contains(Circle.ME));

        concern(item(list, header + at(list, "502")).findViewById(R.id.concern_layout));
        await(() -> dyn(list, at(list, "502")).getAttentionUser() == 1);
        // The follow of post 502's author is stored as a row from 1001 to 1003.
        assertNotNull(row("follows", f -> Circle.ME.equals(f.getString("userId")) && "1003".equals(f.getString("targetId"))));

        // rows draw their lines as tall as CollapsibleTextView.onMeasure counts them: no fallback
        // spacing, which would cut the last line (the legacy graphics here measure no fonts to show it)
        assertFalse(((TextView) item(list, header + at(list, "502")).findViewById(R.id.tv_content)).isFallbackLineSpacing());
    }

    @Test
    public void followingTabRecommendsUntilSomeoneIsFollowed() {
        MainActivity main = lifeCircleTab();
        ((LifeCircleMainFragment) Circle.fragment(main, LifeCircleMainFragment.class)).selectedPage(LifeCircleMainFragment.TYPE_ATTENTION);
        CircleAttentionFragment tab = Circle.fragment(main, CircleAttentionFragment.class);
        RecyclerView list = list(tab);
        // With nobody followed the page fills with recommendations: topic items first, and a
        // recommended user at data index 3 whose id is 1002.
        await(() -> adapter(list).getData().size() == 5);
        assertTrue(adapter(list).getData().get(0) instanceof TopicItem);
        RecommendItem user = (RecommendItem) adapter(list).getData().get(3);
        assertEquals(1002, user.getUserId());

        // Recommended-user rows name their follow layout concern, not concern_layout as post rows
        // do.
        concern(item(list, adapter(list).getHeaderLayoutCount() + 3).findViewById(R.id.concern));
        await(() -> row("follows", f -> Circle.ME.equals(f.getString("userId")) && "1002".equals(f.getString("targetId"))) != null);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.getView().findViewById(R.id.srl_content)).autoRefresh();
        await(() -> adapter(list).getData().size() == 2 && adapter(list).getData().get(0) instanceof DynamicBean);
        assertEquals("504", dyn(list, 0).getDynId());
        assertEquals("501", dyn(list, 1).getDynId());
    }

    /** A follow the server fails (an error page) leaves the recommended user unfollowed. */
    @Test
    public void followingTabKeepsAUserUnfollowedWhenTheFollowFails() {
        MainActivity main = lifeCircleTab();
        Circle.fragment(main, LifeCircleMainFragment.class).selectedPage(LifeCircleMainFragment.TYPE_ATTENTION);
        RecyclerView list = list(Circle.fragment(main, CircleAttentionFragment.class));
        await(() -> adapter(list).getData().size() == 5);
        // The follow request now fails with a 500, as the follows section is gone.
        server.server.data.getJSONObject("circle").remove("follows"); // the follow now answers 500
        concern(item(list, adapter(list).getHeaderLayoutCount() + 3).findViewById(R.id.concern));
        // The error toast is the signal that the failed answer has been handled.
        await(() -> ShadowToast.shownToastCount() > 0);
        // The item keeps attention status 3, so the failure did not flip it to followed.
        assertEquals(3, ((RecommendItem) adapter(list).getData().get(3)).getAttentionStatu());
    }

    /** Feed banner → topic page: follow it, share it (forwarding), post in it with two images. */
    @Test
    public void topicPageFollowShareAndPublishWithImages() throws Exception {
        MainActivity main = lifeCircleTab();
        RecyclerView list = feed(main, 4);
        // The first banner item opens its topic; next() takes the activity the main screen
        // started.
        item(banner(list), 0).performClick();
        SingleTopicActivity topic = next(main, SingleTopicActivity.class);
        TextView title = topic.findViewById(R.id.tv_initiator_title);
        // The title arrives with the topic request, so it is awaited rather than read at once.
        await(() -> "#周末去哪儿#".contentEquals(title.getText()));
        RecyclerView posts = topic.findViewById(R.id.rv_topic_list);
        await(() -> adapter(posts).getData().size() == 1);
        assertEquals("503", dyn(posts, 0).getDynId());

        concern(topic.findViewById(R.id.concern_layout));
        // The topic follow is recorded as a topicFollows row for topic 301.
        await(() -> row("topicFollows", t -> Circle.ME.equals(t.getString("userId")) && "301".equals(t.getString("topicId"))) != null);

        // The title bar's right action on the topic page opens the forwarding screen to share the
        // topic.
        topic.getBarLayout().getTitleRight().performClick();
        ForwardingActivity share = next(topic, ForwardingActivity.class);
        ((EditText) share.findViewById(R.id.edt_content)).setText("推荐这个话题");
        // The right container of the title bar sends; the screen finishes only after the server
        // answers, so finishing marks completion.
        share.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        await(share::isFinishing);
        assertNotNull(row("posts", p -> "301".equals(p.getString("shareTopicId")) && "推荐这个话题".equals(p.getString("content"))));

        topic.findViewById(R.id.fl_join_topic).performClick();
        PublishCircleActivity publish = next(topic, PublishCircleActivity.class);
        RecyclerView images = publish.findViewById(R.id.rcv_images);
        // pick() taps the last tile as the add tile and answers the gallery with both pictures.
        Circle.pick(publish, picture("a.png"), picture("b.png"));
        // Two picked images plus the add tile make three items.
        assertEquals(3, images.getAdapter().getItemCount());

        ((EditText) publish.findViewById(R.id.edt_publish_content)).append("山顶看日出");
        publish.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        await(publish::isFinishing);
        com.alibaba.fastjson.JSONObject made = row("posts", p -> "山顶看日出".equals(p.getString("content")));
        // Publishing from the topic page ties the post to topic 301.
        assertEquals("301", made.getString("topicId"));
        assertEquals(2, made.getJSONArray("images").size());

        // the publish screen's CREATE event reloads the feed
        await(() -> adapter(list).getData().size() == 6);
        // The new post is the newest, so it comes first in the feed.
        assertEquals(made.getString("dynId"), dyn(list, 0).getDynId());
        assertEquals(2, dyn(list, 0).getMomImagesList().size());
    }

    /** A picture file as the gallery holds it: a real 8x8 PNG. */
    private static Uri picture(String name) throws Exception {
        // A real PNG is written so any code that decodes the picked file gets a valid image; 8x8
        // keeps it small.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void topicListsShowAllAndUnfollowOnLongPress() {
        MainActivity main = lifeCircleTab();
        RecyclerView feed = feed(main, 4);
        // The more-topics link sits in the feed header, next to the banner.
        adapter(feed).getHeaderLayout().findViewById(R.id.more_topic).performClick();
        MineTopicActivity all = next(main, MineTopicActivity.class);
        RecyclerView allList = all.findViewById(R.id.rcv_data_list);
        // The all-topics list shows the seed's three topics.
        await(() -> adapter(allList).getData().size() == 3);

        // Seeds a follow of topic 302 straight into the server data, so the followed-topics list
        // has exactly one row.
        server.server.data.getJSONObject("circle").getJSONArray("topicFollows")
                .add(new com.alibaba.fastjson.JSONObject().fluentPut("userId", Circle.ME).fluentPut("topicId", "302"));
        // newIntent(true) opens the same screen listing only the topics this user follows.
        MineTopicActivity mine = Screens.start(MineTopicActivity.class, MineTopicActivity.newIntent(true));
        RecyclerView mineList = mine.findViewById(R.id.rcv_data_list);
        await(() -> adapter(mineList).getData().size() == 1);
        // A long press on the first data row, found after the header rows, asks to unfollow.
        item(mineList, adapter(mineList).getHeaderLayoutCount()).performLongClick();
        Circle.confirm();
        await(() -> adapter(mineList).getData().isEmpty());
        // No topicFollows row for 1001 remains once the unfollow succeeds.
        assertEquals(null, row("topicFollows", t -> Circle.ME.equals(t.getString("userId"))));
    }

    /** Feed → post detail: comment, reply to a comment, open the comment thread, see the place on the map. */
    @Test
    public void postDetailCommentsRepliesAndPlace() {
        MainActivity main = lifeCircleTab();
        RecyclerView list = feed(main, 4);
        // The post body, ll_dynamics_bg, opens the detail screen rather than the praise or share
        // buttons.
        item(list, adapter(list).getHeaderLayoutCount() + at(list, "501")).findViewById(R.id.ll_dynamics_bg).performClick();
        DynamicDetailActivity detail = next(main, DynamicDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Post 501 has one top-level comment with one reply.
        await(() -> adapter(comments).getData().size() == 1);
        DynamicComment first = (DynamicComment) adapter(comments).getData().get(0);
        assertEquals(1, first.getCommentNum());
        TextView commentCount = adapter(comments).getHeaderLayout().findViewById(R.id.tv_dynamic_comment_count);
        assertEquals(View.VISIBLE, ((View) commentCount.getParent()).getVisibility());
        // The header count is 2, the comment plus its reply.
        assertEquals("全部评论(2)", commentCount.getText().toString());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("风景不错");
        detail.findViewById(R.id.btn_post_comment).performClick();
        // The new comment is inserted first, which moves comment 701 to data index 1.
        await(() -> adapter(comments).getData().size() == 2);
        assertEquals("风景不错", ((DynamicComment) adapter(comments).getData().get(0)).getContent());

        int header = adapter(comments).getHeaderLayoutCount();
        // a like of 701 (liked once before) counts once
        item(comments, header + 1).findViewById(R.id.ib_comment_like).performClick();
        await(() -> row("comments", c -> "701".equals(c.getString("commentId"))).getJSONArray("likes").contains(Circle.ME)
                && ((DynamicComment) adapter(comments).getData().get(1)).getIsPraise() == 1);
        // Settling before reading the count lets any late update land, so a doubled like would
        // show as 3 instead of 2.
        Screens.settle(300);
        assertEquals("2", Screens.text(item(comments, header + 1), R.id.tv_comment_like_count));

        // Tapping the comment row makes the next post a reply to it.
        item(comments, header + 1).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).append("同感");
        detail.findViewById(R.id.btn_post_comment).performClick();
        await(() -> row("comments", c -> "同感".equals(c.getString("content"))) != null);
        // The reply stores 701 as its root and 1003, the comment's author, as the user it answers.
        assertEquals("701", row("comments", c -> "同感".equals(c.getString("content"))).getString("rootId"));
        assertEquals("1003", row("comments", c -> "同感".equals(c.getString("content"))).getString("replyUserId"));

        // the comment's replies open its thread
        item(comments, header + 1).findViewById(R.id.tv_comment_reply).performClick();
        DynamicCommentDetailActivity thread = next(detail, DynamicCommentDetailActivity.class);
        RecyclerView replies = thread.findViewById(R.id.rv_comment);
        // The thread screen loads three entries.
        await(() -> adapter(replies).getData().size() == 3);

        // The address in the detail header opens the map page.
        adapter(comments).getHeaderLayout().findViewById(R.id.address).performClick();
        AddressDescriptionActivity map = next(detail, AddressDescriptionActivity.class);
        // Idling the main looper runs the posted work that fills the place title.
        shadowOf(getMainLooper()).idle();
        TextView place = map.findViewById(R.id.address_title);
        assertNotNull(place);
        assertEquals("西湖", place.getText().toString());
    }

    /** A reply stored without words or a target still shows in its comment's reply lines. */
    @Test
    public void replyLinesShowAWordlessReply() {
        // Seeds reply 703 to comment 701 with empty content and an empty replyUserId.
        server.server.data.getJSONObject("circle").getJSONArray("comments").add(new com.alibaba.fastjson.JSONObject()
                .fluentPut("commentId", "703").fluentPut("dynId", "501").fluentPut("commentUserId", Circle.ME).fluentPut("content", "")
                .fluentPut("gmtCreate", 1700003000000L).fluentPut("rootId", "701").fluentPut("replyUserId", "").fluentPut("likes", new com.alibaba.fastjson.JSONArray()));
        // Opens the detail screen directly for post 501; the second argument is 1002, the post's
        // author.
        DynamicDetailActivity detail = Screens.start(DynamicDetailActivity.class, DynamicDetailActivity.newIntent("501", "1002"));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        await(() -> adapter(comments).getData().size() == 1);
        // The reply text joins lines with CRLF: the seed reply's line, then a line for the new
        // reply with nothing after the colon.
        assertEquals("李明回复王芳:谢谢\r\n小来:", Screens.text(item(comments, adapter(comments).getHeaderLayoutCount()), R.id.tv_comment_reply));
    }

    /** Sharing a post from the feed: the new post points at the original, whose share count rises. */
    @Test
    public void forwardingAPostRaisesItsShareCount() {
        MainActivity main = lifeCircleTab();
        RecyclerView list = feed(main, 4);
        // The share count of post 502 is the button that opens forwarding.
        click(list, adapter(list).getHeaderLayoutCount() + at(list, "502"), R.id.tv_share_num);
        ForwardingActivity forward = next(main, ForwardingActivity.class);
        ((EditText) forward.findViewById(R.id.edt_content)).setText("好吃");
        forward.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        await(forward::isFinishing);
        // The share count of 502 rises from 0 to 1 in the loaded list, without a refresh.
        assertEquals(1, dyn(list, at(list, "502")).getShareNum());
        // The forward row points at 502 both as the shared post and as the path to it.
        assertNotNull(row("posts", p -> "502".equals(p.getString("shareDynId")) && "502".equals(p.getString("dynamicPath"))));

        // the feed pulled again shows the forward and the original, both with the picture
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) Circle.fragment(main, CircleRecommendFragment.class).getView()
                .findViewById(R.id.srl_content)).autoRefresh();
        // After the pull the feed holds five posts, the forward among them.
        await(() -> adapter(list).getData().size() == 5);
        item(list, adapter(list).getHeaderLayoutCount() + at(list, "502"));
        // The forward is newest, at data index 0, and shows the original's first picture through
        // its dynamicVo.
        assertEquals(dyn(list, at(list, "502")).getMomImagesList().get(0).getImageUrl(), dyn(list, 0).getDynamicVo().getMomImagesList().get(0).getImageUrl());

        // forwarding the forward keeps its forwarder's name in the chain
        click(list, adapter(list).getHeaderLayoutCount(), R.id.tv_share_num);
        ForwardingActivity again = next(main, ForwardingActivity.class);
        EditText chain = again.findViewById(R.id.edt_content);
        // Forwarding a forward prefills the chain with the forwarder's mention and words.
        assertEquals("//@小来:好吃", chain.getText().toString());
        // 144 characters as shown go, though the mention is sent longer
        String words = "转给大家" + new String(new char[131]).replace('\0', '看');
        chain.getText().insert(0, words);
        again.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        await(again::isFinishing);
        // The stored post keeps 502 as the shared post, the original rather than the forward.
        assertNotNull(row("posts", p -> (words + "//┫@小来┣┗1001┛:好吃").equals(p.getString("content")) && "502".equals(p.getString("shareDynId"))));
    }

    /** A user's page from the feed: profile and posts, follow, chat permission, then block. */
    @Test
    public void userPageFollowsAndBlocks() {
        MainActivity main = lifeCircleTab();
        RecyclerView list = feed(main, 4);
        // 李明 has left his position empty: the page shows his company alone
        ((com.alibaba.fastjson.JSONObject) server.server.data.getJSONArray("users").get(1)).remove("positionName");
        item(list, adapter(list).getHeaderLayoutCount() + at(list, "501")).findViewById(R.id.avatar).performClick();
        PersonalDetailActivity user = next(main, PersonalDetailActivity.class);
        TextView name = user.findViewById(R.id.tv_personal_name);
        await(() -> "李明".contentEquals(name.getText()));
        // With the position removed, the company-and-position line holds the company alone.
        assertEquals("西湖设计", Screens.text(user, R.id.tv_personal_company_position));
        RecyclerView posts = user.findViewById(R.id.rv_personal_dynamics);
        // The user page lists two posts.
        await(() -> adapter(posts).getData().size() == 2);
        item(posts, adapter(posts).getHeaderLayoutCount() + 1);

        concern(user.findViewById(R.id.concern_layout));
        // The follow from the user page is stored as a row from 1001 to 1002.
        await(() -> row("follows", f -> Circle.ME.equals(f.getString("userId")) && "1002".equals(f.getString("targetId"))) != null);

        // the fans list ends in one row that says only that there is no more
        user.findViewById(R.id.tv_personal_fans_count).performClick();
        // Tapping the fans count opens the friend list screen.
        RecyclerView fans = next(user, com.fenlera.xiaolai.ui.circle.friend.FriendListActivity.class).findViewById(R.id.rcv_data_list);
        // The adapter is set later than the view, so it is checked for null before its data.
        await(() -> fans.getAdapter() != null && adapter(fans).getData().size() == 2);
        // Position 2 follows the two fan rows and is the load-more footer.
        ViewGroup end = (ViewGroup) item(fans, 2);
        StringBuilder shown = new StringBuilder();
        // Only visible children are read, so the footer's hidden loading and failure texts drop
        // out.
        for (int i = 0; i < end.getChildCount(); i++) {
            if (end.getChildAt(i).getVisibility() == View.VISIBLE) shown.append(((TextView) end.getChildAt(i)).getText());
        }
        assertEquals("没有更多数据", shown.toString());

        user.findViewById(R.id.ll_base_right_titlebar_container).performClick();
        // The title bar's right action opens an options dialog; option 1 blocks the user.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_options);
        item(options, 1).performClick();
        // blocking also ends the follow (the server writes both, the blacklist first)
        await(() -> row("blacklist", b -> Circle.ME.equals(b.getString("userId"))) != null
                && row("follows", f -> Circle.ME.equals(f.getString("userId")) && "1002".equals(f.getString("targetId"))) == null);
    }

    /** Search from the tab's search icon: hot words, then posts and users for a keyword. */
    @Test
    public void searchFindsPostsAndUsers() {
        MainActivity main = lifeCircleTab();
        // The search icon sits in the main life-circle fragment's view.
        Circle.fragment(main, LifeCircleMainFragment.class).getView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_search_title);
        // The hot-word adapter is set only after load, so null is checked first; the seed has
        // three hot words.
        await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        EditText keyword = search.findViewById(R.id.et_content);
        keyword.setText("来");
        // Sends the keyboard's search action, as the search key on the keyboard does.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView posts = Circle.fragment(result, ContentResultFragment.class).getView().findViewById(R.id.rv_search_result);
        RecyclerView users = Circle.fragment(result, UserResultFragment.class).getView().findViewById(R.id.rv_search_result);
        // Post and user results load in two fragments, so both are awaited together.
        await(() -> adapter(posts).getData().size() == 1 && users.getAdapter().getItemCount() == 1);
        assertEquals("504", dyn(posts, 0).getDynId());
        assertEquals("小来", Screens.text(item(users, 0), R.id.item_attention_name));
        // Each search is stored by the server as a searchRecords row for its keyword.
        assertNotNull(row("searchRecords", r -> "来".equals(r.getString("keyword"))));

        // a 内容 search opens on the 内容 page
        search.findViewById(R.id.rb_content).performClick();
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity content = next(search, SearchResultActivity.class);
        // A content search opens the result pager on page 1 rather than page 0.
        assertEquals(1, ((android.support.v4.view.ViewPager) content.findViewById(R.id.realtabcontent)).getCurrentItem());
    }

    /** A pull of the post results that the server fails ends, so the next pull shows the posts. */
    @Test
    public void postResultsPullAgainAfterAFailedPull() {
        // Opens the results directly, with the keyword passed in the SEARCHCONTENT extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("SEARCHCONTENT", "来");
        ContentResultFragment found = Circle.fragment(Screens.start(SearchResultActivity.class, intent), ContentResultFragment.class);
        RecyclerView posts = found.getView().findViewById(R.id.rv_search_result);
        await(() -> adapter(posts).getData().size() == 1);
        // The removed section is kept so it can be put back for the second pull.
        Object records = server.server.data.getJSONObject("circle").remove("searchRecords"); // the search now answers 500
        PullToRefreshLayout pull = found.getView().findViewById(R.id.prl_refresh_list);
        // Starts a pull refresh at once, with no delay.
        pull.doPullRefreshing(true, 0);
        await(() -> ShadowToast.shownToastCount() > 0);
        // Puts the search records back so the next pull succeeds.
        server.server.data.getJSONObject("circle").put("searchRecords", records);
        // This pull only runs if the failed one ended; a pull left open would block it.
        pull.doPullRefreshing(true, 0);
        await(() -> adapter(posts).getData().size() == 1);
    }
}

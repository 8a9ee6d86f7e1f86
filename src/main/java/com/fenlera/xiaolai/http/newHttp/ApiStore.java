/*
 * Wraps the app's remote calls behind one class: each public method turns its arguments into the
 * form the request needs (string maps, "1"/"2" flags, JSON text or fixed literals), gets an
 * Observable from getApiService(), and passes it with the caller's BaseSubscriber2 to doSubscribe
 * inherited from BaseModelImp2. The methods return void, so results and errors reach the caller
 * only through that subscriber. The class keeps no fields, so calls do not depend on each other or
 * on call order. payByAlipay does not use getApiService(): it runs the Alipay SDK's PayTask in its
 * own Observable chain and builds a BaseResponse2 locally. Several methods choose between service
 * calls or map keys from an int type or a string check, and those branches are where the request
 * sent differs from what the method name suggests.
 */
package com.fenlera.xiaolai.http.newHttp;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.ApplyRecordBean;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ChatPermissionBean;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.bean.GatewayBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.bean.MakeSureOrderBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.MsgCount;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.OrderPayParams;
import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.PayParamBean;
import com.fenlera.xiaolai.bean.PayResult;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.bean.ProductDetailBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.bean.circle.CircleAttention;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.bean.company.CompanyInfo;
import com.fenlera.xiaolai.bean.company.CompanyMainPageBean;
import com.fenlera.xiaolai.bean.company.CropRecordDetailBean;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.NewCorpPayOrderBean;
import com.fenlera.xiaolai.bean.company.StaffCoinRecord;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.delivery.DishConfirmPayResult;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.AvailableAmountOfRefund;
import com.fenlera.xiaolai.bean.mall.BalanceBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.bean.mall.BaseForSearchGoods;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.bean.mall.GoodSaleStatusBean;
import com.fenlera.xiaolai.bean.mall.GoodsCategoryData;
import com.fenlera.xiaolai.bean.mall.GoodsFirstCategory;
import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.bean.mall.OrderPayParam;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.bean.mall.SearchHistoryAndHot;
import com.fenlera.xiaolai.bean.mall.ShopCart;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.bean.mall.refund.RefundDetailBean;
import com.fenlera.xiaolai.bean.mall.refund.RefundEditBean;
import com.fenlera.xiaolai.bean.mall.refund.RefundRecordList;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.constant.UserConcernStatus;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseModelImp2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Declares no fields, so one instance can issue any number of these requests in any order; the
 * only shared state is whatever BaseModelImp2 keeps from the lifecycle owner passed to the
 * constructor.
 */
public class ApiStore extends BaseModelImp2 {

    /**
     * The lifecycle owner is only forwarded to the base constructor; nothing in this class reads
     * it again.
     */
    public ApiStore(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * This is the only method that does not call getApiService(). It wraps the SDK payment in an
     * Observable and reshapes the SDK result into a BaseResponse2, so the subscriber handles the
     * same response type as for server calls.
     */
    public void payByAlipay(String paymentParam, PayTask alipay, BaseSubscriber2<Object> subscriber) {
        // Both subscribeOn and observeOn use Schedulers.io(), so every map step below, including
        // the payV2 call that waits for the payment to finish, runs on an io thread and not on the
        // caller's thread.
        Observable<BaseResponse2<Object>> responseObservable = Observable.just(paymentParam)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(s -> {
                    try {
                        return URLDecoder.decode(s, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return "";
                })
                .map(s -> alipay.payV2(paymentParam, true))
                .map(PayResult::new)
                .map(payResult -> {
                    // The status is read as a string and compared against a literal, so a missing
                    // or null status never throws here; it falls into the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    BaseResponse2<Object> data = new BaseResponse2<>();
                    int code;
                    String msg;
                    // Only the exact status "9000" counts as success and yields code 200 with the
                    // success message. Any other value, including null or an empty string, yields
                    // code 400 with the failure message.
                    if (!"9000".equals(resultStatus)) {
                        code = 400;
                        msg = "支付失败";
                    } else {
                        code = 200;
                        msg = "支付成功";
                    }
                    // The data is always the empty string. Only the code and message carry the
                    // outcome, so subscribers must branch on the code, not on the data.
                    data.setData("");
                    data.setCode(code);
                    data.setMessage(msg);
                    return data;
                });
        doSubscribe(responseObservable, subscriber);
    }

    /**
     * Every value is sent as a string. refundType is converted with String.valueOf, so 2 becomes
     * "2", and the other arguments go into the map unchanged, even when they are null.
     */
    public void applyRefund(int refundType, String orderId, String amount, String phone,
                            String desc, String reason, @Nullable List<String> images, String goodsId, String groupId, BaseSubscriber2<String> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("applyType", String.valueOf(refundType));
        params.put("orderId", orderId);
        params.put("refundAmount", amount);
        params.put("applyMobile", phone);
        params.put("refundDescribe", desc);
        params.put("applyReason", reason);

        // Each image URL becomes an object with a single imageUrl key. For example,
        // ["a.jpg","b.jpg"] is sent as [{"imageUrl":"a.jpg"},{"imageUrl":"b.jpg"}]. A null or
        // empty list still sends "[]", so the images key is always present.
        JSONArray jsonArray = new JSONArray();
        if (images != null) {
            for (String img : images) {
                JSONObject object = new JSONObject();
                object.put("imageUrl", img);
                jsonArray.add(object);
            }
        }
        params.put("images", jsonArray.toJSONString());

        params.put("goodsId", goodsId);
        params.put("groupId", groupId);

        doSubscribe(getApiService().applyRefund(params), subscriber);
    }

    public void getAvailableAmountOfApplication(String orderId, BaseSubscriber2<AvailableAmountOfRefund> subscriber) {
        doSubscribe(getApiService().getAvailableAmountOfApplication(orderId), subscriber);
    }

    /**
     * Takes a refund id but calls the service's getRefundAfterDetail, not getRefundDetail, and
     * returns a RefundEditBean.
     */
    public void getRefundEdit(String refundId, BaseSubscriber2<RefundEditBean> subscriber) {
        doSubscribe(getApiService().getRefundAfterDetail(refundId), subscriber);
    }

    /**
     * Identifies the refund by the triple orderId, goodsId and groupId rather than by a refund id.
     * getNegotiationRecord uses the same triple.
     */
    public void getRefundDetail(String orderId, String goodsId, String groupId, BaseSubscriber2<RefundDetailBean> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("goodsId", goodsId);
        params.put("groupId", groupId);

        doSubscribe(getApiService().getRefundDetail(params), subscriber);
    }

    public void cancelRefund(String refundId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().cancelRefund(refundId), subscriber);
    }

    public void getNegotiationRecord(String orderId, String goodsId, String groupId, BaseSubscriber2<List<RefundRecordList>> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // Unlike most map-based calls here, this one puts the current user's token into the
        // parameters explicitly, read from UserInfoManager at call time.
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("orderId", orderId);
        params.put("goodsId", goodsId);
        params.put("groupId", groupId);

        doSubscribe(getApiService().getNegotiationRecord(params), subscriber);
    }

    /**
     * The token is added explicitly from UserInfoManager. The paging values are strings passed
     * through unchecked, and only sortType is converted from int, so 1 becomes "1".
     */
    public void mallSearch(String keyword, int sortType, String pageIndex, String pageSize, BaseSubscriber2<BaseForSearchGoods> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("keyword", keyword);
        params.put("sortType", String.valueOf(sortType));
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        doSubscribe(getApiService().mallSearch(params), subscriber);
    }

    public void fetchSearchGoodsHistoryAndHot(BaseSubscriber2<SearchHistoryAndHot> subscriber) {
        doSubscribe(getApiService().fetchSearchGoodsHistoryAndHot(), subscriber);
    }

    public void clearSearchGoodsHistory(BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().clearSearchGoodsHistory(), subscriber);
    }

    /**
     * Uses a raw Map, so values are not type-checked. The ints are turned into strings by
     * concatenation, so num 3 with selectType 1 sends num "3" and flag "1".
     */
    public void getGoodsPriceAndStatus(String groupId, int num, int selectType, BaseSubscriber2<GoodSaleStatusBean> subscriber) {
        Map params = new ArrayMap();
        params.put("groupId", groupId);
        params.put("num", num + "");
        params.put("flag", selectType + "");
        doSubscribe(getApiService().getGoodsPriceAndStatus(params), subscriber);
    }

    public void getGoodsDetail(String groupId, BaseSubscriber2<GoodsInfo> subscriber) {
        doSubscribe(getApiService().getGoodsDetail(groupId), subscriber);
    }

    /**
     * The quantity is sent under the key count, not num, for example num 2 is sent as count "2".
     * specTitle is sent as given.
     */
    public void addGoodsToCart(String goodsId, String groupId, int num, String specTitle, BaseSubscriber2<Object> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        params.put("groupId", groupId);
        params.put("count", String.valueOf(num));
        params.put("specTitle", specTitle);

        doSubscribe(getApiService().addGoodsToCart(params), subscriber);
    }

    /**
     * Topic and user feeds build the same paging keys and differ only in the id key, topicId here
     * and userId in getUserDyList.
     */
    public void getTopicDyList(String topicId, String pageIndex, String pageSize, BaseSubscriber2<MineTopicBean> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("topicId", topicId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        doSubscribe(getApiService().getTopicDyList(params), subscriber);
    }

    public void getUserDyList(String userId, String pageIndex, String pageSize, BaseSubscriber2<MineTopicBean> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        doSubscribe(getApiService().getUserDyList(params), subscriber);
    }

    public void getTopicDetail(String topicId, BaseSubscriber2<TopicDetailsBean> subscriber) {
        doSubscribe(getApiService().getTopicDetail(topicId), subscriber);
    }

    /**
     * followType is sent unchanged as flag, and the topic id goes under attentionedId. The boolean
     * overload below narrows the flag to 1 or 2.
     */
    public void topicFollow(String groupId, int followType, BaseSubscriber2<TopicAttentionBean> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("attentionedId", groupId);
        params.put("flag", String.valueOf(followType));

        doSubscribe(getApiService().topicFollow(params), subscriber);
    }

    /**
     * Maps true to flag 1 and false to flag 2, then delegates, so both overloads send identical
     * requests for the same intent.
     */
    public void topicFollow(String groupId, boolean isAttention, BaseSubscriber2<TopicAttentionBean> subscriber) {
        topicFollow(groupId, isAttention ? 1 : 2, subscriber);
    }

    /**
     * The like flag follows the same convention as the follow calls: "1" when isLike is true and
     * "2" when it is false. dynUserId carries the author id passed by the caller.
     */
    public void dyLike(String dyId, String userId, boolean isLike, BaseSubscriber2<Object> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("dynId", dyId);
        params.put("flag", isLike ? "1" : "2");
        params.put("dynUserId", userId);

        doSubscribe(getApiService().dyLike(params), subscriber);

    }

    /**
     * isFollow true sends flag "1" and false sends "2". The int overload below reaches the same
     * two flags from a concern status.
     */
    public void userFollow(String userId, boolean isFollow, BaseSubscriber2<UserAttentionBean> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("flag", isFollow ? "1" : "2");

        doSubscribe(getApiService().userFollow(params), subscriber);

    }

    /**
     * Derives the flag from the user's current relation. NOT_CONCERN sends "1", the same as
     * isFollow true in the boolean overload. CONCERNED and MUTUAL_CONCERNED both send "2", so a
     * user who is followed either way gets the same request.
     */
    public void userFollow(String userId, int concernStatus, BaseSubscriber2<UserAttentionBean> subscriber) {
        UserConcernStatus status = UserConcernStatus.fromValue(concernStatus);
        String flag;
        switch (status) {
            case NOT_CONCERN:
                flag = "1";
                break;
            case CONCERNED:
            case MUTUAL_CONCERNED:
                flag = "2";
                break;
            // Any other status returns before a request is built, so no network call is made and
            // the subscriber receives no callback at all.
            default:
                return;
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("flag", flag);

        doSubscribe(getApiService().userFollow(params), subscriber);
    }

    public void userInfo(String userId, BaseSubscriber2<PersonalInforBean> subscriber) {
        doSubscribe(getApiService().userInfo(userId), subscriber);
    }

    /**
     * The flag is fixed at "1"; this method offers no way to send any other flag value.
     */
    public void addToBlack(String userId, BaseSubscriber2<Object> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("blackUserId", userId);
        params.put("flag", "1");

        doSubscribe(getApiService().addToBlack(params), subscriber);
    }

    public void tipOffUser(String tipOffUserId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().tipOffUser(tipOffUserId), subscriber);
    }

    public void chatPermission(String userId, BaseSubscriber2<ChatPermissionBean> subscriber) {
        doSubscribe(getApiService().chatPermission(userId), subscriber);
    }

    public void getRecommendDynamic(int pageIndex, int pageSize, String select, BaseSubscriber2<BasePageBean<DynamicBean>> subscriber) {
        doSubscribe(getApiService().getRecommendDynamic(pageIndex, pageSize, select), subscriber);
    }

    public void getHotTopic(int pageIndex, BaseSubscriber2<BasePageBean<HomeTopic>> subscriber) {
        doSubscribe(getApiService().getHotTopic(pageIndex), subscriber);
    }

    public void removeRecommendDynamic(String dynId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().removeRecommendDynamic(dynId), subscriber);
    }

    public void getUnreadMessageCount(BaseSubscriber2<MsgCount> subscriber) {
        doSubscribe(getApiService().getUnreadMessageCount(), subscriber);
    }

    /**
     * The "More" in the method name has no effect on the request: it calls the service's
     * getCircleRecommendUser with the given paging values.
     */
    public void getMoreCircleRecommendUser(int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<RecommendItem>> subscriber) {
        doSubscribe(getApiService().getCircleRecommendUser(pageIndex, pageSize), subscriber);
    }

    public void getCircleAttention(int pageIndex, int pageSize, String select, BaseSubscriber2<CircleAttention> subscriber) {
        doSubscribe(getApiService().getCircleAttention(pageIndex, pageSize, select), subscriber);
    }

    public void getPayStatus(BaseSubscriber2<ValidationOrderBean> subscriber){
        doSubscribe(getApiService().getPayStatus(), subscriber);
    }

    public void checkPayOrder(String orderId, String groupId, BaseSubscriber2<GatewayBean> subscriber) {
        doSubscribe(getApiService().checkPayOrder(orderId, groupId), subscriber);
    }

    /**
     * money and payType are passed through as strings with no formatting or validation here.
     */
    public void payOrder(String orderId, String groupId, String money, String payType, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().payOrder(orderId, groupId, money, payType), subscriber);
    }

    public void getOrderList(int pageIndex, int pageSize, int select, BaseSubscriber2<BasePageBean<DataListBean>> subscriber) {
        doSubscribe(getApiService().getOrderList(pageIndex, pageSize, select), subscriber);
    }

    public void remindDelivery(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().remindDelivery(orderId), subscriber);
    }

    public void confirmReceiveGood(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().confirmReceiveGood(orderId), subscriber);
    }

    public void getOrderPayParam(String orderId, BaseSubscriber2<OrderPayParam> subscriber) {
        doSubscribe(getApiService().getOrderPayParam(orderId), subscriber);
    }

    public void getExpressInfo(String orderId, BaseSubscriber2<ExpressInfo> subscriber) {
        doSubscribe(getApiService().getExpressInfo(orderId), subscriber);
    }

    public void delayReceive(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().delayReceive(orderId), subscriber);
    }

    /**
     * The phone value is forwarded as the second argument of the service's cancelOrder.
     */
    public void cancelOrder(String orderId, String iphone, BaseSubscriber2<Object> subscriber) {

        doSubscribe(getApiService().cancelOrder(orderId,iphone), subscriber);
    }

    public void deleteOrder(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().deleteOrder(orderId), subscriber);
    }

    public void getOrderDetail(String orderId, BaseSubscriber2<DataListBean> subscriber) {
        doSubscribe(getApiService().getOrderDetail(orderId), subscriber);
    }

    public void getShopCart(BaseSubscriber2<ShopCart> subscriber) {
        doSubscribe(getApiService().getShopCart(), subscriber);
    }

    public void getUserMayLikeGoods(int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<ShopGoods>> subscriber) {
        doSubscribe(getApiService().getUserMayLikeGoods(pageIndex, pageSize), subscriber);
    }

    public void updateShopCartCount(long cartId, int count, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().updateShopCartCount(cartId, count), subscriber);
    }

    /**
     * The id array is sent as its Arrays.toString form. For example {3, 7} becomes "[3, 7]", an
     * empty array becomes "[]", and a null array becomes "null".
     */
    public void removeGoodsFromCart(long[] cartIds, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().removeGoodsFromCart(Arrays.toString(cartIds)), subscriber);
    }

    /**
     * The whole request list is serialized to one JSON array string with fastjson before it is
     * handed to the service.
     */
    public void getGoodAvailable(List<FetchGoodStatusRequest> requests, BaseSubscriber2<List<OrderGoodsBean>> subscriber) {
        doSubscribe(getApiService().getGoodAvailable(JSONArray.toJSONString(requests)), subscriber);
    }

    /**
     * The boolean is sent as an int, 1 for true and 0 for false. The first argument is named
     * goodsId but is passed where the service method name expects a group id.
     */
    public void getGoodsStockByGroupId(String goodsId, int count, boolean b, BaseSubscriber2<GoodSaleStatusBean> subscriber) {
        doSubscribe(getApiService().getGoodsStockByGroupId(goodsId, count, b ? 1 : 0), subscriber);
    }

    public void cancelApply(BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().cancelApply(), subscriber);
    }

    public void getProvinceCityData(BaseSubscriber2<List<ProvinceBean>> subscriber) {
        doSubscribe(getApiService().getProvinceCityData(), subscriber);
    }

    /**
     * Uses a raw Map filled from the bean's getters. Only staffScale is converted with + "", so a
     * scale of 50 is sent as "50". The other values are put in exactly as the getters return them.
     */
    public void EnterpriseCreate(EnterpriseCreateBean bean, BaseSubscriber2<Object> subscriber) {

        Map params = new ArrayMap();
        params.put("companyName", bean.getCompanyName());
        params.put("industryId", bean.getIndustryId());
        params.put("industryName", bean.getIndustryName());
        params.put("cityCode", bean.getCityCode());
        params.put("location", bean.getLocation());
        params.put("staffScale", bean.getStaffScale() + "");
        params.put("userName", bean.getUserName());
        params.put("positionName", bean.getPositionName());
        params.put("department", bean.getDepartment());
        params.put("mobile", bean.getMobile());

        doSubscribe(getApiService().EnterpriseCreate(params), subscriber);

    }

    public void getGoodsCateGoryFirst(BaseSubscriber2<List<GoodsFirstCategory>> subscriber) {
        doSubscribe(getApiService().getGoodsCateGoryFirst(), subscriber);
    }

    public void getGoodsCateGorySecondAndThird(int pid, BaseSubscriber2<List<GoodsCategoryData>> subscriber) {
        doSubscribe(getApiService().getGoodsCateGorySecondAndThird(pid), subscriber);
    }

    /**
     * An empty or null commentId selects the one-argument service call. Any non-empty id selects
     * the two-argument variant that also names a comment.
     */
    public void getDynamicDetail(String dynId, String commentId, BaseSubscriber2<DynamicBean> subscriber) {
        if (TextUtils.isEmpty(commentId)) {
            doSubscribe(getApiService().getDynamicDetail(dynId), subscriber);
        } else {
            doSubscribe(getApiService().getDynamicDetail(dynId, commentId), subscriber);
        }
    }

    public void getDynamicComment(String dynId, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<DynamicComment>> subscriber) {
        doSubscribe(getApiService().getDynamicComment(dynId, pageIndex, pageSize), subscriber);
    }

    /**
     * Only dynId, content and userId are always sent. The three reply keys are added only when
     * their argument is non-empty, so a top-level comment passes empty strings or nulls for them
     * and sends three keys.
     */
    public void comment(String dynId, String userId, String content, String replyCommentId, String targetUserId, String userCommentId, BaseSubscriber2<DynamicComment> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dynId);
        params.put("content", content);
        params.put("userId", userId);
        if (!TextUtils.isEmpty(replyCommentId)) {
            params.put("replyCommentId", replyCommentId);
        }
        if (!TextUtils.isEmpty(targetUserId)) {
            // The statistic event fires as soon as a reply target is present, before the request
            // is issued, so it is recorded even if the comment later fails.
            StatisticManager.onStatisticEvent("Reply_Post_Word");
            params.put("replyUserId", targetUserId);
        }
        if (!TextUtils.isEmpty(userCommentId)) {
            params.put("replyUserCommentId", userCommentId);
        }
        doSubscribe(getApiService().comment(params), subscriber);
    }

    /**
     * true is sent as "1" (like) and false as "2", the same convention as dyLike.
     */
    public void likeDynamicComment(String commentId, boolean like, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().likeDynamicComment(commentId, like ? "1" : "2"), subscriber);
    }

    public void deleteDynamic(String dynId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().deleteDynamic(dynId), subscriber);
    }

    public void getSubComment(String commentId, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<DynamicComment>> subscriber) {
        doSubscribe(getApiService().getSubComment(commentId, pageIndex, pageSize), subscriber);
    }

    public void getUserFans(String userId, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<Friend>> subscriber) {
        // Compares against the logged-in user's id. TextUtils.equals treats two nulls as equal, so
        // a null userId with no logged-in id also takes the getMyFans branch.
        if (TextUtils.equals(UserInfoManager.getInstance().getUserId(), userId)) {
            doSubscribe(getApiService().getMyFans(userId, pageIndex, pageSize), subscriber);
        } else {
            doSubscribe(getApiService().getUserFans(userId, pageIndex, pageSize), subscriber);
        }
    }

    public void getUserFollowed(String userId, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<Friend>> subscriber) {
        doSubscribe(getApiService().getUserFollowed(userId, pageIndex, pageSize), subscriber);
    }

    public void searchInFollowedUser(String target, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<Friend>> subscriber) {
        doSubscribe(getApiService().searchInFollowedUser(target, pageIndex, pageSize), subscriber);
    }

    /**
     * The page size is fixed at 20 here; getFollowedTopic does the same.
     */
    public void getTopic(int index, BaseSubscriber2<BasePageBean<TopicItem>> subscriber) {
        doSubscribe(getApiService().getTopic(index, 20), subscriber);
    }

    public void getFollowedTopic(int index, BaseSubscriber2<BasePageBean<TopicItem>> subscriber) {
        doSubscribe(getApiService().getFollowedTopic(index, 20), subscriber);
    }

    /**
     * Sends the category id under categoryFrontId, while getGoodListByFrontCategory sends it under
     * frontCategoryId. The rest of the map is identical, so the two must not be swapped.
     */
    public void getGoodList(String id, int type, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<ShopGoods>> subscriber) {

        Map<String, String> params = new HashMap<>();
        params.put("categoryFrontId", id);
        params.put("sortType", String.valueOf(type));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        doSubscribe(getApiService().getGoodList(params), subscriber);
    }

    public void getGoodListByFrontCategory(String id, int type, int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<ShopGoods>> subscriber) {

        Map<String, String> params = new HashMap<>();
        params.put("frontCategoryId", id);
        params.put("sortType", String.valueOf(type));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        doSubscribe(getApiService().getGoodListByFrontCategory(params), subscriber);
    }

    public void getApplyRecordEnterprise(String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<ApplyRecordBean>> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        doSubscribe(getApiService().getApplyRecordEnterprise(params), subscriber);
    }

    public void exitCompany(BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().exitCompany(), subscriber);
    }

    /**
     * With a phone argument this calls the one-argument service variant; the overload below sends
     * no argument.
     */
    public void getCompanyDetail(String iphone, BaseSubscriber2<CompanyInformationBean> subscriber) {
        doSubscribe(getApiService().getCompanyDetail(iphone), subscriber);
    }

    public void getCompanyDetail(BaseSubscriber2<CompanyInformationBean> subscriber) {
        doSubscribe(getApiService().getCompanyDetail(), subscriber);
    }

    public void getEmployeeInfor(BaseSubscriber2<EmployeesInforBean> subscriber) {
        doSubscribe(getApiService().getEmployeeInfor(), subscriber);
    }

    /**
     * The bean's nickName is sent under userName. updateEmployeeInfo builds the identical map for
     * a different service call.
     */
    public void joinCompany(EmployeesInforBean employeesInforBean, BaseSubscriber2<Object> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userName", employeesInforBean.getNickName());
        params.put("positionName", employeesInforBean.getPositionName());
        params.put("department", employeesInforBean.getDepartment());
        params.put("employeeNum", employeesInforBean.getEmployeeNum());
        params.put("compId", employeesInforBean.getCompId());

        doSubscribe(getApiService().joinCompany(params), subscriber);
    }

    public void updateEmployeeInfo(EmployeesInforBean employeesInforBean, BaseSubscriber2<Object> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userName", employeesInforBean.getNickName());
        params.put("positionName", employeesInforBean.getPositionName());
        params.put("department", employeesInforBean.getDepartment());
        params.put("employeeNum", employeesInforBean.getEmployeeNum());
        params.put("compId", employeesInforBean.getCompId());

        doSubscribe(getApiService().updateEmployeeInfo(params), subscriber);
    }

    /**
     * Values are sent in pairs. industryId goes only with a non-empty industryName, and cityCode
     * only with a non-empty province. An int industryCode of 12 is sent as "12", and an empty
     * staffCount omits staffScale, so only the changed fields are sent.
     */
    public void editCompanyInfo(String industryName, int industryCode, String province, String cityCode, String staffCount, BaseSubscriber2<Object> subscriber) {

        Map params = new ArrayMap();
        if (!TextUtils.isEmpty(industryName)) {
            params.put("industryName", industryName);
            params.put("industryId", industryCode + "");
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("location", province);
            params.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(staffCount)) {
            params.put("staffScale", staffCount);
        }

        doSubscribe(getApiService().editCompanyInfo(params), subscriber);

    }

    /**
     * This overload and editCompanyInfo_introduction reuse the same service call with a single
     * key, companyImage or companyDesc, so each edit screen updates one field.
     */
    public void editCompanyInfo(String file, BaseSubscriber2<Object> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("companyImage", file);

        doSubscribe(getApiService().editCompanyInfo(params), subscriber);
    }

    public void editCompanyInfo_introduction(String value, BaseSubscriber2<Object> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("companyDesc", value);

        doSubscribe(getApiService().editCompanyInfo(params), subscriber);
    }

    public void getIndustryDirection(BaseSubscriber2<List<IndustryBean>> subscriber) {
        doSubscribe(getApiService().getIndustryDirection(), subscriber);
    }

    public void getEnterpriseIndustry(BaseSubscriber2<List<IndustryBean>> subscriber) {
        doSubscribe(getApiService().getEnterpriseIndustry(), subscriber);
    }

    /**
     * Calls the service's saveUserInfo. Each of the eight fields is included only when non-empty,
     * so passing null or "" leaves that key out of the request.
     */
    public void updateUserInfo(String nickName, String industryName, String gender, String location, String description, String positionName, String cityCode, String companyName, BaseSubscriber2<Object> subscriber) {

        Map params = new ArrayMap();
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(industryName)) {
            params.put("industryName", industryName);
        }
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender + "");
        }
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        if (!TextUtils.isEmpty(description)) {
            params.put("description", description);
        }
        if (!TextUtils.isEmpty(positionName)) {
            params.put("positionName", positionName);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(companyName)) {
            params.put("companyName", companyName);
        }

        doSubscribe(getApiService().saveUserInfo(params), subscriber);

    }

    public void getPersonalData(BaseSubscriber2<PersonalDataBean> subscriber) {
        doSubscribe(getApiService().getPersonalData(), subscriber);
    }

    public void updateUserAvatar(String file, BaseSubscriber2<Object> subscriber) {

        doSubscribe(getApiService().updateUserAvatar(file), subscriber);

    }

    /**
     * An argument of 0 leaves its key out of the request. Any other int is sent as its string, so
     * (2, 0, 1) sends whoComment "2" and isOpenAttention "1" only.
     */
    public void setPrivacy(int whoComment, int whoSend, int isOpenAttention, BaseSubscriber2<Object> subscriber) {

        Map params = new ArrayMap();
        if (whoComment != 0) {
            params.put("whoComment", whoComment + "");
        }
        if (whoSend != 0) {
            params.put("whoSend", whoSend + "");
        }
        if (isOpenAttention != 0) {
            params.put("isOpenAttention", isOpenAttention + "");
        }

        doSubscribe(getApiService().setPrivacy(params), subscriber);
    }

    public void getCitySelectData(String parentCode, BaseSubscriber2<List<CitySelectBean>> subscriber) {
        doSubscribe(getApiService().getCitySelectData(parentCode), subscriber);
    }

    public void searchCompanyByName(String keyword, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<CompanyPositionBean>> subscriber) {
        doSubscribe(getApiService().searchCompanyByName(keyword, pageIndex, pageSize), subscriber);
    }

    public void searchPositionByName(String keyword, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<CompanyPositionBean>> subscriber) {
        doSubscribe(getApiService().searchPositionByName(keyword, pageIndex, pageSize), subscriber);
    }

    /**
     * Passes fixed literals "86" and "1000" along with the request. getBindNewPhoneCode sends the
     * same two literals after the new phone.
     */
    public void getChangePhoneCode(BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().getChangePhoneCode("86", "1000"), subscriber);
    }

    public void validateOldPhone(String phone, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().validateOldPhone(phone), subscriber);
    }

    public void getBindNewPhoneCode(String phone, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().getBindNewPhoneCode(phone, "86", "1000"), subscriber);
    }

    /**
     * The old and new validation codes are sent together in one request. countryCode is fixed at
     * "86", matching the literal the code-request methods send.
     */
    public void changePhone(String oldCode, String phone, String code, BaseSubscriber2<Object> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("countryCode", "86");
        params.put("phone", phone);
        params.put("validateCode", code);
        params.put("oldValidateCode", oldCode);

        doSubscribe(getApiService().changePhone(params), subscriber);
    }

    public void getCompanyInfo(BaseSubscriber2<CompanyInfo> subscriber) {
        doSubscribe(getApiService().getCompanyInfo(), subscriber);
    }

    public void getEmpInfo(BaseSubscriber2<CompanyMainPageBean> subscriber) {
        doSubscribe(getApiService().getEmpInfo(), subscriber);
    }

    /**
     * Delegates with an empty name, which the four-argument overload treats as no filter, so
     * userName is left out.
     */
    public void getStaffList(String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<StaffInfo>> subscriber) {
        getStaffList("", pageIndex, pageSize, subscriber);
    }

    public void getStaffList(String name, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<StaffInfo>> subscriber) {

        Map<String, String> params = new ArrayMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(name)) {
            params.put("userName", name);
        }

        doSubscribe(getApiService().getStaffList(params), subscriber);
    }

    /**
     * This overload sends no paging values and expects a plain List rather than a BasePageBean.
     */
    public void getStaffList(BaseSubscriber2<List<StaffInfo>> subscriber) {
        doSubscribe(getApiService().getStaffList(), subscriber);
    }

    /**
     * The page size is fixed at 20, and pageNO is the only paging value the caller controls.
     */
    public void getCompanyList(String name, int pageNO, BaseSubscriber2<BasePageBean<CompanyInfo>> subscriber) {
        doSubscribe(getApiService().getCompanyList(name, pageNO, 20), subscriber);
    }

    public void getUserIntegralAccount(BaseSubscriber2<BalanceBean> subscriber) {
        doSubscribe(getApiService().getUserIntegralAccount(), subscriber);
    }

    /**
     * The paging strings are copied with "" + value. startTime and endTime are each sent only when
     * non-zero, so 0 means no bound. balanceType is always sent, for example type 1 as "1".
     */
    public void getBalanceRecord(long startTime, long endTime, String[] yearAndMonth, int type, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<BalanceRecord>> subscriber) {

        Map params = new ArrayMap();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        if (startTime != 0) {
            params.put("startTime", "" + startTime);
        }
        if (endTime != 0) {
            params.put("endTime", "" + endTime);
        }

        // year and month are added only when the array has exactly two elements, index 0 as year
        // and index 1 as month. A null, one-element or three-element array sends neither key.
        if (yearAndMonth != null && yearAndMonth.length == 2) {
            params.put("year", yearAndMonth[0]);
            params.put("month", yearAndMonth[1]);
        }
        params.put("balanceType", "" + type);

        doSubscribe(getApiService().getBalanceRecord(params), subscriber);
    }

    /**
     * The ids, names and departments each arrive as one pre-joined string and are sent unchanged
     * under userIds, userNames and deptNames.
     */
    public void CreateCorpTransferPayOrder(String ids, String amount, String name, String department, BaseSubscriber2<NewCorpPayOrderBean> subscriber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userIds", ids);
        params.put("amount", amount);
        params.put("userNames", name);
        params.put("deptNames", department);

        doSubscribe(getApiService().CreateCorpTransferPayOrder(params), subscriber);
    }

    public void checkCorpTransferInfo(String iphone, BaseSubscriber2<ValidationOrderBean> subscriber) {
        doSubscribe(getApiService().checkCorpTransferInfo(iphone), subscriber);
    }

    /**
     * The transfer JSON and password are forwarded unchanged; no encoding happens in this method.
     */
    public void CorpTransferPay(String tranJson, String password, BaseSubscriber2<PayCropResultBean> subscriber) {
        doSubscribe(getApiService().CorpTransferPay(tranJson, password), subscriber);
    }

    public void getStaffProfile(String iphone, BaseSubscriber2<StaffInfo> subscriber) {
        doSubscribe(getApiService().getStaffInfo(iphone), subscriber);
    }

    public void removeStaff(String joinId, String compId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().removeStaff(joinId, compId), subscriber);
    }

    public void acceptStaffJoin(String joinId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().acceptStaffJoin(joinId), subscriber);
    }

    /**
     * The message is forwarded with the join id as the second service argument, unlike
     * acceptStaffJoin, which sends the id alone.
     */
    public void refuseStaffJoin(String joinId, String msg, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().refuseStaffJoin(joinId, msg), subscriber);
    }

    public void transferCompanyManager(String name, String iphone, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().transferCompanyManager(name, iphone), subscriber);
    }

    /**
     * Builds the same keys as getBalanceRecord, with the same zero and array-length rules, but
     * sends them to the service's getCropBalanceRecord.
     */
    public void getCropBalanceRecord(long startTime, long endTime, String[] yearAndMonth, int type, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<BalanceRecord>> subscriber) {
        Map params = new ArrayMap();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        if (startTime != 0) {
            params.put("startTime", "" + startTime);
        }
        if (endTime != 0) {
            params.put("endTime", "" + endTime);
        }

        if (yearAndMonth != null && yearAndMonth.length == 2) {
            params.put("year", yearAndMonth[0]);
            params.put("month", yearAndMonth[1]);
        }
        params.put("balanceType", "" + type);

        doSubscribe(getApiService().getCropBalanceRecord(params), subscriber);
    }

    public void getCropBalance(BaseSubscriber2<BalanceBean> subscriber) {
        doSubscribe(getApiService().getCropBalance(), subscriber);
    }

    public void getCompanyJoinMessageList(int pageIndex, int pageSize, BaseSubscriber2<BasePageBean<JoinMessageRecord>> subscriber){
        doSubscribe(getApiService().getCompanyJoinMessageList(pageIndex,pageSize), subscriber);
    }

    public void getStaffCoinRecord(String userId, String pageIndex, String pageSize, BaseSubscriber2<BasePageBean<StaffCoinRecord>> subscriber) {
        doSubscribe(getApiService().getStaffCoinRecord(userId, pageIndex, pageSize), subscriber);
    }

    public void getRecordStaff(String recordId, BaseSubscriber2<CropRecordDetailBean> subscriber) {
        doSubscribe(getApiService().getRecordStaff(recordId), subscriber);
    }

    /**
     * The page size is fixed at 20, and shopId, goodId and sortType are passed through unchanged.
     */
    public void getShopGoodList(String shopId, String goodId, int sortType, int pageIndex, BaseSubscriber2<BasePageBean<ShopGoods>> subscriber) {
        doSubscribe(getApiService().getShopGoodList(shopId, goodId, sortType, pageIndex, 20), subscriber);
    }

    public void getShopCategory(String storeId, BaseSubscriber2<List<ShopGroupBean>> subscriber) {
        doSubscribe(getApiService().getShopCategory(storeId), subscriber);
    }

    public void getShopInfo(String subInfo, BaseSubscriber2<BusinessShopBean> subscriber) {
        doSubscribe(getApiService().getShopInfo(subInfo), subscriber);
    }

    public void getDefaultAddress(BaseSubscriber2<AddressBean> subscriber) {
        doSubscribe(getApiService().getDefaultAddress(), subscriber);
    }

    public void getShippingPayNetword(String subInfo, BaseSubscriber2<List<ShippingPayBean>> subscriber) {
        doSubscribe(getApiService().getShippingPayNetword(subInfo), subscriber);
    }

    public void cancelDishOrder(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().cancelDishOrder(orderId), subscriber);
    }

    public void deleteDishOrder(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().deleteDishOrder(orderId), subscriber);
    }

    /**
     * Calls the service's confirmDishReceive despite the spelling of this method's name.
     */
    public void comfirmDishReceive(String orderId, BaseSubscriber2<Object> subscriber) {
        doSubscribe(getApiService().confirmDishReceive(orderId), subscriber);
    }

    /**
     * The page size is fixed at 20, the same as the other dish and topic lists here.
     */
    public void getDishOrderList(int pageIndex, BaseSubscriber2<BasePageBean<DeliveryOrder>> subscriber) {
        doSubscribe(getApiService().getDishOrderList(pageIndex, 20), subscriber);
    }

    public void getDishOrderDetail(String orderId, BaseSubscriber2<DeliveryOrder> subscriber) {
        doSubscribe(getApiService().getDishOrderDetail(orderId), subscriber);
    }

    public void getDishShopInfo(String storeId, BaseSubscriber2<DeliveryShop> subscriber) {
        doSubscribe(getApiService().getDishShopInfo(storeId), subscriber);
    }

    /**
     * The map is typed Map<String, Object>, unlike the String maps elsewhere. It includes the
     * current token read from UserInfoManager.
     */
    public void confirmDishPay(String shopId, String buyerUsername, String mobile, String address, String buyerMessage, BaseSubscriber2<DishConfirmPayResult> subscriber) {

        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("shopId", shopId);
        params.put("buyerUsername", buyerUsername);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("buyerMessage", buyerMessage);

        doSubscribe(getApiService().confirmDishPay(params), subscriber);
    }

    public void getDishDefaultReceiver(BaseSubscriber2<AddressBean> subscriber) {
        doSubscribe(getApiService().getDishDefaultReceiver(), subscriber);
    }

    /**
     * Sends the user id and the order id to the service's confirmOrder and returns PayParamBean.
     */
    public void makeSureOrder(String userId, String id, BaseSubscriber2<PayParamBean> subscriber) {
        doSubscribe(getApiService().confirmOrder(userId, id), subscriber);
    }

    /**
     * trainType 1 selects the training detail and 2 selects the medical detail. Every other value,
     * including 0 and 3, falls through to the tour detail.
     */
    public void getProductDetails(String id, int trainType, BaseSubscriber2<ProductDetailBean> subscriber) {
        if (trainType == 1) {
            doSubscribe(getApiService().trainProductDetail(id), subscriber);
        } else if (trainType == 2) {
            doSubscribe(getApiService().medicalProductDetail(id), subscriber);
        } else {
            doSubscribe(getApiService().tourProductDetail(id), subscriber);
        }
    }

    /**
     * Uses the same trainType split as getProductDetails: 1 for training, 2 for health, and
     * anything else for tour.
     */
    public void fetchOrderPayParams(String id, int trainType, BaseSubscriber2<OrderPayParams> subscriber) {
        if (trainType == 1) {
            doSubscribe(getApiService().trainingOrderPayParams(id), subscriber);
        } else if (trainType == 2) {
            doSubscribe(getApiService().healthOrderPayParams(id), subscriber);
        } else {
            doSubscribe(getApiService().tourOrderPayParams(id), subscriber);
        }
    }

    /**
     * Uses the order's type both to choose parameter key names and to choose the endpoint path.
     * Type 1 goes to training, type 2 to medical, and every other type, including 0, to tour. The
     * token is always sent.
     */
    public void makeSureOrderNetword(TrainOrderBean orderBean, BaseSubscriber2<MakeSureOrderBean> subscriber) {

        Map params = new ArrayMap();
        params.put("token", UserInfoManager.getInstance().getToken());
        // goodsCount is sent only for type 0 and is put into the raw map as the getter returns it,
        // without string conversion.
        if (orderBean.getType() == 0) {
            params.put("goodsCount", orderBean.getGoodsCount());
        }
        // Every type except 2 sends productId, goodsDesc, goTime, contactName and contactMobile.
        // goTime is converted with + "", so 1000 becomes "1000".
        if (orderBean.getType() != 2) {
            params.put("productId", orderBean.getProductId());
            params.put("goodsDesc", orderBean.getGoodsDesc());
            params.put("goTime", orderBean.getGoTime() + "");
            params.put("contactName", orderBean.getContactName());
            params.put("contactMobile", orderBean.getContactMobile());
        }
        // The email and the description are sent only when non-empty. Type 2 names them email and
        // buyerMessage; every other type names them contactEmail and contactDesc.
        if (!TextUtils.isEmpty(orderBean.getContactEmail())) {
            if (orderBean.getType() == 2) {
                params.put("email", orderBean.getContactEmail());
            } else {
                params.put("contactEmail", orderBean.getContactEmail());
            }
        }
        if (!TextUtils.isEmpty(orderBean.getContactDesc())) {
            if (orderBean.getType() == 2) {
                params.put("buyerMessage", orderBean.getContactDesc());
            } else {
                params.put("contactDesc", orderBean.getContactDesc());
            }
        }
        // Type 1 posts to the training path. Type 0 is not matched here and reaches the else
        // branch below, so a type-0 order, the only one that carries goodsCount, goes to the tour
        // path.
        if (orderBean.getType() == 1) {
            doSubscribe(getApiService().makeSureOrderNetword("api-training/app-api/order/generateOrder", params), subscriber);
        } else if (orderBean.getType() == 2) {
            // For type 2, the block above was skipped, so the same order fields are added under
            // medical key names instead. For example, productId becomes proId, goTime becomes
            // goodsTime, contactName becomes buyerUsername and contactMobile becomes mobile.
            params.put("proId", orderBean.getProductId());
            params.put("goodsDesc", orderBean.getGoodsDesc());
            params.put("goodsTime", orderBean.getGoTime() + "");
            params.put("buyerUsername", orderBean.getContactName());
            params.put("mobile", orderBean.getContactMobile());
            doSubscribe(getApiService().makeSureOrderNetword("api-medical/app-api/medicalOrder/confirmOrder", params), subscriber);
        } else {
            doSubscribe(getApiService().makeSureOrderNetword("api-tour/app-api/order/generateOrder", params), subscriber);
        }

    }

}

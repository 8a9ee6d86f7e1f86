package com.fenlera.xiaolai.http.newHttp;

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
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.bean.ProductDetailBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.TopicItem;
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

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @description 请求与接口的说明
 */

public interface BaseRetrofitService2 {
    /**
     * Retrofit resolves each relative path in the annotations against this base, so the trailing
     * slash matters: without it, the last path segment of the base would be replaced instead of
     * extended. Because the base has an empty path, a method path written with a leading slash,
     * such as the mall and topic paths here, resolves to the same address as one written without
     * it. If a path segment is ever added to the base, the leading-slash methods would lose that
     * segment and the others would keep it.
     */
    public static final String BASE_URL = "https://api.dev.service.example/";
    /**
     * Holds the bare host name of BASE_URL, with no scheme and no trailing slash. The two
     * constants are independent literals, so a change to one does not update the other. Both must
     * be edited together if they are to keep naming the same server.
     */
    public static final String HOST = "api.dev.service.example";

    /**
     * 企业加入申请列表
     * @return
     */
    @GET("api-corp/app-api/corp/getPagingApply")
    Observable<BaseResponse2<BasePageBean<JoinMessageRecord>>> getCompanyJoinMessageList(@Query("pageIndex") int pageIndex,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 企业查询
     * @return
     */
    @GET("api-corp/app-api/corp/pagingCompany")
    Observable<BaseResponse2<BasePageBean<CompanyInfo>>> getCompanyList(@Query("companyName") String companyName,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 查询企业信息
     * @return
     */
    @GET("api-corp/app-api/corp/getCompInfo")
    Observable<BaseResponse2<CompanyInfo>> getCompanyInfo();

    /**
     * 加入企业
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/joinCompany")
    Observable<BaseResponse2<Object>> joinCompany( @FieldMap Map<String,String> map);
    /**
     * 同意他人加入企业
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/agreeJoin")
    Observable<BaseResponse2<Object>> acceptStaffJoin( @Field("acrId") String acrId);
    /**
     * 拒绝他人加入企业
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/refuseJoin")
    Observable<BaseResponse2<Object>> refuseStaffJoin(@Field("acrId") String acrId,@Field("refuseReason") String refuseReason);

    /**
     * 创建公司
     * @param map
     * @return
     */
    @GET("api-corp/app-api/corp/createCompany")
    Observable<BaseResponse2<Object>> EnterpriseCreate(@QueryMap Map<String,String> map);

    /**
     * 获取公司详情
     * @return
     */
    @GET("api-corp/app-api/corp/getCompInfo")
    Observable<BaseResponse2<CompanyInformationBean>> getCompanyDetail(@Query("compId") String compId);
    /**
     * 获取公司详情
     * @return
     */
    @GET("api-corp/app-api/corp/getCompInfo")
    Observable<BaseResponse2<CompanyInformationBean>> getCompanyDetail();
    /**
     * 退出企业
     * @return
     */
    @GET("api-corp/app-api/corp/quitCompany")
    Observable<BaseResponse2<Object>> exitCompany();
    /**
     * 员工列表
     * @return
     */
    @GET("api-corp/app-api/corp/getPagingEmp")
    Observable<BaseResponse2<BasePageBean<StaffInfo>>> getStaffList(@QueryMap Map<String,String> map);
    /**
     * 员工列表
     * @return
     */
    @GET("api-corp/app-api/corp/getEmpList")
    Observable<BaseResponse2<List<StaffInfo>>> getStaffList();
    /**
     * 员工详情
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/getEmployeeInfo")
    Observable<BaseResponse2<StaffInfo>> getStaffInfo(@Field("userId") String userId);
    /**
     * 移除员工
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/delEmpByLeader")
    Observable<BaseResponse2<Object>> removeStaff(@Field("compId") String compId,@Field("userId") String userId);
    /**
     * 移交管理员
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/transAdmin")
    Observable<BaseResponse2<Object>> transferCompanyManager(@Field("compId") String compId,@Field("userId") String userId);
    /**
     * 修改公司信息
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/modifyCompInfo")
    Observable<BaseResponse2<Object>> editCompanyInfo(@FieldMap Map<String,String> map);
    /**
     * 申请记录
     * @return
     */
    @GET("api-corp/app-api/corp/getPageRecord")
    Observable<BaseResponse2<BasePageBean<ApplyRecordBean>>> getApplyRecordEnterprise(@QueryMap Map<String,String> map);
    /**
     * 行业
     * @return
     */
    @GET("api-corp/app-api/corp/getAllIndustry")
    Observable<BaseResponse2<List<IndustryBean>>> getEnterpriseIndustry();
    /**
     * 取消申请
     * @return
     */
    @GET("api-corp/app-api/corp/cancelCreateCompany")
    Observable<BaseResponse2<Object>> cancelApply();
    /**
     * 更新用户头像和昵称
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/user/saveUserInfo")
    Observable<BaseResponse2<Object>> saveUserInfo( @FieldMap Map<String,String> map);
    /**
     * 获取用户数据
     * @return
     */
    @GET("api-ucenter/app-api/user/userInfo")
    Observable<BaseResponse2<PersonalDataBean>> getPersonalData();
    /**
     * 搜索公司
     * @return
     */
    @GET("api-ucenter/app-api/base/getCompanyPageList")
    Observable<BaseResponse2<BasePageBean<CompanyPositionBean>>> searchCompanyByName(@Query("companyName") String companyName,
                                                                                 @Query("pageIndex") String pageIndex,
                                                                                 @Query("pageSize") String pageSize);
    /**
     * 搜索职位
     * @return
     */
    @GET("api-ucenter/app-api/base/getPositionList")
    Observable<BaseResponse2<BasePageBean<CompanyPositionBean>>> searchPositionByName(@Query("positionName") String positionName,
                                                                                   @Query("pageIndex") String pageIndex,
                                                                                   @Query("pageSize") String pageSize);
    /**
     * 更新员工资料
     * @return
     */
    @FormUrlEncoded
    @POST("api-corp/app-api/corp/updateEmployeeInfo")
    Observable<BaseResponse2<Object>> updateEmployeeInfo(@FieldMap Map<String,String> map);

    /**
     * 更换头像
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/user/saveUserHead")
    Observable<BaseResponse2<Object>> updateUserAvatar(@Field("fileId") String fileId);

    /**
     * 获取员工资料
     * @return
     */
    @GET("api-corp/app-api/corp/getEmpInfo")
    Observable<BaseResponse2<CompanyMainPageBean>> getEmpInfo();

    /**
     * 获取员工资料
     * @return
     */
    @GET("api-corp/app-api/corp/getEmployeeInfo")
    Observable<BaseResponse2<EmployeesInforBean>> getEmployeeInfor();

    /**
     * 获取省市区
     * @return
     */
    @GET("api-ucenter/app-api/address/getCityList")
    Observable<BaseResponse2<List<ProvinceBean>>> getProvinceCityData();

    /**
     * 按上级城市编码获取城市列表
     * @param parentCityCode
     * @return
     */
    @GET("api-ucenter/app-api/base/getCityList")
    Observable<BaseResponse2<List<CitySelectBean>>> getCitySelectData(@Query("parentCityCode") String parentCityCode);

    /**
     * 更换手机
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/sms/getModifyPhoneValidateCode")
    Observable<BaseResponse2<Object>> getChangePhoneCode(@Field("appId") String appId,@Field("countryCode") String countryCode);
    /**
     * 更换手机
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/sms/validateModifyPhone")
    Observable<BaseResponse2<Object>> validateOldPhone(@Field("validateCode") String validateCode);
    /**
     * 更换手机
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/sms/getBindNewPhoneValidateCode")
    Observable<BaseResponse2<Object>> getBindNewPhoneCode(@Field("phone") String phone,@Field("appId") String appId,@Field("countryCode") String countryCode);
    /**
     * 更换手机
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/user/modifyPhone")
    Observable<BaseResponse2<Object>> changePhone(@FieldMap Map<String,String> map);
    /**
     * 行业方向
     * @return
     */
    @GET("api-ucenter/app-api/base/getAllIndustryVo")
    Observable<BaseResponse2<List<IndustryBean>>> getIndustryDirection();

    /**
     * 修改隐私设置
     * @return
     */
    @FormUrlEncoded
    @POST("api-ucenter/app-api/user/setPrivacy")
    Observable<BaseResponse2<Object>> setPrivacy(@FieldMap Map<String,String> map);

    /***** 以下是商城 ****/

    /**
     * 首页
     * @param map
     * @return
     */
    @GET("/api-mall/app-api/mall/getGoodsByFrontCategoryOrKeyword")
    Observable<BaseResponse2<BasePageBean<ShopGoods>>> getGoodList(@QueryMap Map<String,String> map);
    /**
     * 更多
     * @param map
     * @return
     */
    @GET("/api-mall/app-api/mall/getMoreGoodsByFrontCategory")
    Observable<BaseResponse2<BasePageBean<ShopGoods>>> getGoodListByFrontCategory(@QueryMap Map<String,String> map);

    /**
     * 购物车列表
     * @return
     */
    @GET("api-mall/app-api/shopping/getCartByGroup")
    Observable<BaseResponse2<ShopCart>> getShopCart();

    /**
     * 点击加入购物车
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/shopping/addGoodsToCart")
    Observable<BaseResponse2<Object>> addGoodsToCart(@FieldMap Map<String,String> map);
    /**
     * 商品分类第一级
     * @return
     */
    @GET("api-mall/app-api/mall/getFirstFrontCategory")
    Observable<BaseResponse2< List<GoodsFirstCategory> > > getGoodsCateGoryFirst();
    /**
     * 商品分类第二三级
     * @return
     */
    @GET("api-mall/app-api/mall/getSecondAndThirdFrontCategory2")
    Observable<BaseResponse2< List<GoodsCategoryData>> > getGoodsCateGorySecondAndThird(@Query("categoryFrontId") int categoryFrontId);

    /**
     * 点击商品详情
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/goods/getGoodsDetail")
    Observable<BaseResponse2<GoodsInfo> > getGoodsDetail(@Field("goodsId") String goodsId);
    /**
    * url: app方法名“api-mall/app-api/goods/getGoodsPriceAndStockByGroupId” 请求方式：GET
    * 获取商品价格规格
    *
    * @return
    */
    @GET("api-mall/app-api/goods/getGoodsPriceAndStockByGroupId")
    Observable<BaseResponse2<GoodSaleStatusBean>> getGoodsPriceAndStatus(@QueryMap Map<String, String> map);

    /**
     * url: app方法名“api-mall/app-api/goods/getGoodsPriceAndStockByGroupId” 请求方式：GET
     * 修改商品数量后再次请求的信息
     *
     * @param groupId 组合id
     * @param num 数量
     * @param flag 立即购买为true，购物车为false
     * @return
     */
    @GET("api-mall/app-api/goods/getGoodsPriceAndStockByGroupId")
    Observable<BaseResponse2<GoodSaleStatusBean>> getGoodsStockByGroupId(@Query("groupId") String groupId, @Query("num")int num, @Query("flag") int flag);


    /**
     * 获取店铺的信息
     * @param shopId
     * @return
     */
    @GET("api-mall/app-api/shop/getShopInfo")
    Observable<BaseResponse2<BusinessShopBean>> getShopInfo(@Query("shopId") String shopId);
    /**
     * 获取商品详情中店铺分组
     *
     * @param shopId
     * @return
     */
    @GET("api-mall/app-api/shop/getShopGroup")
    Observable<BaseResponse2<List<ShopGroupBean>>> getShopCategory(@Query("shopId") String shopId);
    /**
     * 获取店铺商品列表
     *
     * @param shopId
     * @param groupId 分组id
     * @param sort 0按时间，1按销量
     * @return
     */
    @GET("api-mall/app-api/shop/getShopGoodsList")
    Observable<BaseResponse2<BasePageBean<ShopGoods>>> getShopGoodList(@Query("shopId") String shopId, @Query("groupId") String groupId,
                                                                       @Query("sort") int sort,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 删除购物车中的商品
     * @return
     */
    @GET("api-mall/app-api/shopping/removeFromCart")
    Observable<BaseResponse2<Object>> removeGoodsFromCart(@Query("carIds") String carId);

    /**
     * 购物车修改数量
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/shopping/updateShopCarCount")
    Observable<BaseResponse2<Object>> updateShopCartCount(@Field("carId") long carId, @Field("count") int count);
    /**
     * 获取默认地址
     * @return
     */
    @GET("api-mall/app-api/userAddress/getDefaultAddress")
    Observable<BaseResponse2<AddressBean>> getDefaultAddress();

    /**
     * 获取默认地址
     * @return
     */
    @GET("api-ucenter/app-api/address/getDefaultAddress")
    Observable<BaseResponse2<AddressBean>> getDishDefaultReceiver();

    /**
     * 运费
     * @return
     */
    @GET("api-mall/app-api/freight/calculateShipping2")
    Observable<BaseResponse2<List<ShippingPayBean>>> getShippingPayNetword(@Query("listData") String cartIds);  // ?listData=

    /**
     * 点击查看待发货 待收货
     * @return
     */
    @GET("api-mall/app-api/order/getPagingListOfOrder")
    Observable<BaseResponse2<BasePageBean<DataListBean>>> getOrderList(@Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("status") int status);

    /**
     * 查询订单详情
     * @return
     */
    @GET("api-mall/app-api/order/getOrderDetailById")
    Observable<BaseResponse2<DataListBean>> getOrderDetail(@Query("orderId") String orderId);
    /**
     * 取消订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/cancelOrderById")
    Observable<BaseResponse2<Object>> cancelOrder(@Field("orderId") String orderId,@Field("cancelExplain") String cancelExplain);
    /**
     * 用户购买可能喜欢的商品
     * @return
     */
    @GET("api-mall/app-api/common/getUserLike")
    Observable<BaseResponse2<BasePageBean<ShopGoods>>> getUserMayLikeGoods(@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);


    /**
     * 搜索结果获取
     * @return
     */
    @GET("api-mall/app-api/mall/serchGoodAndShopByKeyWord")
    Observable<BaseResponse2<BaseForSearchGoods>> mallSearch(@QueryMap Map<String,String> map);

    /**
     * 清除搜索历史
     * @return
     */
    @GET("api-mall/app-api/common/removeSearchRecord")
    Observable<BaseResponse2<Object>> clearSearchGoodsHistory();

    /**
     * 获取最近搜过的历史和热搜
     * @return
     */
    @GET("api-mall/app-api/common/getUserSearchRecord")
    Observable<BaseResponse2<SearchHistoryAndHot>> fetchSearchGoodsHistoryAndHot();

    /**
     * 确认订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/v2/confirmOrder")
    Observable<BaseResponse2<PayParamBean>> confirmOrder(@Field("orderList")String orderList, @Field("addressId")String addressId);

    /**
     * 确认订单信息，请求地址由调用方传入
     * @param url 请求地址
     * @param map
     * @return
     */
    @GET
    Observable<BaseResponse2<MakeSureOrderBean>> makeSureOrderNetword(@Url String url, @QueryMap Map<String,String> map);

    /**
     * 查看物流
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/LogisticsController/getLogisticsByOrderNo")
    Observable<BaseResponse2<ExpressInfo>> getExpressInfo(@Field("orderNo")String orderNo);
    /**
     * 确认收货
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/confimOrderById")
    Observable<BaseResponse2<Object>> confirmReceiveGood(@Field("orderId") String orderId);
    /**
     * 删除订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/deleteOrderById")
    Observable<BaseResponse2<Object>> deleteOrder(@Field("orderId") String orderId);
    /**
     * 申请退款
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/applyRefund")
    Observable<BaseResponse2<String>> applyRefund(@FieldMap Map<String,String> map);

    /**
     * 查看退款详情
     * @return
     */
    @GET("api-mall/app-api/order/refundDetails")
    Observable<BaseResponse2<RefundDetailBean>> getRefundDetail(@QueryMap Map<String,String> map);
    /**
     * 退款协商记录
     * @return
     */
    @GET("api-mall/app-api/order/viewNegotiationRecord")
    Observable<BaseResponse2<List<RefundRecordList>>> getNegotiationRecord(@QueryMap Map<String,String> map);
    /**
     * 取消退款
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/cancelRefund")
    Observable<BaseResponse2<Object>> cancelRefund(@Field("afterId") String afterId);
    /**
     * 获取可申请金额
     * @return
     */
    @GET("api-mall/app-api/order/getAvailableAmountOfApplication")
    Observable<BaseResponse2<AvailableAmountOfRefund>> getAvailableAmountOfApplication(@Query("ogId") String ogId);
    /**
     * 提醒发货
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/remindOrderById")
    Observable<BaseResponse2<Object>> remindDelivery(@Field("orderId") String orderId);
    /**
     * 退款编辑详情
     * @return
     */
    @GET("api-mall/app-api/order/getGoodsAfterDetail")
    Observable<BaseResponse2<RefundEditBean>> getRefundAfterDetail(@Query("afterId") String afterId);
    /**
     * 延长收货
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/extendReceiving")
    Observable<BaseResponse2<Object>> delayReceive(@Field("orderId") String orderId);
    /**
     * 获取货物是否可售
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/goods/batchJudgeGoodsIsSale")
    Observable<BaseResponse2<List<OrderGoodsBean>> > getGoodAvailable(@Field("dataList") String goodAvailable);

    /**
     * 支付订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-laipay/app-api/pay/v2/gateway")
    Observable<BaseResponse2<Object>> payOrder(@Field("signParams") String tradeNo, @Field("password") String password,
                                           @Field("method") String method, @Field("channel") String userCode);
    /**
     * 去结算前，获取支付参数
     * @return
     */
    @FormUrlEncoded
    @POST("api-mall/app-api/order/v2/getOrderPayParams")
    Observable<BaseResponse2<OrderPayParam>> getOrderPayParam(@Field("orderIds") String orderId);
    /**
     * 获取支付结果
     * @return
     */
    @FormUrlEncoded
    @POST("api-laipay/app-api/pay/v2/gateway")
    Observable<BaseResponse2<GatewayBean>> checkPayOrder(@Field("signParams") String tradeNo, @Field("method") String userCode);
    /**
     * 获取支付账户状态
     * @return
     */
    @GET("api-laipay/app-api/account/getLaipayStatus")
    Observable<BaseResponse2<ValidationOrderBean>> getPayStatus();
    /**
     * 获取余额信息
     * @return
     */
    @GET("api-laipay/app-api/account/getLaipayAccountFund")
    Observable<BaseResponse2<BalanceBean>> getUserIntegralAccount();
    /**
     * 获取员工余额流水
     * @return
     */
    @GET("api-laipay/app-api/corp/getEmpTransferRecord")
    Observable<BaseResponse2<BasePageBean<StaffCoinRecord>>> getStaffCoinRecord(@Query("userId") String userId,@Query("pageIndex") String pageIndex,@Query("pageSize") String pageSize);

    /**
     * 创建企业转账支付订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-laipay/app-api/corp/createCorpTransferPayOrder")
    Observable<BaseResponse2<NewCorpPayOrderBean>> CreateCorpTransferPayOrder(@FieldMap Map<String, String> map);

    /**
     * 企业转账支付
     * @return
     */
    @FormUrlEncoded
    @POST("api-laipay/app-api/corp/corpTransferPay")
    Observable<BaseResponse2<PayCropResultBean>> CorpTransferPay(@Field("tradeNo") String tradeNo,@Field("password") String password);
    /**
     * 校验企业转账信息
     * @return
     */
    @FormUrlEncoded
    @POST("api-laipay/app-api/corp/checkCorpTransferInfo")
    Observable<BaseResponse2<ValidationOrderBean>> checkCorpTransferInfo(@Field("tradeNo") String tradeNo);


    /**
     * 获取余额流水分页
     * @return
     */
    @GET("api-laipay/app-api/account/getLaipayBalanceRecord")
    Observable<BaseResponse2<BasePageBean<BalanceRecord>>> getBalanceRecord(@QueryMap Map<String,String> map);

    /**
     * 获取流水详情
     * @return
     */
    @GET("api-corp/app-api/corp/getCorpTransferUserList")
    Observable<BaseResponse2<CropRecordDetailBean>> getRecordStaff(@Query("tradeNo") String tradeNo);

    /**
     * 获取企业余额
     * @return
     */
    @GET("api-laipay/app-api/account/getCorpLaipayAccountFund")
    Observable<BaseResponse2<BalanceBean>> getCropBalance();
    /**
     * 获取企业余额流水分页
     * @return
     */
    @GET("api-laipay/app-api/account/getCorpLaipayBalanceRecord")
    Observable<BaseResponse2<BasePageBean<BalanceRecord>>> getCropBalanceRecord(@QueryMap Map<String, String> map);
    /**
     * 评论帖子
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/comment")
    Observable<BaseResponse2<DynamicComment>> comment(@FieldMap Map<String,String> map);

    /**
     * 查询二级评论
     * @return
     */
    @GET("api-moment/app-api/user/getCommentByComment")
    Observable<BaseResponse2<BasePageBean<DynamicComment>>> getSubComment(@Query("commentId") String commentId,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 推荐动态
     * @return
     */
    @GET("api-moment/app-api/moments/getRecommendDynamic")
    Observable<BaseResponse2<BasePageBean<DynamicBean>>> getRecommendDynamic(@Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("timestamp") String timestamp);

    /**
     * 不再推荐该动态
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/disincline")
    Observable<BaseResponse2<Object>> removeRecommendDynamic(@Field("dynId") String dynId);

    /**
     * 用户信息
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/getUserInfo")
    Observable<BaseResponse2<PersonalInforBean>> userInfo(@Field("userId") String userId);
    /**
     * 用户主页
     * @return
     */
    @FormUrlEncoded
    @POST("/api-moment/app-api/user/getUserMomDynamic")
    Observable<BaseResponse2<MineTopicBean>> getUserDyList(@FieldMap Map<String,String> map);
    /**
     * 用户粉丝
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/getUserFans")
    Observable<BaseResponse2<BasePageBean<Friend>>> getUserFans(@Field("userId") String userId,
                                                                @Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize);

    /**
     * 用户主页关注
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/setAttentionUser")
    Observable<BaseResponse2<UserAttentionBean>> userFollow(@FieldMap Map<String,String> map);
    /**
     * 主题关注
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/moments/setAttentionTopic")
    Observable<BaseResponse2<TopicAttentionBean>> topicFollow(@FieldMap Map<String,String> map);
    /**
     * 动态点赞
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/moments/setMomentsGood")
    Observable<BaseResponse2<Object>> dyLike(@FieldMap Map<String,String> map);
    /**
     * 删除动态
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/moments/deleteDynamic")
    Observable<BaseResponse2<Object>> deleteDynamic(@Field("dynId") String dynId);
    /**
     * 评论点赞
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/setCommentGood")
    Observable<BaseResponse2<Object>> likeDynamicComment(@Field("commentId") String commentId,@Field("flag") String flag);
    /**
     * 获取聊天权限
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/privateMsg")
    Observable<BaseResponse2<ChatPermissionBean>> chatPermission(@Field("userId") String userId);
    /**
     * 主题
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/moments/getTopic")
    Observable<BaseResponse2<BasePageBean<TopicItem>>> getTopic(@Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize);

    /**
     * 动态详情
     * @return
     */
    @GET("api-moment/app-api/moments/getMomentsDetail")
    Observable<BaseResponse2<DynamicBean>> getDynamicDetail(@Query("dynId") String dynId);

    /**
     * Overloads getDynamicDetail on the same path and result type, adding the author's id as a
     * second query parameter. Retrofit treats each overload as a separate method, so both can
     * coexist. A null Query value is left out of the URL. Passing dynId "12" with a null dynUserId
     * therefore sends only dynId=12, the same request as the one-argument form. A non-null
     * dynUserId "7" sends dynId=12&dynUserId=7.
     */
    @GET("api-moment/app-api/moments/getMomentsDetail")
    Observable<BaseResponse2<DynamicBean>> getDynamicDetail(@Query("dynId") String dynId,@Query("dynUserId") String dynUserId);
    /**
     * 用户主页关注
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/getAttentionUser")
    Observable<BaseResponse2<BasePageBean<Friend>>> getUserFollowed(@Field("userId") String userId,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize);
    /**
     * 查询在关注里搜索
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/searchAttentionUser")
    Observable<BaseResponse2<BasePageBean<Friend>>> searchInFollowedUser(@Field("keyWord") String keyWord,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize);
    /**
     * 动态评论列表
     * @return
     */
    @GET("api-moment/app-api/user/getComment")
    Observable<BaseResponse2<BasePageBean<DynamicComment>>> getDynamicComment(@Query("dynId") String dynId,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize);
    /**
     * 我关注的话题
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/getMyTopic")
    Observable<BaseResponse2<BasePageBean<TopicItem>>> getFollowedTopic(@Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize);
    /**
     * 话题详情
     * @return
     */
    @GET("/api-moment/app-api/moments/getTopicDetail")
    Observable<BaseResponse2<TopicDetailsBean>> getTopicDetail(@Query("topicId") String topicId);

    /**
     * 话题下的动态列表
     * @return
     */
    @GET("/api-moment/app-api/moments/getTopicMoments")
    Observable<BaseResponse2<MineTopicBean>> getTopicDyList(@QueryMap Map<String,String> map);
    /**
     * 获取未读消息
     * @return
     */
    @GET("api-moment/app-api/user/getUnreadNum")
    Observable<BaseResponse2<MsgCount>> getUnreadMessageCount();
    /**
     * 获取粉丝
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/getMyUserFans")
    Observable<BaseResponse2<BasePageBean<Friend>>> getMyFans(@Field("userId") String userId,
                                                              @Field("pageIndex") int pageIndex,
                                                              @Field("pageSize") int pageSize);
    /**
     * 举报用户
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/tipOffUser")
    Observable<BaseResponse2<Object>> tipOffUser(@Field("userId") String userId);
    /**
     * 加入黑名单
     * @return
     */
    @FormUrlEncoded
    @POST("api-moment/app-api/user/setToBlack")
    Observable<BaseResponse2<Object>> addToBlack(@FieldMap Map<String,String> map);
    /**
     * 获取推荐用户
     * @return
     */
    @GET("api-moment/app-api/moments/getMoreRecommendUser")
    Observable<BaseResponse2<BasePageBean<RecommendItem>>> getCircleRecommendUser(@Query("pageIndex") int pageIndex,
                                                                            @Query("pageSize") int pageSize);
    /**
     * 热门话题
     * @return
     */
    @GET("api-moment/app-api/moments/hotTopic")
    Observable<BaseResponse2<BasePageBean<HomeTopic>>> getHotTopic(@Query("flag") int size);

    /**
     * 获取用户圈子动态关注数据
     * @return
     */
    @GET("api-moment/app-api/moments/getDynamicOfMyAttention")
    Observable<BaseResponse2<CircleAttention>> getCircleAttention(@Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("timestamp") String timestamp);
















    /****************************餐饮的接口*******************************/
    /**
     * 外卖专区
     * @return
     */
    @GET("api-dish/app-api/dishOrder/getPagingListOfDishes")
    Observable<BaseResponse2<BasePageBean<DeliveryOrder> > > getDishOrderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 查询外卖订单详情
     * @param orderId
     * @return
     */
    @GET("api-dish/app-api/dishOrder/getDishesDetail")
    Observable<BaseResponse2<DeliveryOrder>> getDishOrderDetail(@Query("orderId") String orderId);
    /**
     * 取消订单
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api-dish/app-api/dishOrder/cancleOrder")
    Observable<BaseResponse2<Object>> cancelDishOrder(@Field("orderId") String orderId);
    /**
     * 确认订单
     * @return
     */
    @FormUrlEncoded
    @POST("api-dish/app-api/dishOrder/confirmOrder")
    Observable<BaseResponse2<DishConfirmPayResult>> confirmDishPay(@FieldMap Map<String,Object> map);
    /**
     * 确认收货
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api-dish/app-api/dishOrder/receiptOrder")
    Observable<BaseResponse2<Object>> confirmDishReceive(@Field("orderId") String orderId);
    /**
     * 删除订单
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api-dish/app-api/dishOrder/deleteOrder")
    Observable<BaseResponse2<Object>> deleteDishOrder(@Field("orderId") String orderId);
    /**
     * 查询外卖的店铺信息
     * @param shopId 平台id
     * @return
     */
    @GET("api-dish/app-api/shop/getShopIndex")
    Observable<BaseResponse2<DeliveryShop>> getDishShopInfo(@Query("shopId") String shopId);


    /*****医疗产品******/
    /**
     * 产品详情
     * @param productId
     * @return
     */
    @GET("api-medical/app-api/medical/getProductDetail")
    Observable<BaseResponse2<ProductDetailBean>> medicalProductDetail(@Query("productId") String productId);
    /*****旅游产品******/
    /**
     * 产品详情
     * @param productId
     * @return
     */
    @GET("api-tour/app-api/tourProduct/getProductDetail")
    Observable<BaseResponse2<ProductDetailBean>> tourProductDetail(@Query("productId") String productId);

    /**
     * 产品支付结算
     * @param orderIds
     * @return
     */
    @GET("api-tour/app-api/order/getOrderPayParams")
    Observable<BaseResponse2<OrderPayParams>> tourOrderPayParams(@Query("orderIds") String orderIds);

    /*****体检产品******/
    /**
     * 产品支付结算
     * @param orderIds
     * @return
     */
    @GET("api-health/app-api/order/getOrderPayParams")
    Observable<BaseResponse2<OrderPayParams>> healthOrderPayParams(@Query("orderIds") String orderIds);

    /*****职前培训******/
    /**
     * 产品详情
     * @param productId
     * @return
     */
    @GET("api-training/app-api/trainProduct/getProductDetail")
    Observable<BaseResponse2<ProductDetailBean>> trainProductDetail(@Query("productId") String productId);

    /**
     * 产品支付结算
     * @param orderIds
     * @return
     */
    @GET("api-training/app-api/order/getOrderPayParams")
    Observable<BaseResponse2<OrderPayParams>> trainingOrderPayParams(@Query("orderIds") String orderIds);
}

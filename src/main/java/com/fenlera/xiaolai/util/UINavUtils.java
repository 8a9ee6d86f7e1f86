/*
 * Builds explicit Intents for the app's screens and starts them, with one static helper per
 * destination and at most one activity started per call. A helper does one of three things: it
 * puts extras under string keys that the target must read with exactly the same literal, it asks
 * the target's own newIntent factory for the Intent, or it fills a Bundle and passes it to
 * navToActivity. Helpers that take an Activity or Fragment and call startActivityForResult pair
 * the screen with a request code, which comes from Constants, a target class constant, a literal
 * or the caller; the caller's onActivityResult must match that code. The class has no fields, so
 * calls share no state. A few helpers also add task flags or record a StatisticManager event.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PlantContentBean;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.CategoryGoodsListActivity;
import com.fenlera.xiaolai.ui.circle.cityselect.CitySelectActivity;
import com.fenlera.xiaolai.ui.circle.deliveryaddress.DeliveryAddressActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicCommentDetailActivity;
import com.fenlera.xiaolai.ui.circle.dynamic.DynamicDetailActivity;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.AddressDescriptionActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.ForwardingActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.LifeCircleImageAdapter;
import com.fenlera.xiaolai.ui.circle.lifecircle.PersonalDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SearchActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SearchResultActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SingleTopicActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.CompanyNameActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.IndustryDirectionActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.MoreIndustryActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.PerfectInformationActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.PositionNameActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.AboutUsActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.AccountManagementActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.BindPhoneActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.BlacklistActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.EditNicknameActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.EnterpriseInActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.FeedBackActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.IndividualitySignatureActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineDynamicsActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineSearchActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineTopicActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.NotificationSettingActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalDataActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PersonalIntegralActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.PrivacySettingActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.SettingActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.ValidationPhoneActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.WebActivity;
import com.fenlera.xiaolai.ui.circle.personalcenter.WebActivity2;
import com.fenlera.xiaolai.ui.circle.personalcenter.WhetherPublicActivity;
import com.fenlera.xiaolai.ui.circle.publishcircle.PublishCircleActivity;
import com.fenlera.xiaolai.ui.commonweb.CommonWebActivity;
import com.fenlera.xiaolai.ui.company.CompanyManagerActivity;
import com.fenlera.xiaolai.ui.company.JoinMessageActivity;
import com.fenlera.xiaolai.ui.company.SearchStaffActivity;
import com.fenlera.xiaolai.ui.company.SendCoinDetailsActivity;
import com.fenlera.xiaolai.ui.company.SendCoinToSingleActivity;
import com.fenlera.xiaolai.ui.company.StaffCoinRecordsActivity;
import com.fenlera.xiaolai.ui.company.StaffListActivity;
import com.fenlera.xiaolai.ui.company.StaffProfileActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryListActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderConfirmActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.ApplyRecordActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CancelApplyActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.CompanyStatusActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.DistributionConfirmActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EditInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseCreateActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseInformationActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.EnterpriseIntroductionActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.IntegralDistributionActivity;
import com.fenlera.xiaolai.ui.imagepreviewgallery.ImagePreviewGalleryActivity;
import com.fenlera.xiaolai.ui.login.ForgetPasswordActivity;
import com.fenlera.xiaolai.ui.login.LoginComplexActivity;
import com.fenlera.xiaolai.ui.login.RegisterFinishActivity;
import com.fenlera.xiaolai.ui.login.RegistrationActivity;
import com.fenlera.xiaolai.ui.login.UpdateActivity;
import com.fenlera.xiaolai.ui.mall.Integralmall.ApplyRefundActivity;
import com.fenlera.xiaolai.ui.mall.Integralmall.CancelOperationActivity;
import com.fenlera.xiaolai.ui.mall.businessshop2.BusinessShopActivity;
import com.fenlera.xiaolai.ui.mall.comment.CommentsActivity;
import com.fenlera.xiaolai.ui.mall.commentgoods.CommentGoodsActivity;
import com.fenlera.xiaolai.ui.mall.editdeliveryaddress.EditDeliveryAddressActivity;
import com.fenlera.xiaolai.ui.mall.goodsinfo.GoodsInfoActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ConsultativeRecordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ExpressActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureOrderActivity2;
import com.fenlera.xiaolai.ui.mall.mallorder.MineIntegralActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.OnceAgainSettingPasswordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.OrderCenterActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.OrderResultActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.RefundDetailsActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.SettingPayPasswordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.ValidationPayPasswordActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.order.MallOrderDetailActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.refund.OrderApplyRefundActivity;
import com.fenlera.xiaolai.ui.mall.mallrecommend.MallRecommendActivity;
import com.fenlera.xiaolai.ui.mall.paymentlist.PaymentListActivity;
import com.fenlera.xiaolai.ui.mall.plantcommunity.PlantArticleDetailActivity;
import com.fenlera.xiaolai.ui.mall.plantcommunity.PlantCommunityActivity;
import com.fenlera.xiaolai.ui.mall.publishcomments.PublicationEvaluationActivity;
import com.fenlera.xiaolai.ui.mall.searchgoods.SearchGoodsActivity;
import com.fenlera.xiaolai.ui.selectaddress.SelectAddressActivity;
import com.fenlera.xiaolai.ui.mall.selectcity.CityActivity;
import com.fenlera.xiaolai.ui.mall.shopcategory.ShopCategoryActivity;
import com.fenlera.xiaolai.ui.mall.shopdetails.ShopDetailsActivity;
import com.fenlera.xiaolai.ui.mall.shopdetails.ShopInfoActivity;
import com.fenlera.xiaolai.ui.mall.shoppingcart.ShoppingCartActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalEDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalExaminationListActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalSearchActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalShopDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.MedicalShopPhotoActivity;
import com.fenlera.xiaolai.ui.medicalexamination.ShowMapActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderDetailActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderListActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.OrderSuccessActivity;
import com.fenlera.xiaolai.ui.message.CommentMessageActivity;
import com.fenlera.xiaolai.ui.message.CommentReplyActivity;
import com.fenlera.xiaolai.ui.message.PraiseMessageActivity;
import com.fenlera.xiaolai.ui.message.ShareMessageActivity;
import com.fenlera.xiaolai.ui.postwish.PostWishActivity;
import com.fenlera.xiaolai.ui.training.TrainingDetailsActivity;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderActivity2;
import com.fenlera.xiaolai.ui.wishdetails.WishDetailsActivity;
import com.fenlera.xiaolai.ui.wishwall.WishListActivity;
import com.fenlera.xiaolai.widget.preview.ImageGalleryActivity;
import com.fenlera.xiaolai.widget.preview.ImageGalleryActivity2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UINavUtils {

    public static void gotoForgetPasswordActivity(Context context){
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates with firstLogin false, so the login screen gets the "firstLogin" extra set to
     * false, exactly as if the caller had passed it.
     */
    public static void gotoLoginActivity(Context context){
        gotoLoginActivity(context, false);
    }

    /**
     * Puts firstLogin under "firstLogin". An Application context has no task of its own to start
     * into, so NEW_TASK is added in that case; a start from such a context without that flag is
     * generally rejected by the platform.
     */
    public static void gotoLoginActivity(Context context, boolean firstLogin){
        LogUtils.d("LoginActivity", "login");
        Intent intent = new Intent(context, LoginComplexActivity.class);
        intent.putExtra("firstLogin", firstLogin);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With CLEAR_TOP and SINGLE_TOP together, if a login screen already sits in the task,
        // every activity above it is finished. That instance then receives this Intent through
        // onNewIntent, and no second login screen is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * This helper and gotoMoreIndustryActivity both pass the current industry text under
     * "TVINDUSTRY" and the int flag under "ISNOENTERPRISE", so the two industry screens read the
     * same keys.
     */
    public static void gotoIndustryDirectionActivity(Activity activity, String tvIndustry, int isNoEnterprise){
        Intent intent = new Intent(activity, IndustryDirectionActivity.class);
        intent.putExtra("TVINDUSTRY",tvIndustry);
        intent.putExtra("ISNOENTERPRISE",isNoEnterprise);
        activity.startActivity(intent);
    }

    /**
     * UpdateActivity.newIntent takes no Context, so the context here is used only to start the
     * returned Intent; url and isForceUpdate reach the screen only through that factory.
     */
    public static void gotoUpdate(Context context, String url, boolean isForceUpdate){
        context.startActivity(UpdateActivity.newIntent(url, isForceUpdate));
    }

    public static void gotoCircleSearchActivity(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        // The event is recorded after startActivity returns, so a start that throws records no
        // search click.
        StatisticManager.onStatisticEvent("Click_LifeCircle_Search");
    }

    public static void gotoPlantCommunityActivity(Context context){
        Intent intent = new Intent(context, PlantCommunityActivity.class);
        context.startActivity(intent);
    }

    /**
     * The keys are MallRecommendActivity's own CLASSID and TITLE constants rather than literals,
     * so the sender and the receiver cannot drift apart if a key changes.
     */
    public static void gotoMallRecommendActivity(Context context, String classId, String title){
        Intent intent = new Intent(context, MallRecommendActivity.class);
        intent.putExtra(MallRecommendActivity.CLASSID, classId);
        intent.putExtra(MallRecommendActivity.TITLE, title);
        context.startActivity(intent);
    }

    /**
     * searchContent goes under "SEARCHCONTENT" and the int selector under "USERCONTENTSELECT". The
     * receiver must read both with these exact upper-case keys.
     */
    public static void gotoSearchResultActivity(Context context, String searchContent, int userContentSelect){
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("SEARCHCONTENT",searchContent);
        intent.putExtra("USERCONTENTSELECT",userContentSelect);
        context.startActivity(intent);
    }

    /**
     * Whatever string is passed as type is stored under the "TOPICID" key.
     */
    public static void gotoSingleTopicActivity(Context context, String type){
        Intent intent = new Intent(context, SingleTopicActivity.class);
        intent.putExtra("TOPICID",type);
        context.startActivity(intent);
    }

    @Deprecated
    public static void gotoPerfectInformationActivity(Context context){
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoRegisterFinishActivity(Context context){
        Intent intent = new Intent(context, RegisterFinishActivity.class);
        context.startActivity(intent);
    }

    /**
     * The list is cast to Serializable, so the runtime list must implement it, as ArrayList does,
     * or the cast throws ClassCastException. Each ChildListBean must also be serializable, or
     * writing the extras fails when the Intent is marshalled.
     */
    public static void gotoMoreIndustryActivity(Context context, List<IndustryBean.ChildListBean>  moreList, String tvIndustry, String title, int isNoEnterprise){
        Intent intent = new Intent(context, MoreIndustryActivity.class);
        intent.putExtra("MORE_LIST", (Serializable) moreList);
        intent.putExtra("TVINDUSTRY", tvIndustry);
        intent.putExtra("MORE_TITLE",title);
        intent.putExtra("ISNOENTERPRISE",isNoEnterprise);
        context.startActivity(intent);
    }


    /**
     * viewType travels under "VIEWTYPE", the same key that the two pay-password helpers below use.
     * One int can therefore follow the flow through validation, setting and confirmation.
     */
    public static void gotoValidationPayPasswordActivity(Context context, int viewType){
        Intent intent = new Intent(context, ValidationPayPasswordActivity.class);
        intent.putExtra("VIEWTYPE", viewType);
        context.startActivity(intent);
    }

    /**
     * Carries the first-entered password ("FILLBLANKPASSWORD") and the verification value
     * ("VERIFICATION") forward, so the confirmation screen can compare and submit them without
     * asking again.
     */
    public static void gotoOnceAgainSettingPasswordActivity(Context context, int viewType, String fillBlankPassword, String verification){
        Intent intent = new Intent(context, OnceAgainSettingPasswordActivity.class);
        intent.putExtra("VIEWTYPE", viewType);
        intent.putExtra("FILLBLANKPASSWORD", fillBlankPassword);
        intent.putExtra("VERIFICATION", verification);
        context.startActivity(intent);
    }

    public static void gotoSettingPayPasswordActivity(Context context, int viewType, String verification){
        Intent intent = new Intent(context, SettingPayPasswordActivity.class);
        intent.putExtra("VIEWTYPE", viewType);
        intent.putExtra("VERIFICATION", verification);
        context.startActivity(intent);
    }

    /**
     * mResultId goes under "RESULTID" and orderIds under the singular "ORDERID" key. That key
     * holds whatever string of ids the caller built.
     */
    public static void gotoOrderResultActivity(Context context, int mResultId, String orderIds){
        Intent intent = new Intent(context, OrderResultActivity.class);
        intent.putExtra("RESULTID", mResultId);
        intent.putExtra("ORDERID", orderIds);
        context.startActivity(intent);
    }

    /**
     * The int under "INTEGRALSTATUS" is read by MineIntegralActivity. gotoIntegralActivity below
     * opens a different screen, PersonalIntegralActivity.
     */
    public static void gotoMineIntegralActivity(Context context, int type){
        Intent intent = new Intent(context, MineIntegralActivity.class);
        intent.putExtra("INTEGRALSTATUS", type);
        context.startActivity(intent);
    }

    /**
     * isCp travels as a boolean, so the receiver must read "INTEGRAL_USER_CP" with
     * getBooleanExtra; reading it as an int gives the default value.
     */
    public static void gotoIntegralActivity(Context context, boolean isCp){
        Intent intent = new Intent(context, PersonalIntegralActivity.class);
        intent.putExtra("INTEGRAL_USER_CP",isCp);
        context.startActivity(intent);
    }

    public static void gotoRefundDetailsActivity(Context context, OrderGoodsBean orderGoods){
        Intent intent = new Intent(context, RefundDetailsActivity.class);
        // The explicit cast selects putExtra's Parcelable overload. An OrderGoodsBean that did not
        // implement Parcelable would fail this cast with ClassCastException before anything
        // starts.
        intent.putExtra("EXTRA_ORDER_GOOD", (Parcelable) orderGoods);
        context.startActivity(intent);
    }

    /**
     * ORDER_ID and SAVED_ORDER_GOODS are the same keys that gotoCommentGoodsActivity uses. The
     * goods list is cast to Serializable, so it must be a serializable List such as ArrayList.
     */
    public static void gotoPublicationEvaluationActivity(Context context, String orderId, String shopId, List<OrderGoodsBean> orderGoodsBeans){
        Intent intent = new Intent(context, PublicationEvaluationActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("SAVED_ORDER_GOODS", (Serializable) orderGoodsBeans);
        context.startActivity(intent);
    }

    public static void gotoConsultativeRecordActivity(Context context, OrderGoodsBean orderGoodsBean){
        // ConsultativeRecordActivity.newIntent chooses the extras. This helper only forwards the
        // bean and starts the result.
        Intent intent = ConsultativeRecordActivity.newIntent(orderGoodsBean);
        context.startActivity(intent);
    }

    public static void gotoMallOrderDetailsActivity(Context context, String orderId){
        // The order id is handed to MallOrderDetailActivity.newIntent as a String; the
        // medical-order helper navToMEOrderDetail uses an int id instead.
        Intent intent = MallOrderDetailActivity.newIntent(orderId);
        context.startActivity(intent);
    }

    /**
     * dataType goes under "PAGESTATIC", id under "GOODSID" and the bean under "MDATALIST". This
     * helper and gotoApplyRefundActivity share REQUEST_ORDER_STATUS, so the caller's
     * onActivityResult cannot tell from the code alone which of the two screens returned.
     */
    public static void gotoCancelOperationActivity(Activity activity, int dataType, String id, DataListBean dataListBean) {
        Intent intent = new Intent(activity, CancelOperationActivity.class);
        intent.putExtra("PAGESTATIC", dataType);
        intent.putExtra("GOODSID", id);
        intent.putExtra("MDATALIST", dataListBean);
        activity.startActivityForResult(intent, Constants.REQUEST_ORDER_STATUS);
    }

    /**
     * Sends only the order bean under "MDATALIST", the key CancelOperationActivity also reads, and
     * shares that screen's request code.
     */
    public static void gotoApplyRefundActivity(Activity activity, DataListBean dataListBean) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("MDATALIST", dataListBean);
        activity.startActivityForResult(intent, Constants.REQUEST_ORDER_STATUS);
    }

    public static void gotoShopInfoActivity(Context context, String shopId) {
        Intent intent = new Intent(context, ShopInfoActivity.class);
        // The key is the lower-case "shop_info_id"; navToShopDetailsActivity and the medical shop
        // helper use "shopId" and "shop_id", so each target reads its own spelling.
        intent.putExtra("shop_info_id", shopId);
        context.startActivity(intent);
    }

    public static void gotoOrderCenterActivity1(Context context){
        Intent intent = new Intent(context, OrderCenterActivity.class);
        // CLEAR_TOP without SINGLE_TOP means that under the standard launch mode an
        // OrderCenterActivity already in the task is finished along with everything above it, and
        // a fresh one is created, so the order list reloads. gotoOrderCenterActivity below only
        // pushes another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void gotoOrderCenterActivity(Context context){
        Intent intent = new Intent(context, OrderCenterActivity.class);
        context.startActivity(intent);
    }

    public static void gotoBusinessShopActivity(Context context, String shopId) {
       // BusinessShopActivity.newIntent builds the Intent from shopId alone.
       Intent intent = BusinessShopActivity.newIntent(shopId);
       context.startActivity(intent);
    }

    public static void gotoCommentsActivity(Context context, String goodsId) {
        Intent intent = new Intent(context,CommentsActivity.class);
        // Stores the goods id under "goods_id", while GoodsInfoActivity reads "goodsId".
        intent.putExtra("goods_id",goodsId);
        context.startActivity(intent);
    }

    public static void gotoCommentGoodsActivity(Context context, String orderId, List<OrderGoodsBean> goods) {
        Intent intent = new Intent(context, CommentGoodsActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        // The goods list is cast to Serializable like in gotoPublicationEvaluationActivity, with
        // the same ORDER_ID and SAVED_ORDER_GOODS keys.
        intent.putExtra("SAVED_ORDER_GOODS",(Serializable) goods);
        context.startActivity(intent);
    }

    public static void gotoEnterpriseCreateActivity(Context context) {
        Intent intent = new Intent(context, EnterpriseCreateActivity.class);
        context.startActivity(intent);
    }

    public static void gotoCompanyManagerActivityClearTop(Context context) {
        Intent intent = new Intent(context, CompanyManagerActivity.class);
        // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP without SINGLE_TOP
        // finishes any existing CompanyManagerActivity and the screens above it, and a new
        // instance is created instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void gotoEnterpriseInformationActivity(Context context) {
        Intent intent = new Intent(context, EnterpriseInformationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoJoinMessageActivity(Context context) {
        // JoinMessageActivity.newIntent takes no arguments, so the screen starts with no data from
        // the caller.
        Intent intent = JoinMessageActivity.newIntent();
        context.startActivity(intent);
    }

    public static void gotoEnterpriseResultActivity(Context context, int status, int type) {
        Intent intent = null;
        // type selects the state: 1 maps to CREATE_COMPANY_APPLIED and 2 to JOIN_COMPANY_APPLIED.
        // Any other value, for example 3 or 0, leaves intent null.
        if (type == 1) {
            intent = CompanyStatusActivity.newIntent(CompanyStatusActivity.CompanyStatus.CREATE_COMPANY_APPLIED);
        } else if (type == 2) {
            intent = CompanyStatusActivity.newIntent(CompanyStatusActivity.CompanyStatus.JOIN_COMPANY_APPLIED);
        }
        // When no state matched, nothing is started and no error is reported.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void gotoCancelApplyActivity(Context context, int resultId, int isCreateJoin) {
        // resultId goes under "RESULTID" and isCreateJoin under "ISCREATEJOIN", both ints.
        Intent intent = new Intent(context, CancelApplyActivity.class);
        intent.putExtra("RESULTID", resultId);
        intent.putExtra("ISCREATEJOIN", isCreateJoin);
        context.startActivity(intent);
    }

    public static void gotoApplyRecordActivity(Context context) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        context.startActivity(intent);
    }

    public static void gotoEnterpriseIntroductionActivity(Activity activity, String introduction) {
        Intent intent = new Intent(activity, EnterpriseIntroductionActivity.class);
        intent.putExtra("INTRODUCTION", introduction);
        // The request code is EnterpriseInformationActivity.REQUEST_ENTERPRISE_DETAILS. The result
        // goes to the passed activity's onActivityResult, which must compare against that
        // constant.
        activity.startActivityForResult(intent, EnterpriseInformationActivity.REQUEST_ENTERPRISE_DETAILS);
    }

    public static void gotoIntegralDistributionActivity(Context context) {
        Intent intent = new Intent(context, IntegralDistributionActivity.class);
        context.startActivity(intent);
    }

    public static void gotoCreationApplicationActivity(Context context) {
        // CompanyStatusActivity serves several flows. This helper opens it with NO_COMPANY,
        // gotoSendCoinResultActivity with SEND_COIN, and gotoEnterpriseResultActivity with the two
        // applied states.
        Intent intent = CompanyStatusActivity.newIntent(CompanyStatusActivity.CompanyStatus.NO_COMPANY);
        context.startActivity(intent);
    }

    public static void gotoCompanyInformationActivity(Context context, String compId, int identity) {
        // compId and the int identity reach the screen only through
        // CompanyInformationActivity.newIntent.
        Intent intent = CompanyInformationActivity.newIntent(compId, identity);
        context.startActivity(intent);
    }

    public static void gotoEditInformationActivity(Context context, String compId, int justId, String compName) {
        // justId is stored under the key "ISNOJION" as spelled, so a receiver reading any other
        // spelling gets the default 0.
        Intent intent = new Intent(context, EditInformationActivity.class);
        intent.putExtra("COMPID",compId);
        intent.putExtra("ISNOJION",justId);
        intent.putExtra("COMPANY_NAME",compName);
        context.startActivity(intent);
    }

    public static void gotoSendCoinResultActivity(Context context) {
        Intent intent = CompanyStatusActivity.newIntent(CompanyStatusActivity.CompanyStatus.SEND_COIN);
        context.startActivity(intent);
    }

    public static void gotoSendCoinToSingleActivity(Context context, StaffInfo staffInfo) {
        Intent intent = new Intent(context, SendCoinToSingleActivity.class);
        // StaffInfo travels as a single Parcelable extra. gotoDistributionConfirmActivity relies
        // on the same type through putParcelableArrayListExtra, whose bound accepts only
        // Parcelable elements.
        intent.putExtra("STAFFINFO", staffInfo);
        context.startActivity(intent);
    }

    public static void gotoTrainingDetailsActivity(Context context, String productId, String imgUrl, String name) {
        // The product id is keyed "PRODUCTID" with no underscore, whereas navToMEDetail uses
        // "PRODUCT_ID". Each target reads its own spelling.
        Intent intent = new Intent(context, TrainingDetailsActivity.class);
        intent.putExtra("PRODUCTID",productId);
        intent.putExtra("IMG_URL",imgUrl);
        intent.putExtra("NAME",name);
        context.startActivity(intent);
    }

    public static void gotoDistributionConfirmActivity(Context context, ArrayList<StaffInfo> staffInfos,
                                                       String integralNum, double oneselfIntegral) {
        Intent intent = new Intent(context, DistributionConfirmActivity.class);
        // The list goes under "EMPLOYEESBEAN", integralNum as a String under "TOTAL" and
        // oneselfIntegral as a double under "AVERAGE". The receiver must use getStringExtra and
        // getDoubleExtra to match, since a getter of another type returns its default.
        intent.putParcelableArrayListExtra("EMPLOYEESBEAN",staffInfos);
        intent.putExtra("TOTAL", integralNum);
        intent.putExtra("AVERAGE", oneselfIntegral);
        context.startActivity(intent);
    }

    public static void navToMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK and CLEAR_TASK empty the task before MainActivity starts, so it becomes the
        // only activity in that task. NEW_TASK also lets this helper run from any Context. With
        // the task cleared, the CLEAR_TOP and SINGLE_TOP added next still lead to a fresh
        // MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void gotoMainActivity(Context context) {
        // No flags are set, so under the standard launch mode each call pushes another
        // MainActivity. The Intent is the same as in navToMainActivityNoFlag.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void gotoRegistrationActivity(Context context) {
        context.startActivity(new Intent(context, RegistrationActivity.class));
    }

    public static void navToMainActivityNoFlag(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void navToMainActivity(Context context, Intent nav) {
        Intent intent = new Intent(context, MainActivity.class);
        // putExtras(Intent) copies every extra of nav but not its action, data or component.
        // Because of CLEAR_TOP and SINGLE_TOP, an existing MainActivity receives these extras in
        // onNewIntent, so it must read them there as well as in onCreate.
        intent.putExtras(nav);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void navToMainActivity(Context context, int navType) {
        Intent intent = new Intent(context, MainActivity.class);
        // navType goes under "navType" with the same flags, so a MainActivity already in the task
        // gets the value through onNewIntent, not through a recreated activity.
        intent.putExtra("navType", navType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void gotoAccountManagementActivity(Context context) {
        Intent intent = new Intent(context, AccountManagementActivity.class);
        context.startActivity(intent);
    }
    public static void gotoValidationPhoneActivity(Context context) {
        Intent intent = new Intent(context, ValidationPhoneActivity.class);
        context.startActivity(intent);
    }

    public static void gotoBindPhoneActivity(Context context, String code) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // The code string is passed under "CODE" to BindPhoneActivity.
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    public static void gotoBlacklistActivity(Context context) {
        Intent intent = new Intent(context, BlacklistActivity.class);
        context.startActivity(intent);
    }

    public static void gotoSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void gotoMineTopicActivity(Context context, int viewType) {
        // Only viewType 1 becomes true; any other value, for example 0 or 2, becomes false.
        context.startActivity(MineTopicActivity.newIntent(viewType == 1));
    }

    public static void gotoMineDynamicsActivity(Context context) {
        Intent intent = new Intent(context, MineDynamicsActivity.class);
        context.startActivity(intent);
    }

    public static void gotoPersonalDetailsActivity(Context context, String userId) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        // userId goes under "USERID", the single key PersonalDetailActivity is given.
        intent.putExtra("USERID", userId);
        context.startActivity(intent);
    }

    public static void gotoMineAttentionActivity(Context context, String userId) {
        // This helper and gotoFansActivity open the same FriendListActivity for the same userId
        // and differ only in FriendType, ATTENTION here and FANS there.
        Intent intent = FriendListActivity.newIntent(userId, FriendListActivity.FriendType.ATTENTION);
        context.startActivity(intent);
    }

    public static void gotoMineSearchActivity(Context context) {
        Intent intent = MineSearchActivity.newIntent();
        context.startActivity(intent);
    }

    public static void gotoPrivacySettingActivity(Context context) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(intent);
    }

    public static void gotoNotificationSettingActivity(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    public static void gotoFeedBackActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void gotoAboutUsActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    public static void gotoWebActivity2(Context context, String htmlString, int isUser) {
        // Builds the same Intent as gotoUserAgreementActivity: the HTML string under "HTMLSTRING"
        // and the int isUser under "ISUSERPRIVACY".
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra("HTMLSTRING",htmlString);
        intent.putExtra("ISUSERPRIVACY",isUser);
        context.startActivity(intent);
    }

    public static void gotoEditNicknameActivity(Activity activity, String nickname) {
        Intent intent = new Intent(activity, EditNicknameActivity.class);
        intent.putExtra("NICKNAME",nickname);
        // The result comes back under REQUEST_EDITNICK_NAME, and the caller's onActivityResult must
        // check that same code.
        activity.startActivityForResult(intent, Constants.REQUEST_EDITNICK_NAME);
    }

    public static void gotoIndividualitySignatureActivity(Activity activity, String signature) {
        Intent intent = new Intent(activity, IndividualitySignatureActivity.class);
        intent.putExtra("SIGNATURE",signature);
        // The result comes back under REQUEST_SIGNATURE, matched in the caller's onActivityResult.
        activity.startActivityForResult(intent, Constants.REQUEST_SIGNATURE);
    }

    public static void gotoPersonalDataActivity(Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    public static void gotoWhetherPublicActivity(Activity activity, int select, int selectNum, int requestCode) {
        // The caller supplies the request code, so one screen can open this picker for several
        // fields and tell the results apart; select and selectNum are passed as ints.
        Intent intent = new Intent(activity, WhetherPublicActivity.class);
        intent.putExtra("SELECT",select);
        intent.putExtra("SELECTNUM",selectNum);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void gotoUserAgreementActivity(Context context, String htmlString, int isUser) {
        // Identical to gotoWebActivity2, with the same target, keys and value types.
        Intent intent = new Intent(context, WebActivity2.class);
        intent.putExtra("HTMLSTRING",htmlString);
        intent.putExtra("ISUSERPRIVACY",isUser);
        context.startActivity(intent);
    }

    public static void gotoWebActivity(Context context, String url, String title) {
        // Opens WebActivity with "web_url" and "web_name". navToWebActivity opens
        // CommonWebActivity under the different key "webUrl".
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url",url);
        intent.putExtra("web_name", title);
        context.startActivity(intent);
    }

    public static void gotoPositionNameActivity(Activity activity) {
        Intent intent = new Intent(activity, PositionNameActivity.class);
        // The request code is the literal 2, and gotoCompanyNameActivity uses 1. A caller opening
        // both must match these numbers and keep its other request codes apart from them.
        activity.startActivityForResult(intent, 2);
    }

    public static void gotoForwardingActivity(Activity activity, DynamicBean dynamicData) {
        Intent intent = new Intent(activity, ForwardingActivity.class);
        intent.putExtra("dynamicData",dynamicData);
        // REQUEST_SHARE_DYNAMIC marks a forwarded dynamic and REQUEST_SHARE_TOPIC a forwarded topic;
        // the caller tells the two apart by this code.
        activity.startActivityForResult(intent, Constants.REQUEST_SHARE_DYNAMIC);
    }

    public static void gotoForwardingActivity(Activity activity, TopicDetailsBean topicData) {
        // The overload is chosen at compile time by the static type of the argument. A topic goes
        // under "topicData" and a dynamic under "dynamicData", so exactly one of the two keys is
        // set.
        Intent intent = new Intent(activity, ForwardingActivity.class);
        intent.putExtra("topicData",topicData);
        activity.startActivityForResult(intent, Constants.REQUEST_SHARE_TOPIC);
    }

    public static void gotoCompanyNameActivity(Activity activity) {
        Intent intent = new Intent(activity, CompanyNameActivity.class);
        // Literal request code 1, matched by the caller's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    public static void gotoSelectAddressActivity(Activity activity, PoiItem poiItem) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("poiItem", poiItem);
        // Both SelectAddress overloads use REQUEST_SELECT_ADDRESS. Without a PoiItem, no poiItem extra is set.
        activity.startActivityForResult(intent, Constants.REQUEST_SELECT_ADDRESS);
    }

    public static void gotoSelectAddressActivity(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        activity.startActivityForResult(intent, Constants.REQUEST_SELECT_ADDRESS);
    }

    public static void gotoCitySelectActivity(Activity activity) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        // Although an Activity is required, this is a plain start, and no result comes back.
        activity.startActivity(intent);
    }

    public static void gotoImageGalleryActivity(Context context, ArrayList<String> imageStrUrls,
                                                int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        // The ArrayList<String> is stored through putExtra's Serializable overload. The receiver
        // can still read it with getStringArrayListExtra, since the stored object is an ArrayList.
        intent.putExtra("EXTRA_IMAGE_LIST", imageStrUrls);
        intent.putExtra("EXTRA_IMAGE_POSITION", position);
        context.startActivity(intent);
    }

    public static void gotoImagePreviewGalleryActivity(Activity activity, List<Uri> selectedImgs,
                                                       int position) {
        Intent intent = new Intent(activity, ImagePreviewGalleryActivity.class);
        // The cast requires the caller's List to be an ArrayList; any other List type throws
        // ClassCastException here. The result comes back to this activity's onActivityResult under
        // REQUEST_EDIT_PHOTO.
        intent.putParcelableArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<? extends Parcelable>) selectedImgs);
        intent.putExtra("EXTRA_IMAGE_POSITION", position);
        activity.startActivityForResult(intent, Constants.REQUEST_EDIT_PHOTO);
    }

    public static void gotoImagePreviewGalleryActivity(Fragment fragment, List<Uri> selectedImgs,
                                                       int position) {
        // The fragment must be attached, since with no context the Intent cannot be built.
        // Launching through the fragment sends the result to the fragment's own onActivityResult.
        // The support library accepts only request codes that fit in 16 bits, and REQUEST_EDIT_PHOTO
        // (1003) does.
        Intent intent = new Intent(fragment.getContext(), ImagePreviewGalleryActivity.class);
        // Uses the same keys and the same cast as the Activity overload, so the gallery reads one
        // format whichever way it was launched.
        intent.putParcelableArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<? extends Parcelable>) selectedImgs);
        intent.putExtra("EXTRA_IMAGE_POSITION", position);
        fragment.startActivityForResult(intent, Constants.REQUEST_EDIT_PHOTO);
    }

    public static void gotoImageGalleryActivity2(Activity activity, AdapterView parent, View itemView,
                                                 int listPosition, int imagePosition) {
        // The clicked item's image view is the shared element of the transition
        LifeCircleImageAdapter.ViewHolder holder = new LifeCircleImageAdapter.ViewHolder(itemView);
        // The parent's adapter must be a LifeCircleImageAdapter, or this cast throws
        // ClassCastException; both the full URL list and the sample list come from it.
        LifeCircleImageAdapter adapter = (LifeCircleImageAdapter) parent.getAdapter();
        ArrayList<String> imageStrUrls = adapter.getImageStrUrls();
        ArrayList<String> sampleImageUrls = adapter.getSampleImageUrls();
        // Delegates to the six-argument overload, with holder.image as the view that animates into
        // the gallery.
        gotoImageGalleryActivity2(activity, holder.image, imageStrUrls, listPosition, imagePosition, sampleImageUrls);
    }

    public static void gotoImageGalleryActivity2(Activity activity, View view, ArrayList<String> images,
                                                 int listPosition, int imagePosition, ArrayList<String> sampleImages) {
        Intent intent = new Intent(activity, ImageGalleryActivity2.class);
        intent.putExtra("EXTRA_IMAGE_LIST", images);
        intent.putExtra("EXTRA_IMAGE_POSITION", imagePosition);
        intent.putExtra("EXTRA_LIST_POSITION", listPosition);
        intent.putExtra("EXTRA_SAMPLE_IMAGE_LIST", sampleImages);
        // Scene transitions exist from Lollipop (API 21) on; below it the gallery opens without
        // the shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name is images.get(imagePosition), so imagePosition must be a valid
            // index or IndexOutOfBoundsException is thrown before anything starts. The gallery's
            // view must carry the same name for the animation to connect. With images ["a", "b"]
            // and imagePosition 1, the name is "b".
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, view, images.get(imagePosition));
            activity.startActivity(intent, optionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public static void gotoImageGalleryActivityWithIndicator(Activity activity, View view, ArrayList<String> images,
                                                 int listPosition, int imagePosition, ArrayList<String> sampleImages) {
        // Builds the same extras as gotoImageGalleryActivity2 and adds EXTRA_INDICATOR set to 1.
        Intent intent = new Intent(activity, ImageGalleryActivity2.class);
        intent.putExtra("EXTRA_IMAGE_LIST", images);
        intent.putExtra("EXTRA_IMAGE_POSITION", imagePosition);
        intent.putExtra("EXTRA_LIST_POSITION", listPosition);
        intent.putExtra("EXTRA_SAMPLE_IMAGE_LIST", sampleImages);
        intent.putExtra("EXTRA_INDICATOR", 1);
        // This calls the framework ActivityOptions rather than the compat class. The version check
        // keeps the call to makeSceneTransitionAnimation, added in API 21, off older devices, and
        // the transition name is taken from images as in the overload above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
                    activity, view, images.get(imagePosition));
            activity.startActivity(intent, optionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public static void gotoPublishCircleActivity(Context context) {
        // A plain start with no result. The overload below applies only when the argument's static
        // type is Activity.
        Intent intent = new Intent(context, PublishCircleActivity.class);
        context.startActivity(intent);
    }

    public static void gotoPublishCircleActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishCircleActivity.class);
        // Overloads are resolved by static type. An argument declared as Activity gets this
        // version with REQUEST_PUBLISH_DYNAMIC; one declared as Context gets the plain start
        // above, even if the object is an Activity.
        activity.startActivityForResult(intent, Constants.REQUEST_PUBLISH_DYNAMIC);
    }

    public static void gotoPublishCircleActivity(Context context, String topicId, String title) {
        // Presets the topic through "topicId" and "topicTitle" and starts without a result, so no
        // REQUEST_PUBLISH_DYNAMIC callback follows.
        Intent intent = new Intent(context, PublishCircleActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", title);
        context.startActivity(intent);
    }

    public static void gotoDynamicDetailV2Activity(Context context, String id, String type) {
        // id and type are both Strings, handed to DynamicDetailActivity.newIntent.
        Intent intent = DynamicDetailActivity.newIntent(id, type);
        context.startActivity(intent);
    }

    public static void gotoDynamicCommentDetailActivity(Context context, DynamicComment comment) {
        Intent intent = DynamicCommentDetailActivity.newIntent(comment);
        context.startActivity(intent);
    }

    public static void gotoDynamicCommentDetailActivity(Context context, DynamicComment comment, boolean flag) {
        // Same as the two-argument overload, except that flag is also handed to the factory.
        Intent intent = DynamicCommentDetailActivity.newIntent(comment, flag);
        context.startActivity(intent);
    }

    public static void gotoAddressDescriptionActivity(Context context, String originAddress,
                                                      String address, double lat, double lon) {
        // The keys differ from the parameter names: originAddress goes under "address" and address
        // under "location". lat and lon are stored as doubles under "lat" and "lng".
        Intent intent = new Intent(context, AddressDescriptionActivity.class);
        intent.putExtra("address", originAddress);
        intent.putExtra("location", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lon);
        context.startActivity(intent);
    }

    public static void gotoDynamicMessageActivity(Context context, int messageType) {
        Intent intent;
        // Picks the screen by type: 1 opens comments, 2 praise and 3 shares. Any other value falls
        // back to the comment screen.
        switch (messageType) {
            case 1:
                intent = new Intent(context, CommentMessageActivity.class);
                break;
            case 2:
                intent = new Intent(context, PraiseMessageActivity.class);
                break;
            case 3:
                intent = new Intent(context, ShareMessageActivity.class);
                break;
            default:
                intent = new Intent(context, CommentMessageActivity.class);
        }
        // messageType is stored unchanged even on the default branch, so 4 opens
        // CommentMessageActivity with "messageType" 4.
        intent.putExtra("messageType", messageType);
        context.startActivity(intent);
    }

    public static void gotoFansActivity(Context context, String userId) {
        Intent intent = FriendListActivity.newIntent(userId, FriendListActivity.FriendType.FANS);
        context.startActivity(intent);
    }

    // Start shopping Activity

    public static void navToShoppingCart(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    public static void navToPaymentListActivity(Context context) {
        Intent intent = new Intent(context, PaymentListActivity.class);
        context.startActivity(intent);
    }

    public static void navToShopDetailsActivity(Context context, String shopId) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        // The key is "shopId"; the medical shop and delivery helpers use "shop_id".
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    public static void navToGoodsInfoActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        // GoodsInfoActivity always receives "goodsId" as a String, whichever overload the caller
        // used.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    public static void navToGoodsInfoActivity(Context context, long goodsId) {
        // The long is converted with String.valueOf, so 1024L becomes "1024" and is then sent
        // through the String overload.
        navToGoodsInfoActivity(context, String.valueOf(goodsId));
    }

    public static void navToGoodsInfoActivity(Context context, long goodsId, String goodName) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        // Converts the id the same way as the long overload and adds "goodsName".
        intent.putExtra("goodsId", String.valueOf(goodsId));
        intent.putExtra("goodsName", goodName);
        context.startActivity(intent);
    }

    public static void navToWebActivity(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        // CommonWebActivity reads the address under "webUrl".
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    public static void navToWebActivity(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("webUrl", url);
        // putExtras runs after putExtra, so a "webUrl" entry in the bundle replaces url. A bundle
        // holding "webUrl" = "b" opens "b" even when url is "a".
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void navToDeliveryAddress(Activity context, int action) {
        Intent intent = new Intent(context, DeliveryAddressActivity.class);
        intent.putExtra("SIGN_CENTER", action);
        // Resolved by static type like gotoPublishCircleActivity: an argument declared as Activity
        // gets this start with request code 0, and a Context gets the plain start below; both
        // carry action under "SIGN_CENTER".
        context.startActivityForResult(intent, 0);
    }

    public static void navToDeliveryAddress(Context context, int action) {
        Intent intent = new Intent(context, DeliveryAddressActivity.class);
        intent.putExtra("SIGN_CENTER", action);
        // Same "SIGN_CENTER" extra as the Activity overload, but no result comes back.
        context.startActivity(intent);
    }

    public static void navToEditDeliveryAddress(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, EditDeliveryAddressActivity.class);
        // addressType 1 tells EditDeliveryAddressActivity to edit the AddressBean in
        // "addressInfo"; navToAddDeliveryAddress uses 0 and sends only the "SOURCE" string.
        intent.putExtra("addressType", 1);
        intent.putExtra("addressInfo", addressBean);
        context.startActivity(intent);
    }

    public static void navToAddDeliveryAddress(Context context, String address) {
        Intent intent = new Intent(context, EditDeliveryAddressActivity.class);
        // addressType 0 marks a new address, so no "addressInfo" is sent; the address string goes
        // under "SOURCE".
        intent.putExtra("addressType", 0);
        intent.putExtra("SOURCE", address);
        context.startActivity(intent);
    }

    public static void navToMakeSureOrder(Context context, String totalAmount,
                                          List<CartShop> cartShopList) {
        Intent intent = new Intent(context, MakeSureOrderActivity2.class);
        intent.putExtra("totalAmount", totalAmount);
        // Copying into an ArrayList lets callers pass any List and gives putExtra a Serializable
        // value. Each CartShop must be serializable when the Intent is marshalled, and a null list
        // throws NullPointerException here.
        ArrayList<CartShop> goodsData = new ArrayList<>(cartShopList);
        intent.putExtra("goodsData", goodsData);
        context.startActivity(intent);
    }

    public static void navToSearchGoods(Context context) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(intent);
    }

    public static void navToShopCategory(Context context) {
        Intent intent = new Intent(context, ShopCategoryActivity.class);
        context.startActivity(intent);
    }

    public static void navToCategoryGoods(Context context, String classId, String classTitle) {
        // Delegates with isShowSearch false, so the category list opens without its search option.
        navToCategoryGoods(context, classId, classTitle, false);
    }

    public static void navToCategoryGoods(Context context, String classId, String classTitle, boolean isShowSearch) {
        Intent intent = CategoryGoodsListActivity.newIntent(classId, classTitle, isShowSearch);
        context.startActivity(intent);
    }

    public static void navToStaffProfilePoints(Context context, String staffId, String staffName) {
        // Builds the same Intent as navToStaffProfile, with the name first, the id second and the
        // flag false.
        Intent intent = StaffProfileActivity.newIntent(staffName, staffId, false);
        context.startActivity(intent);
    }

    public static void navToStaffProfile(Context context, String staffId, String staffName) {
        Intent intent = StaffProfileActivity.newIntent(staffName, staffId, false);
        context.startActivity(intent);
    }

    public static void navToStaffProfileResolveJoin(Context context, JoinMessageRecord joinMessageRecord) {
        // The record must be non-null, since getUserId is called on it before anything starts. The
        // userId, the compId and the whole record go to a three-argument newIntent overload.
        Intent intent = StaffProfileActivity.newIntent(joinMessageRecord.getUserId(), joinMessageRecord.getCompId(), joinMessageRecord);
        context.startActivity(intent);
    }

    public static void navToActivity(Context context, Class<?> clazz) {
        // Delegates with a null bundle, so the target starts with no extras.
        navToActivity(context, clazz, null);
    }

    public static void navToSendCoinDetailsActivity(Context context, BalanceRecord record) {
        Bundle bundle = new Bundle();
        // putSerializable requires BalanceRecord to be Serializable. The receiver reads it as
        // "paymentRecord" with getSerializable and a cast.
        bundle.putSerializable("paymentRecord", record);
        navToActivity(context, SendCoinDetailsActivity.class, bundle);
    }

    /**
     * The shared sink for Bundle-based helpers. A null bundle is skipped, so callers may pass
     * none; no flags are added.
     */
    public static void navToActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void navToStaffCoinRecords(Context context, String staffId) {
        Bundle bundle = new Bundle();
        // A String is Serializable, so putSerializable stores it, and the receiver can read
        // "staffId" with either getString or getSerializable.
        bundle.putSerializable("staffId", staffId);
        navToActivity(context, StaffCoinRecordsActivity.class, bundle);
    }

    public static void navToConfirmTravelOrder(Context context, String productId) {
        Bundle bundle = new Bundle();
        // ConfirmOrderActivity2 serves three order kinds through "orderType": 0 from this helper,
        // 1 from navToConfirmTrainingOrder and 2 from navToConfirmMEOrder. All three send the
        // product under "PRODUCT_ID".
        bundle.putInt("orderType", 0);
        bundle.putString("PRODUCT_ID", productId);
        navToActivity(context, ConfirmOrderActivity2.class, bundle);
    }

    public static void navToConfirmTrainingOrder(Context context, String productId) {
        Bundle bundle = new Bundle();
        // orderType 1 selects the training variant of the shared confirm screen.
        bundle.putInt("orderType", 1);
        bundle.putString("PRODUCT_ID", productId);
        navToActivity(context, ConfirmOrderActivity2.class, bundle);
    }

    public static void navToWishDetails(Context context, String wishId) {
        Bundle bundle = new Bundle();
        bundle.putString("wishId", wishId);
        navToActivity(context, WishDetailsActivity.class, bundle);
    }

    public static void navToPostWish(Activity context) {
        Intent intent = new Intent(context, PostWishActivity.class);
        // The request code WishListActivity.WISH_POST_RESULT is defined by WishListActivity, so
        // that activity is the one expected to match it when the post screen returns.
        context.startActivityForResult(intent, WishListActivity.WISH_POST_RESULT);
    }

    public static void navToWishWall(Context context) {
        navToActivity(context, WishListActivity.class);
    }

    public static void navToMedicalE(Context context, String latitude, String longtitude, String cityCode) {
        Bundle bundle = new Bundle();
        // Latitude, longitude and city code travel as Strings, not numbers, under
        // "latitude_extras", "longitude_extras" and "city_code".
        bundle.putString("latitude_extras", latitude);
        bundle.putString("longitude_extras", longtitude);
        bundle.putString("city_code", cityCode);
        navToActivity(context, MedicalExaminationListActivity.class, bundle);
    }

    public static void navToMedicalE(Context context) {
        // An empty Bundle adds none of the three location keys, so getString on them returns null
        // in the list screen.
        navToActivity(context, MedicalExaminationListActivity.class, new Bundle());
    }

    public static void navToMEDetail(Context context, String productId, String imgUrl, String name) {
        Bundle bundle = new Bundle();
        // Uses "PRODUCT_ID" with an underscore, unlike gotoTrainingDetailsActivity's "PRODUCTID",
        // together with "IMG_URL" and "NAME".
        bundle.putString("PRODUCT_ID", productId);
        bundle.putString("IMG_URL", imgUrl);
        bundle.putString("NAME", name);
        navToActivity(context, MedicalEDetailActivity.class, bundle);
    }

    public static void navToMEOrderList(Context context) {
        navToActivity(context, OrderListActivity.class);
    }

    public static void navToMEOrderDetail(Context context, int orderId) {
        Bundle bundle = new Bundle();
        // The order id is an int here, so OrderDetailActivity must read "EXTRA_ORDER_ID" with
        // getInt.
        bundle.putInt("EXTRA_ORDER_ID", orderId);
        navToActivity(context, OrderDetailActivity.class, bundle);
    }

    public static void navToMEOrderSuccess(Context context, int orderId, boolean isOrderNew) {
        // orderId and isOrderNew reach the screen only through OrderSuccessActivity.newIntent.
        Intent intent = OrderSuccessActivity.newIntent(orderId, isOrderNew);
        context.startActivity(intent);
    }

    public static void navToMEShopDetail(Context context, String shopId) {
        Bundle bundle = new Bundle();
        // "shop_id" holds a String here. navToDeliveryDetail uses the same key with an int, so
        // each receiver must use the getter that matches its sender.
        bundle.putString("shop_id", shopId);
        navToActivity(context, MedicalShopDetailActivity.class, bundle);
    }

    public static void navToConfirmMEOrder(Context context, String productId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", 2);
        // orderType 2 selects the third variant of ConfirmOrderActivity2.
        bundle.putString("PRODUCT_ID", productId);
        navToActivity(context, ConfirmOrderActivity2.class, bundle);
    }

    public static void navToMedicalSearch(Context context, String latitudeExtras, String longtitudeExtras, String cityCode) {
        // The three location strings are handed to MedicalSearchActivity.newIntent in the same
        // order as for the list screen.
        Intent intent = MedicalSearchActivity.newIntent(latitudeExtras, longtitudeExtras, cityCode);
        context.startActivity(intent);
    }

    public static void navToMedicalShopPhoto(Context context, String shopId, List<String> photos) {
        Bundle bundle = new Bundle();
        bundle.putString("SHOP_ID", shopId);
        // The cast needs photos to be an ArrayList, or ClassCastException is thrown. Unlike
        // navToMakeSureOrder, no copy is made.
        bundle.putStringArrayList("photo_list", (ArrayList<String>) photos);
        navToActivity(context, MedicalShopPhotoActivity.class, bundle);
    }

    public static void navToMedicalAdress(Context context, String latitude, String longtake, String shopName, String shopAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("latitude", latitude);
        // The keys are spelled "lontitude" and "shop_adress", and the map screen must read these
        // exact spellings.
        bundle.putString("lontitude", longtake);
        bundle.putString("shop_name", shopName);
        bundle.putString("shop_adress", shopAddress);
        navToActivity(context, ShowMapActivity.class, bundle);
    }

    public static void navToDelivery(Context context) {
        navToActivity(context, DeliveryListActivity.class);
    }

    public static void navToDeliveryDetail(Context context, int shopId) {
        Bundle bundle = new Bundle();
        // An int under "shop_id"; see the String use of the same key in navToMEShopDetail.
        bundle.putInt("shop_id", shopId);
        navToActivity(context, DeliveryDetailActivity.class, bundle);
    }

    public static void navToDeliveryOrderList(Context context) {
        // Fully qualified because the imported OrderListActivity is the medical one; this is the
        // delivery order list.
        navToActivity(context, com.fenlera.xiaolai.ui.delivery.order.OrderListActivity.class);
    }

    public static void navToDeliveryOrderConfirm(Context context, int shopId, List<DeliveryShopGood.GoodBean> goodBeans) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SHOP_ID", shopId);
        // The copy supplies the ArrayList that putParcelableArrayList requires, and GoodBean is
        // Parcelable by that method's bound. A null goodBeans throws NullPointerException before
        // anything starts.
        bundle.putParcelableArrayList("EXTRA_SELECTED_GOODS", new ArrayList<>(goodBeans));
        navToActivity(context, OrderConfirmActivity.class, bundle);
    }

    public static void navToSelectCity(Context context) {
        Intent intent = new Intent(context, CityActivity.class);
        context.startActivity(intent);
    }

    public static void navToEnterpriseIn(Context context) {
        navToActivity(context, EnterpriseInActivity.class);
    }

    public static void navToExpress(Context context, DataListBean dataListBean) {
        List<OrderGoodsBean> orderGoods = dataListBean.getOrderGoods();
        // Only the first goods item supplies the preview image and name. When the list is reported
        // empty, nothing starts and no message is shown.
        if (!CollectionUtils.isEmpty(orderGoods)) {
            OrderGoodsBean goodsBean = orderGoods.get(0);
            Intent intent = ExpressActivity.newIntent(goodsBean.getPreviewImage(),
                    goodsBean.getGoodsName(), dataListBean.getOrderNo(), dataListBean.getStatus()
                    , dataListBean.getAddress());
            context.startActivity(intent);
        }
    }

    public static void navToExpressDetail(Context context, String previewImage, String goodsName, String orderNo,
                                          int orderStatus, String address, ArrayList<ExpressInfo.LogisticsBean.OrderTrackBean> orderTracks) {
        // Unlike navToExpress, the caller supplies the fields and the already loaded tracking
        // list.
        Intent intent = ExpressActivity.newIntent(previewImage,
                goodsName, orderNo, orderStatus
                , address, orderTracks);
        context.startActivity(intent);
    }

    public static void navToApplyRefund(Context context, String shopName, long shopId,
                                        OrderGoodsBean orderGoodsBean, int buyType) {
        // orderId, goodsName, goodsId and groupId are read from the bean, and the bean is also
        // passed whole. A null bean throws NullPointerException before any start.
        Intent intent = OrderApplyRefundActivity.newIntent(orderGoodsBean.getOrderId(), orderGoodsBean.getGoodsName(),
                shopName, shopId, orderGoodsBean.getGoodsId(), orderGoodsBean.getGroupId(),
                orderGoodsBean, buyType);
        context.startActivity(intent);
    }

    public static void navToApplyRefund(Context context, String groupId) {
        // Refund by group: only groupId goes to newIntent2.
        Intent intent = OrderApplyRefundActivity.newIntent2(groupId);
        context.startActivity(intent);
    }

    public static void navToQQService(Context context, String qqNumber) {
        // qqNumber is appended as it is, so it must already be valid inside the URI query.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // 检验QQ环境是否存在
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // When resolveActivity finds no handler for the scheme, a short toast is shown instead
            // of letting startActivity throw ActivityNotFoundException.
            ToastUtils.showMessageShort("您还没有安装QQ");
        }
    }

    public static void navToPlantArticleDetail(Context context, PlantContentBean bean) {
        Map<String, Object> map = new HashMap<>();
        // The type combines a prefix with the id: contentId "42" gives "push-42". The source is a
        // fixed string for this overload.
        map.put("type", "push-" + bean.getContentId());
        map.put("source", "种草社区");
        // The event is recorded before the start, so it is logged even if startActivity then
        // throws.
        StatisticManager.onStatisticEvent("Click_Shop_Seeding_ProjectPage", map);
        Intent intent = PlantArticleDetailActivity.newIntent(bean.getTitle(),
                bean.getContentId(), bean.getArticleNo(), bean.getContentUrl());
        context.startActivity(intent);
    }

    public static void navToPlantArticleDetail(Context context, MallHomeBean.ContentBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "push-" + bean.getContentId());
        // The source depends on the caller's class. From MallRecommendActivity or MainActivity it
        // is one of two fixed strings; from any other context the map holds only "type".
        if (context instanceof MallRecommendActivity) {
            map.put("source", "分类页");
        } else if (context instanceof MainActivity) {
            map.put("source", "商城页");
        }
        StatisticManager.onStatisticEvent("Click_Shop_Seeding_ProjectPage", map);
        Intent intent = PlantArticleDetailActivity.newIntent(bean.getTitle(),
                String.valueOf(bean.getContentId()), bean.getArticleNo(), bean.getContentUrl());
        context.startActivity(intent);
    }

    public static void navToPlantArticleDetail(Context context, String title,
                                               String contentId, String articleNo, String contentUrl) {
        // Records no statistic event, unlike the two bean overloads.
        Intent intent = PlantArticleDetailActivity.newIntent(title,
                contentId, articleNo, contentUrl);
        context.startActivity(intent);
    }

    /**
     * 回复消息
     *
     * @param context
     * @param commentId   评论id （最顶层）
     * @param toUserId    被评论者的id
     * @param tipUserId   提示语名字中的id
     * @param tipUserName 提示语名字中的username
     * @param content     被评论的信息
     */
    public static void gotoReplyCommentActivity(Context context, String commentId,
                                                String toUserId, String tipUserId, String tipUserName, String content) {
        // Unlike the seven-argument overload, this passes toUserId both second and fifth, reusing
        // it in place of a separate commentUserId.
        Intent intent = CommentReplyActivity.newIntent(commentId, toUserId, tipUserId,
                tipUserName, toUserId, content);
        context.startActivity(intent);
    }

    /**
     * Takes commentUserId separately instead of reusing toUserId as the six-argument overload
     * does.
     */
    public static void gotoReplyCommentActivity(Context context, String commentId, String toUserId,
                                                String tipUserId, String tipUserName, String commentUserId, String content) {
        Intent intent = CommentReplyActivity.newIntent(commentId, toUserId, tipUserId,
                tipUserName, commentUserId, content);
        context.startActivity(intent);
    }

    public static void gotoStaffViewMyTeam(Context context) {
        // The three team helpers pass the literals 3, 1 and 2 to StaffListActivity.newIntent, and
        // these are the only values this class passes.
        Intent intent = StaffListActivity.newIntent(3);
        context.startActivity(intent);
    }

    public static void gotoManagerViewMyTeam(Context context) {
        Intent intent = StaffListActivity.newIntent(1);
        context.startActivity(intent);
    }

    public static void gotoManagerTransfer(Context context) {
        context.startActivity(StaffListActivity.newIntent(2));
    }

    public static void gotoSearchStaff(Context context, boolean isTransfer) {
        // isTransfer is handed straight to SearchStaffActivity.newIntent.
        context.startActivity(SearchStaffActivity.newIntent(isTransfer));
    }
}

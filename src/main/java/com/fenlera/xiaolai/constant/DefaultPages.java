/*
 * Maps each empty or default page state to the drawable shown for it, so screens pick an
 * illustration by meaning instead of naming the resource directly. Every field is just an int id
 * from R.drawable with no logic or state, and screens read them directly. Changing the picture for
 * a state means editing the mapping here or the drawable resource itself; two states could point
 * at the same drawable without any conflict.
 */
package com.fenlera.xiaolai.constant;

import com.fenlera.xiaolai.R;

/**
 * Each value can be passed anywhere an Android drawable resource id is expected, such as
 * ImageView.setImageResource.
 */
public class DefaultPages {

    // 通用默认页
    public static final int COMMON_DEFAULT = R.drawable.ic_default_common;
    // 默认列表
    public static final int NO_LIST = R.drawable.ic_default_list;
    // 空状态
    public static final int BLANK_LIST = R.drawable.ic_default_blank;
    // 无搜索结果
    public static final int NO_SEARCH = R.drawable.ic_default_search;
    // 无转发
    public static final int NO_FORWARD = R.drawable.ic_default_forward;
    // 无商品
    public static final int NO_GOODS = R.drawable.ic_default_goods;
    // 无订单
    public static final int NO_ORDER = R.drawable.ic_default_order;
    // 无通知
    public static final int NO_NOTIFICATION = R.drawable.ic_default_notification;
    // 购物车无商品
    public static final int SHOP_CAR = R.drawable.ic_default_shop_car;
    // 无点赞
    public static final int NO_LICK = R.drawable.ic_default_like;
    // 未填写地址
    public static final int NO_ADDRESS = R.drawable.ic_default_address;
    // 无公司
    public static final int NO_COMPANY = R.drawable.ic_default_open_company;
    // 已申请入职
    public static final int COMPANY_APPLIED = R.drawable.ic_default_applied;
    // 申请已取消
    public static final int COMPANY_APPLICATION_CANCELLED = R.drawable.ic_default_aplication_cancelled;
    // 已离职
    public static final int COMPANY_QUITED = R.drawable.ic_default_quited;
    /**
     * This entry and GO_AWAY below carry no description; their meaning rests only on the
     * referenced drawable.
     */
    public static final int SEND_COIN = R.drawable.ic_default_send_coins;
    // 移除员工
    public static final int REMOVE_STAFF = R.drawable.ic_default_remove_staff;
    // 公司头像背景
    public static final int COMPANY_AVATAR_BACKGROUND = R.drawable.ic_default_header_bg;
    // 还未关注
    public static final int NO_ATTENTION = R.drawable.ic_default_attention;
    // 无动态
    public static final int NO_DYNAMIC = R.drawable.ic_default_dynamic;
    // 无评论
    public static final int NO_COMMENT = R.drawable.ic_default_comment;
    public static final int GO_AWAY = R.drawable.ic_default_go_away;
    // 无话题
    public static final int NO_TOPIC = R.drawable.ic_default_topic;
    // 无网络
    public static final int NO_NETWORK = R.drawable.ic_network_error;
    // 无粉丝
    public static final int NO_FANS = R.drawable.ic_default_fans;
}

package com.fenlera.xiaolai.bean;

import com.google.gson.Gson;

/**
 * Answer of the pay gateway's pay method. payStatus follows PayToolsV2.PayStatus (1 paid); when
 * unpaid, payType names the channel still to pay and alipay holds its order string.
 */
public class PayResultBean {
    private int payStatus;
    private String payType;
    private String alipay;

    /**
     * The gateway answer arrives untyped (a map); this reads it into the bean.
     */
    public static PayResultBean fromMap(Object map) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(map), PayResultBean.class);
    }

    public boolean paySuccess() {
        return payStatus == 1;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getAlipay() {
        return alipay;
    }
}

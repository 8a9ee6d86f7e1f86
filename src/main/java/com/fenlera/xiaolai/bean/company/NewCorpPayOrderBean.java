package com.fenlera.xiaolai.bean.company;

/**
 * The pay order made for a company coin transfer (corp/createCorpTransferPayOrder); its trade
 * number is checked and then paid with the pay password.
 */
public class NewCorpPayOrderBean {

    //交易号
    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }
}

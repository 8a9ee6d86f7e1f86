package com.fenlera.xiaolai.bean;

/**
 * Holds a pay result code, the order numbers as one string rather than an array, an error count
 * and a wait time; all of them start at zero or null.
 */
public class PayOrderResultBean {
    private int payResult;
    private String orderNos;
    private int errorNum;
    private long waitTime;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public String getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    /**
     * Returns the value as stored; this class sets no unit for it.
     */
    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }
}

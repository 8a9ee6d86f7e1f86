package com.fenlera.xiaolai.bean;

/**
 * Holds a pay result code, an array of order numbers, an error count and a wait time kept as a
 * long.
 */
public class PayCropResultBean {
    private int payResult;
    private String [] orderNos;
    private int errorNum;
    private long waitTime;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up for every holder of this
     * bean; it is null until set.
     */
    public String[] getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String[] orderNos) {
        this.orderNos = orderNos;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }
}

package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * Answer of the pay gateway's check method: whether the trade can be paid, the user's balance, the
 * amount due and the channels offered.
 */
public class GatewayBean {
    private int isPay;
    private double balance;
    private double payAmount;
    private List<String> channel;
    private List<ChannelAmountBean> channelAmount;

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public List<ChannelAmountBean> getChannelAmount() {
        return channelAmount;
    }

    public void setChannelAmount(List<ChannelAmountBean> channelAmount) {
        this.channelAmount = channelAmount;
    }
}

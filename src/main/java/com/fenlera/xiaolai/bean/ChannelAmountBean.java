package com.fenlera.xiaolai.bean;

/**
 * The part of a payment one channel would take.
 */
public class ChannelAmountBean {
    private String channel;
    private double amount;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}

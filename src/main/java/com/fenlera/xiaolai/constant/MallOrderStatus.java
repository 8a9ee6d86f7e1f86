/*
 * Mall order states keyed by the numeric codes 1 to 7; fromValue converts a received code and
 * getValue returns it.
 */
package com.fenlera.xiaolai.constant;

public enum MallOrderStatus {
    UN_PAY(1),
    UN_DELIVERY(2),
    DELIVERING(3),
    COMPLETED(4),
    CANCELED(5),
    REFUNDING(6),
    REFUNDED(7);

    private final int mValue;

    MallOrderStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Code 1 has no case of its own and reaches UN_PAY through the default, as does any unknown
     * code, e.g. 0 or 99.
     */
    public static MallOrderStatus fromValue(int value){
        switch (value) {
            case 2:
                return UN_DELIVERY;
            case 3:
                return DELIVERING;
            case 4:
                return COMPLETED;
            case 5:
                return CANCELED;
            case 6:
                return REFUNDING;
            case 7:
                return REFUNDED;
            default:
                return UN_PAY;
        }
    }
}

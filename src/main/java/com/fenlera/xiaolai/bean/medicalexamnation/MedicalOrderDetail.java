/*
 * Holds one booking split into three parts that are set independently, each a nested bean with
 * plain getters and setters. No field here links the parts to each other. The order part carries
 * ids, coupon, status and times; the centre part carries contact details and coordinates; the
 * package part carries id, name, image and amount paid. Each of the three references is null until
 * set, so a call such as getShop().getShopName() needs the shop part to be present.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

/**
 * A booking's detail in three parts: the order, the centre and the package.
 */
public class MedicalOrderDetail {

    /**
     * The order part; its fields overlap MedicalOrder's orderId, orderNo, status and gmtCreate,
     * but it is a separate type.
     */
    private OrderBean order;
    private ShopBean shop;
    private GoodBean goods;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public GoodBean getGoods() {
        return goods;
    }

    public void setGoods(GoodBean goods) {
        this.goods = goods;
    }

    /**
     * The booking: coupon code, validity (goodsTime) and creation in ms, status a MedicalOrderStatus value.
     */
    public static class OrderBean {

        private int orderId;
        private String orderNo;
        /**
         * Coupon as text, null when absent; nothing here formats or checks it.
         */
        private String coupon;
        private int status;
        /**
         * The long time values read 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private long goodsTime;
        private long gmtCreate;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getGoodsTime() {
            return goodsTime;
        }

        public void setGoodsTime(long goodsTime) {
            this.goodsTime = goodsTime;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }

    /**
     * The centre of the booking.
     */
    public static class ShopBean {

        private String shopName;
        private String address;
        /**
         * Phone held as a String, so any leading zeros or plus sign are kept as given.
         */
        private String contactPhone;
        /**
         * Coordinates are doubles here, whereas ShopDetaiBean keeps latitude and longitude as
         * Strings; moving values between the two needs Double.parseDouble or String.valueOf.
         */
        private double latitude;
        private double longitude;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * The booked package.
     */
    public static class GoodBean {

        /**
         * An int id, as in MedicalEBean.productId.
         */
        private int productId;
        private String productName;
        private String previewImage;
        /**
         * Amount paid as a double, 0.0 when never set; formatting for display is up to the caller.
         */
        private double productRealpay;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPreviewImage() {
            return previewImage;
        }

        public void setPreviewImage(String previewImage) {
            this.previewImage = previewImage;
        }

        public double getProductRealpay() {
            return productRealpay;
        }

        public void setProductRealpay(double productRealpay) {
            this.productRealpay = productRealpay;
        }
    }
}

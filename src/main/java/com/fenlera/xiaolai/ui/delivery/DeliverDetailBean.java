/*
 * Holds a named group and its list of right-hand rows. Each RightBean is either a title row or a
 * food row that carries a DeliveryShopGood.GoodBean, plus a title name and a tag.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;

import java.util.List;

public class DeliverDetailBean {
    private String name;
    /**
     * The list is returned and stored exactly as given, without copying.
     */
    private List<RightBean> rightBeans;

    public DeliverDetailBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RightBean> getRightBeans() {
        return rightBeans;
    }

    public void setRightBeans(List<RightBean> rightBeans) {
        this.rightBeans = rightBeans;
    }

    public static class RightBean{
        private DeliveryShopGood.GoodBean foods;
        private String titleName;
        private String tag;
        /**
         * Marks a title row. setIsTitle and setTitle both write it, and isTitle and getisTitle
         * both read it, so either pair may be used.
         */
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        public DeliveryShopGood.GoodBean getFoods() {
            return foods;
        }

        public void setFoods(DeliveryShopGood.GoodBean foods) {
            this.foods = foods;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setIsTitle(boolean title) {
            isTitle = title;
        }

        public boolean getisTitle(){
            return isTitle;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }

        public RightBean(){}

    }




}

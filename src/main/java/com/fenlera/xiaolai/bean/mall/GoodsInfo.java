/*
 * Holds the detail of one goods item together with its nested parts: banner images, shop info,
 * parameter rows and spec categories with their values. All top-level fields have only getters, so
 * the data is read-only through this class. MyGoodsSection adapts the spec values for a sectioned
 * list of the BaseRecyclerViewAdapterHelper library: a header row holds a category title, and each
 * item row holds one spec value with its group name, group position and a selected flag that the
 * list can toggle. GoodsParameterBean is the only nested type that can be parcelled.
 */
package com.fenlera.xiaolai.bean.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fenlera.xiaolai.bean.CommentContentBean;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfo {
    private long goodsId;
    private long shopId;
    private String goodsName;
    private String goodsDesc;
    private String previewImage;
    private String goodsDetail;
    /**
     * Prices are kept as strings exactly as received; nothing here parses or compares them, so
     * numeric checks belong to the caller.
     */
    private String priceMin;
    private String priceMax;
    private int goodsSales;
    private int goodsStatus;
    private int commentCount;
    /**
     * A single comment object, separate from commentCount, which holds a count and not a list.
     */
    private CommentContentBean.DataListBean goodsCommentVo;
    private ShopInfoBean shopInfo;
    private List<BannerListBean> bannerList;
    private List<GoodsParameterBean> goodsParameterList;
    /**
     * Null whenever the data holds no specs; callers must check before iterating.
     */
    private List<GoodsSpecListBean> goodsSpecList;

    public static class BannerListBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class ShopInfoBean {
        private String shopName;
        private String shopDesc;
        private String logoUrl;
        private String postageAmount;

        public String getShopName() {
            return shopName;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPostageAmount() {
            return postageAmount;
        }
    }

    /**
     * Parcels paraTitle then paraContent. Its only constructor takes a Parcel, so new instances
     * come from CREATOR or from code that fills the private fields directly.
     */
    public static class GoodsParameterBean implements Parcelable {
        private String paraTitle;
        private String paraContent;

        /**
         * Reads in the same order writeToParcel writes; swapping the two lines would swap title
         * and content.
         */
        protected GoodsParameterBean(Parcel in) {
            paraTitle = in.readString();
            paraContent = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(paraTitle);
            dest.writeString(paraContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsParameterBean> CREATOR = new Creator<GoodsParameterBean>() {
            @Override
            public GoodsParameterBean createFromParcel(Parcel in) {
                return new GoodsParameterBean(in);
            }

            @Override
            public GoodsParameterBean[] newArray(int size) {
                return new GoodsParameterBean[size];
            }
        };

        public String getParaTitle() {
            return paraTitle;
        }

        public String getParaContent() {
            return paraContent;
        }
    }

    /**
     * One spec category, such as a row of choices, with its values in goodsSpecValue; groupId and
     * each value's containGroupId are plain strings, and no matching between them happens here.
     */
    public static class GoodsSpecListBean {
        private long scId;
        private String specCateTitle;
        private String groupId;
        private String defaultPrice;
        private List<GoodsSpecValueBean> goodsSpecValue;

        public static class GoodsSpecValueBean {
            private String specTitle;
            private String specImage;
            private String containGroupId;

            public String getSpecTitle() {
                return specTitle;
            }

            public String getSpecImage() {
                return specImage;
            }

            public String getContainGroupId() {
                return containGroupId;
            }
        }

        public long getScId() {
            return scId;
        }

        public String getSpecCateTitle() {
            return specCateTitle;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getDefaultPrice() {
            return defaultPrice;
        }

        public List<GoodsSpecValueBean> getGoodsSpecValue() {
            return goodsSpecValue;
        }
    }

    public static class MyGoodsSection extends SectionEntity<GoodsSpecListBean.GoodsSpecValueBean> {
        private String groupName;
        private int groupPosition;
        private boolean selected;

        /**
         * Header row: the header text is also stored as groupName, so getGroupName works the same
         * on header and item rows; groupPosition stays 0 and selected stays false.
         */
        public MyGoodsSection(boolean isHeader, String header) {
            super(isHeader, header);
            groupName = header;
        }

        /**
         * Item row: super(t) marks the row as a non-header holding this spec value, and the group
         * name and position tie it back to its category.
         */
        public MyGoodsSection(GoodsSpecListBean.GoodsSpecValueBean t, String groupName, int groupPosition, boolean selected) {
            super(t);
            this.groupName = groupName;
            this.groupPosition = groupPosition;
            this.selected = selected;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The selected flag is the only state that changes after construction, so the list must
         * refresh the row after calling this.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public int getGoodsSales() {
        return goodsSales;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public CommentContentBean.DataListBean getGoodsCommentVo() {
        return goodsCommentVo;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<GoodsParameterBean> getGoodsParameterList() {
        return goodsParameterList;
    }

    public List<GoodsSpecListBean> getGoodsSpecList() {
        return goodsSpecList;
    }
}

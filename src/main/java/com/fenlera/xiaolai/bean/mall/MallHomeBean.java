/*
 * Holds the mall home page data: banners, recommended entries, content classes, content articles
 * and front-category blocks with their goods. Each part is a list of small nested beans with
 * getters and setters and no checks, and every list stays null until set. BannerBean and
 * RecomendedBean carry the same four fields but are separate types. DataListBean implements the
 * MultiItemEntity interface of the BaseRecyclerViewAdapterHelper library and reports a fixed item
 * type, so each category block can sit in a multi-type list next to other row kinds. GoodsVosBean
 * nests the goods shown inside one category block.
 */
package com.fenlera.xiaolai.bean.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 商城首页
 */
public class MallHomeBean {
    /**
     * Each list is null until its setter runs, and the getters return the stored list without
     * copying, so edits through a getter change this object.
     */
    private List<BannerBean> banner;
    private List<RecomendedBean> recomended;
    private List<ContentClassBean> contentClass;
    private List<ContentBean> content;
    private CategoryFrontBean categoryFront;

    /**
     * Target fields and bizId are stored as strings as received; nothing here parses targetType or
     * checks that targetUrl is present.
     */
    public static class BannerBean {
        private String imageUrl;
        private String targetType;
        private String targetUrl;
        private String bizId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }
    }

    /**
     * Same fields as BannerBean but a separate type, so code written for banners cannot take these
     * entries without copying the fields across.
     */
    public static class RecomendedBean {
        private String imageUrl;
        private String targetType;
        private String targetUrl;
        private String bizId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }
    }

    /**
     * A content class entry; classId is a long, unlike the string ids used by banners.
     */
    public static class ContentClassBean {
        private long classId;
        private String title;
        private String subtitle;
        private String coverUrl;

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Two identifiers sit side by side: contentId as a long and articleNo as a string; nothing
     * here links the two.
     */
    public static class ContentBean {
        private long contentId;
        private String title;
        private String digest;
        private String coverUrl;
        private String articleNo;
        private String contentUrl;

        public long getContentId() {
            return contentId;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getArticleNo() {
            return articleNo;
        }

        public void setArticleNo(String articleNo) {
            this.articleNo = articleNo;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }
    }

    /**
     * Wraps dataList in one more object, so callers reach the blocks through
     * getCategoryFront().getDataList(), and either step can be null.
     */
    public static class CategoryFrontBean {
        private List<DataListBean> dataList;

        /**
         * One front-category block with its title, cover and goods; as a MultiItemEntity it picks
         * its row layout from getItemType.
         */
        public static class DataListBean implements MultiItemEntity {
            private long frontCategoryId;
            private String levelTitle;
            private String coverUrl;
            private List<GoodsVosBean> goodsVos;

            @Override
            public int getItemType() {
                // Always 2, for every block; a multi-type adapter must register a layout for type
                // 2, or these rows cannot be bound.
                return 2;
            }

            /**
             * goodsPrice is a string as received and is never parsed here.
             */
            public static class GoodsVosBean {
                private long goodsId;
                private String goodsName;
                private String previewImage;
                private String goodsPrice;

                public long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getPreviewImage() {
                    return previewImage;
                }

                public void setPreviewImage(String previewImage) {
                    this.previewImage = previewImage;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }
            }

            public long getFrontCategoryId() {
                return frontCategoryId;
            }

            public void setFrontCategoryId(long frontCategoryId) {
                this.frontCategoryId = frontCategoryId;
            }

            public String getLevelTitle() {
                return levelTitle;
            }

            public void setLevelTitle(String levelTitle) {
                this.levelTitle = levelTitle;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Returns the stored list, or null when the block has no goods set; callers must check
             * before iterating.
             */
            public List<GoodsVosBean> getGoodsVos() {
                return goodsVos;
            }

            public void setGoodsVos(List<GoodsVosBean> goodsVos) {
                this.goodsVos = goodsVos;
            }
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<RecomendedBean> getRecomended() {
        return recomended;
    }

    public void setRecomended(List<RecomendedBean> recomended) {
        this.recomended = recomended;
    }

    public List<ContentClassBean> getContentClass() {
        return contentClass;
    }

    public void setContentClass(List<ContentClassBean> contentClass) {
        this.contentClass = contentClass;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Null until set; the front-category section is a single wrapper object and not a list.
     */
    public CategoryFrontBean getCategoryFront() {
        return categoryFront;
    }

    public void setCategoryFront(CategoryFrontBean categoryFront) {
        this.categoryFront = categoryFront;
    }
}

package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Mall browsing (api-mall mall/goods/shop/mcao/common, api-base city, api-file article likes): home,
 * categories, search, featured content, goods detail, comments, shops. State: the "mallBrowse"
 * section and the shared "shops", "goods" (spec groups with price and stock) and "goodsComments".
 * Sort types: categories and search 1 latest, 2 sales, 3 price up, 4 price down; shops 0 latest,
 * 1 sales, 2 price down, 3 price up. Cart and price/stock answers are OrderHandler's.
 */
public class MallHandler extends SvcArea {
    private static final String MALL = "api-mall/app-api/", BASE = "api-base/app-api/base/";

    @Override
    protected void routes() {
        on(MALL + "mall/getMallHome", this::home);
        on(MALL + "mall/getMoreFrontCategory", r -> old("", frontPage(r.intParam("pageIndex", 2), r.intParam("pageSize", 6))));
        on(BASE + "searchCity", this::searchCity);
        on(BASE + "getHotCity", r -> old("", cities().stream().filter(c -> c.getIntValue("hot") == 1).map(c -> pick(c, "cityName", "cityCode")).collect(Collectors.toList())));
        on(BASE + "getSearchCity", r -> old("", userList("cityHistory", me(r))));
        on(BASE + "saveKeyWord", this::saveCity);
        on(MALL + "mall/getFirstFrontCategory", r -> ok(categories().stream().map(c -> pick(c, "categoryFrontId", "levelTitle", "previewImage")).collect(Collectors.toList())));
        on(MALL + "mall/getSecondAndThirdFrontCategory2", this::secondAndThird);
        on(MALL + "mall/getGoodsByFrontCategoryOrKeyword", r -> categoryGoods(r, "categoryFrontId"));
        on(MALL + "mall/getMoreGoodsByFrontCategory", r -> categoryGoods(r, "frontCategoryId"));
        on(MALL + "common/getUserSearchRecord", this::searchRecord);
        on(MALL + "common/removeSearchRecord", r -> {
            userList("searchRecord", me(r)).clear();
            return ok(null);
        });
        on(MALL + "mall/serchGoodAndShopByKeyWord", this::search);
        on(MALL + "mall/getContentClassDetail", r -> old("", contents(c -> c.getString("classId").equals(need(r, "classId"))).stream().map(this::content).collect(Collectors.toList())));
        on(MALL + "mall/getGoodsContainedInContentClass", this::classGoods);
        on(MALL + "mcao/pageMCaoContentList", r -> old("", page(r, contents(c -> true).stream().map(this::plant).collect(Collectors.toList()))));
        on(MALL + "mcao/getGoodsOfContent", this::contentGoods);
        on(MALL + "mcao/viewContent", r -> {
            JSONObject c = contentBy("contentId", need(r, "contentId"));
            return "<html><body><h3>" + c.getString("title") + "</h3><p>" + c.getString("body") + "</p></body></html>";
        });
        on("api-file/app-api/prise/judgeArticleIsPrise", r -> old("", liked(r) ? "1" : "0"));
        on("api-file/app-api/prise/articlePrise", this::like);
        on(MALL + "goods/getGoodsDetail", this::goodsDetail);
        on(MALL + "goods/getPageComment", this::comments);
        on(MALL + "shop/getShopInfo", r -> ok(pick(shop(need(r, "shopId")), "shopId", "shopName", "logoUrl", "mainConverUrl")));
        on(MALL + "shop/getShopGroup", r -> ok(shop(need(r, "shopId")).getJSONArray("groups")));
        on(MALL + "shop/getShopGoodsList", this::shopGoods);
        on(MALL + "shop/getShopDetail", r -> old("", pick(shop(need(r, "shopId")), "shopId", "shopName", "logoUrl", "mainConverUrl", "shopScore", "shopDesc")));
        // the shop home of the old confirm page: its goods on sale as banner, its groups as categories
        on(MALL + "shop/getShopIndex", r -> old("", new JSONObject(true).fluentPut("shopDetails", pick(shop(need(r, "shopId")), "shopName", "shopDesc"))
                .fluentPut("bannerList", onSale(g -> g.getString("shopId").equals(r.param("shopId")), "sales").stream()
                        .map(g -> new JSONObject(true).fluentPut("imagePath", g.getString("previewImage")).fluentPut("goodsId", g.getString("goodsId"))).collect(Collectors.toList()))));
        on(MALL + "shop/getShopCategory", r -> old("", objs(shop(need(r, "shopId")).getJSONArray("groups")).stream()
                .map(g -> new JSONObject(true).fluentPut("cateId", g.getIntValue("groupId")).fluentPut("cateTitle", g.getString("groupName"))).collect(Collectors.toList())));
        on(MALL + "shop/getPageGoodsList", r -> {
            JSONObject goods = page(r, onSale(g -> g.getString("shopId").equals(need(r, "shopId")) && g.getString("shopGroupId").equals(need(r, "cateId")), "latest"));
            // this page's total counts pages
            return old("", goods.fluentPut("total", goods.get("pageCount")));
        });
    }

    private JSONObject mb() {
        return obj("mallBrowse");
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject b = new JSONObject(true);
        for (String k : keys) b.put(k, o.get(k));
        return b;
    }

    private static List<JSONObject> objs(JSONArray a) {
        return a == null ? new ArrayList<>() : a.stream().map(o -> (JSONObject) o).collect(Collectors.toList());
    }

    private static JSONObject page(List<?> all, int index, int size) {
        return new JSONObject(true).fluentPut("dataList", all.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList()))
                .fluentPut("pageCount", (all.size() + size - 1) / size).fluentPut("total", all.size());
    }

    /** A per-user list of the section (city history, search record), created on first use. */
    private JSONArray userList(String key, JSONObject user) {
        JSONObject all = mb().getJSONObject(key);
        if (!all.containsKey(user.getString("userId"))) all.put(user.getString("userId"), new JSONArray());
        return all.getJSONArray(user.getString("userId"));
    }

    // ---- goods and shops

    private List<JSONObject> allGoods() {
        return objs(list("goods"));
    }

    private JSONObject goods(String goodsId) {
        return allGoods().stream().filter(g -> g.getString("goodsId").equals(goodsId)).findFirst().orElseThrow(() -> new Fail(400, "商品不存在"));
    }

    private JSONObject shop(String shopId) {
        return objs(list("shops")).stream().filter(s -> s.getString("shopId").equals(shopId)).findFirst().orElseThrow(() -> new Fail(400, "店铺不存在"));
    }

    /** The spec groups, or the goods itself when it has no specs. */
    private static List<JSONObject> groups(JSONObject g) {
        List<JSONObject> groups = objs(g.getJSONArray("groups"));
        return groups.isEmpty() ? Collections.singletonList(g) : groups;
    }

    private static BigDecimal price(JSONObject g, boolean max) {
        return groups(g).stream().map(x -> x.getBigDecimal("price")).reduce(max ? BigDecimal::max : BigDecimal::min).get();
    }

    private static JSONObject brief(JSONObject g) {
        return new JSONObject(true).fluentPut("goodsId", g.getLong("goodsId")).fluentPut("goodsName", g.getString("goodsName"))
                .fluentPut("previewImage", g.getString("previewImage")).fluentPut("goodsDesc", g.getString("goodsDesc"))
                .fluentPut("goodsPrice", price(g, false).toPlainString());
    }

    private static Comparator<JSONObject> order(String by) {
        switch (by) {
            case "sales":
                return Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed();
            case "up":
                return Comparator.comparing(g -> price(g, false));
            case "down":
                return Comparator.comparing((JSONObject g) -> price(g, false)).reversed();
            default:
                return Comparator.comparingLong((JSONObject g) -> g.getLongValue("gmtCreate")).reversed();
        }
    }

    /** Goods on sale that pass the filter, in the order asked, as ShopGoods. */
    private List<JSONObject> onSale(Predicate<JSONObject> filter, String by) {
        return allGoods().stream().filter(g -> g.getIntValue("goodsStatus") == 1).filter(filter)
                .sorted(order(by)).map(MallHandler::brief).collect(Collectors.toList());
    }

    private static String sortType(Req r) {
        return new String[]{"latest", "latest", "sales", "up", "down"}[Math.max(0, Math.min(4, r.intParam("sortType", 1)))];
    }

    // ---- home and categories

    private List<JSONObject> categories() {
        return objs(mb().getJSONArray("categories"));
    }

    /** Whether the category id is the goods' category or one of its ancestors. */
    private boolean inCategory(JSONObject goods, String categoryId, List<JSONObject> level) {
        for (JSONObject c : level) {
            boolean hit = c.getString("categoryFrontId").equals(categoryId);
            if (hit ? under(goods, c) : inCategory(goods, categoryId, objs(c.getJSONArray("children")))) return true;
        }
        return false;
    }

    private static boolean under(JSONObject goods, JSONObject category) {
        if (category.getString("categoryFrontId").equals(goods.getString("frontCategoryId"))) return true;
        for (JSONObject c : objs(category.getJSONArray("children"))) {
            if (under(goods, c)) return true;
        }
        return false;
    }

    private JSONObject frontPage(int index, int size) {
        List<JSONObject> rows = categories().stream().map(c -> new JSONObject(true)
                .fluentPut("frontCategoryId", c.getLong("categoryFrontId")).fluentPut("levelTitle", c.getString("levelTitle"))
                .fluentPut("coverUrl", c.getString("coverUrl"))
                .fluentPut("goodsVos", onSale(g -> under(g, c), "sales").stream().limit(6).collect(Collectors.toList())))
                .collect(Collectors.toList());
        return page(rows, Math.max(1, index), Math.max(1, size));
    }

    private String home(Req r) {
        JSONObject home = new JSONObject(true);
        home.put("banner", mb().getJSONArray("banner"));
        home.put("recomended", mb().getJSONArray("recomended"));
        home.put("contentClass", mb().getJSONArray("contentClasses"));
        home.put("content", contents(c -> true).stream().limit(5).map(this::content).collect(Collectors.toList()));
        home.put("categoryFront", frontPage(1, 6));
        return old("", home);
    }

    private String secondAndThird(Req r) {
        String id = need(r, "categoryFrontId");
        JSONObject first = categories().stream().filter(c -> c.getString("categoryFrontId").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(400, "分类不存在"));
        return ok(objs(first.getJSONArray("children")).stream().map(c -> pick(c, "categoryFrontId", "levelTitle")
                .fluentPut("thirdFrontCategoryList", objs(c.getJSONArray("children")).stream()
                        .map(t -> pick(t, "categoryFrontId", "levelTitle", "previewImage")).collect(Collectors.toList())))
                .collect(Collectors.toList()));
    }

    private String categoryGoods(Req r, String idName) {
        String id = need(r, idName), keyword = r.param("keyword");
        return ok(page(r, onSale(g -> inCategory(g, id, categories())
                && (keyword == null || g.getString("goodsName").contains(keyword)), sortType(r))));
    }

    // ---- cities

    private List<JSONObject> cities() {
        return objs(mb().getJSONArray("cities"));
    }

    private String searchCity(Req r) {
        String key = r.param("keyWord");
        List<JSONObject> all = cities().stream().sorted(Comparator.comparing(c -> c.getString("pinyin"))).collect(Collectors.toList());
        if (key != null && !key.trim().isEmpty()) {
            String k = key.trim().toLowerCase();
            return old("", all.stream().filter(c -> c.getString("cityName").contains(k) || c.getString("pinyin").startsWith(k))
                    .map(c -> pick(c, "cityName", "cityCode", "initial")).collect(Collectors.toList()));
        }
        JSONArray groups = new JSONArray();
        for (String initial : all.stream().map(c -> c.getString("initial")).collect(Collectors.toCollection(LinkedHashSet::new))) {
            groups.add(new JSONObject(true).fluentPut("initial", initial).fluentPut("citys", all.stream()
                    .filter(c -> c.getString("initial").equals(initial)).map(c -> pick(c, "cityName", "cityCode", "initial")).collect(Collectors.toList())));
        }
        return old("", groups);
    }

    private String saveCity(Req r) {
        String name = need(r, "keyWord");
        JSONObject city = cities().stream().filter(c -> c.getString("cityName").equals(name)).findFirst().orElseThrow(() -> new Fail(400, "城市不存在"));
        JSONArray history = userList("cityHistory", me(r));
        history.removeIf(h -> name.equals(((JSONObject) h).getString("searchContent")));
        history.add(0, new JSONObject(true).fluentPut("searchContent", name).fluentPut("cityCode", city.getString("cityCode")));
        while (history.size() > 8) history.remove(8);
        return old("", null);
    }

    // ---- search

    private String searchRecord(Req r) {
        JSONObject counts = mb().getJSONObject("searchCounts");
        List<String> hot = counts.keySet().stream().sorted(Comparator.comparingInt(counts::getIntValue).reversed()).limit(10).collect(Collectors.toList());
        return ok(new JSONObject(true).fluentPut("hotsearch", hot).fluentPut("searchRechord", userList("searchRecord", me(r))));
    }

    private String search(Req r) {
        String keyword = r.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) throw new Fail(400, "关键字不能为空");
        String k = keyword.trim();
        if (r.intParam("pageIndex", 1) == 1) {
            JSONArray record = userList("searchRecord", me(r));
            record.remove(k);
            record.add(0, k);
            while (record.size() > 20) record.remove(20);
            JSONObject counts = mb().getJSONObject("searchCounts");
            counts.put(k, counts.getIntValue(k) + 1);
        }
        JSONObject result = new JSONObject(true);
        result.put("goods", page(r, onSale(g -> g.getString("goodsName").contains(k) || g.getString("goodsDesc").contains(k), sortType(r))));
        objs(list("shops")).stream().filter(s -> s.getString("shopName").contains(k)).findFirst().ifPresent(s -> result.put("shop",
                pick(s, "shopId", "shopName", "logoUrl", "mainConverUrl").fluentPut("goodsCount", onSale(g -> g.getString("shopId").equals(s.getString("shopId")), "latest").size())));
        return ok(result);
    }

    // ---- featured content

    private List<JSONObject> contents(Predicate<JSONObject> filter) {
        return objs(mb().getJSONArray("contents")).stream().filter(filter).collect(Collectors.toList());
    }

    private JSONObject contentBy(String key, String value) {
        return contents(c -> c.getString(key).equals(value)).stream().findFirst().orElseThrow(() -> new Fail(400, "文章不存在"));
    }

    private JSONObject content(JSONObject c) {
        return pick(c, "contentId", "title", "digest", "coverUrl", "articleNo").fluentPut("contentUrl",
                "http://api.example/" + MALL + "mcao/viewContent?contentId=" + c.getString("contentId"));
    }

    private JSONObject plant(JSONObject c) {
        return content(c).fluentPut("contentId", c.getString("contentId"));
    }

    private String classGoods(Req r) {
        String classId = need(r, "classId");
        Set<String> ids = new LinkedHashSet<>();
        contents(c -> c.getString("classId").equals(classId)).forEach(c -> c.getJSONArray("goodsIds").forEach(id -> ids.add(String.valueOf(id))));
        return old("", page(r, onSale(g -> ids.contains(g.getString("goodsId")), "latest")));
    }

    private String contentGoods(Req r) {
        List<String> ids = contentBy("contentId", need(r, "contentId")).getJSONArray("goodsIds").stream().map(String::valueOf).collect(Collectors.toList());
        return old("", allGoods().stream().filter(g -> ids.contains(g.getString("goodsId"))).map(g -> brief(g).fluentPut("goodsId", g.getString("goodsId"))
                .fluentPut("shopId", g.getLong("shopId")).fluentPut("goodsStatus", g.getIntValue("goodsStatus"))).collect(Collectors.toList()));
    }

    private boolean liked(Req r) {
        return contentBy("articleNo", need(r, "articleNo")).getJSONArray("likes").contains(me(r).getString("userId"));
    }

    private String like(Req r) {
        JSONArray likes = contentBy("articleNo", need(r, "articleNo")).getJSONArray("likes");
        String userId = me(r).getString("userId");
        if (likes.remove(userId)) return old("已取消", null);
        likes.add(userId);
        return old("点赞成功", null);
    }

    // ---- goods detail and comments

    private String goodsDetail(Req r) {
        JSONObject g = goods(need(r, "goodsId")), shop = shop(g.getString("shopId"));
        JSONObject info = pick(g, "goodsId", "shopId", "goodsName", "goodsDesc", "previewImage");
        info.put("goodsDetail", g.getString("detail"));
        info.put("priceMin", price(g, false).toPlainString());
        info.put("priceMax", price(g, true).toPlainString());
        info.put("goodsSales", g.getIntValue("sales"));
        int stock = groups(g).stream().mapToInt(x -> x.getIntValue("stock")).sum();
        info.put("goodsStatus", g.getIntValue("goodsStatus") == 0 ? 0 : stock == 0 ? 2 : 1);
        List<JSONObject> comments = goodsComments(g.getString("goodsId"));
        info.put("commentCount", comments.size());
        info.put("goodsCommentVo", comments.isEmpty() ? null : comment(comments.get(0)));
        // the postage rule as the cart gives it: -1 for a shop that never ships free
        info.put("shopInfo", pick(shop, "shopName", "shopDesc", "logoUrl").fluentPut("postageAmount",
                shop.getString("postageAmount").isEmpty() ? "-1" : shop.getString("postageAmount")));
        info.put("bannerList", g.getJSONArray("images").stream().map(u -> new JSONObject().fluentPut("imageUrl", u)).collect(Collectors.toList()));
        info.put("goodsParameterList", g.getJSONArray("parameters"));
        JSONArray specs = new JSONArray();
        List<JSONObject> dims = objs(g.getJSONArray("specs"));
        if (dims.isEmpty()) {
            specs.add(new JSONObject(true).fluentPut("scId", 0).fluentPut("specCateTitle", "默认规格")
                    .fluentPut("groupId", g.getString("goodsId")).fluentPut("defaultPrice", g.getString("price")).fluentPut("goodsSpecValue", new JSONArray()));
        }
        for (int i = 0; i < dims.size(); i++) {
            final int dim = i;
            JSONObject d = dims.get(i);
            specs.add(pick(d, "scId", "specCateTitle").fluentPut("goodsSpecValue", objs(d.getJSONArray("values")).stream()
                    .map(v -> pick(v, "specTitle", "specImage").fluentPut("containGroupId", groups(g).stream()
                            .filter(x -> v.getString("specTitle").equals(x.getJSONArray("values").getString(dim)))
                            .map(x -> x.getString("groupId")).collect(Collectors.joining(","))))
                    .collect(Collectors.toList())));
        }
        info.put("goodsSpecList", specs);
        return ok(info);
    }

    private List<JSONObject> goodsComments(String goodsId) {
        return objs(list("goodsComments")).stream().filter(c -> goodsId.equals(c.getString("goodsId")))
                .sorted(Comparator.comparingLong((JSONObject c) -> c.getLongValue("gmtCreate")).reversed()).collect(Collectors.toList());
    }

    private JSONObject comment(JSONObject c) {
        JSONObject user = objs(list("users")).stream().filter(u -> u.getString("userId").equals(c.getString("userId"))).findFirst().orElse(new JSONObject());
        boolean anonymous = c.getIntValue("isAnonymous") == 1;
        return pick(c, "commentId", "content", "specTitle").fluentPut("nickName", anonymous ? "匿名用户" : user.getString("nickName"))
                .fluentPut("headPhoto", anonymous ? "" : user.getString("headPhoto")).fluentPut("publishTime", c.getLongValue("gmtCreate"))
                .fluentPut("gmtCreate", c.getLongValue("gmtCreate")).fluentPut("commentImageList", c.getJSONArray("images"))
                .fluentPut("goodsSellerResponse", c.getJSONObject("response"));
    }

    /** type 0 all, any other the comments with pictures (the app sends its label's position). */
    private String comments(Req r) {
        List<JSONObject> all = goodsComments(need(r, "goodsId"));
        Predicate<JSONObject> withImages = c -> c.getJSONArray("images") != null && !c.getJSONArray("images").isEmpty();
        long good = all.stream().filter(c -> c.getIntValue("commentTag") >= 4).count();
        JSONObject result = new JSONObject(true);
        result.put("satisfaction", (all.isEmpty() ? 100 : good * 100 / all.size()) + "%");
        result.put("commentCount", all.size());
        result.put("haveImagecommentCount", all.stream().filter(withImages).count());
        result.put("goodsCommentVoPage", page(r, all.stream().filter(r.intParam("type", 0) == 0 ? c -> true : withImages)
                .map(this::comment).collect(Collectors.toList())));
        return old("", result);
    }

    // ---- shops

    private String shopGoods(Req r) {
        String shopId = need(r, "shopId"), groupId = r.param("groupId");
        boolean all = groupId == null || groupId.isEmpty() || groupId.equals("0");
        String by = new String[]{"latest", "sales", "down", "up"}[Math.max(0, Math.min(3, r.intParam("sort", 0)))];
        return ok(page(r, onSale(g -> g.getString("shopId").equals(shopId) && (all || groupId.equals(g.getString("shopGroupId"))), by)));
    }
}

/*
 * Request fields for asking a good's status: goods id, group id and count, public and settable
 * directly or through the constructor.
 */
package com.fenlera.xiaolai.bean.mall;

public class FetchGoodStatusRequest {

    public String goodsId;
    public String groupId;
    public int count;


    public FetchGoodStatusRequest() {

    }

    public FetchGoodStatusRequest(String goodsId, String groupId, int count) {
        this.goodsId = goodsId;
        this.groupId = groupId;
        this.count = count;
    }
}

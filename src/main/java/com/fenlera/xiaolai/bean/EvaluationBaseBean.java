/*
 * Pairs an OrderGoodsBean with an EvaluationBean in public fields, both null until assigned.
 */
package com.fenlera.xiaolai.bean;

public class EvaluationBaseBean {

    public OrderGoodsBean goodsBean;
    public EvaluationBean evaluationBean;
}

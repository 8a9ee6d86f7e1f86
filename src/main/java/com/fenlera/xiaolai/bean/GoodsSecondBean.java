/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.fenlera.xiaolai.bean;

public class GoodsSecondBean {
}

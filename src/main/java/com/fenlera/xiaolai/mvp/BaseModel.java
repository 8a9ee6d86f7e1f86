/*
 * Contract for a data model whose cancel stops its pending work.
 */
package com.fenlera.xiaolai.mvp;

public interface BaseModel {

    void cancel();

}

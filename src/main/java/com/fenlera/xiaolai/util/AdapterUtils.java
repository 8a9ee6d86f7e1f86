/*
 * Feeds one page of rows to a list adapter according to the page number.
 */
package com.fenlera.xiaolai.util;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AdapterUtils {

    /**
     * Page 1 replaces the adapter's rows, later pages are appended.
     */
    public static <T> void loadData(BaseQuickAdapter<T, ?> adapter, List<T> data, int pageIndex) {
        if (pageIndex <= 1) {
            adapter.setNewData(data);
        } else if (!CollectionUtils.isEmpty(data)) {
            adapter.addData(data);
        }
    }
}

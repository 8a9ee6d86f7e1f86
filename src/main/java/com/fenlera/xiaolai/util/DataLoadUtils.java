package com.fenlera.xiaolai.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.widget.contentlayout.Stateful;

import java.util.List;

/**
 * Puts one page of a paged list into an adapter. pageIndex is the page just loaded, counted from
 * 1: page 1 replaces the data, later pages are appended. Once pageIndex reaches pageCount the
 * adapter shows the end of the list, otherwise it may load more.
 */
public class DataLoadUtils {

    public static void initLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter,
                                    BaseQuickAdapter.RequestLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener, recyclerView);
    }

    public static <T> void load(BaseQuickAdapter<T, ?> adapter, List<T> data) {
        adapter.setNewData(data);
    }

    public static <T> void load(BaseQuickAdapter<T, ?> adapter, List<T> data, int pageIndex, int pageCount) {
        loadUncheck(adapter, data, pageIndex, pageCount, null);
    }

    /**
     * An empty first page switches the page to its empty state, otherwise to normal.
     */
    public static <T> void load(BaseQuickAdapter<T, ?> adapter, List<T> data, int pageIndex, int pageCount,
                                Stateful stateful) {
        loadUncheck(adapter, data, pageIndex, pageCount, stateful);
    }

    /**
     * An empty first page shows emptyView inside the list.
     */
    public static <T> void load(BaseQuickAdapter<T, ?> adapter, List<T> data, int pageIndex, int pageCount,
                                View emptyView) {
        if (pageIndex <= 1 && CollectionUtils.isEmpty(data)) {
            adapter.setEmptyView(emptyView);
        }
        loadUncheck(adapter, data, pageIndex, pageCount, null);
    }

    /**
     * Same as load, for lists whose element type differs from the adapter's declared type.
     */
    @SuppressWarnings("unchecked")
    public static void loadUncheck(BaseQuickAdapter adapter, List data, int pageIndex, int pageCount,
                                   Stateful stateful) {
        if (pageIndex <= 1) {
            adapter.setNewData(data);
            if (stateful != null) {
                detectEmpty(adapter, stateful);
            }
        } else if (!CollectionUtils.isEmpty(data)) {
            adapter.addData(data);
        }
        if (pageIndex >= pageCount) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public static void detectEmpty(BaseQuickAdapter adapter, Stateful stateful) {
        if (CollectionUtils.isEmpty(adapter.getData())) {
            stateful.toEmpty();
        } else {
            stateful.toNormal();
        }
    }
}

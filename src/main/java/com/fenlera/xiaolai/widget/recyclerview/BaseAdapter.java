/*
 * Provides a RecyclerView adapter over a single list. Subclasses supply a layout id for each view
 * type and wrap the inflated item view in a ViewHolder, while this class inflates the layout,
 * counts and returns items, and offers list edits. The edit methods change only the list and do
 * not notify RecyclerView, so callers must call the matching notify method after each change. The
 * nested click listener turns a click on any item view into that item's adapter position.
 */
package com.fenlera.xiaolai.widget.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 用这个BaseAdapter，适用于
 * 1 列表条目没有复杂的条目切换。
 * 2 可以任意增加删除刷新。
 * 3 绑定操作，可以抽取到ViewHolder内部。
 *
 * @param <T> 适用的数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/** 数据集合 */
	protected List<T> mDataSet = new ArrayList<>();
	protected View.OnClickListener mOnItemClickListener;

	/**
	 * 创建ItemView
	 */
	protected View createItemView(final ViewGroup parent, int viewType) {
		// attachToRoot is false so that RecyclerView attaches the view itself; parent still
		// supplies the layout params.
		return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(createItemView(parent, viewType), viewType);
	}

	/**
	 * 创建ViewHolder
	 *
	 * @param view Item的view对象
	 */
	public abstract RecyclerView.ViewHolder newViewHolder(@NonNull View view, int viewType);

	public T getItem(int position) {
		// A null list, which setDataSet(null) allows, gives null here and a count of zero; a
		// position out of range throws IndexOutOfBoundsException.
		if (mDataSet == null) {
			return null;
		}
		return mDataSet.get(position);
	}

	public int getItemCount() {
		if (mDataSet == null) {
			return 0;
		}
		return mDataSet.size();
	}

	public List<T> getDataSet() {
		return mDataSet;
	}

	public void setDataSet(List<T> dataSet) {
		// Stores the given list itself rather than a copy, so later outside changes to it appear
		// in the adapter.
		mDataSet = dataSet;
	}

	public void addCollection(Collection<T> collections) {
		if (collections == null) {
			return;
		}

		this.mDataSet.addAll(collections);
	}

	public void addCollection(T... ts) {
		if (ts == null) {
			return;
		}

		Collections.addAll(this.mDataSet, ts);
	}

	public void add(T t) {
		this.mDataSet.add(t);
	}

	public void add(T t, int position) {
		this.mDataSet.add(position, t);
	}

	public void remove(int position) {
		this.mDataSet.remove(position);
	}

	public void removeAll() {
		this.mDataSet.clear();
	}

	public void clear() {
		this.mDataSet.clear();
	}

	@LayoutRes
	public abstract int getItemLayoutId(int viewType);

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public static abstract class OnItemClickListener implements View.OnClickListener {

		private RecyclerView recyclerView;

		public OnItemClickListener(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
		}

		public abstract void onItemClick(View view, int position);

		@Override
		public void onClick(View v) {
			RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(v);
			// The listener passes -1 when the view is not inside a holder of this RecyclerView,
			// and getAdapterPosition also returns -1 while the adapter is in the middle of an
			// update.
			onItemClick(v, (viewHolder != null ? viewHolder.getAdapterPosition() : -1));
		}
	}
}

/*
 * Generic base for list adapters that bind one item type to one layout. getView hands view
 * creation or reuse to ViewHolderHelper, passing the layout id and position. It then calls the
 * subclass's convert with that helper, the item at the position and the position, and returns the
 * helper's view.
 */
package com.obridor.baselib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonlyAdapter<T> extends BaseAdapter {

    protected Context context;
    protected final int mLayoutId;
    /**
     * Read on each getCount and getItem call, so changes to this list show after
     * notifyDataSetChanged.
     */
    protected List<T> mDates;

    public CommonlyAdapter(List<T> Dates, Context context, int layoutId) {
        this.mDates = Dates;
        this.context = context;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDates.size();
    }

    @Override
    public T getItem(int position) {
        return mDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderHelper viewHolderHelper = ViewHolderHelper.getViewHolderHelper(context, parent, convertView, mLayoutId, position);
        //设置数据
        convert(viewHolderHelper,getItem(position),position);
        return viewHolderHelper.getConvertView();
    }

    /**
     * 重写这个方法
     */
    public abstract void convert(ViewHolderHelper helper, T item, int position);
}

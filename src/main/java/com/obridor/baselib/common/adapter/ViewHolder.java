/*
 * Wraps one inflated row for RecyclerView and keeps a cache of child views by id, so a row that is
 * bound many times searches its view tree only once for each id it finds.
 */
package com.obridor.baselib.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for CommonAdapter and the header wrapper; looked-up child views are cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. An id that is not in the row is stored as null, and SparseArray.get cannot
     * tell that apart from a missing key, so that id is searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in this row. Returning this lets calls chain.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}

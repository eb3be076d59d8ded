package com.obridor.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for CommonlyAdapter: inflates the row once and travels with it as its tag.
 */
public class ViewHolderHelper {
    private final View mConvertView;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row, or inflates a new row when there is none.
     */
    public static ViewHolderHelper getViewHolderHelper(Context context, ViewGroup parent, View convertView, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolderHelper(context, parent, layoutId);
        }
        return (ViewHolderHelper) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }
}

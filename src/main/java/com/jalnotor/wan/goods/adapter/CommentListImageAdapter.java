/*
 * Adapts a list of image URLs for an AdapterView: each position inflates an item_pic_comment view,
 * loads that URL into its picture view with Glide and hides its delete icon.
 * GoodsDetailCommentAdapter uses it to fill its horizontal photo list.
 */
package com.jalnotor.wan.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;

import java.util.List;

public class CommentListImageAdapter extends BaseAdapter {

    List<String> mData;
    Context context;

    public CommentListImageAdapter(List<String> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        // A position at or beyond mData.size() yields null instead of throwing
        // IndexOutOfBoundsException.
        if( i < mData.size()) {
            return mData.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id matches the same URL only while the list
        // order does not change.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup convertViews) {
        // A new view is inflated on every call and convertView is not consulted; with a null
        // parent, the layout parameters of the item's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_comment,null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        Glide.with(context).load(getItem(i)).into(holder.imgPic);
        holder.imgDel.setVisibility(View.GONE);
        return view;
    }
    class ViewHolder {
        ImageView imgDel;
        ImageView imgPic;

        public ViewHolder(View view) {
            imgDel = (ImageView) view.findViewById(R.id.img_delete);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
        }
    }
}

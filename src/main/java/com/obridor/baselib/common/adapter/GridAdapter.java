/*
 * Drives a picture grid of LocalMedia items, optionally followed by an add tile that asks the
 * caller, through UpdateListener, to pick more media. Picture cells load through Glide with center
 * crop and rounded corners. A delete icon removes the item from the caller's list and reports its
 * position to DeleteListener, and tapping a picture opens PictureSelector's preview over the whole
 * list. getCount decides whether the add tile exists, and the click handler reuses that count to
 * tell the add tile from a picture.
 */
package com.obridor.baselib.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pic.GlideEngine;
import com.obridor.baselib.R;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.image.GlideApp;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    boolean isAdd;

    List<LocalMedia> mData;

    Context context;

    private UpdateListener listener;
    /**
     * Maximum number of pictures; with isAdd set, -1 keeps the add tile shown at any count.
     */
    int size;
    private DeleteListener delListener;

    /**
     * @param isAdd    是否有添加的item
     * @param size     最大数量
     */
    public GridAdapter(List<LocalMedia> mData, Context context, boolean isAdd, UpdateListener listener, int size) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mData;
        this.context = context;

        this.size = size;
    }

    /**
     * @param isAdd    是否有添加的item
     * @param size     最大数量
     * @param delListener 删除回调
     */
    public GridAdapter(List<LocalMedia> mData, Context context, boolean isAdd, UpdateListener listener, int size, DeleteListener delListener) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mData;
        this.context = context;

        this.size = size;
        this.delListener = delListener;
    }

    /**
     * @param isAdd    是否有添加的item
     * @param size     最大数量
     * @param resId    添加时的资源
     * @param delListener 删除回调
     */
    public GridAdapter(List<LocalMedia> mData, Context context, boolean isAdd, UpdateListener listener, int size, int resId, DeleteListener delListener) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mData;
        this.context = context;
        this.size = size;
        this.resId = resId;
        this.delListener = delListener;
    }

    /**
     * @param isAdd    是否有添加的item
     * @param size     最大数量
     * @param resId    添加时的资源
     */
    public GridAdapter(List<LocalMedia> mData, Context context, boolean isAdd, UpdateListener listener, int size, int resId) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mData;
        this.context = context;

        this.size = size;
        this.resId = resId;
    }

    @Override
    public int getCount() {
        // Example with isAdd set and size 9: 3 pictures give 4 cells, the last being the add tile,
        // while 9 pictures give 9 cells and the tile disappears. With size -1 the tile is added
        // whatever the count, and without isAdd there is never a tile.
        if (((isAdd && size == -1) || mData.size() < size) && isAdd) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // The add tile's position has no item, so getView checks the position against mData.size()
        // before calling this.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Drawable for the add tile; 0 selects the default image.
     */
    int resId;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so the holder tag set
        // below is not read back here.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        if (isAdd) {
            if (position < mData.size()) {
                holder.imgDel.setVisibility(View.VISIBLE);

                LocalMedia media = (LocalMedia) getItem(position);
                // The path comes from ToolUtils.getMediaPath, and the image gets center crop and
                // 10-pixel rounded corners.
                GlideApp.with(context).load(ToolUtils.getMediaPath(media)).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))).into(holder.imgPic);
            } else {
                holder.imgDel.setVisibility(View.GONE);
                if (resId == 0)
                    GlideApp.with(context).load(R.mipmap.xianchang_img_paizhao).into(holder.imgPic);
                else
                    GlideApp.with(context).load(resId).into(holder.imgPic);
            }
        } else {
            // Without the add tile every position holds a picture, a failed load falls back to the
            // default image, and deleting is hidden.
            LocalMedia media = (LocalMedia) getItem(position);
            media.setPath(media.getPath());
            GlideApp.with(context).load(media.getPath()).error(R.mipmap.xianchang_img_paizhao).apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)))).into(holder.imgPic);
            holder.imgDel.setVisibility(View.GONE);
        }
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This removes from the same list the constructor received, so the caller's list
                // shrinks too. The position captured at bind time is reported to delListener after
                // the adapter is notified.
                mData.remove(position);
                notifyDataSetChanged();
                if (delListener != null){
                    delListener.del(position);
                }
            }
        });


        holder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果是最后一个
                if (position == getCount() - 1 && mData.size() < getCount()) {
                    if (listener != null) {
                        listener.onUpload();
                    }
                } else {
                    //预览图片
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mData);
                }
            }
        });
        return convertView;
    }


    class ViewHolder {
        public ImageView imgDel;
        public ImageView imgPic;

        public ViewHolder(View view) {
            imgDel = view.findViewById(R.id.img_delete);
            imgPic = view.findViewById(R.id.img_pic);
        }
    }

    /**
     * 点击添加item的回调
     */
    public interface UpdateListener {
        void onUpload();
    }

    public interface DeleteListener {
        /**
         * Receives the removed item's position after it has left the list and the adapter was
         * notified.
         */
        void del(int position);
    }
}

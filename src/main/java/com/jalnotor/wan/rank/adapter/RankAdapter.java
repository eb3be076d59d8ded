/*
 * Fills one ranking row with a circular avatar, the rank number, the nickname and a value whose
 * unit depends on the list type set on the adapter.
 */
package com.jalnotor.wan.rank.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.rank.bean.RankItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class RankAdapter extends CommonAdapter<RankItemBean> {
    /**
     * Stays 0 until setType is called; only the value 2 changes the output.
     */
    int type;

    public RankAdapter(Context context, List<RankItemBean> datas) {
        super(context, R.layout.item_rank, datas);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, RankItemBean item) {
        //展示图片
        ImageView img = (ImageView) holder.getView(R.id.img_avatar);
        Glide.with(mContext)
                .load(item.getHeadImg())
                //设置为圆形
                .circleCrop()
                //设置错误图片
                .error(R.mipmap.shangpin_img_touxiang)
                .into(img);
        // Appending an empty string turns the rank number into text.
        holder.setText(R.id.tv_num, item.getRank() + "");
        holder.setText(R.id.tv_nickname, item.getNickname());
        TextView tvSum = (TextView) holder.getView(R.id.tv_sum);
        // Type 2 appends the yuan unit, so a value of 30 shows 30元; every other type appends the
        // people unit.
        if (type == 2) {
            tvSum.setText(item.getValue() + "元");
        } else {
            tvSum.setText(item.getValue() + "人");
        }
    }
}

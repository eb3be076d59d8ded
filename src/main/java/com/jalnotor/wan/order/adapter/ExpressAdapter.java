/*
 * Draws one step of a parcel-tracking timeline per row: time, optional zone label, remark text and
 * a connector view v. After layout, v's height is adjusted to match tall remarks. The row at
 * position 1 is drawn highlighted.
 */
package com.jalnotor.wan.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.order.bean.ExpressItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class ExpressAdapter extends CommonAdapter<ExpressItemBean> {
    public ExpressAdapter(Context context, List<ExpressItemBean> datas) {
        super(context, R.layout.item_express_detail, datas);
    }

    @Override
    public void convert(ViewHolder holder, ExpressItemBean item) {
        // Puts the date and time parts on separate lines: the first space becomes a line break, so
        // "A B" shows as "A" above "B". Any further spaces are replaced in the same way.
        String time = item.getDatetime().replace(" ", "\n");
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(time);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvContent = holder.getView(R.id.tv_content);
        // Rows with no zone hide the label entirely, rather than showing an empty one.
        if(TextUtils.isEmpty(item.getZone())){
            tvState.setVisibility(View.GONE);
        }else{
            tvState.setText(item.getZone());
            tvState.setVisibility(View.VISIBLE);
        }
        tvContent.setText(item.getRemark());
        View v = holder.getView(R.id.v);
        // The height is read inside a post because the text has no measured height until layout
        // has run for the new remark.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int height = tvContent.getMeasuredHeight();
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // The connector's height from the layout is stored in the view's tag the first
                // time, so later binds of the same recycled view can restore it.
                Integer original = (Integer) v.getTag(R.id.v);
                if (original == null) {
                    original = params.height;
                    v.setTag(R.id.v, original);
                }
                // Remarks taller than 60 pixels stretch the connector to their height, for example
                // to 90 for a 90-pixel remark. A shorter remark on a reused view returns it to the
                // stored height.
                if (height > 60) {
                    params.height = height;
                    v.setLayoutParams(params);
                } else if (params.height != original) {
                    params.height = original;
                    v.setLayoutParams(params);
                }
            }
        });

        ImageView img = holder.getView(R.id.img);
        // Both branches set every selected flag, so a recycled view does not keep a previous row's
        // highlight.
        if (getPosition(holder) == 1) {
            img.setSelected(true);
            tvState.setSelected(true);
            tvTime.setSelected(true);
            tvContent.setSelected(true);
        } else {
            img.setSelected(false);
            tvState.setSelected(false);
            tvTime.setSelected(false);
            tvContent.setSelected(false);
        }
        // The row whose position equals the data size hides its connector, so the timeline line
        // stops after that row.
        if (getPosition(holder) == getDatas().size()) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }


}

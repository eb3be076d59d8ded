/*
 * Lists top-level categories as radio buttons with at most one checked, driven by each bean's
 * select flag rather than the buttons' own state. Tapping one clears the flag on every item, sets
 * it on the tapped one, redraws the list and reports the bean to the listener.
 */
package com.jalnotor.wan.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.jalnotor.wan.R;
import com.jalnotor.wan.classify.bean.HomeClassifyBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class ClassifyLeftAdapter extends CommonAdapter<HomeClassifyBean> {
    OnClickClassifyListener listener;


    public interface OnClickClassifyListener {
        void onClick(HomeClassifyBean data);
    }

    public ClassifyLeftAdapter(Context context, List<HomeClassifyBean> datas, OnClickClassifyListener listener) {
        super(context, R.layout.item_big_classify, datas);
        this.listener = listener;

    }

    @Override
    public void convert(ViewHolder holder, final HomeClassifyBean homeClassifyBean) {
        RadioButton rb_type = holder.getView(R.id.rb_type);
        rb_type.setText(homeClassifyBean.getCateName());
        // Set from the bean on every bind, so a recycled row shows its current item's state.
        rb_type.setChecked(homeClassifyBean.isSelect());
        rb_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HomeClassifyBean data : getDatas()) {
                    data.setSelect(false);
                }
                homeClassifyBean.setSelect(true);
                // Redraws every row so the previously checked button picks up its cleared flag.
                notifyDataSetChanged();
                // The listener may be null; the selection still changes.
                if (listener != null) {
                    listener.onClick(homeClassifyBean);
                }
            }
        });


    }
}

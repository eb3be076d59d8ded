/*
 * Shows filter tags as toggleable text cells, and several can be selected at once. adapterType
 * picks the label: 0 gives the brand name, 1 the category name and 2 the label, and any other
 * value sets no text.
 */
package com.jalnotor.wan.classify.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class SearchTagAdapter extends CommonAdapter<ValuesBean> {
    private int adapterType;
    OnNotifyListener listener;


    public SearchTagAdapter(Context context, List<ValuesBean> datas, int adapterType, OnNotifyListener listener) {
        super(context, R.layout.item_tag, datas);
        this.adapterType = adapterType;
        this.listener = listener;
    }

    public interface OnNotifyListener {
        public void toNotify();
    }


    @Override
    public void convert(ViewHolder holder, final ValuesBean valuesBean) {
        TextView tv_tab_name = holder.getView(R.id.tv_tab_name);
        if (adapterType == 0) {
            tv_tab_name.setText(valuesBean.getBrandName());
        } else if (adapterType == 1) {
            tv_tab_name.setText(valuesBean.getCateName());
        } else if (adapterType == 2) {
            tv_tab_name.setText(valuesBean.getLabel());
        }
        // The selected look comes from the bean, so it stays correct after recycling.
        tv_tab_name.setSelected(valuesBean.isSelected());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the bean is toggled. The cell's look changes when the listener's toNotify
                // or another refresh rebinds it; with a null listener it stays stale until then.
                valuesBean.setSelected(!valuesBean.isSelected());
                if (listener != null) {
                    listener.toNotify();
                }
            }
        });

    }
}

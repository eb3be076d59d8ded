/*
 * List adapter for tags drawn from item_tag, where clicking a tag makes it the only selected
 * entry.
 */
package com.jalnotor.wan.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

public class TagAdapter extends CommonAdapter<ValuesBean> {

    public TagAdapter(Context context, List<ValuesBean> datas) {
        super(context, R.layout.item_tag, datas);
    }

    @Override
    public void convert(ViewHolder h, ValuesBean v) {
        TextView view = h.getView(R.id.tv_tab_name);
        view.setText(v.getValueStr());
        view.setSelected(v.isSelected());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that come too fast, as judged by ToolUtils.isFastClick, are
                // ignored.
                if (ToolUtils.isFastClick()){
                    return;
                }
                // Clearing every entry first keeps at most one tag selected, and the refresh then
                // redraws each tag's selected state from its bean.
                for (ValuesBean valuesBean : getDatas()) {
                    valuesBean.setSelected(false);
                }

                v.setSelected(true);
                notifyDataSetChanged();

            }
        });

    }
}

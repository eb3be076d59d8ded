/*
 * Renders a single-selection row of home tabs from ValuesBean items, styling the selected tab bold
 * at 17sp and the others normal at 15sp. A tap reports the tab id to OnTabClickListener, moves the
 * selected flag within the shared data list and rebinds all rows so the styling follows the flags.
 */
package com.jalnotor.wan.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class HomeTabAdapter extends CommonAdapter<ValuesBean> {

    OnTabClickListener listener;

    public interface OnTabClickListener{
        void onTabClick(int id);
    }

    public HomeTabAdapter(Context context, List<ValuesBean> datas, OnTabClickListener listener) {
        super(context,  R.layout.item_home_classify, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, ValuesBean cateBean) {
        TextView tvTab = holder.getView(R.id.tv_tab);
        tvTab.setText(cateBean.getCateName());
        // Style is recomputed from the bean on each bind, so recycled views take the look of their
        // current tab.
        if (cateBean.isSelected()){
            tvTab.setSelected(true);
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
            tvTab.setTextSize(17);
        }else {
            tvTab.setSelected(false);
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
            tvTab.setTextSize(15);
        }
        tvTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only when the tapped tab was not already selected, checked
                // before any flag changes; re-tapping the current tab still runs the reset below.
                if (listener != null && !tvTab.isSelected())listener.onTabClick(cateBean.getId());
                for (ValuesBean bean : getDatas()){
                    bean.setSelected(false);
                }
                cateBean.setSelected(true);
                // Rebinding every row is what removes the bold style from the previously selected
                // tab.
                notifyDataSetChanged();
            }
        });
    }
}

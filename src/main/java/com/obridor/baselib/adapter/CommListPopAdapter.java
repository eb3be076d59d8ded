/*
 * Adapts a list of CommListPopBean entries for a popup list. Each row shows the entry's title, and
 * entries whose selected flag is set get the highlight text color. In multiple-choice mode a
 * selected row also shows the flag icon; in single-choice mode the color alone marks the choice.
 * The list is read on every bind, so changing a bean's selection and calling notifyDataSetChanged
 * updates the rows.
 */
package com.obridor.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obridor.baselib.R;
import com.obridor.baselib.bean.CommListPopBean;

import java.util.List;

/**
 * 弹出框list适配器
 */
public class CommListPopAdapter extends BaseAdapter {

    private List<CommListPopBean> itemTexts;
    private boolean isMultiple;
    private LayoutInflater mInflater;
    private Context context;

    public CommListPopAdapter(Context context, List<CommListPopBean> itemTexts, boolean isMultiple) {
        this.itemTexts = itemTexts;
        this.isMultiple = isMultiple;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemTexts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent only when there is no recycled row, so a reused row
            // keeps its old state until its title and color are set again below.
            convertView = mInflater.inflate(R.layout.common_popup_list_item, null);
        }
        TextView titleView = convertView.findViewById(R.id.tv_common_listpop_title);
        ImageView selectedFlag = convertView.findViewById(R.id.iv_common_listpop_selected_flag);
        CommListPopBean item = itemTexts.get(position);
        titleView.setText(item.getTitle());
        if (item.isSelected()) {
            titleView.setTextColor(context.getResources().getColor(R.color.listpop_sel_text));
            if (isMultiple) { // 多选时显示选择图标
                selectedFlag.setVisibility(View.VISIBLE);
            }
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.dark));
            selectedFlag.setVisibility(View.GONE);
        }
        return convertView;
    }
}

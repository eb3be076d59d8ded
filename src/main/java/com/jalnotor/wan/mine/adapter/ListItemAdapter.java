/*
 * Binds income and expense entries: the remark as the title, the creation time as the hint, and
 * the amount on the right. A change of zero or less uses the reduce strings, the selected state
 * and red text. A positive change uses the add strings and dark text. The type given at
 * construction picks the string variant.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;

import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.ListItemBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.view.CommonItem;

import java.util.List;

/**
 * 文件描述：收支明细列表适配器
 */
public class ListItemAdapter extends CommonAdapter<ListItemBean> {
    /**
     * Only 12 is tested. It selects reduce_0 and add_0, and every other value selects reduce_2 and
     * add_2.
     */
    int type;

    public ListItemAdapter(Context context, List<ListItemBean> list,int type) {
        super(context, R.layout.item_mine_list, list);
        this.type=type;
    }

    @Override
    public void convert(ViewHolder holder,final ListItemBean bean) {
        CommonItem item = holder.getView(R.id.item);
        item.titleTv.setText(bean.getRemark());
        item.hint.setText(bean.getCreateTime());
        // Zero takes the reduce branch, so a change of 0 shows in red like a deduction.
        if (bean.getChange() <= 0) {
            if (type==12){
                // The raw change value is passed as the format argument to the chosen string
                // resource.
                item.rightText.setText(mContext.getString(R.string.reduce_0,bean.getChange()));
            }else {
                item.rightText.setText(mContext.getString(R.string.reduce_2,bean.getChange()));
            }
            item.rightText.setSelected(true);
            item.rightText.setTextColor(mContext.getResources().getColor(R.color.txt_red));
        } else {
            item.rightText.setSelected(false);
            if (type==12){
                item.rightText.setText(mContext.getString(R.string.add_0,bean.getChange()));
            }else {
                item.rightText.setText(mContext.getString(R.string.add_2,bean.getChange()));
            }
            item.rightText.setTextColor(mContext.getResources().getColor(R.color.txt_333));
        }
    }
}

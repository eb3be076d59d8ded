/*
 * Binds each address entry to a list row showing the receiver's name and phone, the full address
 * and a selectable default tag, and attaches a handler to each of the three controls. A tap on the
 * default tag flips the bean's is_default flag in place, then passes the id and the bean to the
 * listener. Edit opens the address form with the bean and type 2. Delete passes only the id to the
 * listener.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.activity.AddAddressActivity;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

/**
 * 文件描述：地址adapter
 */
public class AddressAdapter extends CommonAdapter<AddressBean> {
    /**
     * May be null. Default and delete taps then do nothing, while edit still works because it does
     * not use the listener.
     */
    OnAddressListener listener;

    public AddressAdapter(Context context, List<AddressBean> addressList, OnAddressListener listener) {
        super(context, R.layout.item_address, addressList);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, AddressBean addressBean) {
        holder.setText(R.id.tv_name_phone, addressBean.getReceiverName() + "  " + addressBean.getReceiverPhone());
        // Province, city, area and detail are joined with no separator between them.
        holder.setText(R.id.tv_address, addressBean.getAddrProvince()+ addressBean.getAddrCity() + addressBean.getAddrArea() + addressBean.getAddrDetail());
        TextView tvSet = holder.getView(R.id.tv_default);
        // Only the value 1 shows as selected; 0 or any other value shows as unselected.
        tvSet.setSelected(addressBean.getIs_default() == 1);
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // 0 becomes 1 and any other value becomes 0; for example 1 gives 0 and 2 also
                    // gives 0.
                    int state = addressBean.getIs_default() == 0 ? 1 : 0;
                    // The bean is changed before the callback, so the listener receives the new
                    // value. The tag's selected state is not redrawn here; it changes only when
                    // the row is bound again.
                    addressBean.setIs_default(state);
                    listener.onDefault(addressBean.getId(), addressBean);
                }
            }
        });
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped whenever ToolUtils.isFastClick() returns true.
                if (ToolUtils.isFastClick()) {
                    return;
                }
                // putExtra with an object needs AddressBean to be Serializable or Parcelable. Type
                // 2 travels with the bean.
                mContext.startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("address", addressBean).putExtra("type", 2));
            }
        });
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isFastClick()) {
                    return;
                }
                if (null != listener) {
                    listener.onDel(addressBean.getId());
                }
            }
        });
    }

    /**
     * onDefault is called after the flag is flipped; onDel receives only the id.
     */
    public interface OnAddressListener {
        void onDefault(int id, AddressBean addressBean);

        void onDel(int id);
    }
}

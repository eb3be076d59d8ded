/*
 * Binds bank card entries to rows: a circle-cropped bank logo, bank and opening-branch names, the
 * cardholder, a masked card number, and a default tag that is selected when isDefault equals 1.
 * Delete and default taps both pass the whole bean to the listener and change nothing locally, so
 * the host must update the data and rebind to show the result.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

/**
 * 文件描述：银行卡
 */
public class CardAdapter extends CommonAdapter<CardBankBean> {
    /**
     * May be null. Both taps are then ignored.
     */
    OnCardClickListener listener;

    public CardAdapter(Context context, List<CardBankBean> list, OnCardClickListener listener) {
        super(context, R.layout.item_card, list);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, CardBankBean cardBankBean) {
        ImageView img_logo = (ImageView) holder.getView(R.id.img_logo);
        // CircleCrop trims the logo to a circle before it is shown.
        Glide.with(mContext).load(cardBankBean.getBankLogo()).transform(new CircleCrop()).into(img_logo);
        TextView tv_default = (TextView) holder.getView(R.id.tv_default);
        tv_default.setSelected(cardBankBean.getIsDefault() == 1);
        holder.setText(R.id.tv_bank_name, cardBankBean.getBankName() + " " + cardBankBean.getOpeningBank());
        holder.setText(R.id.tv_name, "持卡人   " + cardBankBean.getCardholder());
        // Only the output of ToolUtils.hideStr with 4 is displayed; the raw card number is never
        // set on the view.
        holder.setText(R.id.tv_card_id, ToolUtils.hideStr(cardBankBean.getBankCard(), 4));
        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.delCard(cardBankBean);
                }
            }
        });
        // Unlike the address list, no flag is flipped here; the listener decides what changes.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.defaultCard(cardBankBean);
                }
            }
        });
    }

    /**
     * Both callbacks receive the full bean rather than an id.
     */
    public interface OnCardClickListener {
        void defaultCard(CardBankBean cardBankBean);

        void delCard(CardBankBean cardBankBean);
    }
}

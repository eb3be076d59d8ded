/*
 * Renders a compact bank card row: the bank name and opening branch separated by three spaces, and
 * a labelled card number passed through ToolUtils.hideStr with 4, as in the full card list. No
 * taps are handled.
 */
package com.jalnotor.wan.mine.adapter;

import android.content.Context;

import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;

import java.util.List;

/**
 * 文件描述：银行卡
 */
public class CardSilmpyAdapter extends CommonAdapter<CardBankBean> {
    public CardSilmpyAdapter(Context context, List<CardBankBean> list) {
        super(context, R.layout.item_card_simply, list);
    }

    @Override
    public void convert(ViewHolder holder, CardBankBean cardBankBean) {
        holder.setText(R.id.tv_bank, cardBankBean.getBankName() + "   " + cardBankBean.getOpeningBank());
        holder.setText(R.id.tv_card, "银行卡号  " + ToolUtils.hideStr(cardBankBean.getBankCard(), 4));
    }
}

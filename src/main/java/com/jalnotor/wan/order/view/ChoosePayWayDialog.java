/*
 * Shows a bottom-anchored, full-width dialog that lists payment options from the given ValuesBean
 * list. The row whose pay type equals the preselected payType is highlighted. Tapping a row
 * reports that ValuesBean to the listener and closes the dialog, while the close icon only
 * dismisses it. The list is bound in onCreate, so data and payType must be supplied through the
 * constructor before the dialog is shown.
 */
package com.jalnotor.wan.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;

import java.util.List;

public class ChoosePayWayDialog extends Dialog {

    TextView tvTitle;
    RecyclerView rv;
    List<ValuesBean> data;
    OnChoosePayListener listener;
    /**
     * Pay type to mark as selected; null or empty leaves every row unselected.
     */
    String payType;
    Context context;

    public ChoosePayWayDialog(Context context, List<ValuesBean> data,String payType,OnChoosePayListener listener) {
        super(context, R.style.DialogStyle);
        this.data = data;
        this.listener = listener;
        this.payType = payType;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_style);
        // The window is anchored at the bottom and stretched to the screen width, and its height
        // follows the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With null data no adapter is set, so the dialog still opens but shows an empty list.
        if (data != null){
            CommonAdapter adapter = new CommonAdapter<ValuesBean>(context,R.layout.item_pay_way,data) {
                @Override
                public void convert(ViewHolder holder, ValuesBean valuesBean) {
                    TextView tv = holder.getView(R.id.tv);
                    tv.setText(valuesBean.getName());

                    // Rows are recycled, so the selected state is set in both branches. For
                    // example, payType "2" selects only the row whose getPayType() returns "2".
                    if (!TextUtils.isEmpty(payType) && valuesBean.getPayType().equals(payType)){
                        tv.setSelected(true);
                    }else {
                        tv.setSelected(false);
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onClick(valuesBean);
                            }
                            // Dismisses even when no listener was given.
                            dismiss();
                        }
                    });
                }
            };

            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
        }
    }

    /**
     * Has effect only after onCreate has looked up tvTitle; called before the dialog is first
     * shown, it does nothing.
     */
    public void setTvTitle(String str){
        if (tvTitle != null){
            tvTitle.setText(str);
        }
    }

    public interface OnChoosePayListener{
        void onClick(ValuesBean payType);
    }
}

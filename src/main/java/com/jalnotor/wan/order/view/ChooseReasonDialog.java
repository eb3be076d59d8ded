/*
 * Shows a bottom sheet of reasons as a single-choice list and hands the chosen ValuesBean to the
 * listener when the confirm button is tapped. The selection lives in each bean's selected flag.
 * Tapping a row clears the flag on every bean, sets it on the tapped one and redraws the list. The
 * confirm handler then scans the list for the flagged bean, so a caller can preselect a reason by
 * flagging a bean before showing the dialog.
 */
package com.jalnotor.wan.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class ChooseReasonDialog extends Dialog {

    TextView tvTitle;
    RecyclerView rv;
    List<ValuesBean> data;
    OnChoosePayListener listener;
    Context context;

    public ChooseReasonDialog(Context context, List<ValuesBean> data, OnChoosePayListener listener) {
        super(context, R.style.DialogStyle);
        this.data = data;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_reason);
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

        if (data != null){
            CommonAdapter adapter = new CommonAdapter<ValuesBean>(context,R.layout.item_pay_way,data) {
                @Override
                public void convert(ViewHolder holder, ValuesBean valuesBean) {
                    TextView tv = holder.getView(R.id.tv);
                    tv.setText(valuesBean.getValueStr());
                    // The highlight comes straight from the bean, so a bean the caller already
                    // flagged appears chosen when the dialog opens.
                    tv.setSelected(valuesBean.isSelected());

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing every flag first keeps at most one bean selected;
                            // notifyDataSetChanged then redraws all rows from the flags.
                            for (ValuesBean bean : data){
                                bean.setSelected(false);
                            }
                            valuesBean.setSelected(true);
                            notifyDataSetChanged();

                        }
                    });
                }
            };

            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
        }

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is selected, or data is null, the listener receives this fresh empty
                // ValuesBean rather than null.
                ValuesBean valuesBean = new ValuesBean();
                if (data != null){
                    // The loop does not stop at the first match, so if the caller preset several
                    // flags, the last flagged bean is reported.
                    for (ValuesBean bean : data){
                        if (bean.isSelected()){
                            valuesBean = bean;
                        }
                    }
                }

                if (listener != null){
                    listener.onClick(valuesBean);
                }

                // Dismisses after reporting, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public interface OnChoosePayListener{
        void onClick(ValuesBean payType);
    }
}

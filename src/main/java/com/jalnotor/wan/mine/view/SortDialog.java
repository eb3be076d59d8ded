/*
 * Bottom-anchored dialog that collects an optional sort choice and a start and end date and passes
 * them to an OnResultListener on confirm. The type given at construction decides whether a
 * three-column tag grid, filled from Contant.getSorts(type), is shown; the two-argument
 * constructor sets type to -1 and hides it. The date pickers turn a picked day into text padded to
 * its first or last second. Confirm reports the last selected tag both by id and by name, then
 * dismisses; reset refills the tags and clears both dates.
 */
package com.jalnotor.wan.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.adapter.TagAdapter;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.util.Contant;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class SortDialog extends Dialog {
    Context         mContext;
    RecyclerView    rv;
    TagAdapter      adapter;
    List<ValuesBean> data;
    TextView        tvStart;
    TextView        tvEnd;
    TextView        tvReset;
    TextView        tvSure;
    /**
     * -1 means no sort grid; any other value is handed to Contant.getSorts.
     */
    int             type;
    OnResultListener listener;
    /**
     * startT and endT are null until a date is picked and empty after reset, so the listener can
     * receive either.
     */
    String startT;
    String endT;

    public SortDialog(Context context, int type, OnResultListener listener) {
        super(context, R.style.DialogStyle);
        this.type = type;
        this.listener=listener;
        this.mContext=context;
    }

    public SortDialog(Context context, OnResultListener listener) {
        super(context, R.style.DialogStyle);
        this.type=-1;
        this.listener=listener;
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sort);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width matches the screen and height wraps the content (-1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT).
        getWindow().setLayout(-1,-2);
        rv =  findViewById(R.id.rv);
        TextView tv1 =  findViewById(R.id.tv1);
        tvStart=findViewById(R.id.tv_start_time);
        tvEnd = findViewById(R.id.tv_end_time);
        tvReset = findViewById(R.id.tv_reset);
        tvSure=findViewById(R.id.tv_confirm);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With type -1, data and adapter stay null; the confirm and reset handlers check data
        // before touching them.
        if (type!=-1){
            GridLayoutManager manager=new GridLayoutManager(mContext,3);
            rv.setLayoutManager(manager);
            data= Contant.getSorts(type);
            adapter=new TagAdapter(mContext,data);
            rv.setAdapter(adapter);
            tv1.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
        }else {
            tv1.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }
        tvStart.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
              TimePickerBuilder builder=new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                  @Override
                  public void onTimeSelect(Date date, View v) {
                      tvStart.setText(DateUtil.date2Str(date));
                      // The picked day is stored with " 00:00:00" appended, so the range starts at
                      // the first second of that day.
                      startT=DateUtil.date2Str(date)+" 00:00:00";
                  }
              });
                // The picker is hosted in this dialog's window, so it is drawn over the dialog
                // instead of in the activity window beneath it.
                builder.setDecorView((ViewGroup) getWindow().getDecorView()).build().show();
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                TimePickerBuilder builder=new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEnd.setText(DateUtil.date2Str(date));
                        // " 23:59:59" makes the end day inclusive: picking the same day for start
                        // and end covers that whole day.
                        endT=DateUtil.date2Str(date)+" 23:59:59";
                    }
                });
                builder.setDecorView((ViewGroup) getWindow().getDecorView()).build().show();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                int id=0;
                String sortStr="";
                if (!CollectionUtil.isEmpty(data)){
                    // Every tag is scanned and the last selected one wins; with none selected, id
                    // stays 0 and sortStr stays empty, e.g. a grid with no selection reports (0,
                    // "").
                    for (ValuesBean bean:data){
                        if (bean.isSelected()){
                            id=bean.getId();
                            sortStr=bean.getName();
                        }
                    }
                }
                if (listener!=null){
                    // Both overloads are called on each confirm, so an implementation gets the
                    // same choice twice, once as id and once as name, and must tolerate both
                    // calls.
                    listener.onSure(id,startT,endT);
                    listener.onSure(sortStr,startT,endT);
                }
                dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Refills the same list object that was given to the adapter and then notifies it,
                // replacing the old entries and their selection flags with freshly fetched ones.
                if (data!=null){
                   data.clear();
                   data.addAll(Contant.getSorts(type));
                   adapter.notifyDataSetChanged();
                }
                tvStart.setText("");
                // After reset the times are empty strings rather than null, and confirm passes
                // them on as they are.
                startT="";
                tvEnd.setText("");
                endT="";
            }
        });
    }

    /**
     * Both callbacks get the same startTime and endTime, which may be null or empty when no date
     * was picked.
     */
    public interface OnResultListener{
        void onSure(int sortId,String startTime,String endTime);
        void onSure(String sortStr,String startTime,String endTime);
    }


}

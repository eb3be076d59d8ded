/*
 * Wrap-sized dialog that lists the given teams in a vertical RecyclerView through TeamListAdapter,
 * handing the caller's OnPinClickListener straight to the adapter so item actions go back to the
 * caller. The close icon and taps outside dismiss it.
 */
package com.jalnotor.wan.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.wan.R;
import com.jalnotor.wan.goods.adapter.TeamListAdapter;
import com.jalnotor.wan.goods.bean.TeamListBean;

import java.util.List;

public class TeamGroupMoreDialog extends Dialog {
    Context mContext;
    TeamListAdapter.OnPinClickListener listener;
    List<TeamListBean> list;

    public TeamGroupMoreDialog(@NonNull Context context, List<TeamListBean> list, TeamListAdapter.OnPinClickListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.list = list;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_team);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = findViewById(R.id.rv);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is built once in onCreate from the list held at construction; the dialog
        // itself does not handle taps on items.
        TeamListAdapter teamListAdapter = new TeamListAdapter(mContext, list, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(teamListAdapter);
    }

}

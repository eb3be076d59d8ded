/*
 * Shows a list of message categories: onCreate builds a RecyclerView backed by the msg list, and
 * onResume asks the presenter for the data. The result arrives in onSuc, which refills that same
 * list in place and tells the adapter to redraw, so the activity and adapter share one list
 * object.
 */
package com.jalnotor.wan.msg.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.msg.adapter.MsgCenterAdapter;
import com.jalnotor.wan.msg.bean.MsgCenterBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息提醒
 */
public class MsgCenterActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * The adapter is built around the very list held in msg, so the list must be changed in place;
     * assigning a new list to msg would leave the adapter showing the old one.
     */
    MsgCenterAdapter adapter;
    List<MsgCenterBean> msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("信息提醒");
        initGoBack();

         msg = new ArrayList<>();
        adapter = new MsgCenterAdapter(this,msg);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made here rather than in onCreate, so the list is fetched on first show
        // and again each time the screen comes back to the foreground.
        presenter.getMsgCenter(201);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_msg_center;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    public void onSuc(int type, Object result) {
        super.onSuc(type, result);
        List<MsgCenterBean> list = ToolUtils.returnObj(result,new TypeToken<List<MsgCenterBean>>(){}.getType());
        // The list is cleared before the null or empty check, so a null or empty result leaves the
        // screen empty rather than keeping entries from an earlier load.
        msg.clear();
        if (!CollectionUtil.isEmpty(list)) {
            msg.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the terms for becoming an agent and sends the user to the right next step of the
 * application. onCreate asks the presenter for the agent terms under request id INFO, and onResume
 * asks for the user's own application under USER_INFO. Both answers come back through onSuc, which
 * tells them apart by that id. The INFO answer refills the two lists behind the rights and
 * description RecyclerViews. The USER_INFO answer sets the mode field type, which decides where
 * the tv_do button leads, or leaves this screen for TopUpSucActivity at once when the application
 * already has an image.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.AgentDescAdapter;
import com.jalnotor.wan.mine.adapter.AgentRightsAdapter;
import com.jalnotor.wan.mine.bean.AgentInfoBean;
import com.jalnotor.wan.mine.bean.AgentRightsBean;
import com.jalnotor.wan.mine.bean.ApplyBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.ArrayList;
import java.util.List;

public class AgentApplyInfoActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    @BindView(R.id.rv_rights)
    RecyclerView rvRights;
    @BindView(R.id.rv_desc)
    RecyclerView rvDesc;
    AgentInfoBean infoBean;
    List<AgentRightsBean> rightsBeanList;
    AgentRightsAdapter rightsAdapter;
    AgentDescAdapter descAdapter;
    List<String> descList;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Last USER_INFO answer; its info is passed on by onClick in modes other than 3.
     */
    ApplyBean applyBean;

    private final int INFO = 0;
    private final int USER_INFO = 1;
    /**
     * Button mode, not a request id: 3 opens ApplyAgentActivity, 4 opens AgentCertActivity, and
     * any other value is a status passed to TopUpSucActivity. It stays 3 until a USER_INFO answer
     * replaces it.
     */
    int type = 3;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_apply_agent_info;
    }

    /**
     * Set to this activity in onCreate and cleared in onDestroy.
     */
    public static AgentApplyInfoActivity agentApplyInfoActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("申请代理");
        settitleColor(getResources().getColor(R.color.translate));
        initGoBack();
        agentApplyInfoActivity = this;
        presenter.getAgentInfo(INFO);
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        if (agentApplyInfoActivity == this) {
            agentApplyInfoActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Creates the lists that onSuc later clears and refills in place, followed by
     * notifyDataSetChanged, rather than replacing them with new lists.
     */
    private void initAdapter() {

        rightsBeanList = new ArrayList<>();
        descList = new ArrayList<>();
        rightsAdapter = new AgentRightsAdapter(this, rightsBeanList);
        rvRights.setLayoutManager(new LinearLayoutManager(this));
        rvRights.setAdapter(rightsAdapter);

        descAdapter = new AgentDescAdapter(this, descList);
        rvDesc.setLayoutManager(new LinearLayoutManager(this));
        rvDesc.setAdapter(descAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the mode is checked again after the user comes
        // back from an application step. The literal 1 equals USER_INFO, which routes the answer
        // to that branch of onSuc.
        presenter.getUserAgentInfo(1);
    }

    @OnClick(R.id.tv_do)
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        if (type == 3) {
            startActivity(new Intent(this, ApplyAgentActivity.class));
        } else if (type == 4) {
            startActivity(new Intent(this, AgentCertActivity.class)
                    .putExtra("info", applyBean.getInfo()));
        } else {
            startActivity(new Intent(this, TopUpSucActivity.class)
                    .putExtra("type", type)
                    .putExtra("info", applyBean.getInfo()));
        }
    }

    /**
     * The parameter type is the request id, while the button mode is reached as this.type. Any
     * exception from casting or reading the answer is caught below and ignored, which leaves the
     * screen as it was.
     */
    @Override
    public void onSuc(int type, Object data) {
        super.onSuc(type, data);
        try {
            if (type == INFO) {
                infoBean = (AgentInfoBean) ToolUtils.returnObj(data, AgentInfoBean.class);
                if (infoBean != null) {
                    rightsBeanList.clear();
                    descList.clear();
                    rightsBeanList.addAll(infoBean.getList());
                    descList.addAll(infoBean.getApply_desc());
                    rightsAdapter.notifyDataSetChanged();
                    descAdapter.notifyDataSetChanged();
                }
            } else if (type == USER_INFO) {
                // No application gives mode 3 and an application without an image gives mode 4; in
                // both cases rl is shown so the user can act. With an image, the server status
                // becomes the mode. For example, status 1 sends type 1 with the info to
                // TopUpSucActivity, and this screen finishes.
                applyBean = (ApplyBean) ToolUtils.returnObj(data, ApplyBean.class);
                //申请资格
                if (applyBean.getInfo() == null) {
                    this.type = 3;
                    rl.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(applyBean.getInfo().getImg())) {
                        this.type = 4;
                        rl.setVisibility(View.VISIBLE);
                    } else {
                        this.type = applyBean.getInfo().getStatus();
                        startActivity(new Intent(AgentApplyInfoActivity.this, TopUpSucActivity.class)
                                .putExtra("type", this.type)
                                .putExtra("info", applyBean.getInfo()));
                        finish();
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}

/*
 * Shows the outcome screen after a withdrawal or agent application, picking texts and an icon from
 * the integer "type" extra. An ApplyInfoBean from the "info" extra supplies the agent level and
 * region shown on approval. The single button closes the screen, and in the failure variant it
 * first reopens the agent application form. Every finish() also closes the screen held in
 * AgentApplyInfoActivity's static field.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.obridor.baselib.mvp.activity.BaseActivity;

public class TopUpSucActivity extends BaseActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_more_tip)
    TextView tvMoreTip;
    @BindView(R.id.tv_back)
    TextView tvBack;

    ApplyInfoBean applyBean;
    /**
     * Selects the variant; it is 0 when the intent has no "type" extra.
     */
    private int type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_suc;
    }

    /**
     * No presenter is created, because this screen sends no requests.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBean = (ApplyInfoBean) getIntent().getSerializableExtra("info");
        type = getIntent().getIntExtra("type", 0);
        // Only 1006, 0, 1 and 2 are handled; any other value leaves the layout's default title and
        // texts.
        if (type == 1006) {
            settitle("提现申请");
            tvTip.setText("提现申请已提交，请耐心等待~");
        } else if (type == 0) {
            settitle("申请状态");
            tvTip.setText("提交成功，请等待审核");
        } else if (type == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shenqing_img_chenggong);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; with empty bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(null, drawable, null, null);
            settitle("申请状态");
            tvTip.setText("恭喜您，申请通过");
            // Only agent ids 1, 2 and 3 fill the extra line. Id 2 joins province and city with no
            // separator, so province "A" and city "B" show as "AB".
            if (applyBean != null) {
                if (applyBean.getAgentId() == 1) {
                    tvMoreTip.setText("当前代理等级：共创等级");
                } else if (applyBean.getAgentId() == 2) {
                    tvMoreTip.setText("当前代理等级：市级代理\n代理区域：" + applyBean.getProvince()+applyBean.getCity());
                } else if (applyBean.getAgentId() == 3) {
                    tvMoreTip.setText("当前代理等级：省级代理\n代理区域：" + applyBean.getProvince());
                }
            }
        } else if (type == 2) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shenqing_img_shibai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(null, drawable, null, null);
            settitle("申请状态");
            tvTip.setText("很遗憾，申请失败");
            tvBack.setText("重新申请");
        }
        initGoBack();
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        // Only the failure variant (type 2) opens ApplyAgentActivity; every variant then finishes.
        if (type == 2)
            startActivity(new Intent(this, ApplyAgentActivity.class));
        finish();
    }

    @Override
    public void finish() {
        // The static reference is checked for null because that screen may not have been opened.
        if (AgentApplyInfoActivity.agentApplyInfoActivity != null)
            AgentApplyInfoActivity.agentApplyInfoActivity.finish();
        super.finish();
    }
}

/*
 * Help and support screen that lists help topics from the server and offers online chat, a message
 * board and a hotline call. onCreate sets up an empty list with its adapter and asks the presenter
 * for help service data. onSuc refills that list and, when customer service info is present, shows
 * or hides the chat icon and the hotline row and stores the hotline number. onClick routes the
 * three bound views; the call uses the number stored by onSuc, and while that number is still
 * empty it re-sends the request instead of dialing.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.HelpItemAdapter;
import com.jalnotor.wan.mine.bean.HelpItemBean;
import com.jalnotor.wan.mine.bean.HelpServiceBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//帮助与客服
public class HelpServiceActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * This list is shared with the adapter, so onSuc clears and refills the same instance rather
     * than replacing it; notifyDataSetChanged then shows the new rows.
     */
    List<HelpItemBean> itemBeans;
    HelpItemAdapter adapter;

    @BindView(R.id.rl_server)
    View rlPhone;
    @BindView(R.id.tv1)
    TextView tvPhoneTitle;
    @BindView(R.id.tv2)
    TextView tvPhoneTime;
    @BindView(R.id.tv3)
    TextView tvPhoneWeek;

    /**
     * Index 0 is img1 and index 1 is the online chat button, following the order of the ids; onSuc
     * toggles only index 1.
     */
    @BindViews({R.id.img1, R.id.iv_online})
    ImageView[] imgIcons;

    /**
     * Hotline number from the last successful response; it stays null until onSuc sees a hotline
     * block.
     */
    String phone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_help_service;
    }

    @OnClick({R.id.iv_online, R.id.rl_liuyan, R.id.rl_server})
    public void onClick(View view) {
        // Returns without acting when isClickFast(view) is true.
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_online://在线客服
                UserBean currentLoginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
                HashMap map = new HashMap();
                // Name and avatar are sent to the chat only when both are non-empty; otherwise the
                // map stays empty and the chat starts without client info.
                if (!TextUtils.isEmpty(currentLoginUser.getNickname()) && !TextUtils.isEmpty(currentLoginUser.getHeadImg())) {
                    map.put("name", currentLoginUser.getNickname());
                    map.put("avatar", currentLoginUser.getHeadImg());
                }
                startActivity(new MQIntentBuilder(this).setClientInfo(map).build());
                break;
            case R.id.rl_liuyan://留言
                startActivity(new Intent(this, MsgBoardActivity.class));
                break;
            case R.id.rl_server://客服电话
                // With no number yet, for example before the first response arrives or when it has
                // no hotline, the user is told to retry and the same request goes out again, so a
                // later onSuc can fill phone.
                if (TextUtils.isEmpty(phone)) {
                    toast("未获取到手机号，请稍后重试");
                    presenter.getHelpService(0);
                    return;
                }
                ToolUtils.callPhone(this, phone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("帮助与客服");
        initGoBack();
        itemBeans = new ArrayList<>();
        adapter = new HelpItemAdapter(this, itemBeans);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Request type 0; onSuc does not check the type, so any success is parsed as
        // HelpServiceBean.
        presenter.getHelpService(0);
    }

    /*********************************************回调相关*********************************************/

    @Override
    public void onSuc(int type, Object obj) {
        super.onSuc(type, obj);
        // A null result from returnObj leaves the list and views unchanged.
        HelpServiceBean bean = (HelpServiceBean) ToolUtils.returnObj(obj, HelpServiceBean.class);
        if (bean == null) {
            return;
        }
        //问题列表
        itemBeans.clear();
        // A null or empty help list leaves itemBeans empty, so rows from an earlier response are
        // removed.
        if (!CollectionUtil.isEmpty(bean.getHelp())) {
            itemBeans.addAll(bean.getHelp());
        }
        adapter.notifyDataSetChanged();
        //在线客服，客服电话
        HelpServiceBean.CustomerServiceBean info = bean.getCustomer_service();

        if (info == null) {
            return;
        }
        if (info.getOnline_service() != null) {
            // Visibility follows the status flag; with no online_service block the icon keeps its
            // current state.
            imgIcons[1].setVisibility(info.getOnline_service().isStatus() ? View.VISIBLE : View.GONE);
        }
        if (info.getHotline() != null) {
            //客服电话
            phone = info.getHotline().getPhone();

            // The number is stored even when the status hides the row, so phone can be set while
            // the row is gone.
            rlPhone.setVisibility(info.getHotline().isStatus() ? View.VISIBLE : View.GONE);

            tvPhoneTitle.setText(info.getHotline().getName());
            tvPhoneTime.setText(info.getHotline().getTime());
            tvPhoneWeek.setText(info.getHotline().getWeek());
        }
    }

}

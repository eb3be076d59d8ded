/*
 * Runs the withdrawal screen. On create it asks the presenter for the withdrawal limits (TIPS) and
 * the default bank card (BANK), and on every resume for the user's balance (INFO). Each result
 * comes back through onSuc keyed by its request code and fills the shared fields. A withdraw click
 * checks the card, amount, balance and limits, then either opens a PayPsdDialog that sends
 * cashWithDrawal (DRAW) or routes to password setup. A card picked in ChooseCardActivity returns
 * through onActivityResult under the same BANK code.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.jalnotor.wan.mine.bean.InviteCodeBean;
import com.jalnotor.wan.order.view.PayPsdDialog;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.lang.reflect.Type;

public class WithdrawalActivity extends BaseActivity<IBaseLoadView, AppImpl> {


    /**
     * TIPS, BANK, INFO and DRAW tag presenter requests so onSuc can tell replies apart; BANK is
     * also the startActivityForResult request code.
     */
    private static final int TIPS = 1000;
    private static final int BANK = 1001;
    public static final int DRAW = 1006;
    public static final int INFO = 1007;

    @BindView(R.id.tvtitle1)
    TextView tvTit;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_card)
    TextView tvCard;
    /**
     * Indices 0 to 3 follow tv1 to tv4; onSuc fills them from the TIPS reply.
     */
    @BindViews({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    TextView[] tvTips;


    /**
     * Stays null until TIPS succeeds, and while null the min/max checks are skipped.
     */
    InviteCodeBean tipBean;
    /**
     * Zero means no card chosen; a withdraw click then opens the card picker instead.
     */
    int bankId;
    /**
     * Read from the launching intent (default 0) and passed through unchanged to cashWithDrawal.
     */
    private int type;
    PayPsdDialog dialog;

    /**
     * Balance text from the latest INFO reply; while null every withdrawal is refused as
     * insufficient.
     */
    String award;
    UserBean userBean;
    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settitle("提现");
        initGoBack();
        // First taken from UserManager, then replaced by each INFO reply; its trade password flag
        // decides what a withdraw click opens.
        userBean = UserManager.sharedInstance(this).getCurrentLoginUser();

        type = getIntent().getIntExtra("type", 0);

        presenter.getDrawTips(TIPS);

        tvCard.setSelected(true);
        presenter.getBankCard(BANK);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on each resume so the balance and password flag are current after coming back from
        // another screen such as ChangePayPsdActivity.
        presenter.getUserInfo(INFO);
    }

    @OnClick({R.id.tv_withdraw, R.id.rl_card,})
    public void onClick(View view) {
        if (isClickFast(view)) return;
        switch (view.getId()) {
            case R.id.tv_withdraw://提现
                // Checks run in order and stop at the first failure; for example "abc" fails
                // parsing, "0" is rejected, and "50" against a balance of "30" is refused as
                // insufficient.
                if (bankId == 0) {
                    toast("请选择银行卡");
                    startActivityForResult(new Intent(WithdrawalActivity.this, ChooseCardActivity.class).putExtra("type", 1), BANK);

                    return;
                }
                String strMoney = edMoney.getText().toString();
                if (TextUtils.isEmpty(strMoney)) {
                    toast("请输入要提现的金额");
                    return;
                }
                double parseDouble1;
                try {
                    parseDouble1 = Double.parseDouble(strMoney);
                } catch (NumberFormatException e) {
                    toast("请输入要提现的金额");
                    return;
                }
                if (parseDouble1 == 0) {
                    toast("请输入要提现的金额");
                    return;
                }
                if (award == null || Double.parseDouble(award) < parseDouble1) {
                    toast("您的提现金额不够");
                    return;
                }
                // Example: with min "10" and max "5000", 5 is refused at the minimum and 6000 at
                // the maximum. A limit that fails to parse is only logged, and any check not yet
                // done is skipped.
                try {

                    if (tipBean != null && parseDouble1 < Double.parseDouble(tipBean.getOne_min())) {
                        toast("最低提现金额为" + tipBean.getOne_min());
                        return;
                    }
                    if (tipBean != null && parseDouble1 > Double.parseDouble(tipBean.getOne_max())) {
                        toast("最高提现金额为" + tipBean.getOne_max());
                        return;
                    }

                } catch (Exception e) {

                    Log.e("---", e.toString());
                }





                // A value of 1 means a trade password exists; anything else sends the user to set
                // one first.
                if (userBean.getTradePassword() == 1) {
                    dialog = new PayPsdDialog(WithdrawalActivity.this, "提现", strMoney,
                            new PayPsdDialog.OnFinishListener() {
                                @Override
                                public void onInputFinishListener(String code) {


                              // Sends the raw typed text, not the parsed number, with bankId as a
                              // string and the password the dialog collected.
                              presenter.cashWithDrawal(DRAW, bankId + "", strMoney, type, code);
                                            }
                                    });
                    dialog.show();
                } else {
                    //未设置支付密码
                    startActivity(new Intent(WithdrawalActivity.this, ChangePayPsdActivity.class));
                }
                break;
            case R.id.rl_card://银行卡
                // The picker's result is handled in onActivityResult by matching the BANK request
                // code.
                startActivityForResult(new Intent(WithdrawalActivity.this, ChooseCardActivity.class).putExtra("type", 1), BANK);
                break;
        }
    }

    @Override
    public void onSuc(int code, Object response) {
        super.onSuc(code, response);
        switch (code) {
            case INFO:
                // Replaces the cached user, so a changed trade password flag takes effect on the
                // next withdraw click.
                userBean = (UserBean) ToolUtils.returnObj(response, UserBean.class);
                award = userBean.getBalance();
                tvTit.setText(getString(R.string.str_draw_title, award));
                break;
            case TIPS:
                tipBean = (InviteCodeBean) ToolUtils.returnObj(response, InviteCodeBean.class);
                // A null reply leaves the tip lines unchanged and skips the rest of this case.
                if(tipBean==null){

                    return ;
                }
                tvTips[0].setText(getString(R.string.str_draw_tip1, tipBean.getOne_min(), tipBean.getOne_max()));
                tvTips[1].setText(getString(R.string.str_draw_tip2, tipBean.getMax()));
                tvTips[2].setText(getString(R.string.str_draw_tip3, tipBean.getPev() + "%"));
                // The fourth line is shown only when a cash description exists and is hidden
                // otherwise.
                if (!TextUtils.isEmpty(tipBean.getCash_desc())) {
                    tvTips[3].setText(tipBean.getCash_desc());
                    tvTips[3].setVisibility(View.VISIBLE);
                } else {
                    tvTips[3].setVisibility(View.GONE);
                }
                break;
            case BANK:
                Type bankType = new TypeToken<PageBean<CardBankBean>>() {
                }.getType();
                PageBean<CardBankBean> bankBeanPageBean = (PageBean<CardBankBean>) ToolUtils.returnObj(response, bankType);
                // getBankId gives the default card's id; zero leaves tvCard unchanged, otherwise
                // the list entry with that id supplies the shown card number.
                bankId = bankBeanPageBean.getBankId();
                //有默认卡时显示默认卡

               if(bankId!=0) {
                   for (CardBankBean bean : bankBeanPageBean.getList()) {
                       if (bankId == bean.getId()) {
                           //默认卡
                           tvCard.setText(bean.getBankCard());
                       } }
                   }
                break;
            case DRAW:
                // The dialog is dismissed before the success screen opens and this activity
                // finishes.
                if (dialog != null) dialog.dismiss();
                startActivity(new Intent(WithdrawalActivity.this, TopUpSucActivity.class).putExtra("type", DRAW));
                finish();
                break;
        }
    }


    @Override
    public void onFail(String code, String msg) {
        super.onFail(code, msg);
        // Calls clear on the open dialog after any failed request, not only a DRAW.
        if (dialog != null) dialog.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves the current card and bankId as they were.
        if (requestCode == BANK && data != null) {
            CardBankBean card = (CardBankBean) data.getSerializableExtra("card");
            bankId = card.getId();
            tvCard.setText(card.getBankCard());
        }
    }

}

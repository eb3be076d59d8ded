/*
 * Form that adds a bank card. It checks five text fields, builds a CardBankBean, and sends it to
 * the presenter with a default-card flag. When load type 0 succeeds, it opens ApproveSucActivity
 * and closes. If type is 2, it first marks the stored login user's prove_two as 1 and saves that
 * user back through UserManager.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.bean.CardBankBean;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.common.view.CommonItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

/**
 * 新增银行卡，审核
 */
public class AddCardActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    /**
     * Comes from the type extra and defaults to 1. Only the value 2 changes behaviour, in onSuc.
     */
    int type;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_id)
    EditText edId;
    @BindView(R.id.ed_open_bank)
    EditText edOpenBank;
    @BindView(R.id.ed_open_bank_branch)
    EditText edBankBranch;
    @BindView(R.id.ed_card_id)
    EditText edCard;
    @BindView(R.id.item_default)
    CommonItem itemDefault;
    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("新增银行卡");
        type=getIntent().getIntExtra("type",1);
        initGoBack();
        // onSuc acts only on load type 0, so the result of this request reaches only the base
        // class handling.
        presenter.getUserInfo(12);
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view){
        if (isClickFast(view)){
            return;
        }
        switch (view.getId()){
            case R.id.tv_sure:
                String name=edName.getText().toString();
                String id=edId.getText().toString();
                String openBank=edOpenBank.getText().toString();
                String branch=edBankBranch.getText().toString();
                String card=edCard.getText().toString();

                // Fields are checked in the order bank, branch, card number, name, ID number. The
                // first empty one shows its prompt and stops the submit.
                if (TextUtils.isEmpty(openBank)){
                    toast("请输入银行名称");
                    return;
                }
                if (TextUtils.isEmpty(branch)){
                    toast("请输入支行网点");
                    return;
                }
                if (TextUtils.isEmpty(card)){
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(name)){
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id)){
                    toast("请输入身份证号");
                    return;
                }
                CardBankBean bankBean=new CardBankBean();
                bankBean.setBankCard(card);
                bankBean.setBankName(openBank);
                // The branch text is stored as the opening bank and the bank text as the bank
                // name.
                bankBean.setOpeningBank(branch);
                bankBean.setCardholder(name);
                bankBean.setIdCard(id);

                // The default switch maps to 1 when checked and 0 otherwise.
                int beDefalt=0;
                if (itemDefault.switchBtn.isChecked()){
                    beDefalt=1;
                }
                presenter.bindBankCard(0,1,bankBean,beDefalt);
                break;
        }
    }
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
}


    @Override
    public void onSuc(int loadType, Object data) {
        super.onSuc(loadType, data);
        if (loadType==0){
            if (type==2){
                // Updates the cached user in place and writes it back, so later reads of prove_two
                // see 1 without a new fetch.
                UserBean userBean=UserManager.sharedInstance(this).getCurrentLoginUser();
                userBean.setProve_two(1);
                UserManager.sharedInstance(this).updateLoginUser(userBean);
            }
            // Opens the result screen and closes this form, so back navigation does not return to
            // it.
            startActivity(new Intent(this,ApproveSucActivity.class));
            finish();
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_card;
    }
}

/*
 * Lists the user's delivery addresses in a RecyclerView, reusing the act_card layout. The list is
 * requested again on every onResume and on each successful delete (load type 5) or set-default
 * (load type 3), and the load type 4 result replaces its contents. When launched with type 1,
 * tapping a row returns that address to the caller instead of only showing it. The add button
 * opens AddAddressActivity in add mode.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.mine.adapter.AddressAdapter;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.widget.common.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理
 */
public class AddressActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    AddressAdapter adapter;
    /**
     * The adapter holds this same list, so onSuc changes it in place and then notifies the
     * adapter.
     */
    List<AddressBean> data;
    int type;
    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("收货地址");
        initGoBack();
        tvAdd.setText("添加收货地址");
        data=new ArrayList<>();
        // The type extra defaults to 0. Only 1 turns on selection mode.
        type=getIntent().getIntExtra("type",0);;
        adapter=new AddressAdapter(this, data, new AddressAdapter.OnAddressListener() {
            @Override
            public void onDel(int id) {
                CommonDialog dialog=new CommonDialog(AddressActivity.this);
                dialog.show();
                dialog.setMsg("您确定要删除该地址吗？");
                dialog.setSureListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.delAddress(5,id);
                    }
                });
                dialog.setCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onDefault(int id, AddressBean bean) {
                // Sends the whole bean with operation 3. The success callback for type 3 then
                // reloads the list.
                presenter.addressOperation(3,3,bean);
            }
        });
        if (type==1){
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                    // Selection mode returns the tapped bean under the same address extra that
                    // AddAddressActivity reads, then closes.
                    AddressBean addressBean=(AddressBean)object;
                    Intent intent=new Intent();
                    intent.putExtra("address",addressBean);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                    return false;
                }
            });
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than in onCreate, also picks up addresses added or edited on
        // screens opened from this one.
        presenter.addressOperation(4,4,null);
    }

    @Override
    public void onSuc(int loadType, Object data) {
        super.onSuc(loadType, data);
        switch (loadType){
            case 4:
                // Parses the response into a page of AddressBean. The old rows are cleared before
                // the new ones are added, so reloads never duplicate entries.
                PageBean<AddressBean> pageBean=(PageBean<AddressBean>) ToolUtils.returnObj(data,new TypeToken<PageBean<AddressBean>>(){}.getType());
                this.data.clear();
                if(!CollectionUtil.isEmpty(pageBean.getList())){
                    this.data.addAll(pageBean.getList());
                }else {
                    // With an empty page the list stays empty and the empty-state layout with its
                    // image is shown.
                    showNullMessageLayout("暂无收货地址~",R.mipmap.dizhi_img_wu,null);
                }
                adapter.notifyDataSetChanged();

                break;
            case 5:
            case 3:
                //删除地址或设置默认地址后刷新列表
                presenter.addressOperation(4,4,null);
                break;
        }
    }



    @OnClick({R.id.tv_add})
    public void onClick(View view){
        if (isClickFast(view)){
            return;
        }
        switch (view.getId()){
            case R.id.tv_add:
                // No address extra is sent, so the add screen opens blank in add mode.
                startActivity(new Intent(this, AddAddressActivity.class)
                        .putExtra("type",1));
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_card;
    }
}

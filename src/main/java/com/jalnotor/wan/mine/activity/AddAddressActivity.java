/*
 * Screen that adds a delivery address or edits one, then saves it through the presenter. onCreate
 * reads the mode and any existing address from the intent, fills the form, and builds a
 * three-level province/city/district picker from bundled JSON. Choosing in the picker sets the
 * shared name and id fields. The sure button checks the form, copies the fields into the bean and
 * sends it. Any onSuc callback shows a toast and closes the screen.
 */
package com.jalnotor.wan.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.CityBean;
import com.jalnotor.wan.mine.bean.AddressBean;
import com.jalnotor.wan.util.GetJsonDataUtil;
import com.obridor.baselib.common.view.CommonEditTextItem;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加（编辑）收货地址
 */
public class AddAddressActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    /**
     * The order of ids fixes the indexes used below: 0 name, 1 phone, 2 postal code, 3 area, 4
     * detail address. Index 3 only displays the picked region in contentTv.
     */
    @BindViews({R.id.item_name,R.id.item_phone,R.id.item_postal_code,
    R.id.item_area,R.id.item_address})
    CommonEditTextItem[] items;
    int type;//1添加 2修改
    AddressBean addressBean;
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker lists. options2Items holds the city list for each province, and
     * options3Items holds the district list for each city of each province.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    private List<List<CityBean>> options2Items = new ArrayList<>();
    private List<List<List<CityBean>>> options3Items = new ArrayList<>();
    /**
     * Chosen region names and ids, set by the picker or by initView. An id of 0 means nothing was
     * chosen, and the sure button rejects it.
     */
    String province;
    int provinceId;
    String city;
    int cityId;
    String area;
    int areaId;
    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }


    //初始化城市数据
    private void initAddress() {

            // The top level is the province list. Each CityBean carries its cities as children,
            // and each city carries its districts.
            options1Items = GetJsonDataUtil.initJsonData(AddAddressActivity.this);

        /**
             * 添加城市数据
             */

        for (CityBean cityBean : options1Items) {
            // A province's city list is appended only when it is non-empty, so options2Items is
            // meant to line up with options1Items by index.
            if (!CollectionUtil.isEmpty(cityBean.getChildren())) {
                options2Items.add(cityBean.getChildren());

            }
            // Collects the district list of each city in this province, so
            // options3Items.get(p).get(c) gives the districts of city c in province p.
            List<List<CityBean>> p2 = new ArrayList<>();
            for (CityBean cb : cityBean.getChildren()) {
                if (!CollectionUtil.isEmpty(cb.getChildren())) {
                    p2.add(cb.getChildren());
                }
            }
            options3Items.add(p2);
        }

        //条件选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.size()>0?options1Items.get(options1).getAreaName():"";
                provinceId = options1Items.size()>0?options1Items.get(options1).getAreaId():0;
                city =  options2Items.get(options1).get(options2).getAreaName();
                cityId =  options2Items.get(options1).get(options2).getAreaId();
                area =options3Items.get(options1).get(options2).get(options3).getAreaName();
                areaId =options3Items.get(options1).get(options2).get(options3).getAreaId();

                // Shows the joined names with no separator, unlike initView, which puts spaces
                // between them.
                items[3].contentTv.setText(province+city+area);

            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        // The picker is built only after all three lists are filled, and the area click does
        // nothing while pvOptions is still null.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type extra defaults to 1, which is add mode. The address extra is present only when
        // editing.
        type=getIntent().getIntExtra("type",1);
        addressBean=(AddressBean) getIntent().getSerializableExtra("address");
        if (type==1){
            settitle("添加收货地址");
        }else {
            settitle("编辑收货地址");
        }
        initView(addressBean);
        initGoBack();
        initAddress();
    }

    /**
     * With no bean, as in add mode, the form stays blank and every region id stays 0. Otherwise it
     * copies the bean into the fields and keeps the saved ids, so an edit passes validation
     * without opening the picker again.
     */
    private void initView(AddressBean addressBean) {

        if(addressBean==null){
            return;
        }
        items[0].editText.setText(addressBean.getReceiverName());
        items[1].editText.setText(addressBean.getReceiverPhone());
        items[2].editText.setText(addressBean.getZipCode());
        items[3].contentTv.setText(addressBean.getAddrProvince()+" "+addressBean.getAddrCity()+" "+
                addressBean.getAddrArea());
        items[4].editText.setText(addressBean.getAddrDetail());
        provinceId=addressBean.getAddrProvinceId();
        cityId=addressBean.getAddrCityId();
        areaId=addressBean.getAddrAreaId();
        province=addressBean.getAddrProvince();
        city=addressBean.getAddrCity();
        area=addressBean.getAddrArea();
    }

    @OnClick({R.id.tv_sure,R.id.item_area})
    public void  onclick(View view){
        if (isClickFast(view)){
            return;
        }
        switch (view.getId()){
            case R.id.tv_sure:
                // In edit mode the bean from the intent is updated in place, so any other fields
                // it carries are sent unchanged.
                if (addressBean==null){
                    addressBean=new AddressBean();
                }
                //添加
                String name=items[0].editText.getText().toString();
                String phone=items[1].editText.getText().toString();
                // The postal code is read but never checked, so it may be sent empty.
                String code=items[2].editText.getText().toString();
                String addr=items[4].editText.getText().toString();
                if (TextUtils.isEmpty(name)){
                    toast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    toast("请输入手机号");
                    return;
                }
                // The region is checked by id rather than by text, because the text field only
                // displays the result.
                if (provinceId==0 || cityId==0 || areaId==0){
                    toast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(addr)){
                    toast("请输入详细地址");
                    return;
                }
                addressBean.setReceiverName(name);
                addressBean.setReceiverPhone(phone);
                addressBean.setZipCode(code);
                addressBean.setAddrAreaId(areaId);
                addressBean.setAddrCityId(cityId);
                addressBean.setAddrProvinceId(provinceId);
                addressBean.setAddrProvince(province);
                addressBean.setAddrCity(city);
                addressBean.setAddrArea(area);
                addressBean.setAddrDetail(addr);
                // The mode (1 add, 2 edit) goes with the bean, so the presenter decides whether to
                // create or update.
                presenter.addressOperation(0,type,addressBean);
                break;
            case R.id.item_area:
                // Hides the keyboard first so it does not cover the picker.
                hideSoftKeyboard();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
        }
    }
    @Override
    public void onSuc(int loadType, Object data) {
        super.onSuc(loadType, data);
       toast("保存成功");
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_address;
    }
}

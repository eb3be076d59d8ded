/*
 * One pager adapter serves many screens: fragType picks which ValuesBean field becomes each tab
 * title and which fragment class each page uses, and the fragment's inputs go in a Bundle. As a
 * FragmentStatePagerAdapter, it may destroy pages and rebuild them through getItem, so each
 * fragment takes its input from its arguments.
 */
package com.jalnotor.wan.base.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.coupon.fragment.CouponCenterFragment;
import com.jalnotor.wan.coupon.fragment.CouponListFragment;
import com.jalnotor.wan.group.fragment.GroupListFragment;
import com.jalnotor.wan.order.fragment.AfterSaleListFragment;
import com.jalnotor.wan.order.fragment.ExpressListFragment;
import com.jalnotor.wan.order.fragment.OrderListFragment;
import com.jalnotor.wan.rank.fragment.RankFragment;
import com.obridor.baselib.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    List<String> titles = new ArrayList<>();
    List<ValuesBean> data;
    /**
     * getItem handles codes 2, 31, 32, 34, 61, 80, 201 and 601, while 5, 21, 93 and 101 only get
     * titles and fall to the default fragment.
     */
    int fragType;
    Object others;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }


    public TabAdapter(FragmentManager fm, List<ValuesBean> data, int fragType) {
        this(fm);
        this.data = data;
        if (!CollectionUtil.isEmpty(data))
            for (ValuesBean value : data) {
                // The parameter is checked here, not the field, because this.fragType is only set
                // after the loop.
                if (fragType == 5) {
                    titles.add(value.getGroup_name());
                } else if (fragType == 21 || fragType == 80 || fragType == 31) {
                    titles.add(value.getValueStr());
                } else if (fragType == 32 || fragType == 101) {
                    titles.add(value.getCateName());
                } else if (fragType == 2
                        || fragType == 61 || fragType == 601 || fragType == 201) {
                    titles.add(value.getName());
                } else if (fragType == 34) {
                    titles.add(value.getName());
                } else if (fragType == 93) {
                    titles.add(value.getCateName());
                }
            }
        this.fragType = fragType;
    }

    public TabAdapter(FragmentManager fm, List<ValuesBean> data, int fragType, Object others) {
        this(fm, data, fragType);
        this.others = others;
    }

    @Override
    public Fragment getItem(int i) {
        // An index outside 0 to size-1 returns null instead of a fragment.
        if (i < 0 || i > data.size() - 1) {
            return null;
        }
        Fragment frag;
        Bundle bundle = new Bundle();
        switch (fragType) {
            case 2:
                frag = new GroupListFragment();
                bundle.putString("type", data.get(i).getPayType());
                break;
            // 售后
            case 80:
                frag = new AfterSaleListFragment();
                bundle.putInt("type", data.get(i).getId());
                break;
            // 优惠券
            case 31:
                frag = new CouponListFragment();
                bundle.putInt("type", data.get(i).getId());
                break;
            // 优惠券中心
            case 32:
                frag = new CouponCenterFragment();
                bundle.putInt("cateId", data.get(i).getId());
                break;
            case 34:
                frag = new ExpressListFragment();
                // getContent is cast to Serializable, so for fragType 34 the content must
                // implement it or the cast throws.
                bundle.putSerializable("express", (Serializable) data.get(i).getContent());
                break;
            case 61:
                frag = new OrderListFragment();
                bundle.putString("type", data.get(i).getPayType());
                break;

            case 201:
                frag = new RankFragment();
                bundle.putInt("mode", data.get(i).getId());
                break;

            case 601:
                frag = new OrderListFragment();
                bundle.putString("type", data.get(i).getPayType());
                // 601 differs from 61 only by the extra refundOrderType of 4, and both use
                // OrderListFragment.
                bundle.putInt("refundOrderType", 4);
                break;
            default:
                // Any other code gets a bare Fragment with an empty Bundle.
                frag = new Fragment();
                break;

        }

        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles exist only for codes listed in the constructor; with any other code the list
        // stays empty and this lookup throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}

/*
 * Pager adapter that makes one GroupListFragment tab per ValuesBean, titled by the bean's name and
 * set up by its pay type. Titles are copied once in the constructor, while the page count and the
 * fragments read data on each call.
 */
package com.jalnotor.wan.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.group.fragment.GroupListFragment;
import com.obridor.baselib.utils.CollectionUtil;
import com.obridor.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupTabAdapter extends FragmentPagerAdapter {

    List<String> titles = new ArrayList<>();
    List<ValuesBean> data;


    public GroupTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public GroupTabAdapter(FragmentManager fm, List<ValuesBean> data) {
        this(fm);
        this.data = data;
        try {
            titles.clear();
            if (!CollectionUtil.isEmpty(data))
                for (ValuesBean value : data) {
                    titles.add(value.getName());
                }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public Fragment getItem(int i) {
        try {
            // An index out of range, or a null data list that is caught below, gives null instead
            // of a fragment.
            if (i < 0 || i > data.size() - 1) {
                return null;
            }
            return GroupListFragment.newInstance(data.get(i).getPayType());

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    @Override
    public int getCount() {
        try {
            // A null data list makes size() throw, which is caught so the adapter reports zero
            // pages.
            return data.size();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return titles.get(position);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return "";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter may return a fragment it already holds for this position, so its
        // pay type is refreshed from the current data before it is shown.
        GroupListFragment f = (GroupListFragment) super.instantiateItem(container, position);
        f.updateArguments(data.get(position).getPayType());
        return f;
    }


    @Override
    public int getItemPosition(Object object) {
        // 不能少，否则notifyDataSetChanged()会失效
        return POSITION_NONE;
    }
}

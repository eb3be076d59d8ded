/*
 * Titled screen with a back action that places a GroupListFragment created with "1" into its
 * container and asks the presenter for banner data under tag 20 with "team". When onSuc reports
 * that tag, the response is converted to a BannerListBean. Each team image path becomes a
 * BannerBean, or a single bundled fallback image is used when the list is missing or empty.
 * initBanner then hands the list to the XBanner and loads each page's image with Glide.
 */
package com.jalnotor.wan.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.group.fragment.GroupListFragment;
import com.jalnotor.wan.home.bean.BannerBean;
import com.jalnotor.wan.home.bean.BannerListBean;
import com.stx.xhb.androidx.XBanner;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.xbanner)
    XBanner xbanner;

    /**
     * Request tag passed to getHomeBanner and matched in onSuc to pick out the banner response.
     */
    private static final int BANNER=20;
    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_group;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("拼团");
        initGoBack();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, GroupListFragment.newInstance("1")).commitAllowingStateLoss();

        // The response is handled in onSuc under tag BANNER.
        presenter.getHomeBanner(BANNER,"team");
    }

    private void initBanner(final List<BannerBean> banners){
        // A null or empty list leaves the banner as it was.
        if(CollectionUtil.isEmpty(banners)){
            return ;
        }
        xbanner.setBannerData(banners);

        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Any failure while reading the path or starting the Glide load is caught and
                // ignored, leaving that page without an image.
                try {
                    Object url = banners.get(position).getPath();
                    Glide.with(GroupActivity.this).load(url).into((ImageView) view);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onSuc(int tag, Object t) {
        super.onSuc(tag, t);
        if (tag == BANNER) {
            BannerListBean bean = (BannerListBean) ToolUtils.returnObj(t, BannerListBean.class);
            List<BannerBean> b = new ArrayList<>();
            if(bean!=null&&!CollectionUtil.isEmpty(bean.getTeam())){
                for(String s:bean.getTeam()){
                    BannerBean bb = new BannerBean();
                    bb.setPath(s);
                    b.add(bb);
                }
            }else {
                BannerBean bb = new BannerBean();
                bb.setPath(R.mipmap.haipin_banner);
                b.add(bb);
            }
            initBanner(b);
        }
    }

}

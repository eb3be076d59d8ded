/*
 * Shows a two-pane category screen: a vertical list of top-level categories on the left and, on
 * the right, a three-column grid of the chosen category's sub-categories under a header image.
 * Each time the fragment becomes visible it asks the presenter for categories. onSuc refills the
 * left list, selects the first entry and passes it to onClick. onClick copies that entry's
 * sub-categories into the grid list and resets the header. initAdapter creates the lists once, and
 * later code only clears and refills them, so the adapters keep pointing at the same instances.
 */
package com.jalnotor.wan.main.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.classify.adapter.ClassifyLeftAdapter;
import com.jalnotor.wan.classify.adapter.ClassifySmallAdapter;
import com.jalnotor.wan.classify.bean.HomeClassifyBean;
import com.jalnotor.wan.home.bean.CateBean;
import com.obridor.baselib.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment<IBaseLoadView, AppImpl>
 implements ClassifyLeftAdapter.OnClickClassifyListener {
    List<HomeClassifyBean> homeClassifyBeans;//一级分类
    ClassifyLeftAdapter leftAdapter;//一级分类的adapter

    List<CateBean> cateBeans;//二级分类
    ClassifySmallAdapter smallAdapter;//二级分类的adapter
    /**
     * rvRight is given this wrapper rather than smallAdapter, so the header row and the grid items
     * come from one adapter.
     */
    HeaderRecyclerAndFooterWrapperAdapter smallHeadAdapter;

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    @Override
    protected void init() {
        settitle("分类");
        initAdapter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads categories only when the fragment turns visible, not when it is hidden.
        if (!hidden){
            canShowProgress = false;
            presenter.getHomeClassify(100);
        }

    }

    @Override
    public void onSuc(int type, Object t) {
        super.onSuc(type, t);
        // The Gson TypeToken keeps the generic element type List<HomeClassifyBean> at run time for
        // the conversion.
        List<HomeClassifyBean> datas = (List<HomeClassifyBean>)ToolUtils.returnObj(t,new TypeToken<List<HomeClassifyBean>>(){}.getType());

        // On a null or empty result the left list ends up empty, but onClick is not called, so the
        // grid keeps its previous contents.
        homeClassifyBeans.clear();
        if (!CollectionUtil.isEmpty(datas)){
            // With three categories, for example, index 0 is marked selected and its
            // sub-categories fill the grid after every successful load.
            datas.get(0).setSelect(true);
            homeClassifyBeans.addAll(datas);
            onClick(datas.get(0));
        }
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before onSuc or onClick, since they clear the lists created here; init calls it
     * first.
     */
    private void initAdapter(){
        homeClassifyBeans = new ArrayList<>();
        cateBeans = new ArrayList<>();
        leftAdapter = new ClassifyLeftAdapter(getActivity(),homeClassifyBeans,this);
        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLeft.setAdapter(leftAdapter);

        smallAdapter = new ClassifySmallAdapter(getActivity(),cateBeans);
        // For example, seven sub-categories fill three rows (3 + 3 + 1) below the header.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        rvRight.setLayoutManager(manager);


        smallHeadAdapter = new HeaderRecyclerAndFooterWrapperAdapter(smallAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object o) {
                ImageView img = holder.getView(R.id.img);
                // The object passed here is the image string that onClick gave to setHeaderView;
                // it is center-cropped, then rounded with a 10 pixel corner radius.
                Glide.with(getActivity()).load((String)o).apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(10)))).into(img);
            }
        };
        rvRight.setAdapter(smallHeadAdapter);
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_classify;
    }

    @Override
    public void onClick(HomeClassifyBean data) {


        // Refills cateBeans in place; a null or empty sub-category list leaves the grid empty
        // while the header is still set.
        cateBeans.clear();
        List<CateBean> clist = data.getSub_cate();
        if (!CollectionUtil.isEmpty(clist)){
            cateBeans.addAll(clist);
        }

        // Each click replaces the previous header layout and image with this category's.
        smallHeadAdapter.setHeaderView(R.layout.item_classify_head,data.getGroupImg());
        smallHeadAdapter.notifyDataSetChanged();
        smallAdapter.notifyDataSetChanged();
    }
}

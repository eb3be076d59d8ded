/*
 * Shows the comments for one product under three filter tabs and pages them in through the
 * presenter. onCreate reads the product and filter from the intent, marks the matching tab,
 * attaches the shared comment list to the RecyclerView and requests the first page. Tab clicks
 * change the filter, reset the inherited page counter to 1 and request again, while refresh and
 * load-more pass the current page through. onSuc receives every response: on page 1 it replaces
 * the list, on later pages it appends, and it also updates the tab counts and shows the empty or
 * end-of-list state.
 */
package com.jalnotor.wan.goods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.goods.adapter.CommentAdapter;
import com.jalnotor.wan.goods.bean.CommentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity<IBaseLoadView, AppImpl> {
    @BindView(R.id.tv_comment_new)
    TextView tvNew;
    @BindView(R.id.tv_comments_pic)
    TextView tvPic;
    @BindView(R.id.tv_comments_add)
    TextView tvAdd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Index order follows the id order here, so tvs[0] is the "new" tab, tvs[1] the picture tab
     * and tvs[2] the append tab; onCreate, onClick and onSuc all rely on these positions.
     */
    @BindViews({R.id.tv_comment_new, R.id.tv_comments_pic, R.id.tv_comments_add})
    TextView[] tvs;
    int productId;
    /**
     * Filter sent with every request: 2 goes with tvs[0], 0 with tvs[1] and 1 with tvs[2].
     */
    int type;
    CommentAdapter commentAdapter;
    /**
     * The adapter gets this same list instance, so it is only ever changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<CommentBean> comments;
    /**
     * Request id passed to getComments and handed back as the id in onSuc; onSuc does not check
     * it, because this is the only request the activity makes.
     */
    private static final int COMMENTS = 0;

    @Override
    protected void createPresenter() {
        this.presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_evalutes;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("评价");
        initGoBack();
        // A missing extra gives product id 0, and that value is still sent to the presenter.
        productId = getIntent().getIntExtra("productId", 0);
        // A missing extra falls back to 2, the first tab. A value other than 0, 1 or 2 selects no
        // tab but is still sent as the filter.
        type = getIntent().getIntExtra("type", 2);
        initSmartRefresh(refreshLayout);
        if (type == 2) {
            tvs[0].setSelected(true);
            tvs[1].setSelected(false);
            tvs[2].setSelected(false);
        } else if (type == 0) {
            tvs[0].setSelected(false);
            tvs[1].setSelected(true);
            tvs[2].setSelected(false);
        } else if (type == 1) {
            tvs[0].setSelected(false);
            tvs[1].setSelected(false);
            tvs[2].setSelected(true);
        }
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(commentAdapter);
        // The first request uses the page value inherited from the base activity.
        presenter.getComments(COMMENTS, productId, page, type);
    }

    @OnClick({R.id.tv_comment_new, R.id.tv_comments_pic, R.id.tv_comments_add})
    public void onClick(View clickview) {
        // Repeated fast taps are dropped here, on top of the debouncing done by the view binding.
        if (isClickFast(clickview)) {
            return;
        }
        switch (clickview.getId()) {
            case R.id.tv_comment_new:
                tvs[0].setSelected(true);
                tvs[1].setSelected(false);
                tvs[2].setSelected(false);
                type = 2;
                // Resetting to page 1 makes onSuc clear the previous filter's comments, so the new
                // results replace them instead of being appended.
                page = 1;
                presenter.getComments(COMMENTS, productId, page, type);
                break;
            case R.id.tv_comments_pic:
                tvs[0].setSelected(false);
                tvs[1].setSelected(true);
                tvs[2].setSelected(false);
                type = 0;
                page = 1;
                presenter.getComments(COMMENTS, productId, page, type);
                break;
            case R.id.tv_comments_add:
                tvs[0].setSelected(false);
                tvs[1].setSelected(false);
                tvs[2].setSelected(true);
                type = 1;
                page = 1;
                presenter.getComments(COMMENTS, productId, page, type);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // super runs first, so the request uses whatever page value the base handler leaves
        // behind.
        super.onLoadMore(refreshlayout);
        presenter.getComments(COMMENTS, productId, page, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.getComments(COMMENTS, productId, page, type);
    }

    @Override
    public void onSuc(int id, Object o) {
        super.onSuc(id, o);
        // Clearing only on page 1 means a refresh or a tab switch starts a fresh list, while later
        // pages add to what is already shown.
        if (page == 1) {
            comments.clear();
        }
        // The untyped response is converted with a TypeToken, so the generic PageBean<CommentBean>
        // type is kept; the cast itself is unchecked.
        PageBean<CommentBean> data = (PageBean<CommentBean>)
                ToolUtils.returnObj(o, new TypeToken<PageBean<CommentBean>>() {
                }.getType());
        // Counts are updated only when unread data is present; otherwise the tabs keep their old
        // text. For example, an append count of 3 gives the label "追加（3)".
        if (data.getUnread() != null) {
            tvs[2].setText("追加（" + data.getUnread().getAppend() + ")");
            tvs[1].setText("有图（" + data.getUnread().getImg() + ")");
        }
        // An empty page 1 means there are no comments for this filter, so the empty-state layout
        // is shown. An empty later page means paging has reached the end, so onLoadAll is called
        // and the list is kept.
        if (CollectionUtil.isEmpty(data.getList())) {
            if (page == 1) {
                showNullMessageLayout("暂无此状态评价~", R.mipmap.pingjia_img_wu, null);
            } else {
                onLoadAll();
            }
        } else {
            comments.addAll(data.getList());
        }
        // Runs on every path, so a list cleared on page 1 with no new items also redraws as empty.
        commentAdapter.notifyDataSetChanged();
    }
}

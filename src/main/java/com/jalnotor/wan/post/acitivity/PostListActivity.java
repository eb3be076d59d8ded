/*
 * Lists posts in a two-column staggered grid, loaded page by page from the presenter for an
 * optional user id taken from the "userId" extra. Each resume reloads page one. onSuc clears the
 * lists on page one and appends on later pages, showing an empty-state message or ending load-more
 * when a page comes back empty. Tapping a post opens an external preview with request code 3002,
 * and a result carrying an "id" removes that post from the shown list. The publish icon sends a
 * logged-out user to login, and otherwise opens a popup with two publish choices.
 */
package com.jalnotor.wan.post.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalPostInfo;
import com.luck.picture.lib.pic.GlideEngine;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.post.adapter.PostAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obridor.PostBean;
import com.obridor.baselib.common.adapter.OnItemClickListener;
import com.obridor.baselib.common.bean.PageBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class PostListActivity extends BaseActivity<IBaseLoadView,AppImpl> {
    /**
     * Request tag passed to getPosting and matched in onSuc.
     */
    public static final int POST_LIST = 0;
    /**
     * posts backs the adapter; allPosts keeps every loaded item and is used only to find the posts
     * to remove after a preview result.
     */
    List<PostBean> posts;
    List<PostBean> allPosts;
    PostAdapter adapter;

    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Stays -1 when no extra is given; both -1 and 0 are treated as no user.
     */
    int userId = -1;
    ImageView enableRightImage;
    boolean isSelf;

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_post_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initSmartRefresh(refreshLayout);
        userId = getIntent().getIntExtra("userId",-1);

        posts = new ArrayList<>();
        allPosts = new ArrayList<>();

        // isSelf is still false at this point; the click handler recomputes it for each tapped
        // post.
        adapter = new PostAdapter(this,posts,isSelf);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

                try {
                    PostBean postBean = (PostBean) o;
                    List<LocalMedia> selectList = new ArrayList<>();

                    if (!CollectionUtil.isEmpty(postBean.getImages())){
                        // Each image path becomes a LocalMedia, and a path ending in "mp4", such
                        // as "a/b.mp4", is marked as video.
                        for (String pic : postBean.getImages()){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(pic);

                            if (pic.endsWith("mp4")){
                                localMedia.setMimeType("video");
                            }
                            selectList.add(localMedia);
                        }
                    }

                    isSelf = false;
                    // isSelf becomes true only when a real user id (neither -1 nor 0) equals the
                    // post author's id.
                    if (userId != -1 && userId != 0){
                        if (userId == postBean.getUser_info().getUserId()){
                            isSelf =true;
                        }
                    }

                    LocalPostInfo postInfo = new LocalPostInfo(postBean.getUser_info().getHeadImg(),
                            postBean.getUser_info().getNickname(),
                            postBean.getTitle(),postBean.getContent(),isSelf,postBean.getId());

                    postInfo.setFavour(postBean.getFavour());
                    postInfo.setFavout_status(postBean.getFavout_status());

                    // Opens the preview at index 0; its result comes back to onActivityResult
                    // under request code 3002.
                    PictureSelector.create(PostListActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList,postInfo,postBean, 3002);

                }catch (Exception e){

                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Two columns with vertical scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        settitle("种草");
        enableRightImage = enableRightImage(R.mipmap.zhongcao_button_fabu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login instead of getting the publish popup.
                if (UserManager.sharedInstance(PostListActivity.this).getCurrentLoginUser() == null){
                    startActivity(new Intent(PostListActivity.this, LoginActivity.class));
                }else {
                    initPop();
                }
            }
        });
    }

    private void initPop() {
        // A new popup is built on every tap. The tv_tuwen entry starts PublishActivity with type
        // 1, and tv_video starts it with type 2.
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_publish,null,false);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        popView.findViewById(R.id.tv_tuwen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(PostListActivity.this,PublishActivity.class)
                        .putExtra("type",1));
            }
        });

        popView.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(PostListActivity.this,PublishActivity.class)
                        .putExtra("type",2));
            }
        });

        popupWindow.setAnimationStyle(R.anim.anim_marquee_in);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Runs on every dismissal, including outside taps and the entry clicks, and restores full
        // background alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置alpha透明度
                popupWindow.dismiss();
                ToolUtils.setBackgroundAlpha(PostListActivity.this, 1f);
            }

        });
        // Dims the activity to 0.2 alpha while the popup shows; the dismiss listener sets it back
        // to 1.
        popupWindow.showAsDropDown(enableRightImage);
        //设置alpha透明度
        ToolUtils.setBackgroundAlpha(this, 0.2f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so returning from publishing or from the preview reloads
        // the first page, 20 items per request.
        page = 1;
        // Re-enables load-more after an earlier empty page marked the list as having no more data.
        refreshLayout.resetNoMoreData();
        presenter.getPosting(POST_LIST,page, 20,userId);
    }

    @Override
    public void onSuc(int what, Object obj) {
        super.onSuc(what, obj);
        if (what == POST_LIST){
            // Converts the raw response into a PageBean of PostBean through a Gson TypeToken, so
            // the generic element type is kept.
            PageBean<PostBean> pageBean = (PageBean<PostBean>) ToolUtils.returnObj(obj,new TypeToken<PageBean<PostBean>>(){}.getType());
            // Page one replaces both lists; later pages append to them.
            if (page == 1){
                posts.clear();
                allPosts.clear();
            }

            // An empty first page shows an empty-state message, worded by whether a user id was
            // given. An empty later page marks that no more data is available.
            if (CollectionUtil.isEmpty(pageBean.getList())){
                if (page == 1){
                    if (userId == 0 || userId == -1){
                        showNullMessageLayout("这里什么都没有", R.mipmap.zhongcao_img_wu, null);
                    }else {
                        showNullMessageLayout("您还没有发布过内容", R.mipmap.zhongcao_img_wu, null);
                    }

                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else {
                posts.addAll(pageBean.getList());
                allPosts.addAll(pageBean.getList());
            }

            // Redraws in both the empty and filled cases, so a cleared first page also empties the
            // grid.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Requests whatever page the inherited page field holds at this point; this method does
        // not change it.
        presenter.getPosting(POST_LIST,page, 20,userId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getPosting(POST_LIST,page, 20,userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent the list is left untouched.
        if (data==null){
            return;
        }

        if (requestCode == 3002){
            // "id" defaults to 0 when it is absent.
            int id = data.getIntExtra("id",0);
            // The loop scans allPosts but removes from posts, so it never changes the list it
            // iterates; an id with no match removes nothing.
            for (PostBean postBean : allPosts){
                if (postBean.getId() == id){
                    posts.remove(postBean);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }
}

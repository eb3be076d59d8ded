/*
 * Binds the refresh layout and recycler view of a PostListActivity from a source view, which
 * defaults to the window's decor view, and nulls them again on unbind.
 */
package com.jalnotor.wan.post.acitivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostListActivity_ViewBinding implements Unbinder {
    private PostListActivity target;

    public PostListActivity_ViewBinding(PostListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostListActivity_ViewBinding(PostListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PostListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
    }
}

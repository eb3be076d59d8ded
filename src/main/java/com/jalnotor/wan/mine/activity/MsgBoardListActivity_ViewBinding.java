/*
 * Binds the refresh layout and RecyclerView fields of MsgBoardListActivity from a view tree and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that tree.
 * findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgBoardListActivity_ViewBinding implements Unbinder {
  private MsgBoardListActivity target;

  @UiThread
  public MsgBoardListActivity_ViewBinding(MsgBoardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgBoardListActivity_ViewBinding(MsgBoardListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBoardListActivity target = this.target;
    // Only the first unbind succeeds. target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}

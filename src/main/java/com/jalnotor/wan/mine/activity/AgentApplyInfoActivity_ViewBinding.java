/*
 * Connects AgentApplyInfoActivity to its layout through ButterKnife. The constructor looks up each
 * view by id in the given root, which by default is the window's decor view. It stores each view
 * in the activity's fields and routes tv_do clicks to onClick, and unbind undoes all of this.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AgentApplyInfoActivity_ViewBinding implements Unbinder {
  private AgentApplyInfoActivity target;

  private View tvDoView;

  public AgentApplyInfoActivity_ViewBinding(AgentApplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentApplyInfoActivity_ViewBinding(final AgentApplyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'rvRights'", RecyclerView.class);
    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'rvDesc'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_do, "method 'onClick'");
    tvDoView = view;
    // The debouncing listener drops a click that comes too soon after another, on top of the
    // activity's own isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentApplyInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRights = null;
    target.rvDesc = null;
    target.rl = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}

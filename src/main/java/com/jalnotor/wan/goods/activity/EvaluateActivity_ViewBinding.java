/*
 * Binds the views of EvaluateActivity's layout into its fields and wires the three tab views to
 * its onClick. The constructor looks up every id in the source view. A missing id or a view of the
 * wrong type makes the Utils helpers throw, so the layout must already be set when the binding is
 * built. unbind reverses the work in one pass: it nulls the activity's fields and detaches the
 * listeners kept in the three view fields. A second call throws because target is already null.
 */
package com.jalnotor.wan.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * These are held only so that unbind can remove the click listeners; the activity's own fields
   * are nulled before that step.
   */
  private View tvNewView;
  private View tvPicView;
  private View tvAddView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message that reports a missing view.
    view = Utils.findRequiredView(source, R.id.tv_comment_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_comment_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // Each listener filters rapid repeat clicks before forwarding the clicked view to the
    // activity's single onClick, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments_pic, "field 'tvPic' and method 'onClick'");
    target.tvPic = Utils.castView(view, R.id.tv_comments_pic, "field 'tvPic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_comments_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The three tab views are looked up a second time to fill the array. Listing them in this
    // order fixes the indices the activity uses for selection and counts.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_comment_new, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comments_pic, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comments_add, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Guards against a second unbind, since the fields below are already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvPic = null;
    target.tvAdd = null;
    target.refreshLayout = null;
    target.rv = null;
    target.tvs = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

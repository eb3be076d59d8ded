/*
 * Binds SearchHistoryActivity's edit text and flow layout from a root view and routes taps on the
 * search text and the delete image to the activity's onClick, which branches on view id. unbind
 * clears the fields and detaches both listeners, and throws if called a second time.
 */
package com.jalnotor.wan.classify.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.ClearEditText;
import com.obridor.baselib.widget.FlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  private View tvSearch;

  private View imgDelete;

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the required lookups throw here, with the
   * quoted field or method in the message.
   */
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearEditText.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    imgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a second unbind fail fast instead of touching
    // views that are already null.
    SearchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.flow = null;

    // Removing the listeners drops their captured reference to the activity.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    imgDelete.setOnClickListener(null);
    imgDelete = null;
  }
}

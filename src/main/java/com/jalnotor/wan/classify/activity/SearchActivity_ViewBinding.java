/*
 * Connects SearchActivity's fields to views found under a root view and sends taps on seven views
 * to the activity's single onClick. The one-argument constructor uses the activity window's decor
 * view as root, and the two-argument one takes any view that contains the layout. The constructor
 * fills the fields and attaches the listeners, and unbind reverses both; unbind may run only once.
 */
package com.jalnotor.wan.classify.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * The click views are kept here, not on the activity, so unbind can detach their listeners.
   */
  private View llSort;

  private View tvConfirm;

  private View tvReset;

  private View llSale;

  private View llPrice;

  private View tvSearch;

  private View llComposite;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity must already have its content view set, since every lookup starts from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is saved in its own field before the next
    // lookup replaces it.
    View view;
    // A required lookup throws, naming the quoted field, if the id is absent under source. The
    // typed variant also throws when the view is not of the given class, so a layout change fails
    // here at construction rather than later as a null.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rlDraw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'rlDraw'", RelativeLayout.class);
    target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
    target.rvBand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBand'", RecyclerView.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.edPriceHigh = Utils.findRequiredViewAsType(source, R.id.ed_price_high, "field 'edPriceHigh'", EditText.class);
    target.edPriceLow = Utils.findRequiredViewAsType(source, R.id.ed_price_low, "field 'edPriceLow'", EditText.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'tvComposite'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These views have no activity field and only receive clicks. Every one calls the same
    // target.onClick, so that method must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    llSort = view;
    // The debouncing listener shares its on/off state with every other such listener. After one
    // click it drops further clicks until the main thread handles its next message, so a rapid
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onClick'");
    llSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_composite, "method 'onClick'");
    llComposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled first; a repeat call then finds null and
    // throws.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views it no longer owns after
    // unbinding.
    target.edSearch = null;
    target.rlDraw = null;
    target.draw = null;
    target.rvBand = null;
    target.rvCate = null;
    target.rvLabel = null;
    target.rvGoods = null;
    target.edPriceHigh = null;
    target.edPriceLow = null;
    target.tvSale = null;
    target.tvPrice = null;
    target.tvComposite = null;
    target.refreshLayout = null;

    // Each listener holds the activity through its captured target, so removing them stops the
    // views from keeping it alive.
    llSort.setOnClickListener(null);
    llSort = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
    tvReset.setOnClickListener(null);
    tvReset = null;
    llSale.setOnClickListener(null);
    llSale = null;
    llPrice.setOnClickListener(null);
    llPrice = null;
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    llComposite.setOnClickListener(null);
    llComposite = null;
  }
}

/*
 * Finds MainActivity's service button, root layout and four tab text views in the given source
 * view. It attaches a debounced listener to each of the five clickable views, and each passes the
 * clicked view to MainActivity.onClick. unbind() clears the fields and listeners and can run only
 * once.
 */
package com.jalnotor.wan.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvClassifyView;

  private View tvShopcartView;

  private View tvMineView;

  private View imgGroupView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing, so every bound id must exist in the
    // layout.
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    target.mainLl = Utils.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    // The clicked view itself is passed on, which is how MainActivity.onClick tells the tabs apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClick'");
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopcart, "method 'onClick'");
    tvShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onClick'");
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_group gets a click listener but is not part of tvs.
    view = Utils.findRequiredView(source, R.id.img_group, "method 'onClick'");
    imgGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order must stay home, classify, shop cart, mine, because setSelectTab maps fragment
    // indexes onto these positions.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_shopcart, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws before it touches fields that are
    // already cleared.
    this.target = null;

    target.imgKefu = null;
    target.mainLl = null;
    target.tvs = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvShopcartView.setOnClickListener(null);
    tvShopcartView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    imgGroupView.setOnClickListener(null);
    imgGroupView = null;
  }
}

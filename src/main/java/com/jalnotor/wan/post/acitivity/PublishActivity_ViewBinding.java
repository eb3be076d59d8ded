/*
 * Connects PublishActivity's fields and save button to its layout views, the ButterKnife binding
 * for its annotations. The constructor looks up each required view, assigns it to the activity and
 * wires tv_save to onClick through a debouncing listener; unbind clears those fields and that
 * listener again.
 */
package com.jalnotor.wan.post.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View saveView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // With no source view given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvNumContent = Utils.findRequiredViewAsType(source, R.id.tv_num_content, "field 'tvNumContent'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", GridView.class);
    // The button is kept in saveView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, on top of the activity's own
    // isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tvNumTitle = null;
    target.edContent = null;
    target.tvNumContent = null;
    target.gvPic = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}

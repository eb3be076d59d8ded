/*
 * Connects AgentCertActivity to its layout through ButterKnife. The constructor looks up the
 * picture grid, the area view, the tv_do button and five TextViews by id, stores them in the
 * activity and routes tv_do clicks to onClick. unbind releases them again.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.widget.NoScrollGridView;

public class AgentCertActivity_ViewBinding implements Unbinder {
  private AgentCertActivity target;

  private View tvDoView;

  public AgentCertActivity_ViewBinding(AgentCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentCertActivity_ViewBinding(final AgentCertActivity target, View source) {
    this.target = target;

    View view;
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", NoScrollGridView.class);
    target.vArea = Utils.findRequiredView(source, R.id.ll_area, "field 'vArea'");
    view = Utils.findRequiredView(source, R.id.tv_do, "method 'onClick'");
    tvDoView = view;
    // Debouncing drops a click that follows the previous one too quickly, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array keeps the order of the ids, which initView relies on: index 0 is the content text
    // and index 1 is the money. Each lookup is required and so never null, and the array always
    // holds five views.
    target.tvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_cert_content, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvs'", TextView.class));
  }

  @Override
  public void unbind() {
    AgentCertActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPic = null;
    target.vArea = null;
    target.tvs = null;

    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}

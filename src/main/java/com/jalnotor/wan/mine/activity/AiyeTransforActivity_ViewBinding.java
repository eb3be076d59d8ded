/*
 * Connects AiyeTransforActivity to its layout through ButterKnife. The constructor stores the
 * three input fields in the activity and sends clicks on both img_scan and tv_sure to the one
 * onClick method, which tells them apart by view id. unbind clears the fields and both listeners.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class AiyeTransforActivity_ViewBinding implements Unbinder {
  private AiyeTransforActivity target;

  private View imgScanView;

  private View tvSureView;

  public AiyeTransforActivity_ViewBinding(AiyeTransforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiyeTransforActivity_ViewBinding(final AiyeTransforActivity target, View source) {
    this.target = target;

    View view;
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    imgScanView = view;
    // Debouncing drops a click that follows the previous one too quickly, so a double tap does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view variable is reused, and each button is kept in its own field so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiyeTransforActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCode = null;
    target.edPhone = null;
    target.edMoney = null;

    imgScanView.setOnClickListener(null);
    imgScanView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

/*
 * Binds the views of ApplyAgentActivity's layout to its annotated fields and sends taps on
 * tv_birth, tv_style, tv_area and tv_do to its onClick; unbind undoes all of it. The one-argument
 * constructor binds against the window's decor view, so it must be called after the content view
 * is set. Each clickable view is kept in its own field so unbind can later detach its listener.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it to detect a second call.
   */
  private ApplyAgentActivity target;

  private View tvBirthView;

  private View tvStyleView;

  private View tvAreaView;

  private View tvDoView;

  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentActivity_ViewBinding(final ApplyAgentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field when the id is missing or the view has
    // another type.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'cbAgree'", CheckBox.class);
    target.edFamilyName = Utils.findRequiredViewAsType(source, R.id.ed_family_name, "field 'edFamilyName'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    // The debouncing listener filters rapid repeat clicks before onClick runs, in addition to the
    // activity's own isClickFast check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    tvStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View binding, since the activity only toggles its visibility.
    target.llArea = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea'");
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    tvDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order is male then female; the activity relies on index 0 being rb_male when it sets
    // sex.
    target.rbGender = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbGender'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbGender'", RadioButton.class));
  }

  @Override
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is nulled.
    ApplyAgentActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgree = null;
    target.edFamilyName = null;
    target.edName = null;
    target.tvBirth = null;
    target.edPhone = null;
    target.edId = null;
    target.tvStyle = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvDo = null;
    target.rbGender = null;

    // Removing the listeners stops the views from keeping references to the activity.
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvStyleView.setOnClickListener(null);
    tvStyleView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}

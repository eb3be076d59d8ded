/*
 * Connects a UserInfoActivity to the views in its layout. The constructor finds each required view
 * under the source root and stores it in the activity's field. The avatar, nickname and phone
 * views also get a debouncing click listener that forwards to the activity's onClick. Those three
 * views are kept here so unbind can detach their listeners; unbind nulls every bound field and may
 * run only once.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;
import com.obridor.baselib.common.view.CommonItem;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View imgAvatarView;

  private View itemNameView;

  private View itemPhoneView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searching from the window's decor view means the activity's content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what ButterKnife puts into the exception it throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nickname, "field 'itemName' and method 'onClick'");
    target.itemName = Utils.castView(view, R.id.item_nickname, "field 'itemName'", CommonItem.class);
    itemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_phone, "field 'itemPhone' and method 'onClick'");
    target.itemPhone = Utils.castView(view, R.id.item_phone, "field 'itemPhone'", CommonItem.class);
    itemPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no click handler, so no reference is held for them and unbind just
    // nulls the activity's fields.
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", CommonItem.class);
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.itemName = null;
    target.itemPhone = null;
    target.itemLevel = null;
    target.ll = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    itemNameView.setOnClickListener(null);
    itemNameView = null;
    itemPhoneView.setOnClickListener(null);
    itemPhoneView = null;
  }
}

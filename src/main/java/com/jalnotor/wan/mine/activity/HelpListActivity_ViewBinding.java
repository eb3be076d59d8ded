/*
 * Binds HelpListActivity's ll container by id and clears it on unbind; the one-argument
 * constructor searches under the window's decor view.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class HelpListActivity_ViewBinding implements Unbinder {
    private HelpListActivity target;

    @UiThread
    public HelpListActivity_ViewBinding(HelpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
        this.target = target;

        // Throws if R.id.ll is missing or is not a LinearLayout, and names the field in the
        // message.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpListActivity target = this.target;
        // Only one unbind is allowed; the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
    }
}

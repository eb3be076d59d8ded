/*
 * Binds MsgBoardActivity's input field and routes taps on tv_comment through a debounced listener
 * to its onClick. Lookups fail if an id is missing or has the wrong type. unbind clears the field
 * and the listener, and throws if called twice.
 */
package com.jalnotor.wan.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.wan.R;

public class MsgBoardActivity_ViewBinding implements Unbinder {
    private MsgBoardActivity target;

    /**
     * Kept only so unbind can remove the listener; the submit view has no matching field in the
     * activity.
     */
    private View tvCommentView;

    @UiThread
    public MsgBoardActivity_ViewBinding(MsgBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgBoardActivity_ViewBinding(final MsgBoardActivity target, View source) {
        this.target = target;

        // The lookup requires an EditText, the type onClick relies on when it reads the text.
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed, "field 'edContent'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a second unbind throw on the check above.
        this.target = null;

        target.edContent = null;

        // Removing the listener drops the view's reference back to the activity.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
    }
}

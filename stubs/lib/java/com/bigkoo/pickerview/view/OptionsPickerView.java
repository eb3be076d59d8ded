/*
 * choose() goes one level deeper each time an item is tapped, storing the index in one shared
 * three-slot array. It calls the listener once it reaches a level with no items. Cancelling any
 * dialog ends the chain without a call.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): show() lists
 * the first level's options in a dialog, then the chosen one's second and third level options
 * where there are any, and reports the chosen indexes to the listener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int cancelColor;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        choose(0, new int[3]);
    }

    private void choose(final int level, final int[] chosen) {
        List<T> items = null;
        if (level == 0) {
            items = options1;
        } else if (level == 1 && options2 != null && chosen[0] < options2.size()) {
            items = options2.get(chosen[0]);
        } else if (level == 2 && options3 != null && chosen[0] < options3.size() && chosen[1] < options3.get(chosen[0]).size()) {
            items = options3.get(chosen[0]).get(chosen[1]);
        }
        if (items == null || items.isEmpty()) {
            if (level > 0) {
                // Slots for levels never reached stay 0, and the view is null, whereas the library
                // passes its submit button. For example, tapping item 1 with no second level
                // reports (1, 0, 0, null).
                listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
            }
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[level] = which;
                        choose(level + 1, chosen);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}

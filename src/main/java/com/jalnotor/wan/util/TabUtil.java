package com.jalnotor.wan.util;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout helpers.
 */
public class TabUtil {

    /**
     * Makes the selection indicator as wide as the tab's title instead of the whole tab, and puts
     * the given left and right margins (px) around every tab. Call it after the tabs exist.
     */
    public static void setIndicator(TabLayout tabs, int left, int right) {
        tabs.setTabIndicatorFullWidth(false);
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
        }
    }
}

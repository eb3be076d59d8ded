package com.contrarywind.view;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view). The stand-in pickers show
 * dialogs instead of wheels; only the divider types the builders accept remain.
 */
public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}

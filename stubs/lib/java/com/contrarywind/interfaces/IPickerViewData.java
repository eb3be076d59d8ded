package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces): the text an
 * option shows; options that do not implement it show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}

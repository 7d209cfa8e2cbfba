// Stand-in for Android-PickerView (com.contrarywind), written for this project.
package com.contrarywind.interfaces;

/** A data item that gives its own text for a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}

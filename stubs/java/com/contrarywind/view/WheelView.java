// Stand-in for Android-PickerView (com.contrarywind), written for this project.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

/** One scrolling wheel of text items, built on the platform NumberPicker. */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Replaces the items; the current item is kept when still in range, otherwise the last one. */
    public void setItems(List<String> items, boolean cyclic) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        int current = Math.min(getValue(), values.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(current);
        setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp and color of the items; applied where the platform supports it (API 29+). */
    public void setItemTextStyle(int textSizeSp, int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
            setTextColor(textColor == 0 ? Color.BLACK : textColor);
        }
    }
}

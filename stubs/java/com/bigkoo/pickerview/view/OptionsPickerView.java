// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels: the second shows the list that belongs to the first wheel's item,
 * the third the list that belongs to the first two.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Builds one wheel for each option level that is present, up to three. Changing the first
     * wheel reloads the second from the list at its index, and reloading the second also reloads
     * the third. Submitting stores each wheel's position, with 0 for a wheel that is absent, and
     * reports the three positions to the select listener.
     */
    private List<T> options1Items = Collections.emptyList();
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;

    private int selected1;
    private int selected2;
    private int selected3;

    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : Collections.emptyList();
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        selected1 = 0;
        selected2 = 0;
        selected3 = 0;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        wheel1 = newWheel();
        wheel1.setItems(texts(options1Items), options.cyclic1);
        wheel1.setValue(Math.min(selected1, wheel1.getMaxValue()));
        row.addView(wheel1, wheelParams());
        wheel2 = null;
        wheel3 = null;
        if (options2Items != null) {
            wheel2 = newWheel();
            row.addView(wheel2, wheelParams());
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshWheel2());
            refreshWheel2();
            wheel2.setValue(Math.min(selected2, wheel2.getMaxValue()));
        }
        if (options3Items != null && wheel2 != null) {
            wheel3 = newWheel();
            row.addView(wheel3, wheelParams());
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshWheel3());
            refreshWheel3();
            wheel3.setValue(Math.min(selected3, wheel3.getMaxValue()));
        }
    }

    private void refreshWheel2() {
        wheel2.setItems(texts(itemAt(options2Items, wheel1.getValue())), options.cyclic2);
        if (wheel3 != null) {
            refreshWheel3();
        }
    }

    private void refreshWheel3() {
        List<?> level3 = itemAt(options3Items, wheel1.getValue());
        wheel3.setItems(texts(itemAt(level3, wheel2.getValue())), options.cyclic3);
    }

    @Override
    protected void onSubmit(View v) {
        selected1 = wheel1.getValue();
        selected2 = wheel2 != null ? wheel2.getValue() : 0;
        selected3 = wheel3 != null ? wheel3.getValue() : 0;
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected1, selected2, selected3, v);
        }
    }

    /** The list at the index of a list of lists, or an empty list when there is none. */
    private static List<?> itemAt(List<?> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return (List<?>) lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> result = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof IPickerViewData) {
                result.add(((IPickerViewData) item).getPickerViewText());
            } else {
                result.add(String.valueOf(item));
            }
        }
        return result;
    }
}

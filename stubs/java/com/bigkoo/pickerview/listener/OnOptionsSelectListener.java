// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each wheel (0 for wheels not shown) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

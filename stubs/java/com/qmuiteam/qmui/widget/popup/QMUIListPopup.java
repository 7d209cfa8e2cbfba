// Stand-in for QMUIListPopup of QMUI 1.x (com.qmuiteam.qmui.widget.popup), written for this project (QMUI 2.x has no such class).
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A popup list shown next to an anchor view and centered on it horizontally.
 * Direction: 0 above the anchor, 1 below it, 2 below if it fits on screen, otherwise above.
 * Animation style: 3 grows from the center; other values fade in.
 */
public class QMUIListPopup {

    private static final int DIRECTION_TOP = 0;
    private static final int DIRECTION_BOTTOM = 1;
    private static final int ANIM_GROW_FROM_CENTER = 3;

    private final Context context;
    private final int direction;
    private final ArrayAdapter<?> adapter;
    private int animStyle = ANIM_GROW_FROM_CENTER;
    private int width;
    private int maxHeight;
    private ListView listView;
    private PopupWindow popup;

    public QMUIListPopup(Context context, int direction, ArrayAdapter<?> adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
    }

    /** Builds the list, width pixels wide and at most maxHeight pixels high. */
    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        this.width = width;
        this.maxHeight = maxHeight;
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(onItemClickListener);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        listView.setBackground(background);

        popup = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new GradientDrawable());
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void show(View anchor) {
        if (popup == null) {
            throw new IllegalStateException("create() must be called before show()");
        }
        listView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        int height = listView.getMeasuredHeight();
        popup.setHeight(height);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int left = location[0] + (anchor.getWidth() - width) / 2;
        left = Math.max(0, Math.min(left, screenWidth - width));
        int xOffset = left - location[0];

        boolean above = direction == DIRECTION_TOP
                || (direction != DIRECTION_BOTTOM && location[1] + anchor.getHeight() + height > screenHeight);
        // Grow-from-center uses the platform dialog animation and every other style uses the toast
        // fade, whereas QMUI 1.x has its own animation for each style, such as growing from the
        // left or right.
        if (animStyle == ANIM_GROW_FROM_CENTER) {
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        } else {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        // The list is placed directly above or below the anchor with no arrow, whereas the QMUI
        // 1.x popup draws an arrow pointing at the anchor.
        int yOffset = above ? -(anchor.getHeight() + height) : 0;
        popup.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}

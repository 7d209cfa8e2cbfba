package com.mivonex.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivonex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter row of labels (the LabelsView API) that wraps onto as many rows as needed and tells
 * how many rows it took (getMyLineCount, read after layout to fold a long area to two rows).
 * Exactly one label is selected: the first when the labels are set, then the last one tapped;
 * tapping the selected label again keeps it. With app:selectType="SINGLE" none starts selected and
 * tapping the selected label lets it go. A label counts as selected by its TextView's state;
 * app:labelTextColor and app:labelBackground (selectors on state_selected) give each label its look.
 */
public class MyLabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private int selectPosition = -1;
    private int lineCount = 0;
    private final int wordMargin;
    private final int lineMargin;
    private final boolean single;
    private final ColorStateList labelTextColor;
    private final Drawable labelBackground;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public MyLabelsView(Context context) {
        this(context, null);
    }

    public MyLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordMargin = dp(8);
        lineMargin = dp(8);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        single = a.getInt(R.styleable.LabelsView_selectType, 3) == 2;
        labelTextColor = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        labelBackground = a.getDrawable(R.styleable.LabelsView_labelBackground);
        a.recycle();
    }

    public <T> void setLabels(List<? extends T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selectPosition = -1;
        labels.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            final TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (labelTextColor != null) {
                label.setTextColor(labelTextColor);
            }
            if (labelBackground != null) {
                label.setBackground(labelBackground.getConstantState().newDrawable().mutate());
            }
            label.setText(provider.getLabelText(label, i, list.get(i)));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelTapped(indexOfChild(v));
                }
            });
            addView(label);
        }
        if (!labels.isEmpty() && !single) {
            changeSelect(0);
        }
    }

    public List<Object> getLabels() {
        return labels;
    }

    /**
     * The data of the selected label as a one-item list; empty when there are no labels.
     */
    public List<Object> getSelectLabelDatas() {
        List<Object> result = new ArrayList<>();
        if (selectPosition >= 0) {
            result.add(labels.get(selectPosition));
        }
        return result;
    }

    /**
     * Selects the label at the first position given; a position outside the list is ignored.
     */
    public void setSelects(int... positions) {
        if (positions.length > 0 && positions[0] >= 0 && positions[0] < labels.size()
                && positions[0] != selectPosition) {
            changeSelect(positions[0]);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public OnLabelSelectChangeListener getOnLabelSelectChangeListener() {
        return onLabelSelectChangeListener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        onLabelSelectChangeListener = listener;
    }

    /**
     * Rows the labels took in the last measure; 0 with no labels.
     */
    public int getMyLineCount() {
        return lineCount;
    }

    private void onLabelTapped(int position) {
        TextView tapped = (TextView) getChildAt(position);
        if (!tapped.isSelected()) {
            changeSelect(position);
        } else if (single) {
            selectPosition = -1;
            tapped.setSelected(false);
            if (onLabelSelectChangeListener != null) {
                onLabelSelectChangeListener.onLabelSelectChange(tapped, labels.get(position), false, position);
            }
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick((TextView) getChildAt(position), labels.get(position), position);
        }
    }

    /**
     * Moves the selection to position, telling the listener of the label let go and then of the
     * one chosen.
     */
    private void changeSelect(int position) {
        int old = selectPosition;
        selectPosition = position;
        if (old >= 0) {
            TextView oldLabel = (TextView) getChildAt(old);
            oldLabel.setSelected(false);
            if (onLabelSelectChangeListener != null) {
                onLabelSelectChangeListener.onLabelSelectChange(oldLabel, labels.get(old), false, old);
            }
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(true);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position), true, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lines == 0 || rowWidth + wordMargin + w > maxWidth) {
                // A new row starts.
                height += (lines == 0 ? 0 : rowHeight + lineMargin);
                lines++;
                rowWidth = w;
                rowHeight = child.getMeasuredHeight();
            } else {
                rowWidth += wordMargin + w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        height += rowHeight;
        lineCount = lines;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + lineMargin;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

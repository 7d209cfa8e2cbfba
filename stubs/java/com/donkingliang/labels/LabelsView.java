// Stand-in for LabelsView (com.donkingliang.labels), written for this project.
package com.donkingliang.labels;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of data items as TextView labels laid out left to right in wrapped rows. Labels
 * can be selected by tapping, according to the select type. A label is selected exactly when its
 * TextView is in the selected state, so label.setSelected(..) also changes the selection.
 *
 * <p>Optional layout attributes, read by name when the app declares them: selectType (NONE=1,
 * SINGLE=2, SINGLE_IRREVOCABLY=3, MULTI=4, or the name as a string), labelBackground,
 * labelTextColor, labelTextSize, wordMargin, lineMargin.
 */
public class LabelsView extends ViewGroup {

    /** How taps change the selection. */
    public enum SelectType {
        /** Labels cannot be selected. */
        NONE,
        /** At most one label is selected; tapping it again clears it. */
        SINGLE,
        /** Exactly one label is selected (the first one at the start); it cannot be cleared by a tap. */
        SINGLE_IRREVOCABLY,
        /** Any number of labels; each tap toggles one. */
        MULTI
    }

    /** Gives the text shown for a data item; it may also style the label. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /** Returning true stops a tap from changing the label's selected state. */
    public interface OnSelectChangeIntercept {
        boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;

    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    private OnSelectChangeIntercept selectChangeIntercept;

    private Drawable labelBackground;
    private ColorStateList labelTextColor;
    private float labelTextSize;
    private int wordMargin;
    private int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        wordMargin = dp(8);
        lineMargin = dp(8);
        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    // ------------------------------------------------------------------ data

    /** Shows the strings as labels. */
    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data == null ? "" : data);
    }

    /** Shows each item with the text the provider gives for it. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
            for (int i = 0; i < labels.size(); i++) {
                addView(createLabel(i, labels.get(i), provider));
            }
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !this.labels.isEmpty()) {
            changeSelect(0, true);
        }
    }

    /** The texts the labels show, in order. */
    public List<String> getLabels() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            texts.add(labelAt(i).getText().toString());
        }
        return texts;
    }

    /** The data of the selected labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (isSelected(i)) {
                result.add((T) labels.get(i));
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ selection

    public SelectType getSelectType() {
        return selectType;
    }

    /** Changing the type clears the selection (SINGLE_IRREVOCABLY then selects the first label). */
    public void setSelectType(SelectType selectType) {
        if (selectType == null || selectType == this.selectType) {
            return;
        }
        this.selectType = selectType;
        clearSelection();
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            changeSelect(0, true);
        }
    }

    /**
     * Selects exactly the given positions (single types keep only the first valid one). Out of
     * range positions are ignored. The select-change listener is told of each change.
     */
    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        List<Integer> wanted = new ArrayList<>();
        for (int position : positions) {
            if (position >= 0 && position < labels.size() && !wanted.contains(position)) {
                wanted.add(position);
                if (selectType != SelectType.MULTI) {
                    break;
                }
            }
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && wanted.isEmpty()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (isSelected(i) && !wanted.contains(i)) {
                changeSelect(i, false);
            }
        }
        for (int position : wanted) {
            if (!isSelected(position)) {
                changeSelect(position, true);
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        selectChangeIntercept = intercept;
    }

    private TextView labelAt(int position) {
        return (TextView) getChildAt(position);
    }

    private boolean isSelected(int position) {
        return labelAt(position).isSelected();
    }

    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isSelected(i)) {
                changeSelect(i, false);
            }
        }
    }

    private void changeSelect(int position, boolean select) {
        TextView label = labelAt(position);
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    /** A tap first updates the selection (unless intercepted), then reports the click. */
    private void onLabelTapped(int position) {
        TextView label = labelAt(position);
        Object data = labels.get(position);
        boolean wasSelected = isSelected(position);
        if (selectType != SelectType.NONE
                && !(selectType == SelectType.SINGLE_IRREVOCABLY && wasSelected)
                && (selectChangeIntercept == null
                || !selectChangeIntercept.onIntercept(label, data, wasSelected, !wasSelected, position))) {
            if (wasSelected) {
                changeSelect(position, false);
            } else {
                if (selectType != SelectType.MULTI) {
                    clearSelection();
                }
                changeSelect(position, true);
            }
        }
        if (labelClickListener != null) {
            labelClickListener.onLabelClick(label, data, position);
        }
    }

    // ------------------------------------------------------------------ views

    private <T> TextView createLabel(int position, T data, LabelTextProvider<T> provider) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        if (labelTextColor != null) {
            label.setTextColor(labelTextColor);
        }
        if (labelBackground != null) {
            Drawable.ConstantState state = labelBackground.getConstantState();
            label.setBackground(state != null ? state.newDrawable().mutate() : labelBackground);
        }
        label.setText(provider.getLabelText(label, position, data));
        label.setOnClickListener(v -> onLabelTapped(indexOfChild(v)));
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
                            widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (rowWidth > 0 && rowWidth + wordMargin + w > maxWidth) {
                totalHeight += rowHeight + (firstRow ? 0 : lineMargin);
                firstRow = false;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? wordMargin : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        if (rowWidth > 0) {
            totalHeight += rowHeight + (firstRow ? 0 : lineMargin);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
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

    // ------------------------------------------------------------------ layout attributes

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = obtain(attrs, "selectType");
        if (a != null) {
            TypedValue value = a.peekValue(0);
            if (value != null && value.type == TypedValue.TYPE_STRING) {
                for (SelectType type : SelectType.values()) {
                    if (type.name().equals(value.string.toString().trim())) {
                        selectType = type;
                    }
                }
            } else if (value != null) {
                int index = a.getInt(0, 1) - 1;
                if (index >= 0 && index < SelectType.values().length) {
                    selectType = SelectType.values()[index];
                }
            }
            a.recycle();
        }
        a = obtain(attrs, "labelBackground");
        if (a != null) {
            labelBackground = a.getDrawable(0);
            a.recycle();
        }
        a = obtain(attrs, "labelTextColor");
        if (a != null) {
            labelTextColor = a.getColorStateList(0);
            a.recycle();
        }
        a = obtain(attrs, "labelTextSize");
        if (a != null) {
            labelTextSize = a.getDimension(0, labelTextSize);
            a.recycle();
        }
        a = obtain(attrs, "wordMargin");
        if (a != null) {
            wordMargin = a.getDimensionPixelSize(0, wordMargin);
            a.recycle();
        }
        a = obtain(attrs, "lineMargin");
        if (a != null) {
            lineMargin = a.getDimensionPixelSize(0, lineMargin);
            a.recycle();
        }
    }

    /** The value of the app attribute with this name, or null when it is not declared or not set. */
    private TypedArray obtain(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

/*
 * Draws nine filled circles in a 3x3 square of side previewSize (36dp), centred in the view, in
 * addition to the children inflated from linkage_group_layout. linked holds one flag per node;
 * autoLinkage and clearLinkage rewrite it and invalidate, and onDraw paints lit nodes in linkColor
 * and the rest in nodeColor.
 */
package com.mivonex.android.user.gestureView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.mivonex.android.R;

/**
 * 手势预览：a small 3x3 grid above the Lock9View that lights up the nodes drawn so far. Nodes are
 * numbered 1 to 9 like Lock9View's.
 */
public class LinkageGroup extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int nodeColor;
    /** Side of the preview grid. */
    private final int previewSize;

    /**
     * Index is node number minus one: node 5 is linked[4], the centre circle.
     */
    private final boolean[] linked = new boolean[9];
    private int linkColor;

    public LinkageGroup(Context context) {
        this(context, null);
    }

    public LinkageGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.linkage_group_layout, this, true);
        // A FrameLayout skips onDraw by default; without this the circles would never be painted.
        setWillNotDraw(false);
        nodeColor = ContextCompat.getColor(context, R.color.gray3);
        linkColor = ContextCompat.getColor(context, R.color.mainColor1);
        previewSize = (int) (36 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Lights the given nodes (1..9) in lineColor; the other nodes go back to grey. */
    public void autoLinkage(int[] numbers, int lineColor) {
        for (int i = 0; i < 9; i++) {
            linked[i] = false;
        }
        for (int number : numbers) {
            // Each number must be 1..9; 0 or 10 throws ArrayIndexOutOfBoundsException. A repeated
            // number just sets the same flag again.
            linked[number - 1] = true;
        }
        // linkColor starts as mainColor1 and is replaced by each call's colour; clearLinkage
        // leaves it as it is.
        linkColor = lineColor;
        invalidate();
    }

    /** All nodes back to grey. */
    public void clearLinkage() {
        for (int i = 0; i < 9; i++) {
            linked[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width always takes the spec size; an exact height is kept, otherwise it is
        // previewSize plus vertical padding, e.g. 108 + 10 + 10 = 128 px at density 3.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : previewSize + getPaddingTop() + getPaddingBottom();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With previewSize 108: cell 36 and radius 9; in a 300 px wide view left is 96, so the
        // centre node sits at x = 96 + 36 + 18 = 150.
        float cell = previewSize / 3f;
        float left = (getWidth() - previewSize) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - previewSize) / 2f;
        float radius = cell / 4;
        for (int i = 0; i < 9; i++) {
            paint.setColor(linked[i] ? linkColor : nodeColor);
            canvas.drawCircle(left + cell * (i % 3) + cell / 2, top + cell * (i / 3) + cell / 2, radius, paint);
        }
    }
}

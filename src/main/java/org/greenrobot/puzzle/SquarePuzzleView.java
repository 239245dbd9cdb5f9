/*
 * Makes the inherited puzzle view square: it lets the parent measure first, then forces both sides
 * to one size.
 */
package org.greenrobot.puzzle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A PuzzleView as tall as it is wide. */
public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePuzzleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller side wins, so 600x400 becomes 400x400; if one side measured zero, the larger
        // is used, so 0x500 becomes 500x500 rather than collapsing.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}

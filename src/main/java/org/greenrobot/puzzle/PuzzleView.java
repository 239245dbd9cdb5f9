/*
 * Draws one photo per layout area and handles the touches that select, move, zoom and swap them.
 * Piece i is always drawn in area i, clipped to that area's path. The view rectangle from
 * onSizeChanged is passed to the layout by applyLayoutSettings, which runs again on every draw. A
 * touch saves the photo's matrix in downMatrix, and each move rebuilds the matrix from that copy,
 * so offsets never add up. On release, settle animates the photo back to covering its area, or a
 * drop on another area swaps the two photos. finishSettle stops any running animation before
 * anything else changes a matrix.
 */
package org.greenrobot.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import area.PuzzleArea;

/**
 * Draws a PuzzleLayout with one photo per area. Touch: a tap selects a photo (outlined), one finger
 * drags the photo inside its area, two fingers zoom it, and releasing a drag over another area
 * swaps the two photos. replace() puts a new photo in the selected area.
 */
public class PuzzleView extends View {
    /**
     * NONE means no photo follows the fingers; DRAG follows one finger; ZOOM scales by the
     * distance between the first two pointers.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    @Nullable
    private PuzzleLayout puzzleLayout;
    /**
     * Pieces fill the areas from index 0 upward; addPiece stops adding once the list is as long as
     * the layout's area count.
     */
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    /**
     * The view rectangle less the view padding; it stays empty until the first onSizeChanged, and
     * fitting a photo waits for it.
     */
    private final RectF bounds = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private int handleBarColor = Color.WHITE;
    private int animateDuration = 300;
    private float piecePadding;
    private float pieceRadian;

    /**
     * Index of the selected photo in pieces, or -1 when no photo is selected.
     */
    private int handlingIndex = -1;
    private int mode = MODE_NONE;
    /**
     * Touch position at ACTION_DOWN; each move measures its total offset from this point.
     */
    private float downX, downY;
    private float startDistance;
    /**
     * Set once a drag passes touchSlop or any zoom happens; it then stays true for the rest of the
     * gesture and decides between click, settle and swap.
     */
    private boolean moved;
    private final Matrix downMatrix = new Matrix();
    @Nullable
    private ValueAnimator settleAnimator;
    private final int touchSlop;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance a finger must move before a touch counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.CYAN);
        selectedPaint.setStrokeWidth(lineSize);
    }

    // region Settings

    /** Shows layout (null shows nothing) and drops the photos shown so far. */
    public void setPuzzleLayout(@Nullable PuzzleLayout layout) {
        // The photos are dropped because the new layout's areas need not match the old ones.
        this.puzzleLayout = layout;
        pieces.clear();
        handlingIndex = -1;
        if (layout != null) {
            layout.reset();
            layout.layout();
            // If the view has no size yet, bounds is empty here; onSizeChanged passes the real
            // rectangle later.
            applyLayoutSettings();
        }
        invalidate();
    }

    @Nullable
    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    /** Colour of the bar drawn on the selected photo's outline. */
    public void setHandleBarColor(int color) {
        this.handleBarColor = color;
        invalidate();
    }

    /** Length in ms of the move that returns a dragged photo into place. */
    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
    }

    /** Gap kept inside the edges of every area. */
    public void setPiecePadding(float padding) {
        this.piecePadding = padding;
        applyLayoutSettings();
        // Padding changes the area rectangles, so every photo is fitted again with a centre crop,
        // which drops any pan or zoom.
        refitPieces();
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Corner radius of every area. */
    public void setPieceRadian(float radian) {
        this.pieceRadian = radian;
        // No refit here, so each photo keeps its pan and zoom.
        applyLayoutSettings();
        invalidate();
    }

    // endregion

    // region Photos

    /** Puts bitmap into the next empty area; once every area holds a photo, does nothing. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) return;
        PuzzlePiece piece = new PuzzlePiece(bitmap);
        pieces.add(piece);
        // Before the first layout the matrix stays identity; refitPieces in onSizeChanged fits the
        // photo later.
        if (!bounds.isEmpty()) piece.fill(areaAt(pieces.size() - 1).getAreaRect());
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    /** Shows bitmap in place of the selected photo. */
    public void replace(Bitmap bitmap) {
        if (handlingIndex < 0 || handlingIndex >= pieces.size()) return;
        PuzzlePiece piece = pieces.get(handlingIndex);
        // A running settle animation would keep writing its old values into the matrix after the
        // refit below.
        finishSettle();
        piece.bitmap = bitmap;
        piece.fill(areaAt(handlingIndex).getAreaRect());
        invalidate();
    }

    /** Exchanges the photos of two areas. */
    public void swapPieces(int first, int second) {
        if (first < 0 || second < 0 || first >= pieces.size() || second >= pieces.size()) return;
        finishSettle();
        // Each photo moves to the other area, and both old matrices fitted the old areas, so both
        // photos are fitted again.
        Collections.swap(pieces, first, second);
        pieces.get(first).fill(areaAt(first).getAreaRect());
        pieces.get(second).fill(areaAt(second).getAreaRect());
        invalidate();
    }

    /** Deselects the selected photo. */
    public void clearSelection() {
        handlingIndex = -1;
        mode = MODE_NONE;
        invalidate();
    }

    public List<Bitmap> getPieceBitmaps() {
        List<Bitmap> out = new ArrayList<>();
        for (PuzzlePiece p : pieces) out.add(p.bitmap);
        return out;
    }

    // endregion

    /** Moves the photo at index back so it covers its area again, over animateDuration. */
    private void settle(int index) {
        // Any earlier animation jumps to its end values first, so "from" is read from a settled
        // matrix.
        finishSettle();
        PuzzlePiece piece = pieces.get(index);
        float[] from = new float[9];
        float[] to = new float[9];
        piece.matrix.getValues(from);
        // keepCovering is applied only to read the target values; the matrix is put back to "from"
        // and then animated toward them.
        piece.keepCovering(areaAt(index).getAreaRect());
        piece.matrix.getValues(to);
        // Returns with the matrix already at its target when there is no duration, or when the
        // photo already covers its area and there is nothing to animate.
        if (animateDuration <= 0 || java.util.Arrays.equals(from, to)) return;
        piece.matrix.setValues(from);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animateDuration);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float[] values = new float[9];
            // Each matrix value moves linearly; a translation going from -40 to 0 is -20 at t =
            // 0.5.
            for (int i = 0; i < 9; i++) values[i] = from[i] + (to[i] - from[i]) * t;
            piece.matrix.setValues(values);
            invalidate();
        });
        settleAnimator = animator;
        animator.start();
    }

    private void finishSettle() {
        if (settleAnimator != null) {
            if (settleAnimator.isStarted()) settleAnimator.end();
            settleAnimator = null;
        }
    }

    private PuzzleArea areaAt(int index) {
        // Callers check that puzzleLayout is not null before calling this.
        return puzzleLayout.getArea(index);
    }

    private void applyLayoutSettings() {
        if (puzzleLayout == null) return;
        puzzleLayout.setPadding((int) piecePadding);
        puzzleLayout.setRadius(pieceRadian);
        // Passes bounds to the layout as its outer rectangle, as the interface describes.
        puzzleLayout.getAreaRect(bounds);
        puzzleLayout.update();
    }

    private void refitPieces() {
        if (puzzleLayout == null || bounds.isEmpty()) return;
        for (int i = 0; i < pieces.size(); i++) pieces.get(i).fill(areaAt(i).getAreaRect());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        applyLayoutSettings();
        refitPieces();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null || bounds.isEmpty()) return;
        // The same layout may also be drawn by another view; its bounds are set again here.
        applyLayoutSettings();
        int areaCount = puzzleLayout.getAreaCount();
        // Only BasePuzzleLayout has a fill colour; 0 leaves empty areas unpainted.
        int color = puzzleLayout instanceof BasePuzzleLayout ? ((BasePuzzleLayout) puzzleLayout).getColor() : 0;
        for (int i = 0; i < areaCount; i++) {
            PuzzleArea area = areaAt(i);
            // Layouts drawn by their own views (custom layouts) have no areas here.
            if (area == null) continue;
            Path path = area.getAreaPath();
            if (i < pieces.size()) {
                canvas.save();
                // A centre-cropped photo is larger than its area, and this clip keeps it from
                // spilling into the areas next to it; restore drops the clip.
                canvas.clipPath(path);
                canvas.drawBitmap(pieces.get(i).bitmap, pieces.get(i).matrix, bitmapPaint);
                canvas.restore();
            } else if (color != 0) {
                areaPaint.setColor(color);
                canvas.drawPath(path, areaPaint);
            }
        }
        if (needDrawLine) {
            for (Object line : puzzleLayout.getLineList()) {
                // getLineList is typed List<?>, so only Line items are drawn, mapped from
                // fractions onto bounds.
                if (!(line instanceof Line)) continue;
                float[] p = ((Line) line).map(bounds);
                canvas.drawLine(p[0], p[1], p[2], p[3], linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(bounds, linePaint);
        }
        // The outline and bar are drawn only when the selection points at a photo that exists.
        if (handlingIndex >= 0 && handlingIndex < pieces.size()) {
            PuzzleArea area = areaAt(handlingIndex);
            canvas.drawPath(area.getAreaPath(), selectedPaint);
            // A short bar in the middle of the outline's bottom marks the selected photo.
            RectF r = area.getAreaRect();
            areaPaint.setColor(handleBarColor);
            // Half the bar's length: an area 180 px wide gives 30, and one 300 px wide gives 50,
            // capped at 40.
            float half = Math.min(r.width() / 6f, 40f);
            canvas.drawRect(r.centerX() - half, r.bottom - lineSize * 2, r.centerX() + half, r.bottom, areaPaint);
        }
    }

    /**
     * Returns the first area holding a photo that contains the point, or -1; areas without a photo
     * can be neither selected nor used as swap targets.
     */
    private int indexAt(float x, float y) {
        if (puzzleLayout == null) return -1;
        for (int i = 0; i < pieces.size() && i < puzzleLayout.getAreaCount(); i++) {
            if (areaAt(i).contains(x, y)) return i;
        }
        return -1;
    }

    private static float distance(MotionEvent event) {
        // Returns 0 with one pointer; the ZOOM branch of ACTION_MOVE checks startDistance > 0 so
        // it never divides by it.
        if (event.getPointerCount() < 2) return 0;
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to a parent view.
        if (!touchEnable || puzzleLayout == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Stopping the animation first makes the matrix saved below its final, settled
                // value.
                finishSettle();
                int index = indexAt(downX, downY);
                if (index < 0) {
                    mode = MODE_NONE;
                    // A touch outside every photo keeps the current selection but moves nothing;
                    // true still brings the rest of the gesture here.
                    return true;
                }
                handlingIndex = index;
                downMatrix.set(pieces.get(index).matrix);
                mode = MODE_DRAG;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom. The matrix is saved again here, so the
                // scale also keeps any drag made before this finger landed.
                if (handlingIndex >= 0 && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    downMatrix.set(pieces.get(handlingIndex).matrix);
                    mode = MODE_ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (handlingIndex < 0) return true;
                PuzzlePiece piece = pieces.get(handlingIndex);
                if (mode == MODE_DRAG) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (Math.hypot(dx, dy) > touchSlop) moved = true;
                    piece.matrix.set(downMatrix);
                    piece.matrix.postTranslate(dx, dy);
                } else if (mode == MODE_ZOOM && startDistance > 0) {
                    // Fingers that start 200 px apart and are now 300 px apart give 1.5, applied
                    // around their midpoint.
                    float scale = distance(event) / startDistance;
                    float cx = (event.getX(0) + event.getX(1)) / 2f;
                    float cy = (event.getY(0) + event.getY(1)) / 2f;
                    piece.matrix.set(downMatrix);
                    piece.matrix.postScale(scale, scale, cx, cy);
                    moved = true;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // Once a finger lifts, mode becomes NONE, so the remaining finger moves nothing
                // until a new ACTION_DOWN.
                if (mode == MODE_ZOOM && handlingIndex >= 0) {
                    settle(handlingIndex);
                    mode = MODE_NONE;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mode == MODE_DRAG && handlingIndex >= 0) {
                    int target = indexAt(event.getX(), event.getY());
                    // Only a real drag released over another photo's area swaps; a release over
                    // its own area or over an empty area settles the photo instead.
                    if (moved && target >= 0 && target != handlingIndex) {
                        int from = handlingIndex;
                        pieces.get(from).matrix.set(downMatrix);
                        swapPieces(from, target);
                        // The selection follows the dragged photo to its new area.
                        handlingIndex = target;
                    } else {
                        settle(handlingIndex);
                    }
                    // A touch that never passed touchSlop counts as a click, which runs any click
                    // listener set on the view.
                    if (!moved) performClick();
                }
                mode = MODE_NONE;
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

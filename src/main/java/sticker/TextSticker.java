/*
 * Draws a text sticker from its TextData: update turns the data into paint settings, a
 * StaticLayout and a padded box size, and draw paints that box through the sticker's matrix. The
 * constructor runs update once; a later change to the data needs another update call before size
 * and drawing follow it, which setTextColor does itself.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stickers.Sticker;

/**
 * Sticker that draws styled text (TextData): lines laid out with the text's alignment, an optional
 * rounded background behind them and an optional shadow.
 */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextData textData;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(@NonNull Context context, @Nullable TextData textData) {
        this.context = context;
        // A null data argument gets empty text with the default style, so textData is never null
        // afterwards.
        this.textData = textData == null ? new TextData("") : textData;
        update();
    }

    @NonNull
    public TextData getTextData() {
        return textData;
    }

    public void setTextColor(int color) {
        textData.setTextColor(color);
        update();
    }

    /** Lays the text out again after its data changed. */
    public void update() {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textData.getTextSize(),
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(textData.getTextColor());
        // Alpha is set after the colour because setColor also replaces the paint's alpha with the
        // colour's own.
        textPaint.setAlpha(textData.getTextAlpha());
        textPaint.setTypeface(loadTypeface(textData.getFontName()));
        if (textData.getShadowRadius() > 0f) {
            textPaint.setShadowLayer(textData.getShadowRadius(), textData.getShadowDx(), textData.getShadowDy(),
                    textData.getShadowColor());
        } else {
            // The same paint is reused across updates, so without clearing a removed shadow would
            // stay.
            textPaint.clearShadowLayer();
        }
        String text = textData.getText();
        int textWidth = 0;
        // The limit -1 keeps trailing empty lines; the layout width is the widest line, rounded up
        // to whole pixels.
        for (String line : text.split("\n", -1)) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(line)));
        }
        // Empty text measures 0, so the width is held at 1 pixel or more for the layout.
        textWidth = Math.max(textWidth, 1);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth)
                .setAlignment(alignment(textData.getTextAlign()))
                .setIncludePad(false)
                .build();
        // The box adds padding on both sides: a widest line of 100 px with padding 12 and 12 gives
        // a width of 124 and a height of the layout's height plus 24.
        width = textWidth + 2 * textData.getPaddingWidth();
        height = layout.getHeight() + 2 * textData.getPaddingHeight();
        backgroundPaint.setColor(textData.getBackgroundColor());
        backgroundPaint.setAlpha(textData.getBackgroundAlpha());
    }

    @Nullable
    private Typeface loadTypeface(@Nullable String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), fontName);
        } catch (RuntimeException e) {
            // A font missing from the assets falls back to the default one.
            return Typeface.DEFAULT;
        }
    }

    private static Layout.Alignment alignment(int align) {
        if (align == TextData.ALIGN_LEFT) {
            return Layout.Alignment.ALIGN_NORMAL;
        } else if (align == TextData.ALIGN_RIGHT) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        }
        // ALIGN_CENTER and any unknown value centre the lines.
        return Layout.Alignment.ALIGN_CENTER;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        if (textData.getShowBackground()) {
            float radius = textData.getBackgroundRadius();
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, backgroundPaint);
        }
        // The background covers the whole padded box, then the origin moves in by the padding so
        // the text sits inside it.
        canvas.translate(textData.getPaddingWidth(), textData.getPaddingHeight());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getAlpha() {
        return textData.getTextAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        textData.setTextAlpha(alpha);
        // Only the text paint changes here; the background keeps its own alpha and the layout is
        // not rebuilt.
        textPaint.setAlpha(alpha);
    }
}

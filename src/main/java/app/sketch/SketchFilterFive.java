/*
 * Turns a photo into a sketch-style Bitmap. It builds two blurred copies of the photo and screens
 * a different texture over each. The two are then combined with DARKEN, and a mapped line layer is
 * multiplied on top. The line layer comes from a bundled asset sized to the photo's shorter side,
 * or is drawn with a pencil filter when the asset is missing. Only the return values of scale and
 * apply are kept; blendLayer and blend are called for their effect on the bitmaps they are given.
 */
package app.sketch;

import app.color.DrawableIds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;

import app.filter.BaseFilter;

import app.imagefilter.AssetLoader;

import app.bitmap.BitmapOps;
import app.bitmap.LineMapFilter;
import app.bitmap.SimplePencilFilter;
import app.bitmap.BlurFilter;

/**
 * SketchFilterThree's passes with the sketch_2 and sketch_4 textures (radii 50 and 100) and the
 * small line asset key 9 (line_9.png), else a simple pencil of radius 9.
 */
public class SketchFilterFive extends BaseFilter {

    int assetIndex = 9;
    int strength = 50;

    private Context context;

    public SketchFilterFive(Activity context, Handler handler) {
        super(context, handler);
        this.context = context;
    }

    @Override
    public Bitmap applySketch(Bitmap originalBitmap) {
        // A factor of 1.0 keeps the photo's own size.
        Bitmap scaled = BitmapOps.scale(originalBitmap, 1.0);
        BlurFilter blur = new BlurFilter();
        blur.setRadius(strength);
        Bitmap first = blur.apply(scaled);
        BitmapOps.blendLayer(context, first, DrawableIds.mn_ph_sk_img_filter_sketch_2, PorterDuff.Mode.SCREEN);
        blur.setRadius(100);
        Bitmap result = blur.apply(scaled);
        BitmapOps.blendLayer(context, result, DrawableIds.mn_ph_sk_img_filter_sketch_4, PorterDuff.Mode.SCREEN);
        // DARKEN of first onto result keeps the darker of the two blurred, textured passes, so
        // result now holds both.
        BitmapOps.blend(first, result, PorterDuff.Mode.DARKEN);
        // first is recycled here because nothing reads it after it has been blended into result.
        first.recycle();

        // The asset is looked up by assetIndex 9 in smallLineAssets and sized to the shorter side;
        // a 1080×1920 photo asks for 1080.
        Bitmap lines = AssetLoader.load(context, (String) SketchUtil.smallLineAssets.get(assetIndex),
                Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()));
        if (lines == null) {
            // When the asset cannot be loaded, the pencil filter draws the lines with assetIndex
            // used as its radius.
            SimplePencilFilter pencil = new SimplePencilFilter();
            pencil.setRadius(assetIndex);
            lines = pencil.apply(originalBitmap);
        }
        Bitmap mapped = new LineMapFilter().apply(lines);
        BitmapOps.blend(mapped, result, PorterDuff.Mode.MULTIPLY);
        mapped.recycle();
        return result;
    }
}

/*
 * Turns a photo into a sketch-style Bitmap. It screens the same sketch_9 texture over two blurred
 * copies of the photo and applies adjust with 50 to the second copy. The two copies are combined
 * with DARKEN, and a mapped line layer is multiplied on top. The line layer comes from a large
 * bundled asset sized to the photo's shorter side, or is drawn with a pencil filter when the asset
 * is missing. Only the return values of scale and apply are kept; the blends and adjust are called
 * for their effect on the bitmaps they are given.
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
import app.bitmap.PencilFilter;
import app.bitmap.BlurFilter;

/**
 * SketchFilterFour's passes with the sketch_9 texture (radii 60 and 30, combined by DARKEN) and
 * the large line asset key 1 (line2_1.png), else a pencil of radius 1.
 */
public class SketchFilterSix extends BaseFilter {

    int assetIndex = 1;
    int strength = 60;

    private Context context;

    public SketchFilterSix(Activity context, Handler handler) {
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
        BitmapOps.blendLayer(context, first, DrawableIds.mn_ph_sk_img_filter_sketch_9, PorterDuff.Mode.SCREEN);
        blur.setRadius(30);
        Bitmap result = blur.apply(scaled);
        BitmapOps.blendLayer(context, result, DrawableIds.mn_ph_sk_img_filter_sketch_9, PorterDuff.Mode.SCREEN);
        // The adjustment applies only to the second pass, before it is combined with the first.
        BitmapOps.adjust(result, 50f);
        BitmapOps.blend(first, result, PorterDuff.Mode.DARKEN);
        // first is recycled here because nothing reads it after the DARKEN blend into result.
        first.recycle();

        // The asset is looked up by assetIndex 1 in largeLineAssets and sized to the shorter side;
        // a 3000×2000 photo asks for 2000.
        Bitmap lines = AssetLoader.load(context, (String) SketchUtil.largeLineAssets.get(assetIndex),
                Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()));
        if (lines == null) {
            // When the asset cannot be loaded, the pencil filter draws the lines with assetIndex,
            // here 1, used as its radius.
            PencilFilter pencil = new PencilFilter();
            pencil.setRadius(assetIndex);
            lines = pencil.apply(originalBitmap);
        }
        Bitmap mapped = new LineMapFilter().apply(lines);
        BitmapOps.blend(mapped, result, PorterDuff.Mode.MULTIPLY);
        mapped.recycle();
        return result;
    }
}

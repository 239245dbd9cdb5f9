/*
 * Composites blurred copies of an input bitmap with bundled textures and a line texture, then
 * screens the outcome onto the scaled input passed through rotate with 0. Three blur passes
 * (radius 80, 120, 40) each receive a screened drawable texture; the first two merge with DARKEN,
 * and that merge is multiplied into the third after adjust. A line texture, loaded from
 * largeLineAssets or generated from originalBitmap when loading yields null, is multiplied into
 * the same bitmap. Both branches then build and return the result the same way, recycling
 * dealBitmap, invertedBitmap, the line map and blurredBitmap behind null-and-isRecycled checks.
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

public class SketchFilterOne extends BaseFilter {

    /**
     * Key into largeLineAssets (2 maps to "line2.png") and the PencilFilter radius in the fallback
     * branch.
     */
    int assetIndex = 2;
    /**
     * Radius of the first blur; later passes use a fixed 120 and 40.
     */
    int strength = 80;

    private Context context;

    public SketchFilterOne(Activity context, Handler handler) {
        super(context, handler);
        this.context = context;
    }

    @Override
    public Bitmap applySketch(Bitmap originalBitmap) {
        Bitmap originScaledBitmap_1 = BitmapOps.scale(originalBitmap, 1.0);

        Bitmap dealBitmap = null;
        Bitmap invertedBitmap = null;
        Bitmap blurredBitmap = null ;

        BlurFilter abfi = new BlurFilter();
        abfi.setRadius(strength);
        // Each pass blurs originScaledBitmap_1, so the three blurred results do not depend on one
        // another.
        dealBitmap = abfi.apply(originScaledBitmap_1);
        // With identical ids, selectBySize returns the same drawable whatever the bitmap's size.
        BitmapOps.blendLayer(
                context,
                dealBitmap,
                SketchUtil.selectBySize(dealBitmap,
                        DrawableIds.mn_ph_sk_img_filter_sketch_6,
                        DrawableIds.mn_ph_sk_img_filter_sketch_6),
                PorterDuff.Mode.SCREEN
        );




        abfi.setRadius(120);
        invertedBitmap = abfi.apply(originScaledBitmap_1);
        BitmapOps.blendLayer(
                context,
                invertedBitmap,
                SketchUtil.selectBySize(invertedBitmap,
                        DrawableIds.mn_ph_sk_img_filter_sketch_5,
                        DrawableIds.mn_ph_sk_img_filter_sketch_5),
                PorterDuff.Mode.SCREEN
        );
        // The merged result lives in invertedBitmap, the second argument, so dealBitmap is no
        // longer needed.
        BitmapOps.blend(dealBitmap, invertedBitmap, PorterDuff.Mode.DARKEN);
        // The null and isRecycled checks keep recycle from running on a missing or already freed
        // bitmap.
        if (dealBitmap != null && !dealBitmap.isRecycled()) {
            dealBitmap.recycle();
            System.gc();
        }


        abfi.setRadius(40);
        blurredBitmap = abfi.apply(originScaledBitmap_1);
        {
            BitmapOps.blendLayer(
                    context,
                    blurredBitmap,
                    SketchUtil.selectBySize(blurredBitmap,
                            DrawableIds.mn_ph_sk_img_filter_sketch_1,
                            DrawableIds.mn_ph_sk_img_filter_sketch_1),
                    PorterDuff.Mode.SCREEN
            );
            // Adjust receives 50.0f: 1.5 × 100 = 150, divided by 3.
            BitmapOps.adjust(blurredBitmap, 1.5f * 100 / 3);
            BitmapOps.blend(invertedBitmap, blurredBitmap, PorterDuff.Mode.MULTIPLY);
            if (invertedBitmap != null && !invertedBitmap.isRecycled()) {
                invertedBitmap.recycle();
                System.gc();
            }
        }


        Bitmap renderedBitmap = null;

        // The last argument is the input's shorter side, such as 720 for 1280×720.
        Bitmap lineBitmap = AssetLoader.load(context, (String) SketchUtil.largeLineAssets.get(assetIndex),
                Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()));
        // Without a bundled line texture, one is generated from the original image
        if (lineBitmap == null) {
            PencilFilter pencilFilter = new PencilFilter();
            pencilFilter.setRadius(assetIndex);
            // renderedBitmap first holds the generated line map; after the multiply it is recycled
            // and the name is reused for the result.
            renderedBitmap =
                    new LineMapFilter().apply(pencilFilter.apply(originalBitmap));

            BitmapOps.blend(renderedBitmap, blurredBitmap, PorterDuff.Mode.MULTIPLY);
            if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
                renderedBitmap.recycle();
                System.gc();
            }

            // The returned bitmap is a copy of the scaled input, kept upright, not originalBitmap.
            renderedBitmap = BitmapOps.rotate(originScaledBitmap_1, 0);
            // blurredBitmap now holds every layer and is screened onto the copy, then freed since
            // only renderedBitmap is returned.
            BitmapOps.blend(blurredBitmap, renderedBitmap, PorterDuff.Mode.SCREEN);
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                System.gc();
            }

            System.gc();
            return renderedBitmap;
        } else {
            // Same as the fallback branch, except the line map comes from the loaded asset instead
            // of a pencil pass.
            Bitmap mappedBitmap = new LineMapFilter().apply(lineBitmap);
            BitmapOps.blend(mappedBitmap, blurredBitmap, PorterDuff.Mode.MULTIPLY);
            if (mappedBitmap != null && !mappedBitmap.isRecycled()) {
                mappedBitmap.recycle();
                System.gc();
            }

            renderedBitmap = BitmapOps.rotate(originScaledBitmap_1, 0);
            BitmapOps.blend(blurredBitmap, renderedBitmap, PorterDuff.Mode.SCREEN);
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                System.gc();
            }

            System.gc();
            return renderedBitmap;
        }
    }
}

/*
 * Composites blurred copies of an input bitmap with bundled textures and a generated line texture,
 * then screens the outcome onto the scaled input passed through rotate with 0. Three blur passes
 * (radius 80, 120, 40) each take a screened drawable texture; the first two merge with DARKEN and
 * are multiplied into the third after adjust. The line texture comes from PencilFilter and
 * LineMapFilter applied to originalBitmap, with no branch choosing otherwise.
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

public class SketchFilterTwo extends BaseFilter {

    /**
     * Used only as the largeLineAssets key (2, "line2.png"); PencilFilter here gets no radius from
     * it.
     */
    int assetIndex = 2;
    /**
     * Radius of the first blur; the second and third use 120 and 40.
     */
    int strength = 80;

    private Context context;


    public SketchFilterTwo(Activity context, Handler handler) {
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
        dealBitmap = abfi.apply(originScaledBitmap_1);
        // Uses drawables sketch_7 and sketch_8 for the first two passes; selectBySize gets the
        // same id twice, so size does not change the pick.
        BitmapOps.blendLayer(
                context,
                dealBitmap,
                SketchUtil.selectBySize(dealBitmap,
                        DrawableIds.mn_ph_sk_img_filter_sketch_7,
                        DrawableIds.mn_ph_sk_img_filter_sketch_7),
                PorterDuff.Mode.SCREEN
        );




        abfi.setRadius(120);
        invertedBitmap = abfi.apply(originScaledBitmap_1);
        BitmapOps.blendLayer(
                context,
                invertedBitmap,
                SketchUtil.selectBySize(invertedBitmap,
                        DrawableIds.mn_ph_sk_img_filter_sketch_8,
                        DrawableIds.mn_ph_sk_img_filter_sketch_8),
                PorterDuff.Mode.SCREEN
        );
        // invertedBitmap, the second argument, carries the DARKEN result forward, so dealBitmap is
        // recycled.
        BitmapOps.blend(dealBitmap, invertedBitmap, PorterDuff.Mode.DARKEN);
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
            // 1.5f * 100 / 3 is 50.0f (150 / 3).
            BitmapOps.adjust(blurredBitmap, 1.5f * 100 / 3);
            BitmapOps.blend(invertedBitmap, blurredBitmap, PorterDuff.Mode.MULTIPLY);
            if (invertedBitmap != null && !invertedBitmap.isRecycled()) {
                invertedBitmap.recycle();
                System.gc();
            }
        }


        Bitmap renderedBitmap = null;

        // The loaded bitmap itself is never used: the line texture is always generated below.
        Bitmap lineBitmap = AssetLoader.load(context, (String) SketchUtil.largeLineAssets.get(assetIndex),
                Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()));
        // Only the generated line texture is used
        if (lineBitmap == null) {
        } else {
        }

        // There is no setRadius call, so PencilFilter runs with its own default instead of
        // assetIndex.
        PencilFilter pencilFilter = new PencilFilter();
        renderedBitmap =
                new LineMapFilter().apply(pencilFilter.apply(originalBitmap));

        // The line map is multiplied into blurredBitmap and then freed; unlike the other recycles
        // here, no gc request follows.
        BitmapOps.blend(renderedBitmap, blurredBitmap, PorterDuff.Mode.MULTIPLY);
        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
            renderedBitmap.recycle();
        }

        // The returned bitmap is a copy of the scaled input, kept upright.
        renderedBitmap = BitmapOps.rotate(originScaledBitmap_1, 0);
        // blurredBitmap holds all layers at this point; after it is screened onto the copy it is
        // freed.
        BitmapOps.blend(blurredBitmap, renderedBitmap, PorterDuff.Mode.SCREEN);
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            System.gc();
        }

        System.gc();
        return renderedBitmap;
    }
}

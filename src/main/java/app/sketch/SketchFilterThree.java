/*
 * Composites two blurred copies of an input bitmap with bundled textures and multiplies a line
 * texture over them. Blur radii are 70 and 140; each blurred copy gets a drawable screened on, and
 * the two are merged with DARKEN. The line texture comes from smallLineAssets under assetIndex or,
 * when loading yields null, from SimplePencilFilter and LineMapFilter applied to originalBitmap.
 * The merged bitmap, held in dealBitmap by then, is returned.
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

public class SketchFilterThree extends BaseFilter {

    /**
     * Key into smallLineAssets (6 maps to "line.png") and the radius for SimplePencilFilter when
     * no asset loads.
     */
    int assetIndex = 6;
    /**
     * Radius of the first blur pass; the second uses 140.
     */
    int strength = 70;

    private Context context;

    public SketchFilterThree(Activity context, Handler handler) {
        super(context, handler);
        this.context = context;
    }

    @Override
    public Bitmap applySketch(Bitmap originalBitmap) {
        Bitmap originScaledBitmap_1 = BitmapOps.scale(originalBitmap, 1.0);

        Bitmap dealBitmap = null;
        Bitmap invertedBitmap = null;

        {
            BlurFilter abfi = new BlurFilter();
            abfi.setRadius(strength);
            dealBitmap = abfi.apply(originScaledBitmap_1);
            BitmapOps.blendLayer(
                    context,
                    dealBitmap,
                    SketchUtil.selectBySize(dealBitmap,
                            DrawableIds.mn_ph_sk_img_filter_sketch_3,
                            DrawableIds.mn_ph_sk_img_filter_sketch_3),
                    PorterDuff.Mode.SCREEN
            );




            abfi.setRadius(140);
            invertedBitmap = abfi.apply(originScaledBitmap_1);
            BitmapOps.blendLayer(
                    context,
                    invertedBitmap,
                    SketchUtil.selectBySize(invertedBitmap,
                            DrawableIds.mn_ph_sk_img_filter_sketch_5,
                            DrawableIds.mn_ph_sk_img_filter_sketch_5),
                    PorterDuff.Mode.SCREEN
            );
            BitmapOps.blend(dealBitmap, invertedBitmap, PorterDuff.Mode.DARKEN);
            // After DARKEN the result is in invertedBitmap, so the old dealBitmap is freed and the
            // name is pointed at the merged bitmap that later steps and the return use.
            dealBitmap.recycle();
            dealBitmap = invertedBitmap;
        }


        // The size hint is the input's shorter side, e.g. 600 for 800×600.
        Bitmap mappedBitmap = AssetLoader.load(context, (String) SketchUtil.smallLineAssets.get(assetIndex),
                Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()));
            // Without a bundled line texture, one is generated from the original image
            if (mappedBitmap == null) {

                SimplePencilFilter pencilFilter = new SimplePencilFilter();
                pencilFilter.setRadius(assetIndex);
                mappedBitmap =
                        new LineMapFilter().apply(pencilFilter.apply(originalBitmap));

                BitmapOps.blend(mappedBitmap, dealBitmap, PorterDuff.Mode.MULTIPLY);
                mappedBitmap.recycle();
                System.gc();
            } else {

                // The variable is reused for LineMapFilter's output, which is recycled once
                // multiplied into dealBitmap.
                mappedBitmap =
                        new LineMapFilter().apply(mappedBitmap);

                BitmapOps.blend(mappedBitmap, dealBitmap, PorterDuff.Mode.MULTIPLY);
                mappedBitmap.recycle();
                System.gc();

            }

        return dealBitmap;
    }
}

/*
 * Creates segmenters by fetching the SegmenterComponent registered in the ComponentRegistry
 * singleton and passing the options to it. A new lookup happens on each call, and the cast throws
 * if the registry returns another type.
 */
package app.segmentation;

import components.ComponentRegistry;

import segmenterimpl.SegmenterComponent;

public abstract class SegmenterFactory {
    public static Segmenter getSegmenter(SegmenterOptions segmenterOptions) {
        return ((SegmenterComponent) ComponentRegistry.getInstance().get(SegmenterComponent.class)).createSegmenter(segmenterOptions);
    }
}

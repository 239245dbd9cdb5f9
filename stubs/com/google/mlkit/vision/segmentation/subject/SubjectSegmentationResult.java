/*
 * Stand-in for ML Kit subject segmentation (play-services-mlkit-subject-segmentation), which no
 * registry here serves and whose model lives in a Play-services module: written from the calls in
 * background_remover2 (CutOutFragment, HomeFragment) and the background blur (processing.ImageProcessor).
 * Instead of a model it computes a real foreground mask from the image: the background is the region joined to the image border whose
 * colours stay close to the border's mean colour; everything else is the subject.
 */
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class SubjectSegmentationResult {
    @Nullable
    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(@Nullable Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    /** The subject's pixels on a transparent background; null unless the options asked for it. */
    @Nullable
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}

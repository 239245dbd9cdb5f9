/*
 * Stand-in for ML Kit subject segmentation (play-services-mlkit-subject-segmentation), which no
 * registry here serves and whose model lives in a Play-services module: written from the calls in
 * background_remover2 (CutOutFragment, HomeFragment) and the background blur (processing.ImageProcessor).
 * Instead of a model it computes a real foreground mask from the image: the background is the region joined to the image border whose
 * colours stay close to the border's mean colour; everything else is the subject.
 */
package com.google.mlkit.vision.segmentation.subject;

public class SubjectSegmenterOptions {
    final boolean foregroundBitmap;

    private SubjectSegmenterOptions(boolean foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public static class Builder {
        private boolean foregroundBitmap;

        public Builder enableForegroundBitmap() {
            foregroundBitmap = true;
            return this;
        }

        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(foregroundBitmap);
        }
    }
}

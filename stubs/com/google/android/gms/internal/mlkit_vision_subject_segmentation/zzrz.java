// Stand-in for ML Kit subject segmentation's internal options value, which no registry here
// serves: holds the flags built by zzrx.
package com.google.android.gms.internal.mlkit_vision_subject_segmentation;

public final class zzrz {
    final boolean bitmap;
    final boolean confidenceMask;
    final boolean multipleSubjects;
    final boolean tracking;
    final boolean rawSizeMask;

    zzrz(boolean bitmap, boolean confidenceMask, boolean multipleSubjects, boolean tracking, boolean rawSizeMask) {
        this.bitmap = bitmap;
        this.confidenceMask = confidenceMask;
        this.multipleSubjects = multipleSubjects;
        this.tracking = tracking;
        this.rawSizeMask = rawSizeMask;
    }
}

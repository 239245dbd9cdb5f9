// Stand-in for ML Kit subject segmentation's internal options builder, which no registry here
// serves: collects the flags app.segmentation.SegmenterOptions.toInternalOptions sets.
package com.google.android.gms.internal.mlkit_vision_subject_segmentation;

public final class zzrx {
    boolean bitmap;
    boolean confidenceMask;
    boolean multipleSubjects;
    boolean tracking;
    boolean rawSizeMask;

    public zzrx zza(boolean enabled) {
        this.bitmap = enabled;
        return this;
    }

    public zzrx zzb(boolean enabled) {
        this.confidenceMask = enabled;
        return this;
    }

    public zzrx zzc(boolean enabled) {
        this.multipleSubjects = enabled;
        return this;
    }

    public zzrx zzd(boolean enabled) {
        this.tracking = enabled;
        return this;
    }

    public zzrx zze(boolean enabled) {
        this.rawSizeMask = enabled;
        return this;
    }

    public zzrz zzf() {
        return new zzrz(bitmap, confidenceMask, multipleSubjects, tracking, rawSizeMask);
    }
}

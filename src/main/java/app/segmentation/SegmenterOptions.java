/*
 * Holds five segmentation flags and an executor, built through the nested Builder and translated
 * by toInternalOptions. Builder fields start as false and null. build() copies them through the
 * static accessors into final fields, so later changes to the builder leave built options
 * untouched. The builder's only setter is enableBitmap, so the other four flags stay false and the
 * executor stays null. equals and hashCode cover all six fields.
 */
package app.segmentation;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrx;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrz;

import java.util.concurrent.Executor;

public class SegmenterOptions {
    private final boolean confidenceMaskEnabled;
    private final boolean bitmapEnabled;
    private final boolean multipleSubjectsEnabled;
    private final boolean rawSizeMaskEnabled;
    private final boolean trackingEnabled;
    private final Executor executor;

    private SegmenterOptions(Builder builder) {
        this.confidenceMaskEnabled = Builder.getConfidenceMaskEnabled(builder);
        this.bitmapEnabled = Builder.getBitmapEnabled(builder);
        this.multipleSubjectsEnabled = Builder.getMultipleSubjectsEnabled(builder);
        this.rawSizeMaskEnabled = Builder.getRawSizeMaskEnabled(builder);
        this.trackingEnabled = Builder.getTrackingEnabled(builder);
        this.executor = Builder.getExecutor(builder);
    }

    /**
     * Passes the five flags into a new zzrx and returns the zzrz that zzf produces; the executor
     * is not passed along. Each call builds a fresh object.
     */
    public final zzrz toInternalOptions() {
        zzrx zzrxVar = new zzrx();
        zzrxVar.zzb(this.confidenceMaskEnabled);
        zzrxVar.zza(this.bitmapEnabled);
        zzrxVar.zzc(this.multipleSubjectsEnabled);
        zzrxVar.zze(this.rawSizeMaskEnabled);
        zzrxVar.zzd(this.trackingEnabled);
        return zzrxVar.zzf();
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    public final boolean isBitmapEnabled() {
        return this.bitmapEnabled;
    }

    public final boolean isConfidenceMaskEnabled() {
        return this.confidenceMaskEnabled;
    }

    public final boolean isMultipleSubjectsEnabled() {
        return this.multipleSubjectsEnabled;
    }

    public final boolean isRawSizeMaskEnabled() {
        return this.rawSizeMaskEnabled;
    }

    public final boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SegmenterOptions)) {
            return false;
        }
        SegmenterOptions segmenterOptions = (SegmenterOptions) obj;
        // Flags are compared with == and executors with Objects.equal, so two null executors
        // match. For example, two options each built with only enableBitmap() are equal.
        return this.confidenceMaskEnabled == segmenterOptions.confidenceMaskEnabled && this.bitmapEnabled == segmenterOptions.bitmapEnabled && this.multipleSubjectsEnabled == segmenterOptions.multipleSubjectsEnabled && this.rawSizeMaskEnabled == segmenterOptions.rawSizeMaskEnabled && this.trackingEnabled == segmenterOptions.trackingEnabled && Objects.equal(this.executor, segmenterOptions.executor);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares, so equal options always get equal
        // hashes and can serve as map or set keys.
        return Objects.hashCode(Boolean.valueOf(this.confidenceMaskEnabled), Boolean.valueOf(this.bitmapEnabled), Boolean.valueOf(this.multipleSubjectsEnabled), Boolean.valueOf(this.rawSizeMaskEnabled), Boolean.valueOf(this.trackingEnabled), this.executor);
    }

    public static class Builder {
        private boolean confidenceMaskEnabled = false;
        private boolean bitmapEnabled = false;
        private boolean multipleSubjectsEnabled = false;
        private boolean rawSizeMaskEnabled = false;
        private boolean trackingEnabled = false;
        private Executor executor;

        /**
         * These package-level accessors are the path the outer constructor uses to read the
         * builder's state.
         */
        static Executor getExecutor(Builder builder) {
            return builder.executor;
        }

        static boolean getConfidenceMaskEnabled(Builder builder) {
            return builder.confidenceMaskEnabled;
        }

        static boolean getBitmapEnabled(Builder builder) {
            return builder.bitmapEnabled;
        }

        static boolean getMultipleSubjectsEnabled(Builder builder) {
            return builder.multipleSubjectsEnabled;
        }

        static boolean getRawSizeMaskEnabled(Builder builder) {
            return builder.rawSizeMaskEnabled;
        }

        static boolean getTrackingEnabled(Builder builder) {
            return builder.trackingEnabled;
        }

        /**
         * Sets only the bitmap flag and returns this for chaining; calling it again changes
         * nothing.
         */
        public Builder enableBitmap() {
            this.bitmapEnabled = true;
            return this;
        }

        /**
         * Each call makes a new independent snapshot, so one builder can produce several equal
         * options objects.
         */
        public SegmenterOptions build() {
            return new SegmenterOptions(this);
        }
    }
}

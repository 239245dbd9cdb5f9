/*
 * Defines the segmenter contract that SegmenterFactory hands out, and makes each segmenter an
 * OptionalModuleApi as well.
 */
package app.segmentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

import image.InputImage;

import java.io.Closeable;

/**
 * Segments input images; closed when the observed lifecycle is destroyed.
 */
public interface Segmenter extends Closeable, LifecycleObserver, OptionalModuleApi {
    /**
     * Declares no checked exception, narrowing Closeable's signature. The annotation triggers it
     * on ON_DESTROY only after the segmenter is added as an observer to a Lifecycle.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    /**
     * Returns a raw Task, so callers attach listeners to learn when it completes and cast its
     * result themselves.
     */
    Task segment(InputImage inputImage);
}

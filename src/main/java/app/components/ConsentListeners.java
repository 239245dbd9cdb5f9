package app.components;

import android.os.Trace;

/**
 * Marks the span of a component's creation in the system trace.
 */
final class ConsentListeners {
    private ConsentListeners() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }
}

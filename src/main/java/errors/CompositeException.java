/*
 * Bundles several throwables into one unchecked exception. The constructor walks errors three
 * times: once to count them for the message, once to take the first as the cause, and once to copy
 * them into an unmodifiable list. So errors must give the same elements on every pass.
 */
package errors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Carries several errors that happened together; the first one is the cause.
 */
public final class CompositeException extends RuntimeException {
    private final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        this(Arrays.asList(exceptions));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        super(message(errors), first(errors));
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            // A null entry is stored as a NullPointerException, so getExceptions never returns
            // null elements; the message count still includes the null entry.
            list.add(t != null ? t : new NullPointerException("Throwable was null!"));
        }
        this.exceptions = Collections.unmodifiableList(list);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }

    private static String message(Iterable<? extends Throwable> errors) {
        int n = 0;
        for (Throwable ignored : errors) {
            n++;
        }
        // Three errors give "3 exceptions occurred. ". An empty iterable gives 0 and a null cause.
        return n + " exceptions occurred. ";
    }

    private static Throwable first(Iterable<? extends Throwable> errors) {
        for (Throwable t : errors) {
            return t;
        }
        return null;
    }
}

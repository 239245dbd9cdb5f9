/*
 * Holds three compile-time int constants, rising in order, inlined into callers.
 */
package app.color;

public abstract class StringIds {
    public final static int check_lottie = 2131951620;

    public final static int ctxprisma = 2131951624;

    public final static int firebase_common_keep = 2131951625;
}

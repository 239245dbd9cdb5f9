/*
 * Maps 10 names to compile-time int constants, in ascending value order, with the same recompile
 * rule as any static final literal.
 */
package app.resources;

public abstract class StringIds {
    public static final int firebase_common_keep = 2131951625;
    /**
     * The ids for help_1 through help_6 are consecutive, so help_1 plus (n minus 1) gives help_n.
     * For example, n equal to 4 gives 2131951630.
     */
    public static final int help_1 = 2131951627;
    public static final int help_2 = 2131951628;
    public static final int help_3 = 2131951629;
    public static final int help_4 = 2131951630;
    public static final int help_5 = 2131951631;
    public static final int help_6 = 2131951632;

    public static final int homepage = 2131951633;
    public static final int lottie_processed = 2131951635;
    public static final int mn_orm_check_lottie = 2131951641;
}

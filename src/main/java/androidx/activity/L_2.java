/*
 * Holds two integer resource identifiers as public constants for lookup by id.
 */
package androidx.activity;

public abstract class L_2 {
    public static final int report_drawn = 2131363223;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363658;
}

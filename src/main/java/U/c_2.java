package U;

/**
 * Marks the end of a chain of linked elements; a is the only instance.
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}

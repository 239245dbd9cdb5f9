package app.allevex;

/**
 * Binding-variable ids of the video maker's data-binding layout (the BR of the data-binding
 * compiler): 0 stands for "all properties", then one id per layout variable.
 */
public final class BindingIds {
    private BindingIds() {
    }

    public static final int all = 0;
    public static final int viewModel = 1;
}

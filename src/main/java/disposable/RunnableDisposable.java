/*
 * Disposable holding a Runnable through its superclass; onDispose casts the stored value back and
 * runs it via runAction.
 */
package disposable;

final class RunnableDisposable extends ReferenceDisposable {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDispose(Object value) {
        runAction((Runnable) value);
    }

    protected void runAction(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}

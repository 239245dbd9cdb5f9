/*
 * A MutableLiveData that delivers each value set through setValue at most once. Every observer is
 * wrapped, and the wrapper passes a value on only while the pending flag it shares with setValue
 * is set.
 */
package app.ads

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private fun dispatchSingleEvent(observer: Observer<in T?>, t: T?) {
        // The first wrapper to run clears the flag, so other observers and later re-subscriptions
        // miss this value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        super.observe(owner, Observer<T?> { value ->
            dispatchSingleEvent(observer, value)
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}

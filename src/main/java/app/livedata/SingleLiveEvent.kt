/*
 * Delivers each set value at most once: setValue arms a flag, and every observer wrapper must
 * clear that flag before it passes the value on.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            dispatchIfPending(observer, value)
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    private fun dispatchIfPending(observer: Observer<in T>, value: T) {
        // With several observers only the first to run gets each value, and a newly attached
        // observer gets no value that was already consumed.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}

package app.events

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that keeps its last value, so an observer bound again gets it again.
 */
class LiveEvent<T> : MutableLiveData<T>()

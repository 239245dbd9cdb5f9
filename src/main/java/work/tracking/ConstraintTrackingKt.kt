package work.tracking

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * The two checks differ only in which ListenableWorker.Result is set on the future.
 */
fun checkFirstConstraint(future: SettableFuture<ListenableWorker.Result>): Boolean =
    future.set(ListenableWorker.Result.failure())

fun checkSecondConstraint(future: SettableFuture<ListenableWorker.Result>): Boolean =
    future.set(ListenableWorker.Result.retry())

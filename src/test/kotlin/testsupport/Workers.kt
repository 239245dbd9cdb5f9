/*
 * Runs a Worker once, synchronously, without WorkManager. run builds WorkerParameters with a
 * random id, empty input, no tags, run attempt 1 and an executor that runs each task on the
 * calling thread. Collaborators the worker is not expected to use are stubbed. It then builds the
 * worker through its public (Context, WorkerParameters) constructor and returns doWork's result.
 */
package testsupport

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

/** Runs one run of a Worker class as WorkManager would when its time comes, on the calling thread. */
object Workers {
    fun run(context: Context, cls: Class<out Worker>): ListenableWorker.Result {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            { it.run() }, EmptyCoroutineContext, unused(TaskExecutor::class.java),
            object : WorkerFactory() {
                // No worker is ever created through this factory.
                override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? = null
            },
            unused(ProgressUpdater::class.java),
            unused(ForegroundUpdater::class.java)
        )
        // Throws NoSuchMethodException if the class lacks that public constructor.
        return cls.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, params).doWork()
    }

    /**
     * A dynamic proxy whose every method returns null; calling one that returns a primitive throws
     * NullPointerException.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
}

package libraries.coroutines.extra

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Bounds what is started in it: terminating it cancels its coroutines and nested lifetimes, then
 * runs its termination actions.
 */
class Lifetime(parent: Lifetime? = null) {
    val job: Job = SupervisorJob(parent?.job)

    fun nested(): Lifetime = Lifetime(this)

    fun onTermination(action: () -> Unit) {
        job.invokeOnCompletion { action() }
    }

    fun terminate() = job.cancel()
}

fun Lifetime.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(job).launch(context, block = block)

package libraries.coroutines.extra

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.*

/**
 * Ending it cancels its coroutines and nested lifetimes, then runs its termination actions.
 */
class Lifetime(parent: Lifetime? = null) {
    val job: Job = SupervisorJob(parent?.job)

    fun nested() = Lifetime(this)

    fun onTermination(action: () -> Unit) {
        job.invokeOnCompletion { action() }
    }

    fun terminate() = job.cancel()
}

fun Lifetime.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(job).launch(context, block = block)

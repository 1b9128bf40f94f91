/*
 * Minimal observable values. mutableProperty keeps a list of sinks, calls them synchronously in
 * registration order on each change, and drops a sink when its lifetime ends. Assigning a value
 * equal to the current one notifies no one. LoadingValue marks data as still loading or loaded.
 */
package runtime.reactive

import java.util.concurrent.CopyOnWriteArrayList
import libraries.coroutines.extra.Lifetime

interface Property<out T> {
    val value: T

    /**
     * Calls [sink] with the value now and with each new value, until [lifetime] ends.
     */
    fun forEach(lifetime: Lifetime, sink: (T) -> Unit)
}

interface MutableProperty<T> : Property<T> {
    override var value: T
}

fun <T> mutableProperty(initial: T): MutableProperty<T> = object : MutableProperty<T> {
    private val sinks = CopyOnWriteArrayList<(T) -> Unit>()

    override var value: T = initial
        set(value) {
            if (field == value) return
            field = value
            sinks.forEach { it(value) }
        }

    override fun forEach(lifetime: Lifetime, sink: (T) -> Unit) {
        sinks += sink
        lifetime.onTermination { sinks -= sink }
        // The sink is added before this call, so a value set during the call reaches it as well.
        sink(value)
    }
}

sealed class LoadingValue<out T> {
    object Loading : LoadingValue<Nothing>()
    data class Loaded<T>(val value: T) : LoadingValue<T>()
}

/**
 * Gives null while Loading, and also for a Loaded null.
 */
fun <T> LoadingValue<T>.unsafeGetOrNull(): T? = (this as? LoadingValue.Loaded)?.value

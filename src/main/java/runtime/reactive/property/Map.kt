package runtime.reactive.property

import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * [transform] of [a] and [b], again whenever either changes, until this lifetime ends.
 */
fun <A, B, R> Lifetime.map(a: Property<A>, b: Property<B>, transform: (A, B) -> R): Property<R> {
    val result = mutableProperty(transform(a.value, b.value))
    a.forEach(this) { result.value = transform(it, b.value) }
    b.forEach(this) { result.value = transform(a.value, it) }
    return result
}

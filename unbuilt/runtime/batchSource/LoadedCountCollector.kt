/*
 * Collects section aggregators, calling more on each and adding its element count to a counter
 * shared with the caller.
 */
package runtime.batchSource

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedCountCollector<T>(
    private val loadedItemsCount: Ref.IntRef,
): FlowCollector<SectionAggregator<T>> {

    override suspend fun emit(value: SectionAggregator<T>) {
        value.more()
            // Read after more returns; null elements add zero.
            loadedItemsCount.element += value.elements.value?.size ?: 0
    }
}

/*
 * Resolves a key through two subclass hooks: a search over the records the client holds for the
 * subclass's arena, then a server query when that search gives null. The load copies the server's
 * records once, so people added on the server later are reached only through the server query.
 */
package circlet.arenas

import circlet.common.mentions.MentionData
import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime

/**
 * Finds a mention in the client's [arena], then on the server; loadFully fills the arena first.
 */
abstract class ARecordResolver<T : ARecord>(
    val lifetime: Lifetime,
    val client: KCircletClient,
    private val loadFully: Boolean
) {
    abstract val arena: Arena<T>
    /**
     * Never reset, so one resolver fetches its arena at most once.
     */
    private var loaded = false

    abstract fun findByInArena(username: String, records: Sequence<T>): MentionData?

    abstract suspend fun findByOnServer(username: String): MentionData?

    suspend fun find(key: String): MentionData? {
        if (loadFully && !loaded) {
            client.load(arena)
            loaded = true
        }
        return findByInArena(key, client.records(arena)) ?: findByOnServer(key)
    }
}

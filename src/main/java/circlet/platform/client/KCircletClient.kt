package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.server.OrganizationServer
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the arenas, the records that this client already holds, and sends everything else to
 * [api], the organization server.
 */
class KCircletClient(val api: OrganizationServer) {
    private val arenas = ConcurrentHashMap<Arena<*>, List<ARecord>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> records(arena: Arena<T>): Sequence<T> = arenas[arena].orEmpty().asSequence() as Sequence<T>

    /**
     * Fills [arena] with all of its records from the server.
     */
    fun load(arena: Arena<*>) {
        arenas[arena] = arena.fetch(api).toList()
    }
}

/**
 * A record of [arena] that the server holds under [id].
 */
class Ref<T : ARecord>(val id: String, val arena: Arena<T>, val api: OrganizationServer)

fun <T : ARecord> Ref<T>.resolve(): T? = arena.fetch(api).firstOrNull { it.id == id }

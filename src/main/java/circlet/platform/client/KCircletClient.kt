package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.server.OrganizationServer
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the arenas, the records that it holds, and sends everything else to the server, [api].
 */
class KCircletClient(val api: OrganizationServer) {
    private val arenas = ConcurrentHashMap<Arena<*>, List<ARecord>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : ARecord> records(arena: Arena<T>): Sequence<T> = arenas[arena].orEmpty().asSequence() as Sequence<T>

    fun load(arena: Arena<*>) {
        arenas[arena] = arena.fetch(api).toList()
    }
}

class Ref<T : ARecord>(val id: String, val arena: Arena<T>, val api: OrganizationServer)

fun <T : ARecord> Ref<T>.resolve(): T? = arena.fetch(api).firstOrNull { it.id == id }

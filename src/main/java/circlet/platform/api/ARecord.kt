package circlet.platform.api

import circlet.server.OrganizationServer

interface ARecord {
    val id: String
}

/**
 * A kind of record; [fetch] asks the server for all of them.
 */
abstract class Arena<T : ARecord> {
    abstract fun fetch(api: OrganizationServer): List<T>
}

package circlet.platform.api

import circlet.server.OrganizationServer

interface ARecord {
    val id: String
}

/**
 * A kind of record that a client keeps; [fetch] asks the organization server for all of them.
 */
abstract class Arena<T : ARecord> {
    abstract fun fetch(api: OrganizationServer): List<T>
}

/*
 * Turns a server lookup by username into a PeopleArena reference by id, or null when nothing
 * matches.
 */
package circlet.client.api.td

import circlet.client.api.*
import circlet.platform.client.Ref

fun TeamDirectoryProfiles.findProfileByUsername(username: String): Ref<TD_MemberProfile>? =
    api.profileByUsername(username)?.let { Ref(it.id, PeopleArena, api) }

/*
 * Models member profiles as arena records. PeopleArena fetches the server's whole people list,
 * englishFullName joins first and last name with one space, and TeamDirectoryProfiles only holds a
 * server handle.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.server.OrganizationServer

class TD_ProfileName(val firstName: String, val lastName: String)

class TD_MemberProfile(override val id: String, val username: String, val name: TD_ProfileName) : ARecord

fun TD_MemberProfile.englishFullName(): String = "${name.firstName} ${name.lastName}"

object PeopleArena : Arena<TD_MemberProfile>() {
    override fun fetch(api: OrganizationServer): List<TD_MemberProfile> = api.people
}

class TeamDirectoryProfiles(val api: OrganizationServer)

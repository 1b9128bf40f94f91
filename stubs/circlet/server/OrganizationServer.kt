// Stand-in for the organization server, which can't be had here: it holds its records in memory
// and answers the client's calls from them.
package circlet.server

import circlet.client.api.TD_MemberProfile
import java.util.concurrent.CopyOnWriteArrayList

class OrganizationServer {
    val people = CopyOnWriteArrayList<TD_MemberProfile>()

    fun profileByUsername(username: String): TD_MemberProfile? =
        people.firstOrNull { it.username.equals(username, ignoreCase = true) }
}

// Stand-in for the organization server, which can't be had here: it holds its records in memory
// and answers the client's calls from them.
package circlet.server

import circlet.client.api.TD_MemberProfile
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import runtime.RpcException
import runtime.RpcFailure

class OrganizationServer {
    val people = CopyOnWriteArrayList<TD_MemberProfile>()
    private val codes = ConcurrentHashMap<String, TD_MemberProfile>()
    private val tokens = ConcurrentHashMap<String, TD_MemberProfile>()

    fun profileByUsername(username: String): TD_MemberProfile? =
        people.firstOrNull { it.username.equals(username, ignoreCase = true) }

    /**
     * Issues a sign-in code for [username], as the browser step of signing in does.
     */
    fun issueCode(username: String): String =
        UUID.randomUUID().toString().take(8).also { codes[it] = requireNotNull(profileByUsername(username)) }

    /**
     * Takes a code that it issued, once, and gives a token for its person.
     */
    fun exchangeCode(code: String): String {
        val profile = codes.remove(code) ?: throw RpcException(RpcFailure("Unknown sign-in code '$code'"))
        return UUID.randomUUID().toString().also { tokens[it] = profile }
    }

    fun profile(token: String): TD_MemberProfile = tokens.getValue(token)
}

// Stand-in for the organization server: its records in memory.
package circlet.server

import circlet.client.api.TD_MemberProfile
import circlet.rd.api.*
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import runtime.RpcException
import runtime.RpcFailure

class OrganizationServer {
    val people = CopyOnWriteArrayList<TD_MemberProfile>()
    val projects = CopyOnWriteArrayList<RdProject>()
    val repositories = CopyOnWriteArrayList<RdRepository>()
    val warmupSnapshots = CopyOnWriteArrayList<RdWarmupSnapshot>()
    val instanceTypes = CopyOnWriteArrayList<RdInstanceType>()
    val devEnvironments = CopyOnWriteArrayList<RdWorkspace>()
    private val codes = ConcurrentHashMap<String, TD_MemberProfile>()
    private val tokens = ConcurrentHashMap<String, TD_MemberProfile>()

    fun profileByUsername(username: String) = people.firstOrNull { it.username.equals(username, ignoreCase = true) }

    // The browser step of signing in: a one-time code for [username].
    fun issueCode(username: String) = UUID.randomUUID().toString().take(8).also { codes[it] = profileByUsername(username)!! }

    fun exchangeCode(code: String): String {
        val profile = codes.remove(code) ?: throw RpcException(RpcFailure("Unknown sign-in code '$code'"))
        return UUID.randomUUID().toString().also { tokens[it] = profile }
    }

    fun profile(token: String) = tokens.getValue(token)

    @Synchronized
    fun createDevEnvironment(environment: RdWorkspace) {
        if (devEnvironments.any { it.owner == environment.owner && it.name == environment.name }) {
            throw RpcException(RpcFailure("You already have a dev environment named '${environment.name}'"))
        }
        devEnvironments += environment
    }
}

/*
 * Resolves each command-line username as a mention against an in-memory server seeded with three
 * example people, printing the result or "no such person". The tests reuse the same people.
 */
package circlet.completion.mentions

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileName
import circlet.platform.client.KCircletClient
import circlet.server.OrganizationServer
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime

val examplePeople = listOf(
    TD_MemberProfile("1", "alice", TD_ProfileName("Alice", "Moore")),
    TD_MemberProfile("2", "bob", TD_ProfileName("Bob", "Stone")),
    TD_MemberProfile("3", "carol.k", TD_ProfileName("Carol", "King"))
)

fun main(args: Array<String>) = runBlocking {
    val lifetime = Lifetime()
    val server = OrganizationServer().apply { people += examplePeople }
    val resolver = UsernameMentionResolver(lifetime, KCircletClient(server), loadFully = true)
    for (username in args) {
        println("@$username: ${resolver.resolve(null, username) ?: "no such person"}")
    }
    // Cancels the lifetime's job, which ends whatever was tied to it.
    lifetime.terminate()
}

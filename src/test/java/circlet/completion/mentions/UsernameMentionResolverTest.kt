/*
 * Tests username mention resolving against an in-memory server holding the example people. With
 * loadFully, a cached person still resolves after the server drops them, a newly added person
 * resolves through the server, case is ignored, and an unknown name gives null. Without it, the
 * client caches nothing and the arena search keeps the first case-insensitive match.
 */
package circlet.completion.mentions

import circlet.client.api.*
import circlet.common.mentions.MentionData
import circlet.platform.client.KCircletClient
import circlet.server.OrganizationServer
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class UsernameMentionResolverTest {
    private val server = OrganizationServer().apply { people += examplePeople }
    private val client = KCircletClient(server)

    private fun person(id: String, username: String) = TD_MemberProfile(id, username, TD_ProfileName(username, "Doe"))

    @Test
    fun `resolves from the arena, then through the server, and nobody to null`() = runBlocking {
        val resolver = UsernameMentionResolver(Lifetime(), client, loadFully = true)
        assertEquals(MentionData("1", "alice", "Alice Moore"), resolver.resolve(null, "alice"))
        server.people.removeIf { it.username == "alice" }
        server.people += person("4", "dave")
        // alice is gone from the server, so only the arena's cached copy can answer.
        assertEquals("1", resolver.resolve(null, "ALICE")?.id)
        assertEquals(MentionData("4", "dave", "dave Doe"), resolver.resolve(null, "Dave"))
        assertNull(resolver.resolve(null, "nobody"))
    }

    @Test
    fun `without loadFully the arena holds only what the client has, and the first match wins`() = runBlocking {
        val resolver = UsernameMentionResolver(Lifetime(), KCircletClient(server), loadFully = false)
        assertEquals("3", resolver.resolve(null, "Carol.K")?.id)
        assertEquals(0, resolver.client.records(PeopleArena).count())
        // evelyn is not equal to EVE, and 7 comes before 8, so the first exact case-insensitive
        // match wins.
        assertEquals("7", resolver.findByInArena("EVE", sequenceOf(person("6", "evelyn"), person("7", "Eve"), person("8", "eve")))?.id)
    }
}

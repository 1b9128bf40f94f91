/*
 * Resolves plain @username mentions to mention data for member profiles. resolve passes the text
 * to the inherited find. The two findBy overrides supply the lookups: one scans arena records and
 * one asks the server. Both turn a matched profile into mention data through the same helper.
 */
package circlet.completion.mentions

import circlet.arenas.ARecordResolver
import circlet.client.api.PeopleArena
import circlet.client.api.TD_MemberProfile
import circlet.client.api.englishFullName
import circlet.client.api.impl.profiles
import circlet.client.api.td.findProfileByUsername
import circlet.common.mentions.MentionData
import circlet.common.mentions.MentionsContext
import circlet.common.mentions.MentionsPatternResolver
import circlet.common.mentions.PLAIN_MENTION_USERNAME_RE
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * [MentionsPatternResolver] implementation for plain username mentions.
 */
class UsernameMentionResolver(
    lifetime: Lifetime,
    client: KCircletClient,
    loadFully: Boolean
) : ARecordResolver<TD_MemberProfile>(lifetime, client, loadFully), MentionsPatternResolver {

    override val prefix: String = "@"

    /**
     * Always true, so the resolver reports ready without waiting on any load.
     */
    override val ready: Property<Boolean> = mutableProperty(true)

    override val pattern: Regex get() = PLAIN_MENTION_USERNAME_RE

    override val arena: PeopleArena get() = PeopleArena

    override suspend fun resolve(context: MentionsContext?, clientView: String): MentionData? {
        return find(clientView)
    }

    override fun findByInArena(username: String, records: Sequence<TD_MemberProfile>): MentionData? {
        // Counting the records materializes the sequence, so it runs only when info logging is
        // enabled.
        if (log.isInfoEnabled) {
            log.info("Searching for $username in arena with ${records.toList().size} records")
        }
        // The match ignores case, so "Alice" finds the profile "alice", and the first matching
        // record wins.
        return records.firstOrNull { it.username.equals(username, true) }?.let { data(it) }
    }

    override suspend fun findByOnServer(username: String): MentionData? {
        val profiles = profiles(client.api)
        // A username the server does not know yields null; otherwise the reference is resolved,
        // which may also give null.
        val ref = profiles.findProfileByUsername(username) ?: return null
        return ref.resolve()?.let { data(it) }
    }

    private fun data(profile: TD_MemberProfile): MentionData {
        // getValue throws if no provider is registered under "p".
        return mention_providers.getValue("p").data(
            profile.id,
            profile.username,
            profile.englishFullName()
        )
    }
}

internal val log: KLogger = KLoggers.logger<UsernameMentionResolver>()

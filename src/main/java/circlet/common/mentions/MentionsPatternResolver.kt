package circlet.common.mentions

import runtime.reactive.Property

/**
 * What a mention points at: the record's [id], the [text] typed after the prefix, and the [name]
 * shown for it.
 */
data class MentionData(val id: String, val text: String, val name: String)

interface MentionsContext

/**
 * Turns text that follows [prefix] and matches [pattern] into the mention that it names.
 */
interface MentionsPatternResolver {
    val prefix: String
    val ready: Property<Boolean>
    val pattern: Regex

    suspend fun resolve(context: MentionsContext?, clientView: String): MentionData?
}

val PLAIN_MENTION_USERNAME_RE = Regex("""@([\w.-]+)""")

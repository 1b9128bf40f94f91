/*
 * Defines mention results and the resolver contract. The regex captures the word characters, dots
 * and hyphens after an at sign, so "@carol.k," yields group one "carol.k".
 */
package circlet.common.mentions

import runtime.reactive.Property

data class MentionData(val id: String, val text: String, val name: String)

interface MentionsContext

interface MentionsPatternResolver {
    val prefix: String
    val ready: Property<Boolean>
    val pattern: Regex

    suspend fun resolve(context: MentionsContext?, clientView: String): MentionData?
}

val PLAIN_MENTION_USERNAME_RE = Regex("""@([\w.-]+)""")

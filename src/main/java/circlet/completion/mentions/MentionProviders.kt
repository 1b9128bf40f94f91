/*
 * Registers, under key "p", a provider that constructs MentionData from its three arguments in
 * order.
 */
package circlet.completion.mentions

import circlet.common.mentions.MentionData

fun interface MentionProvider {
    fun data(id: String, text: String, name: String): MentionData
}

val mention_providers = mapOf("p" to MentionProvider(::MentionData))

package circlet.completion.mentions

import circlet.common.mentions.MentionData

/**
 * Builds the mention of one kind of record from its id, its text and its name.
 */
fun interface MentionProvider {
    fun data(id: String, text: String, name: String): MentionData
}

/**
 * The mention providers by key: "p" for profiles.
 */
val mention_providers: Map<String, MentionProvider> = mapOf("p" to MentionProvider(::MentionData))

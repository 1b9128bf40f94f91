/*
 * A node in a character trie that holds mentions, with one child per character and a link back to
 * its parent.
 */
package circlet.completion.mentions

import circlet.common.mentions.MentionData

private class ProfileMentionTrieNode(val parent: ProfileMentionTrieNode?) {
    val children: MutableMap<Char, ProfileMentionTrieNode> = mutableMapOf()
    val mentions: MutableList<MentionData> = mutableListOf()
}

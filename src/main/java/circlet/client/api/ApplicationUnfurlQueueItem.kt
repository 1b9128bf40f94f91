/*
 * One queued unfurl with its target, optional context, author and author link, and an etag; as a
 * data class, equality compares all six fields.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ApplicationUnfurlQueueItem(
    val id: String,
    val target: String,
    val context: ApplicationUnfurlContext?,
    val contextLinkForAuthor: String?,
    val authorUserId: ProfileIdentifier?,
    val etag: Long
)

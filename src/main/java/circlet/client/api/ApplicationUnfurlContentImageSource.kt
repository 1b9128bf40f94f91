/*
 * Names where an unfurl image comes from: an external URL or an attachment referenced by id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class ApplicationUnfurlContentImageSource {
    data class Url(val url: String) : ApplicationUnfurlContentImageSource()
    data class Attachment(val id: String) : ApplicationUnfurlContentImageSource()
}

/*
 * Holds a domain's unfurl right status, with optional fields for who last changed it and when.
 */
package circlet.client.api

import circlet.common.permissions.RightStatus
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ApplicationUnfurlDomain(
    val domain: String,
    val status: RightStatus,
    val modificationAuthor: CPrincipal?,
    val modificationTimestamp: KotlinXDateTime?
)

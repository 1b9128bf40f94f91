/*
 * Pairs a link prefix with its replacement link, and adds the right status and the optional author
 * and time of the last change.
 */
package circlet.client.api

import circlet.common.permissions.RightStatus
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ApplicationUnfurlPattern(
    val prefix: String,
    val linkReplacement: String,
    val status: RightStatus,
    val modificationAuthor: CPrincipal?,
    val modificationTimestamp: KotlinXDateTime?
)

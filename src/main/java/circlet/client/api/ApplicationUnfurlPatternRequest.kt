/*
 * Carries only a pattern's prefix and replacement, without the status or the audit fields.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ApplicationUnfurlPatternRequest(val prefix: String, val linkReplacement: String)

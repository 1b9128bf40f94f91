/*
 * A marker interface with no members, used as the type of the optional context on a queued unfurl.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface ApplicationUnfurlContext

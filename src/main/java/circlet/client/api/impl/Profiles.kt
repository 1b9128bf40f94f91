/*
 * Wraps the given server in a new TeamDirectoryProfiles on each call.
 */
package circlet.client.api.impl

import circlet.client.api.TeamDirectoryProfiles
import circlet.server.OrganizationServer

fun profiles(api: OrganizationServer): TeamDirectoryProfiles = TeamDirectoryProfiles(api)

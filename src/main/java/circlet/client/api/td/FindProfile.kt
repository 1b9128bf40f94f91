package circlet.client.api.td

import circlet.client.api.PeopleArena
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TeamDirectoryProfiles
import circlet.platform.client.Ref

fun TeamDirectoryProfiles.findProfileByUsername(username: String): Ref<TD_MemberProfile>? =
    api.profileByUsername(username)?.let { Ref(it.id, PeopleArena, api) }

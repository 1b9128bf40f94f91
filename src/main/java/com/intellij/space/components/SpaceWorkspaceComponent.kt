package com.intellij.space.components

import circlet.client.api.TD_MemberProfile
import circlet.platform.client.KCircletClient
import circlet.server.OrganizationServer
import libraries.coroutines.extra.Lifetime
import runtime.reactive.mutableProperty

class Workspace(val lifetime: Lifetime, val client: KCircletClient, val me: TD_MemberProfile)

/**
 * The sign-in state: [workspace] is null until someone signs in to [server], which the host sets.
 */
class SpaceWorkspaceComponent {
  lateinit var server: OrganizationServer
  val workspace = mutableProperty<Workspace?>(null)

  companion object {
    val instance = SpaceWorkspaceComponent()
  }
}

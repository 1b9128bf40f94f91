package com.intellij.space.components

import circlet.client.api.TD_MemberProfile
import circlet.platform.client.KCircletClient
import circlet.server.OrganizationServer
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

/**
 * A signed-in session: its own lifetime, the client of the organization server, and who signed in.
 */
class Workspace(val lifetime: Lifetime, val client: KCircletClient, val me: TD_MemberProfile)

/**
 * The plug-in's sign-in state: [workspace] is null until someone signs in to [server].
 */
class SpaceWorkspaceComponent {
  /**
   * The organization server that signing in goes to; the host sets it.
   */
  lateinit var server: OrganizationServer

  val workspace: MutableProperty<Workspace?> = mutableProperty(null)

  companion object {
    val instance = SpaceWorkspaceComponent()
  }
}

/*
 * Completes sign-in: takes the first "code" value, or an empty string if there is none, trades it
 * for a token, loads that token's profile, and publishes a new Workspace on the shared component,
 * which views observe.
 */
package com.intellij.space.gateway.auth

import circlet.platform.client.KCircletClient
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.components.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLoggers
import libraries.klogging.logger

class SpaceGatewayOAuthService {
  /**
   * Signs in with the "code" parameter; the server refuses a code that it did not issue.
   */
  fun handleServerCallback(path: String, parameters: Map<String, List<String>>) {
    val server = SpaceWorkspaceComponent.instance.server
    // If the exchange throws, the lines below never run, so the workspace stays as it was and
    // nothing is logged.
    val me = server.profile(server.exchangeCode(parameters["code"]?.firstOrNull().orEmpty()))
    SpaceWorkspaceComponent.instance.workspace.value = Workspace(Lifetime(), KCircletClient(server), me)
    log.info("Signed in as ${me.username}")
  }

  companion object {
    private val log = KLoggers.logger<SpaceGatewayOAuthService>()
    private val instance = SpaceGatewayOAuthService()

    fun getInstance() = instance
  }
}

package com.intellij.space.gateway.auth

import circlet.platform.client.KCircletClient
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.components.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLoggers
import libraries.klogging.logger

class SpaceGatewayOAuthService {
  /**
   * Exchanges the "code" parameter with the organization server for a token and signs its person
   * in. The server refuses a code that it did not issue with RpcException.
   */
  fun handleServerCallback(path: String, parameters: Map<String, List<String>>) {
    val component = SpaceWorkspaceComponent.instance
    val token = component.server.exchangeCode(parameters["code"]?.firstOrNull().orEmpty())
    val me = component.server.profile(token)
    component.workspace.value = Workspace(Lifetime(), KCircletClient(component.server), me)
    log.info("Signed in as ${me.username}")
  }

  companion object {
    private val log = KLoggers.logger<SpaceGatewayOAuthService>()
    private val instance = SpaceGatewayOAuthService()

    fun getInstance(): SpaceGatewayOAuthService = instance
  }
}

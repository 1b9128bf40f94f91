/*
 * Builds a debug form with two rows, each a text field and a button: one passes a pasted
 * authorization code to the OAuth service's callback handler, the other passes a pasted gateway
 * link to the first registered connection handler.
 */
package com.intellij.space.gateway.ui

import com.intellij.openapi.rd.util.launchIOBackground
import com.intellij.space.gateway.auth.SpaceGatewayOAuthService
import com.intellij.ui.components.JBTextField
import com.intellij.ui.layout.panel
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.GatewayUrlHandler
import com.jetbrains.gateway.impl.GatewayConnectionHandler
import com.jetbrains.rd.util.lifetime.Lifetime

class SpaceGatewayDebugComponent(private val lifetime: Lifetime) : BorderLayoutPanel() {
    init {
        val contentPanel = panel {
            row {
                val logInText = JBTextField(40)()
                button("Log in") {
                    // Scoped to the given lifetime; the field is read inside the background task,
                    // at run time rather than at click time.
                    lifetime.launchIOBackground {
                        val code = logInText.component.text
                        SpaceGatewayOAuthService.getInstance().handleServerCallback("", mapOf("code" to listOf(code)))
                    }
                }
            }
            row {
                val jbrIntellijGatewayText = JBTextField(40)()
                button("Connect") {
                    // first() throws if no registered extension is a GatewayConnectionHandler.
                    val gatewayUrlHandler = GatewayUrlHandler.EP.extensionList.filterIsInstance<GatewayConnectionHandler>().first()
                    gatewayUrlHandler.tryConnect(
                        "connect",
                        jbrIntellijGatewayText.component.text.removePrefix("jetbrains-gateway://connect#"),
                        ConnectionRequestor.External)
                }
            }
        }
        addToCenter(contentPanel)
    }
}

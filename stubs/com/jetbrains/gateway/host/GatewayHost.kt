// Stand-in for the host IDE: it starts the plug-in as the host would.
package com.jetbrains.gateway.host

import circlet.completion.mentions.examplePeople
import circlet.rd.api.*
import circlet.server.OrganizationServer
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingUiContext
import com.intellij.space.gateway.ui.SpaceGatewayDebugComponent
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.BorderLayout
import javax.swing.*

fun exampleServer() = OrganizationServer().apply {
    people += examplePeople
    projects += listOf(RdProject("WEB", "Website", setOf("API_TOKEN")), RdProject("MOB", "Mobile", emptySet()))
    repositories += listOf(
        RdRepository("WEB", "website", mapOf("main" to listOf(RdDevfile(".space/devfile.yaml", listOf("API_TOKEN"))), "next" to emptyList())),
        RdRepository("MOB", "mobile-app", mapOf("develop" to listOf(RdDevfile("devfile.yaml", listOf("SIGNING_KEY")))))
    )
    warmupSnapshots += RdWarmupSnapshot("website", "main", "nightly")
    instanceTypes += listOf(RdInstanceType("Regular", 4, 8192), RdInstanceType("Large", 8, 16384), RdInstanceType("Custom", null, null))
}

/**
 * The real Gateway loads the plug-in through its own platform; here one frame shows both
 * components over an in-memory example server.
 */
fun main() {
    val server = exampleServer()
    SpaceWorkspaceComponent.instance.server = server
    println("Sign-in code for alice: ${server.issueCode("alice")}")
    SwingUtilities.invokeLater {
        JFrame("Gateway").apply {
            defaultCloseOperation = JFrame.EXIT_ON_CLOSE
            add(BorderLayoutPanel().addToTop(SpaceGatewayDebugComponent(Lifetime())), BorderLayout.WEST)
            add(SpaceGatewayRdManagingUiContext(libraries.coroutines.extra.Lifetime()).component)
            setSize(1200, 700)
            isVisible = true
        }
    }
}

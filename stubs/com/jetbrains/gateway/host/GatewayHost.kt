// Stand-in for the host IDE, which can't be had here: it starts the plug-in as the host would and
// does no more.
package com.jetbrains.gateway.host

import circlet.completion.mentions.examplePeople
import circlet.server.OrganizationServer
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.ui.SpaceGatewayDebugComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JFrame
import javax.swing.SwingUtilities

fun main() {
    val server = OrganizationServer().apply { people += examplePeople }
    SpaceWorkspaceComponent.instance.server = server
    println("Sign-in code for alice: ${server.issueCode("alice")}")
    SwingUtilities.invokeLater {
        JFrame("Gateway").apply {
            defaultCloseOperation = JFrame.EXIT_ON_CLOSE
            contentPane.add(SpaceGatewayDebugComponent(Lifetime()))
            pack()
            isVisible = true
        }
    }
}

/*
 * Tests the debug panel's two actions: signing in with a typed code, and handing a typed link to
 * the connection handler. Each press resets the shared sign-in state, builds a fresh panel, types
 * into the text field beside the named button, clicks it, and waits for the test lifetime's child
 * jobs.
 */
package com.intellij.space.gateway.ui

import circlet.completion.mentions.examplePeople
import circlet.server.OrganizationServer
import com.intellij.space.button
import com.intellij.space.components.SpaceWorkspaceComponent
import com.jetbrains.gateway.impl.GatewayConnectionHandler
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.logging.*
import javax.swing.JTextField
import kotlinx.coroutines.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SpaceGatewayDebugComponentTest {
  private val server = OrganizationServer().apply { people += examplePeople }
  private val lifetime = Lifetime()
  private val workspace = SpaceWorkspaceComponent.instance.workspace

  private fun press(button: String, text: String) {
    SpaceWorkspaceComponent.instance.server = server
    workspace.value = null
    val pressed = SpaceGatewayDebugComponent(lifetime).button(button)
    // The field must share the button's parent; single fails if that parent holds none or several.
    pressed.parent.components.filterIsInstance<JTextField>().single().text = text
    pressed.doClick()
    // Joining the child jobs lets background work started by the click finish before the
    // assertions.
    runBlocking { lifetime.job.children.toList().joinAll() }
  }

  @Test
  fun `Log in signs in the person of an issued code, and nobody with another`() {
    press("Log in", server.issueCode("bob"))
    assertEquals("bob", workspace.value?.me?.username)
    // press cleared the workspace first, so null here shows that no sign-in happened.
    press("Log in", "never-issued")
    assertNull(workspace.value)
  }

  @Test
  fun `Connect hands the fragment of the link to the host's handler`() {
    val reports = mutableListOf<String>()
    // Collects messages logged under the handler class's logger name.
    Logger.getLogger(GatewayConnectionHandler::class.java.name).addHandler(object : Handler() {
      override fun publish(record: LogRecord) = Unit.also { reports += record.message }
      override fun flush() = Unit
      override fun close() = Unit
    })
    press("Connect", "jetbrains-gateway://connect#type=space&workspace=ws%201")
    // The expected text shows the fragment split into key-value pairs and percent-decoded, ws%201
    // becoming ws 1.
    assertEquals(listOf("connect, requested by External: would open a connection with {type=space, workspace=ws 1}"), reports)
  }
}

package com.intellij.space.gateway.ui

import circlet.completion.mentions.examplePeople
import circlet.server.OrganizationServer
import com.intellij.space.button
import com.intellij.space.components.SpaceWorkspaceComponent
import com.jetbrains.gateway.impl.GatewayConnectionHandler
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Container
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.swing.JTextField
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SpaceGatewayDebugComponentTest {
  private val server = OrganizationServer().apply { people += examplePeople }
  private val lifetime = Lifetime()
  private val panel = SpaceGatewayDebugComponent(lifetime)
  private val workspace = SpaceWorkspaceComponent.instance.workspace

  init {
    SpaceWorkspaceComponent.instance.server = server
    workspace.value = null
  }

  private fun press(button: String, text: String) {
    val pressed = panel.button(button)
    (pressed.parent as Container).components.filterIsInstance<JTextField>().single().text = text
    pressed.doClick()
    runBlocking { lifetime.job.children.toList().joinAll() }
  }

  @Test
  fun `Log in with an issued code signs its person in`() {
    press("Log in", server.issueCode("bob"))
    assertEquals("bob", workspace.value?.me?.username)
  }

  @Test
  fun `Log in with a code never issued signs nobody in`() {
    press("Log in", "never-issued")
    assertNull(workspace.value)
  }

  @Test
  fun `Connect hands the fragment of the link to the host's handler`() {
    val reports = mutableListOf<String>()
    Logger.getLogger(GatewayConnectionHandler::class.java.name).addHandler(object : Handler() {
      override fun publish(record: LogRecord) {
        reports += record.message
      }

      override fun flush() {}

      override fun close() {}
    })
    press("Connect", "jetbrains-gateway://connect#type=space&workspace=ws%201")
    assertEquals(listOf("connect, requested by External: would open a connection with {type=space, workspace=ws 1}"), reports)
  }
}

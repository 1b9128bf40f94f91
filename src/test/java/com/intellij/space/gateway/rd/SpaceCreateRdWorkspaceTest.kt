/*
 * Drives the environment view and its create form through Swing, signed in as alice with a code
 * issued by an example server, and checks what ends up on the server and on screen. Error dialogs
 * are collected into a list rather than shown. The last test exercises the VM's cascade directly.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.*
import com.intellij.openapi.ui.Messages
import com.intellij.space.*
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.auth.SpaceGatewayOAuthService
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingUiContext
import com.intellij.ui.components.JBTextField
import com.jetbrains.gateway.host.exampleServer
import javax.swing.JLabel
import javax.swing.SwingUtilities.invokeAndWait
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SpaceCreateRdWorkspaceTest {
  private val server = exampleServer()
  /**
   * Built before the sign-in in init, so both its first render and the sign-in's change queue
   * renders through invokeLater.
   */
  private val view = SpaceGatewayRdManagingUiContext(Lifetime())
  private val dialogs = mutableListOf<String>()

  init {
    SpaceWorkspaceComponent.instance.server = server
    // Signing in sets the shared workspace, which queues a re-render of the view.
    SpaceGatewayOAuthService.getInstance().handleServerCallback("", mapOf("code" to listOf(server.issueCode("alice"))))
    Messages.errorDialog = { message, _ -> dialogs += message }
  }

  /**
   * The first click opens the form from the list. The second block fills the form's only text
   * field and clicks its button, which has the same label. The empty invokeAndWait then waits for
   * the events that click queued.
   */
  private fun create(name: String) {
    invokeAndWait { view.component.button("New Dev Environment").doClick() }
    invokeAndWait {
      view.component.descendants().filterIsInstance<JBTextField>().single().text = name
      view.component.button("New Dev Environment").doClick()
    }
    invokeAndWait {}
  }

  /**
   * Counts only visible labels with exactly this text.
   */
  private fun shows(text: String) = view.component.descendants().any { it is JLabel && it.text == text && it.isVisible }

  @Test
  fun `creating with a name puts the environment on the server and shows the list again`() {
    create("env1")
    // Owner 1 is the signed-in alice; everything else is the form's default: first project,
    // repository, branch and devfile, no snapshot, first instance type.
    assertEquals(listOf(RdWorkspace("1", "env1", "WEB", "website", "main", ".space/devfile.yaml", null, "Regular")), server.devEnvironments)
    assertTrue(shows("env1: website / main, Regular"))
  }

  @Test
  fun `an empty name or a taken one keeps the form and creates nothing new`() {
    create("")
    assertTrue(shows("The name cannot be empty") && server.devEnvironments.isEmpty())
    // Back to the list, so the next create starts from the list's button.
    invokeAndWait { view.showRdManagingComponent() }
    create("env1")
    // The repeat reaches the server's duplicate check; its message lands in the collected dialogs,
    // and the form stays.
    create("env1")
    assertEquals(listOf("You already have a dev environment named 'env1'"), dialogs)
    assertEquals(1, server.devEnvironments.size)
    // A text field still present shows the form was not swapped for the list.
    assertTrue(view.component.descendants().any { it is JBTextField })
  }

  @Test
  fun `choices cascade from the project down, and the variables follow the devfile`() {
    val vm = SpaceCreateRdWorkspaceVm(Lifetime(), SpaceWorkspaceComponent.instance.workspace.value!!)
    val variables = vm.environmentVariables
    // The first repository and branch give one snapshot, none selected, and the project covers the
    // devfile's variables.
    assertEquals("Loaded(value=[nightly]) null true", "${vm.warmupSnapshots.value} ${vm.selectedWarmupSnapshot.value} ${variables.isMapped.value}")
    vm.branchesVm.selected.value = "next"
    // The new branch matches no snapshot, and its devfile, if any, lists no variables.
    assertEquals("Loaded(value=[]) false", "${vm.warmupSnapshots.value} ${variables.hasRequirements.value}")
    // The second project cascades down: its first repository, branch and devfile become selected.
    vm.selectedProject.value = vm.projects[1]
    assertEquals("mobile-app develop devfile.yaml", "${vm.repositoriesVm.selected.value} ${vm.branchesVm.selected.value} ${vm.devFileVm.selected.value}")
    // That devfile needs a variable the project lacks, yet creation stays enabled because
    // repository and branch are chosen.
    assertEquals("true false false", "${variables.hasRequirements.value} ${variables.isMapped.value} ${vm.creationDisabled.value}")
    // A project without repositories leaves repository and branch null, which disables creation.
    vm.selectedProject.value = RdProject("NONE", "No repositories", emptySet())
    assertTrue(vm.creationDisabled.value)
  }
}

/*
 * Swaps one panel's content between a not-signed-in label, the signed-in member's environments
 * with a create button, and the create form. Each display ends the previous content's lifetime and
 * gives the new content a fresh child lifetime, so a replaced form's subscriptions stop. Each
 * workspace change queues a re-render on the event thread.
 */
package com.intellij.space.gateway.rd.list

import com.intellij.openapi.application.invokeLater
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.SpaceCreateRdWorkspaceComponentFactory
import com.intellij.space.gateway.rd.SpaceCreateRdWorkspaceVm
import com.intellij.util.ui.components.BorderLayoutPanel
import javax.swing.*
import libraries.coroutines.extra.Lifetime

/**
 * The plug-in's view: the signed-in person's dev environments, from which the create form opens.
 */
class SpaceGatewayRdManagingUiContext(private val lifetime: Lifetime) {
  val component = BorderLayoutPanel()
  private var shown = lifetime.nested()

  init {
    // forEach fires at once, so construction already queues a first render.
    SpaceWorkspaceComponent.instance.workspace.forEach(lifetime) { invokeLater { showRdManagingComponent() } }
  }

  fun showRdManagingComponent() {
    // Read once; the create button keeps this workspace even if sign-in changes before it is
    // pressed.
    val workspace = SpaceWorkspaceComponent.instance.workspace.value
    display {
      if (workspace == null) return@display JLabel(SpaceGatewayBundle.message("label.not.signed.in"))
      Box.createVerticalBox().apply {
        // Read at render time, so a new environment appears only once the list is displayed again.
        workspace.client.api.devEnvironments.filter { it.owner == workspace.me.id }.forEach {
          add(JLabel("${it.name}: ${it.repository} / ${it.branch}, ${it.instanceType}"))
        }
        add(JButton(SpaceGatewayBundle.message("button.new.dev.env")).apply {
          addActionListener {
            // it is the fresh lifetime from display, shared by the VM and the form, so leaving the
            // form drops the subscriptions of both.
            display { SpaceCreateRdWorkspaceComponentFactory(it, SpaceCreateRdWorkspaceVm(it, workspace), this@SpaceGatewayRdManagingUiContext).createComponent() }
          }
        })
      }
    }
  }

  private fun display(content: (Lifetime) -> JComponent) {
    // Terminating first detaches the old content's subscriptions before any new content
    // subscribes.
    shown.terminate()
    shown = lifetime.nested()
    component.removeAll()
    component.addToCenter(content(shown))
    component.revalidate()
    component.repaint()
  }
}

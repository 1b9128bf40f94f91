/*
 * Builds the create form's outer panel: a header label above the footer component, which fills the
 * center. The header shows a localized title in HTML, followed by the selected repository's name,
 * and follows the selection until the lifetime ends.
 */
package com.intellij.space.gateway.rd

import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingUiContext
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import javax.swing.JComponent
import javax.swing.JLabel
import libraries.coroutines.extra.Lifetime

object SpaceGatewayRdContentComponentFactory {
  fun create(
    lifetime: Lifetime,
    contentComponentVm: SpaceCreateRdWorkspaceVm,
    uiContext: SpaceGatewayRdManagingUiContext,
    footerComponent: () -> JComponent
  ): JComponent {
    // The empty border pads 16 at the top, 24 at the left, 12 at the bottom and 24 at the right.
    val header = JLabel().apply { border = JBUI.Borders.empty(16, 24, 12, 24) }
    contentComponentVm.repositoriesVm.selected.forEach(lifetime) {
      // With no repository selected, only the title shows.
      header.text = "<html><h2>${SpaceGatewayBundle.message("create.env.title")}</h2>${it?.name.orEmpty()}</html>"
    }
    return BorderLayoutPanel().addToTop(header).addToCenter(footerComponent())
  }
}

/*
 * Builds a borderless blue button used as a project link. Its text follows the selected project's
 * name, and a press opens a popup of projects.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.RdProject
import java.awt.Color
import javax.swing.*
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty

object SpaceProjectLinkComponentFactory {
  /**
   * A link to the selected project; pressed, it offers the projects to pick from.
   */
  fun create(lifetime: Lifetime, projects: List<RdProject>, selectedProject: MutableProperty<RdProject?>): JComponent {
    val link = JButton().apply {
      isBorderPainted = false
      foreground = Color.BLUE
    }
    selectedProject.forEach(lifetime) { link.text = it?.name.orEmpty() }
    link.addActionListener {
      // A new menu is built on each press, from the list given at creation.
      val menu = JPopupMenu()
      // Picking an item writes the shared selection, which relabels the link through the
      // subscription above and drives every other observer.
      projects.forEach { project -> menu.add(project.name).addActionListener { selectedProject.value = project } }
      // Placed at x 0 and y equal to the link's height, just under it.
      menu.show(link, 0, link.height)
    }
    return link
  }
}

/*
 * Setting content clears the panel and centers the new component; null leaves it empty.
 */
package com.intellij.space.ui.panel

import com.intellij.util.ui.components.BorderLayoutPanel
import javax.swing.JComponent

class SpaceComponentWrapper : BorderLayoutPanel() {
  var content: JComponent? = null
    set(value) {
      removeAll()
      field = value?.also { addToCenter(it) }
    }
}

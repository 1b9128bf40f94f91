// Stand-in for the host's border layout panel.
package com.intellij.util.ui.components

import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

open class BorderLayoutPanel : JPanel(BorderLayout()) {
    fun addToCenter(component: JComponent) = apply { add(component, BorderLayout.CENTER) }

    fun addToTop(component: JComponent) = apply { add(component, BorderLayout.NORTH) }

    fun addToBottom(component: JComponent) = apply { add(component, BorderLayout.SOUTH) }
}

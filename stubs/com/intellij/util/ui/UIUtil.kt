// Stand-ins for the host's UI utilities: plain Swing.
package com.intellij.util.ui

import java.awt.*
import javax.swing.JComponent
import javax.swing.UIManager
import javax.swing.border.EmptyBorder

object JBUI {
    object Borders {
        /**
         * No HiDPI scaling here, unlike IntelliJ's JBUI.Borders.
         */
        fun empty(top: Int, left: Int, bottom: Int, right: Int) = EmptyBorder(top, left, bottom, right)
    }
}

object NamedColorUtil {
    /**
     * A fixed color, not IntelliJ's theme color.
     */
    fun getErrorForeground(): Color = Color(0xC7222D)
}

object UIUtil {
    fun setOpaqueRecursively(component: Component, isOpaque: Boolean) = forEach(component) { (it as? JComponent)?.isOpaque = isOpaque }

    fun setBackgroundRecursively(component: Component, color: Color) = forEach(component) { it.background = color }

    fun getContextHelpForeground(): Color = Color.GRAY

    fun getLabelForeground(): Color = UIManager.getColor("Label.foreground")

    private fun forEach(component: Component, action: (Component) -> Unit) {
        action(component)
        (component as? Container)?.components?.forEach { forEach(it, action) }
    }
}

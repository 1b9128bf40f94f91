// Stand-ins for the host's UI helpers: plain Swing.
package com.intellij.ui

import java.awt.Color
import javax.swing.*
import javax.swing.border.MatteBorder
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener

object AnimatedIcon {
    object Default {
        /**
         * A static leaf icon here, not IntelliJ's animated loading spinner.
         */
        val INSTANCE: Icon = UIManager.getIcon("Tree.leafIcon")
    }
}

class CollectionComboBoxModel<T> : DefaultComboBoxModel<T>() {
    fun replaceAll(items: List<T>) {
        removeAllElements()
        addAll(items)
    }
}

abstract class DocumentAdapter : DocumentListener {
    abstract fun textChanged(e: DocumentEvent)

    override fun insertUpdate(e: DocumentEvent) = textChanged(e)

    override fun removeUpdate(e: DocumentEvent) = textChanged(e)

    override fun changedUpdate(e: DocumentEvent) = textChanged(e)
}

object SideBorder {
    const val BOTTOM = 1
}

object IdeBorderFactory {
    fun createBorder(color: Color, sides: Int) = MatteBorder(0, 0, sides and SideBorder.BOTTOM, 0, color)
}

// Stand-in for the host's text field.
package com.intellij.ui.components

import java.awt.*
import javax.swing.*

class StatusText {
    val component = JLabel()
    var text: String by component::text
}

open class JBTextField(columns: Int = 0) : JTextField(columns) {
    val emptyText = StatusText()

    var isTextEditable: Boolean
        get() = isEditable
        set(value) = setEditable(value)

    override fun paintComponent(g: Graphics) {
        super.paintComponent(g)
        if (text.isEmpty()) {
            g.color = Color.GRAY
            g.drawString(emptyText.text, insets.left, getBaseline(width, height))
        }
    }
}

// Stand-in for the host's first UI DSL: a panel of rows of components.
package com.intellij.ui.layout

import java.awt.FlowLayout
import java.awt.event.ActionEvent
import javax.swing.*

fun panel(init: LayoutBuilder.() -> Unit): JPanel = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    LayoutBuilder(this).init()
}

class LayoutBuilder(private val panel: JPanel) {
    fun row(init: RowBuilder.() -> Unit) {
        panel.add(RowBuilder().apply(init).row)
    }
}

class RowBuilder {
    /**
     * Each row lays out on its own here; IntelliJ aligns cells across rows in a grid.
     */
    val row = JPanel(FlowLayout(FlowLayout.LEFT))

    operator fun <T : JComponent> T.invoke(): CellBuilder<T> = CellBuilder(this).also { row.add(this) }

    fun button(text: String, action: (ActionEvent) -> Unit) {
        row.add(JButton(text).apply { addActionListener(action) })
    }
}

class CellBuilder<T : JComponent>(val component: T)

// Stand-in for the host's Kotlin UI DSL: rows of cells in Swing boxes, bound to the model.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.components.JBTextField
import java.awt.Color
import java.awt.Dimension
import javax.swing.*
import javax.swing.text.JTextComponent

interface Align

enum class AlignX : Align { FILL }

enum class AlignY : Align { BOTTOM }

class MutableProperty<T>(val get: () -> T, val set: (T) -> Unit)

fun panel(init: Panel.() -> Unit) = DialogPanel().also { Panel(it, it, null).init() }

private fun <T : JPanel> T.box(axis: Int) = apply {
    layout = BoxLayout(this, axis)
    alignmentX = 0f
}

class Panel(private val dialog: DialogPanel, val box: JPanel, private val group: ButtonsGroup?) {
    init {
        box.box(BoxLayout.Y_AXIS)
    }

    fun row(label: String = "", init: Row.() -> Unit) = Row(dialog, group).also {
        // Labels get a fixed 150-pixel width here instead of IntelliJ's shared grid column.
        if (label.isNotEmpty()) it.label(label).component.apply { preferredSize = Dimension(150, preferredSize.height) }
        it.init()
        box.add(it.line)
    }

    fun panel(init: Panel.() -> Unit) = nested(null, group, init)

    fun group(title: String, init: Panel.() -> Unit) = nested(title, group, init)

    fun buttonsGroup(title: String, init: Panel.() -> Unit) = ButtonsGroup(dialog).also { nested(title, it, init) }

    private fun nested(title: String?, group: ButtonsGroup?, init: Panel.() -> Unit) = Panel(dialog, JPanel(), group).also {
        if (title != null) it.box.border = BorderFactory.createTitledBorder(title)
        it.init()
        box.add(it.box)
    }
}

class Row(val dialog: DialogPanel, private val group: ButtonsGroup?) {
    val line = object : JPanel() {
        override fun getMaximumSize() = Dimension(Int.MAX_VALUE, preferredSize.height)
    }.box(BoxLayout.X_AXIS)

    fun <T : JComponent> cell(component: T): Cell<T> {
        line.add(Box.createHorizontalStrut(8))
        line.add(component)
        return Cell(component, this)
    }

    fun label(text: String) = cell(JLabel(text))

    fun text(text: String) = label(text)

    fun textField() = cell(JBTextField())

    fun <T> comboBox(model: ComboBoxModel<T>) = cell(ComboBox(model))

    fun <T> radioButton(text: String, value: T) = cell(JRadioButton(text)).also { group!!.add(it.component, value) }

    fun panel(init: Panel.() -> Unit) = cell(Panel(dialog, JPanel(), group).apply(init).box)

    /**
     * Does nothing here; in IntelliJ the row grows to fill spare vertical space.
     */
    fun resizableRow() = this

    fun visible(isVisible: Boolean) = apply { line.isVisible = isVisible }
}

class Cell<T : JComponent>(val component: T, private val row: Row) {
    fun align(align: Align) = apply {
        // Only AlignX.FILL acts here; IntelliJ also honors AlignY.BOTTOM and the others.
        if (align == AlignX.FILL) component.maximumSize = Dimension(Int.MAX_VALUE, component.preferredSize.height)
    }

    /**
     * No effect here, unlike IntelliJ's resizableColumn.
     */
    fun resizableColumn() = this

    fun applyToComponent(task: T.() -> Unit) = apply { component.task() }

    fun errorOnApply(message: String, isError: (T) -> Boolean) = apply {
        // Shown as a red label in the row here, whereas IntelliJ marks the component itself.
        val error = row.label(message).component.apply { foreground = Color.RED }
        error.isVisible = false
        row.dialog.validators += { message.takeIf { isError(component) }.also { error.isVisible = it != null } }
    }

    fun bind(reset: () -> Unit, apply: () -> Unit) = apply {
        reset()
        row.dialog.bindings += apply
    }
}

fun <T : JTextComponent> Cell<T>.bindText(get: () -> String, set: (String) -> Unit) =
    bind({ component.text = get() }, { set(component.text) })

fun <T, C : ComboBox<T>> Cell<C>.bindItem(get: () -> T?, set: (T?) -> Unit) =
    bind({ component.selectedItem = get() }, { set(component.getItemAt(component.selectedIndex)) })

class ButtonsGroup(private val dialog: DialogPanel) {
    private val buttons = ButtonGroup()
    private val values = mutableMapOf<JRadioButton, Any?>()

    fun add(button: JRadioButton, value: Any?) {
        buttons.add(button)
        values[button] = value
    }

    fun <T> bind(property: MutableProperty<T>, type: Class<T>) = apply {
        values.forEach { (button, value) -> button.isSelected = value == property.get() }
        dialog.bindings += { values.filterKeys { it.isSelected }.values.forEach { property.set(type.cast(it)) } }
    }
}

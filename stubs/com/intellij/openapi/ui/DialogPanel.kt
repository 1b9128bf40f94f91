// Stand-ins for the host's dialog pieces: plain Swing.
package com.intellij.openapi.ui

import com.intellij.openapi.Disposable
import javax.swing.*

open class ComboBox<T>(model: ComboBoxModel<T>) : JComboBox<T>(model)

class DialogPanel : JPanel() {
    val bindings = mutableListOf<() -> Unit>()
    val validators = mutableListOf<() -> String?>()

    // Does nothing here; IntelliJ's DialogPanel registers validation tied to the parent.
    fun registerValidators(parent: Disposable) {}

    fun validateAll() = validators.mapNotNull { it() }

    fun apply() = bindings.forEach { it() }
}

object Messages {
    var errorDialog = { message: String, title: String ->
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE)
    }

    fun showErrorDialog(message: String, title: String) = errorDialog(message, title)
}

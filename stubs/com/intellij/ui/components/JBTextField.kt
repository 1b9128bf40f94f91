// Stand-in for the host's text field, which can't be had here.
package com.intellij.ui.components

import javax.swing.JTextField

open class JBTextField(columns: Int = 0) : JTextField(columns)

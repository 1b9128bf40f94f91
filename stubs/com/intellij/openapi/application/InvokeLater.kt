// Stand-in for the host's application threading.
package com.intellij.openapi.application

import javax.swing.SwingUtilities

fun invokeLater(runnable: () -> Unit) = SwingUtilities.invokeLater(runnable)

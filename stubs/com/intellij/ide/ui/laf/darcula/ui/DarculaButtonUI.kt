// Stand-in for the host's button look.
package com.intellij.ide.ui.laf.darcula.ui

object DarculaButtonUI {
    const val DEFAULT_STYLE_KEY = "JButton.buttonType"
}

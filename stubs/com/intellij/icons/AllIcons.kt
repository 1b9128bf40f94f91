// Stand-in for the host's icons: the look and feel's own.
package com.intellij.icons

import javax.swing.Icon
import javax.swing.UIManager

object AllIcons {
    object General {
        val Information: Icon = UIManager.getIcon("OptionPane.informationIcon")
        val Error: Icon = UIManager.getIcon("OptionPane.errorIcon")
    }
}

// Stand-in for the host's UI scale, at scale 1.
package com.intellij.ui.scale

object JBUIScale {
    fun scale(value: Int): Int = value
}

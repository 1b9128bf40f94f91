/*
 * Makes a right-aligned flow panel with the given horizontal gap and no vertical gap.
 */
package com.intellij.space.ui

import java.awt.FlowLayout
import javax.swing.JPanel

fun horizontalPanel(spacing: Int): JPanel = JPanel(FlowLayout(FlowLayout.RIGHT, spacing, 0))

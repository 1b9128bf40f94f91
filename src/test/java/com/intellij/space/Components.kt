/*
 * Walks a component tree depth first; button needs exactly one JButton with the given text.
 */
package com.intellij.space

import java.awt.Component
import java.awt.Container
import javax.swing.JButton

fun Container.descendants(): List<Component> =
  components.flatMap { listOf(it) + ((it as? Container)?.descendants() ?: emptyList()) }

fun Container.button(text: String): JButton = descendants().filterIsInstance<JButton>().single { it.text == text }

/*
 * Adds a combo box of branch names to a row, synced both ways with the selector.
 */
package com.intellij.space.gateway.rd.branches

import com.intellij.space.gateway.rd.SelectorVm
import com.intellij.space.gateway.rd.SpaceRdUiBindings.selector
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime

fun Row.branchesSelector(lifetime: Lifetime, vm: SelectorVm<String>) = selector(lifetime, vm)

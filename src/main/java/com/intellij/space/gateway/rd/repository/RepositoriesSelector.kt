/*
 * Adds a repository combo box to a row, synced both ways with the selector, with the same binding
 * used for branches.
 */
package com.intellij.space.gateway.rd.repository

import circlet.rd.api.RdRepository
import com.intellij.space.gateway.rd.SelectorVm
import com.intellij.space.gateway.rd.SpaceRdUiBindings.selector
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime

fun Row.repositoriesSelector(lifetime: Lifetime, vm: SelectorVm<RdRepository>) = selector(lifetime, vm)

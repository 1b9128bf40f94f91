/*
 * Adds a row, labeled through the bundle key label.dev.env.devfile, whose combo box spans the full
 * width, lists the devfiles and writes the picked one back to the selector.
 */
package com.intellij.space.gateway.rd.devfile

import circlet.rd.api.RdDevfile
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.SelectorVm
import com.intellij.space.gateway.rd.SpaceRdUiBindings.selector
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Panel
import libraries.coroutines.extra.Lifetime

fun Panel.devFileSelector(lifetime: Lifetime, vm: SelectorVm<RdDevfile>) =
  row(SpaceGatewayBundle.message("label.dev.env.devfile")) { selector(lifetime, vm).align(AlignX.FILL) }

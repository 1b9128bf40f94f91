/*
 * Binds reactive properties to Kotlin UI DSL rows: a row's visibility follows a boolean property,
 * and selector keeps a combo box and a SelectorVm in step both ways.
 */
package com.intellij.space.gateway.rd

import com.intellij.openapi.ui.ComboBox
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.property.map

object SpaceRdUiBindings {
  fun Row.visibleIf(lifetime: Lifetime, property: Property<Boolean>): Row = apply { property.forEach(lifetime) { visible(it) } }

  /**
   * A combo box of [vm]'s items that writes the one picked back to it.
   */
  fun <T> Row.selector(lifetime: Lifetime, vm: SelectorVm<T>): Cell<ComboBox<T?>> {
    val model = CollectionComboBoxModel<T?>()
    // True while the model is refilled from the VM, so action events raised by that refill are not
    // written back as user picks.
    var updating = false
    // Reruns whenever items or selection change, replacing the items before setting the selection.
    lifetime.map(vm.items, vm.selected) { items, selected ->
      updating = true
      model.replaceAll(items)
      model.selectedItem = selected
      updating = false
    }
    return comboBox(model).applyToComponent {
      // With nothing selected, selectedIndex is -1 and getItemAt gives null, which clears the VM's
      // choice.
      addActionListener { if (!updating) vm.selected.value = getItemAt(selectedIndex) }
    }
  }
}

/*
 * Builds the Swing form for creating a dev environment and the button bar under it.
 * createComponent hands buildUi to the shared content component as its footer, and that footer
 * lambda stores the built form in centerPanel and registers its validators. The create button then
 * validates and applies centerPanel, which copies the bound field values into the view-model, and
 * launches startEnvironment on the UI dispatcher. Reactive properties on the view-model drive
 * label text, visibility, enabled state and combo contents. Each of those subscriptions lives as
 * long as the factory's lifetime.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.RdWarmupSnapshot
import com.intellij.icons.AllIcons
import com.intellij.ide.ui.laf.darcula.ui.DarculaButtonUI
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.Messages
import com.intellij.space.components.SpaceWorkspaceComponent
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.branches.branchesSelector
import com.intellij.space.gateway.rd.devfile.devFileSelector
import com.intellij.space.gateway.rd.list.SpaceGatewayRdManagingUiContext
import com.intellij.space.gateway.rd.repository.repositoriesSelector
import com.intellij.space.ui.horizontalPanel
import com.intellij.space.ui.panel.SpaceComponentWrapper
import com.intellij.space.utils.nestedDisposable
import com.intellij.ui.AnimatedIcon
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.DocumentAdapter
import com.intellij.ui.IdeBorderFactory
import com.intellij.ui.SideBorder
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.AlignY
import com.intellij.ui.dsl.builder.ButtonsGroup
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.MutableProperty as DslMutableProperty
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.scale.JBUIScale
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.NamedColorUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.components.BorderLayoutPanel
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.event.DocumentEvent
import javax.swing.text.JTextComponent
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.RpcException
import runtime.message
import runtime.reactive.MutableProperty
import runtime.reactive.property.map
import runtime.reactive.unsafeGetOrNull
import runtime.ui

class SpaceCreateRdWorkspaceComponentFactory(
  private val lifetime: Lifetime,
  private val rdWorkspaceVm: SpaceCreateRdWorkspaceVm,
  private val uiContext: SpaceGatewayRdManagingUiContext
) {
  /**
   * Starts as an empty placeholder and is replaced when the footer lambda runs; until then the
   * create button validates and applies this empty panel.
   */
  private var centerPanel: DialogPanel = DialogPanel()

  fun createComponent(): JComponent {
    val contentPanel = SpaceGatewayRdContentComponentFactory.create(
      lifetime = lifetime,
      contentComponentVm = rdWorkspaceVm,
      uiContext = uiContext,
      footerComponent = {
        buildUi().apply {
          // Making the form non-opaque lets the background set on the outer panel show through.
          UIUtil.setOpaqueRecursively(this, false)
          border = JBUI.Borders.empty(0, 24, 21, 24)
          centerPanel = this
          // The validators are tied to a disposable nested in lifetime, and validateAll in the
          // create button relies on them being registered here.
          centerPanel.registerValidators(lifetime.nestedDisposable())
        }
      }
    )
    val buttonsPanel = createSouthPanel()

    val contentPanelWithBottomSeparator = SpaceComponentWrapper().apply {
      border = IdeBorderFactory.createBorder(SpaceGatewayRdUiParams.Colors.borderColor, SideBorder.BOTTOM)
      content = contentPanel
    }

    return BorderLayoutPanel().apply {
      isOpaque = true
      UIUtil.setBackgroundRecursively(this, SpaceGatewayRdUiParams.Colors.backgroundColor)
      addToCenter(contentPanelWithBottomSeparator)
      addToBottom(buttonsPanel)
    }
  }

  private fun createSouthPanel(): JComponent {
    val creatingEnvProgress = JLabel(SpaceGatewayBundle.message("create.env.creating.environment")).apply {
      icon = AnimatedIcon.Default.INSTANCE
      foreground = UIUtil.getContextHelpForeground()
    }

    // The spinner label is visible exactly while isCreatingWorkspace is true.
    rdWorkspaceVm.isCreatingWorkspace.forEach(lifetime) {
      creatingEnvProgress.isVisible = it
    }

    val cancelButton = JButton(SpaceGatewayBundle.message("rd.create.cancel")).also {
      it.isOpaque = false
      it.addActionListener {
        // Cancel only switches views; apply is never called, so nothing typed reaches the
        // view-model.
        uiContext.showRdManagingComponent()
      }
    }

    val createButton = JButton(SpaceGatewayBundle.message("button.new.dev.env")).also {
      it.isOpaque = false
      it.putClientProperty(DarculaButtonUI.DEFAULT_STYLE_KEY, true)

      it.addActionListener {
        // validateAll returns the failed validations; any failure, such as the empty-name check
        // from errorOnApply, stops the click before anything is applied.
        if (centerPanel.validateAll().isNotEmpty()) return@addActionListener

        // apply must come first: it writes the name, the selected snapshot and the selected
        // instance type into the view-model properties that startEnvironment reads.
        centerPanel.apply()
        // The coroutine runs in the current workspace's lifetime rather than the factory's; it
        // needs a non-null workspace value, otherwise the !! throws.
        SpaceWorkspaceComponent.instance.workspace.value!!
          .lifetime.launch(ui) {
            try {
              rdWorkspaceVm.startEnvironment()
              uiContext.showRdManagingComponent()
            }
            catch (e: RpcException) {
              // When startEnvironment throws, showRdManagingComponent is skipped, so the form
              // stays open behind the error dialog; only RpcException is caught here.
              showCreationErrorDialog(e)
            }
          }
      }
    }

    rdWorkspaceVm.creationDisabled.forEach(lifetime) {
      // The button is enabled exactly when creationDisabled is false.
      createButton.isEnabled = !it
    }

    return horizontalPanel(spacing = 10).apply {
      border = JBUI.Borders.empty(11, 19, 13, 15)
      add(creatingEnvProgress, "RIGHT")
      add(cancelButton, "RIGHT")
      add(createButton, "RIGHT")
    }
  }

  private fun showCreationErrorDialog(error: RpcException) {
    Messages.showErrorDialog(
      error.failure.message(),
      SpaceGatewayBundle.message("create.env.dialog.title.cannot.create.dev.environment")
    )
  }

  /**
   * Rows are stacked in this order: repository with project link, branch, devfile, the
   * configuration group, then the environment-variables status.
   */
  private fun buildUi() = panel {
    repositoryWithProjectFilter()

    branch()

    devFileSelector(lifetime, rdWorkspaceVm.devFileVm)

    group(SpaceGatewayBundle.message("border.title.dev.env.configuration")) {
      warmupSnapshot()

      instanceType()

      name()
    }

    environmentVariablesState()
  }

  private fun Panel.repositoryWithProjectFilter() {
    row(SpaceGatewayBundle.message("label.dev.env.repository")) {
      repositoriesSelector(lifetime, rdWorkspaceVm.repositoriesVm)
        .align(AlignX.FILL).resizableColumn()
      // The project link shares the repository row, to the right of the selector, which fills and
      // absorbs the extra width.
      cell(SpaceProjectLinkComponentFactory.create(lifetime, rdWorkspaceVm.projects, rdWorkspaceVm.selectedProject))
    }
  }

  private fun Panel.branch() {
    row(SpaceGatewayBundle.message("label.dev.env.branch")) {
      branchesSelector(lifetime, rdWorkspaceVm.branchesVm).align(AlignX.FILL)
    }
  }

  private fun Panel.warmupSnapshot() {
    val model = CollectionComboBoxModel<RdWarmupSnapshot?>()
    // map reacts to a change in either property: the list is replaced first, so the selection that
    // follows can point at an item in the new list; a null result from unsafeGetOrNull becomes an
    // empty list.
    lifetime.map(
      rdWorkspaceVm.warmupSnapshots,
      rdWorkspaceVm.selectedWarmupSnapshot
    ) { snapshots, selectedSnapshot ->
      model.replaceAll(snapshots.unsafeGetOrNull().orEmpty())
      model.selectedItem = selectedSnapshot
    }

    row(SpaceGatewayBundle.message("label.dev.env.warmup.snapshot")) {
      // This resolves to the private bindItem below, which reads and writes selectedWarmupSnapshot
      // on reset and apply.
      comboBox(model).bindItem(rdWorkspaceVm.selectedWarmupSnapshot).align(AlignX.FILL)
    }
  }

  private fun Panel.instanceType() {
    // The instance list is read once, when the form is built, so the radio rows show the list as
    // it was at that moment; an empty list gives a group with no buttons.
    val availableInstances = rdWorkspaceVm.instanceTypes.value.unsafeGetOrNull().orEmpty()
    panel {
      buttonsGroup(SpaceGatewayBundle.message("border.title.dev.env.instance.type")) {
        availableInstances.forEach { candidate ->
          row {
            // Each radio button carries its candidate as its value, which the group binding below
            // maps to selectedInstanceType.
            radioButton(candidate.name, candidate)
            // The description is shown only when both cpu and ramMb are known.
            if (candidate.cpu != null && candidate.ramMb != null) {
              label(SpaceGatewayBundle.message("dev.env.wizard.custom.scope.instance.description",
                                               candidate.cpu, candidate.ramMb))
            }
          }
        }
      }.bind(rdWorkspaceVm.selectedInstanceType)
    }
  }

  private fun Panel.name(): Row {
    return row(SpaceGatewayBundle.message("label.dev.env.name")) {
      val nameVm = rdWorkspaceVm.nameVm
      textField()
        .errorOnApply(SpaceGatewayBundle.message("dialog.message.env.name.cannot.be.empty")) {
          // An empty or null text fails this check, and that failure is what validateAll in the
          // create button reports.
          it.text.isNullOrEmpty()
        }
        .align(AlignX.FILL)
        .bindText(lifetime, nameVm.name)
        .applyToComponent {
          // spinner in the empty text while the placeholder is being computed
          nameVm.isPlaceholder.forEach(lifetime) {
            if (it) {
              emptyText.component.icon = AnimatedIcon.Default.INSTANCE
            }
            else {
              emptyText.component.icon = null
            }
          }

          // Editability is read once, at build time.
          isTextEditable = nameVm.isEditable

          nameVm.placeholder.forEach(lifetime) {
            // The placeholder goes into the empty text, which is drawn only while the field holds
            // no text.
            emptyText.text = it
          }
        }
    }
  }

  private fun Panel.environmentVariablesState() {
    row {
      panel {
        row {
          // The icon and text start empty and are filled in by the isMapped subscription below.
          val icon = label("")
          val text = text("")
          rdWorkspaceVm.environmentVariables.isMapped.forEach(lifetime) { isMapped ->
            if (isMapped) {
              icon.component.icon = AllIcons.General.Information
              text.component.text = SpaceGatewayBundle.message("label.environment.variables.are.configured")
              text.component.foreground = UIUtil.getLabelForeground()
            }
            else {
              icon.component.icon = AllIcons.General.Error
              text.component.text = SpaceGatewayBundle.message("label.some.environment.variables.are.missing")
              text.component.foreground = NamedColorUtil.getErrorForeground()
            }
          }
        }
      }.align(AlignY.BOTTOM)
      // resizableRow lets this row take the extra height, and AlignY.BOTTOM keeps the status line
      // at its bottom edge.
      resizableRow()
      with(SpaceRdUiBindings) {
        // The whole row's visibility follows hasRequirements through SpaceRdUiBindings.
        visibleIf(lifetime, rdWorkspaceVm.environmentVariables.hasRequirements)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T, C : ComboBox<T>> Cell<C>.bindItem(p: MutableProperty<T>): Cell<C> {
    // Adapts the reactive property to the DSL getter/setter pair; the DSL hands the setter a
    // nullable item, hence the unchecked cast to T.
    return bindItem({ p.value }, { p.value = it as T })
  }

  private inline fun <reified T : Any> ButtonsGroup.bind(p: MutableProperty<T>): ButtonsGroup {
    // The reified T supplies the class object that the DSL's ButtonsGroup.bind needs to match
    // radio-button values.
    return bind(DslMutableProperty({ p.value }, { p.value = it }), T::class.java)
  }

  // pushes property changes into the component and writes the text back on apply
  private fun <T : JTextComponent> Cell<T>.bindText(lifetime: Lifetime, p: MutableProperty<String>): Cell<T> {
    p.forEach(lifetime) {
      // invokeLater moves the text update onto the Swing event thread, so it is deferred even when
      // the change already happens there.
      invokeLater {
        component.text = it
      }
    }
    // The DSL binding reads p.value on reset and writes the field's text back into p on apply.
    return bindText({ p.value }, { p.value = it })
  }

  private fun <T : JTextComponent> Cell<T>.bindTextOnInput(p: MutableProperty<String>): Cell<T> {
    // Unlike bindText, every document edit goes into p at once, without waiting for apply.
    return applyToComponent {
      document.addDocumentListener(object : DocumentAdapter() {
        override fun textChanged(e: DocumentEvent) {
          p.value = text
        }
      })
    }
  }

  companion object {
    /**
     * The getter runs on each access, so the width follows the current UI scale; for example, a
     * 2.0 scale gives 700.
     */
    val IDE_COMBO_BOX_WIDTH: Int get() = JBUIScale.scale(350)
  }
}

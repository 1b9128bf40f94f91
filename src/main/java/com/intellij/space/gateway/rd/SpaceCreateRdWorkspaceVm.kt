/*
 * Keeps the create form's state as reactive properties that chain project, repository, branch,
 * then devfile and warmup snapshots. Updates run synchronously in subscription order, so one
 * project change has settled every level before the assignment returns. Derived properties give
 * the name placeholder, whether the project covers the devfile's variables, and whether creation
 * is disabled. startEnvironment turns the current choices into one server call.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.*
import com.intellij.space.components.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.*
import runtime.reactive.property.map

/**
 * offer writes items before selected, so observers of selected see the matching list; an empty
 * list selects null. Equal values notify no one, so offering an unchanged list with an unchanged
 * first item refreshes nothing below.
 */
class SelectorVm<T> {
  val items = mutableProperty(emptyList<T>())
  val selected = mutableProperty<T?>(null)

  fun offer(list: List<T>) {
    items.value = list
    selected.value = list.firstOrNull()
  }
}

class NameVm(val name: MutableProperty<String>, val placeholder: Property<String>, val isPlaceholder: Property<Boolean>) {
  val isEditable = true
}

class EnvironmentVariablesVm(val hasRequirements: Property<Boolean>, val isMapped: Property<Boolean>)

/**
 * The create form's choices: each offers the items of the next, the first of them chosen.
 */
class SpaceCreateRdWorkspaceVm(lifetime: Lifetime, private val workspace: Workspace) {
  private val server = workspace.client.api
  val projects = server.projects.toList()
  val selectedProject = mutableProperty(projects.firstOrNull())
  val repositoriesVm = SelectorVm<RdRepository>()
  val branchesVm = SelectorVm<String>()
  val devFileVm = SelectorVm<RdDevfile>()
  val warmupSnapshots = mutableProperty<LoadingValue<List<RdWarmupSnapshot>>>(LoadingValue.Loading)
  val selectedWarmupSnapshot = mutableProperty<RdWarmupSnapshot?>(null)
  val instanceTypes = mutableProperty(LoadingValue.Loaded(server.instanceTypes.toList()))
  /**
   * first() throws NoSuchElementException if the server lists no instance types.
   */
  val selectedInstanceType = mutableProperty(server.instanceTypes.first())
  val isCreatingWorkspace = mutableProperty(false)
  private val repository = repositoriesVm.selected
  private val branch = branchesVm.selected
  /**
   * True while repository or branch is null, for example for a project without repositories.
   */
  private val unchosen = lifetime.map(repository, branch) { repository, branch -> repository == null || branch == null }
  /**
   * For repository website and branch main the placeholder is website-main; it is empty when
   * either is missing.
   */
  val nameVm = NameVm(
    mutableProperty(""),
    lifetime.map(repository, branch) { repository, branch -> if (repository != null && branch != null) "${repository.name}-$branch" else "" },
    unchosen
  )
  /**
   * hasRequirements is true when the selected devfile lists any variable. isMapped is true when
   * every such variable is in the project's set, so devfile variables [A, B] with project {A} give
   * false, and a missing devfile gives true. Both also rerun when the project changes.
   */
  val environmentVariables = EnvironmentVariablesVm(
    lifetime.map(devFileVm.selected, selectedProject) { devfile, _ -> !devfile?.variables.isNullOrEmpty() },
    lifetime.map(devFileVm.selected, selectedProject) { devfile, project -> devfile?.variables.orEmpty().all { it in project?.variables.orEmpty() } }
  )
  val creationDisabled = lifetime.map(isCreatingWorkspace, unchosen) { creating, unchosen -> creating || unchosen }

  /**
   * Order matters: forEach runs each sink at once, so the project line fills repositories, the
   * next line finds that repository and fills branches, and the mapping below starts from both.
   */
  init {
    selectedProject.forEach(lifetime) { project -> repositoriesVm.offer(server.repositories.filter { it.project == project?.key }) }
    repository.forEach(lifetime) { branchesVm.offer(it?.branches?.keys?.toList().orEmpty()) }
    // Runs for its side effects. map calls the transform once directly and once per immediate
    // subscription, so at start it runs three times with the same values. On a repository change
    // the branch subscription above fires first, so the final run pairs the new repository with
    // its own branch.
    lifetime.map(repository, branch) { repository, branch ->
      devFileVm.offer(repository?.branches?.get(branch).orEmpty())
      // A null repository matches no snapshot, which gives Loaded of an empty list.
      warmupSnapshots.value = LoadingValue.Loaded(server.warmupSnapshots.filter { it.repository == repository?.name && it.branch == branch })
      // Cleared on every run, so a snapshot from the previous repository and branch never stays
      // chosen.
      selectedWarmupSnapshot.value = null
    }
  }

  fun startEnvironment() {
    // The !! here and on the branch throw exactly when creationDisabled is true because of a
    // missing choice.
    val repository = repository.value!!
    // Set only during the call. finally clears it even when the server throws, and the exception
    // still reaches the caller.
    isCreatingWorkspace.value = true
    try {
      // Sends the typed name as it is, without the placeholder; an unselected devfile or snapshot
      // goes as null.
      server.createDevEnvironment(RdWorkspace(
        workspace.me.id, nameVm.name.value, repository.project, repository.name, branch.value!!,
        devFileVm.selected.value?.path, selectedWarmupSnapshot.value?.name, selectedInstanceType.value.name
      ))
    }
    finally {
      isCreatingWorkspace.value = false
    }
  }
}

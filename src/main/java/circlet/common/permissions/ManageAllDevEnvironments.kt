/*
 * Declares a project-level right for managing every dev environment, listing the view-all right as
 * included and tied to the dev environments flag.
 */
package circlet.common.permissions

import runtime.featureFlags.FeatureFlag

object ManageAllDevEnvironments : RightImpl(
    type = RightType.Project,
    id = UniqueRightCode("Rd.Workspaces.ManageAll"),
    title = "Manage all dev environments",
    group = RightGroup.DevEnvironments,
    includedRights = listOf(ViewAllDevEnvironments)
), ProjectRight {
    override val featureFlag: FeatureFlag = AppFeatureFlag.DEV_ENVIRONMENTS
}

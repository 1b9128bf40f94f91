/*
 * Declares a project-level right to view all dev environments, with no included rights, tied to
 * the dev environments feature flag.
 */
package circlet.common.permissions

import runtime.featureFlags.FeatureFlag

object ViewAllDevEnvironments : RightImpl(
    type = RightType.Project,
    id = UniqueRightCode("Rd.Workspaces.ViewAll"),
    title = "View all dev environments",
    group = RightGroup.DevEnvironments
), ProjectRight {
    override val featureFlag: FeatureFlag = AppFeatureFlag.DEV_ENVIRONMENTS
}

/*
 * Describes permission rights as singleton objects on RightImpl, each with a type, code, title,
 * group and optional included rights; ViewAbsenceTypes is a global right in the absences group.
 */
package circlet.common.permissions

import runtime.featureFlags.FeatureFlag

interface RightStatus

enum class RightType { Global, Project }

enum class RightGroup { DevEnvironments, MemberAbsences }

interface GlobalRight

interface ProjectRight

enum class AppFeatureFlag : FeatureFlag { DEV_ENVIRONMENTS }

abstract class RightImpl(
    val type: RightType,
    val id: UniqueRightCode,
    val title: String,
    val group: RightGroup,
    val includedRights: List<RightImpl> = emptyList()
) {
    /**
     * Null by default, so a right depends on no feature flag unless a subclass overrides this.
     */
    open val featureFlag: FeatureFlag? = null
}

object ViewAbsenceTypes : RightImpl(
    type = RightType.Global,
    id = UniqueRightCode("Absences.Types.View"),
    title = "View absence types",
    group = RightGroup.MemberAbsences
),
    GlobalRight

/*
 * Declares a global right to monitor absences, listing the view-absence-types right as included.
 */
package circlet.common.permissions

object MonitorAbsences : RightImpl(
    type = RightType.Global,
    id = UniqueRightCode("Absences.Monitor"),
    title = "Monitor absences",
    group = RightGroup.MemberAbsences,
    includedRights = listOf(ViewAbsenceTypes)
),
    GlobalRight

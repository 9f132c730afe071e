// Stand-in for the programme-guide library's ProgramGuideSchedule (no registry serves it): one programme cell of a channel's row.
package com.dratarel.androidtvprogramguide.entity

import org.threeten.bp.Instant

class ProgramGuideSchedule<T>(
    val id: Long,
    val startsAt: Instant,
    val endsAt: Instant,
    val isClickable: Boolean,
    val displayTitle: String?,
    val program: T?
) {
    companion object {
        fun <T> createScheduleWithProgram(
            id: Long, startsAt: Instant, endsAt: Instant, isClickable: Boolean, displayTitle: String?, program: T
        ) = ProgramGuideSchedule(id, startsAt, endsAt, isClickable, displayTitle, program)
    }
}

// Stand-in for the programme-guide library's FixedLocalDateTime (no registry serves it): the guide's "now" in the device zone.
package com.dratarel.androidtvprogramguide.util

import org.threeten.bp.LocalDateTime

object FixedLocalDateTime {
    fun now(): LocalDateTime = LocalDateTime.now()
}

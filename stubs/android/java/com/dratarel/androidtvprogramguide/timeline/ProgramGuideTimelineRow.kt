// Stand-in for the programme-guide library's ProgramGuideTimelineRow (no registry serves it): the half-hour labels above the grid, scrolled with it.
package com.dratarel.androidtvprogramguide.timeline

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

class ProgramGuideTimelineRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val labels = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        isFocusable = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        addView(labels)
    }

    /** One label per half hour from [start] to [end]; [px] gives a time's x in the grid. */
    fun setTimes(start: Instant, end: Instant, zone: ZoneId, locale: Locale, px: (Instant) -> Int) {
        labels.removeAllViews()
        val format = DateTimeFormatter.ofPattern("HH:mm", locale).withZone(zone)
        var t = start
        while (t.isBefore(end)) {
            val next = t.plus(30, ChronoUnit.MINUTES)
            labels.addView(TextView(context).apply {
                text = format.format(t)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(8, 0, 0, 0)
            }, LinearLayout.LayoutParams(px(next) - px(t), LayoutParams.MATCH_PARENT))
            t = next
        }
    }
}

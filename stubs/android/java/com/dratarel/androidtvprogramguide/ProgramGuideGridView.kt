// Stand-in for the programme-guide library's ProgramGuideGridView (no registry serves it): one row per channel (name, then its programmes as focusable cells sized by duration), scrolling up/down and sideways.
package com.dratarel.androidtvprogramguide

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import org.threeten.bp.Instant
import kotlin.math.roundToInt

class ProgramGuideGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val rowHeight = (56 * dp).roundToInt()
    private val channelColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var windowStart = Instant.EPOCH
    private var windowEnd = Instant.EPOCH

    /** Called with the programmes' horizontal scroll, and after each layout. */
    internal var onScrolled: (() -> Unit)? = null
    internal val programmeArea = object : HorizontalScrollView(context) {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            onScrolled?.invoke()
        }
    }

    /** The cell of a programme on air (first channel that has one), else the first cell. */
    internal var liveCell: View? = null
        private set

    init {
        isFillViewport = true
        programmeArea.isHorizontalScrollBarEnabled = false
        programmeArea.addView(rows)
        addView(LinearLayout(context).apply {
            addView(channelColumn, LinearLayout.LayoutParams((140 * dp).roundToInt(), LayoutParams.WRAP_CONTENT))
            addView(programmeArea, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
    }

    /** Sets the channel column's width (when positive), e.g. to line the programmes up with the timeline above. */
    internal fun setChannelWidth(width: Int) {
        if (width > 0 && width != channelColumn.layoutParams.width) channelColumn.layoutParams = channelColumn.layoutParams.apply { this.width = width }
    }

    /** x of [t] in the programme rows (4 dp a minute from the window's start). */
    internal fun px(t: Instant) = ((t.epochSecond - windowStart.epochSecond) / 60f * 4 * dp).roundToInt()

    /** Screen x of [t], or null when [t] is outside the window or scrolled out of sight. */
    internal fun screenX(t: Instant): Int? {
        if (t.isBefore(windowStart) || !t.isBefore(windowEnd)) return null
        val left = IntArray(2).also { programmeArea.getLocationOnScreen(it) }[0]
        return (left + px(t) - programmeArea.scrollX).takeIf { it in left..left + programmeArea.width }
    }

    internal fun <T> setSchedules(
        channels: List<ProgramGuideChannel>, schedules: Map<String, List<ProgramGuideSchedule<T>>>,
        start: Instant, end: Instant, onSelected: (ProgramGuideSchedule<T>) -> Unit, onClicked: (ProgramGuideSchedule<T>) -> Unit
    ): ProgramGuideSchedule<T>? {
        channelColumn.removeAllViews()
        rows.removeAllViews()
        windowStart = start
        windowEnd = end
        liveCell = null
        var first: Pair<View, ProgramGuideSchedule<T>>? = null
        var live: Pair<View, ProgramGuideSchedule<T>>? = null
        val now = Instant.now()
        for (channel in channels) {
            channelColumn.addView(cell(channel.name ?: channel.id, 0xFF1A1A1A.toInt(), null), LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight))
            val row = LinearLayout(context)
            var x = start
            for (schedule in schedules[channel.id].orEmpty()) {
                val from = maxOf(schedule.startsAt, x)
                val to = minOf(schedule.endsAt, end)
                if (!to.isAfter(from)) continue
                if (from.isAfter(x)) row.addView(View(context), LinearLayout.LayoutParams(px(from) - px(x), rowHeight))
                val onAir = !now.isBefore(schedule.startsAt) && now.isBefore(schedule.endsAt)
                val view = cell(schedule.displayTitle, if (onAir) 0xFF455A64.toInt() else 0xFF2E2E2E.toInt(), 0xFF1E88E5.toInt()).apply {
                    setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onSelected(schedule) }
                    setOnClickListener { if (schedule.isClickable) onClicked(schedule) }
                }
                row.addView(view, LinearLayout.LayoutParams(px(to) - px(from), rowHeight))
                if (first == null) first = view to schedule
                if (live == null && onAir) live = view to schedule
                x = to
            }
            rows.addView(row, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight))
        }
        rows.minimumWidth = px(end)
        return (live ?: first)?.also { liveCell = it.first }?.second
    }

    /** A text cell; with [focusedColor] it is focusable and clickable and changes colour when focused or pressed. */
    private fun cell(title: CharSequence?, color: Int, focusedColor: Int?) = TextView(context).apply {
        text = title
        setTextColor(Color.WHITE)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        setPadding((8 * dp).roundToInt(), 0, (4 * dp).roundToInt(), 0)
        fun box(c: Int) = GradientDrawable().apply { setColor(c); setStroke(dp.roundToInt(), Color.BLACK) }
        background = if (focusedColor == null) box(color) else StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), box(focusedColor))
            addState(intArrayOf(android.R.attr.state_pressed), box(focusedColor))
            addState(intArrayOf(), box(color))
        }
        if (focusedColor != null) {
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        onScrolled?.invoke()
    }
}

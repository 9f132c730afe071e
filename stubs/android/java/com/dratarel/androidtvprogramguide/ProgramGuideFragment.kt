// Stand-in for the programme-guide library's ProgramGuideFragment (no registry serves it): inflates the app's guide layout (OVERRIDE_LAYOUT_ID, ids of epg_fragment), lays the day's schedules out in the grid, reports the focused and the clicked schedule, shows the loading / content / error states.
package com.dratarel.androidtvprogramguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import com.dratarel.androidtvprogramguide.timeline.ProgramGuideTimelineRow
import com.dratarel.androidtvprogramguide.util.FixedLocalDateTime
import com.pellenex.amazertvapp.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

abstract class ProgramGuideFragment<T> : Fragment() {
    sealed class State {
        object Loading : State()
        object Content : State()
        class Error(val errorMessage: String?) : State()
    }

    abstract val DISPLAY_LOCALE: Locale
    abstract val DISPLAY_TIMEZONE: ZoneId
    open val OVERRIDE_LAYOUT_ID: Int? = null

    /** The day filter, date and time-of-day filter above the grid. */
    open fun isTopMenuVisible() = true
    abstract fun requestingProgramGuideFor(localDate: LocalDate)
    abstract fun requestRefresh()
    abstract fun onScheduleSelected(programGuideSchedule: ProgramGuideSchedule<T>?)
    abstract fun onScheduleClicked(programGuideSchedule: ProgramGuideSchedule<T>)

    protected var jumpToLive: View? = null
    private var grid: ProgramGuideGridView? = null
    private var timeline: ProgramGuideTimelineRow? = null
    private var animator: ViewAnimator? = null
    private var progress: View? = null
    private var errorMessage: View? = null
    private var currentDate: View? = null
    private var nowIndicator: View? = null
    private var selectedDate: LocalDate? = null
    private var initialSchedule: ProgramGuideSchedule<T>? = null
    /** The last setData arguments and state, laid out again when the view is created anew (Back to the guide). */
    private var lastData: Triple<List<ProgramGuideChannel>, Map<String, List<ProgramGuideSchedule<T>>>, LocalDate>? = null
    private var lastState: State? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no override layout this builds only a bare grid, so the timeline, progress, error,
        // date and now views are all null; the library inflates its own full guide layout instead.
        val root = OVERRIDE_LAYOUT_ID?.let { inflater.inflate(it, container, false) }
            ?: ProgramGuideGridView(inflater.context).apply { id = R.id.programguide_grid }
        grid = root.findViewById(R.id.programguide_grid)
        timeline = root.findViewById(R.id.programguide_time_row)
        animator = root.findViewById(R.id.programguide_content_animator)
        progress = root.findViewById(R.id.pb)
        errorMessage = root.findViewById(R.id.programguide_error_message)
        currentDate = root.findViewById(R.id.programguide_current_date)
        nowIndicator = root.findViewById(R.id.programguide_current_time_indicator)
        jumpToLive = root.findViewById(R.id.programguide_jump_to_live)
        grid?.onScrolled = ::followScroll
        jumpToLive?.setOnClickListener { grid?.liveCell?.requestFocus() }
        errorMessage?.setOnClickListener { requestRefresh() }
        val menu = if (isTopMenuVisible()) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.programguide_day_filter_container)?.visibility = menu
        root.findViewById<View>(R.id.programguide_time_of_day_filter)?.visibility = menu
        if (isTopMenuVisible()) root.findViewById<Spinner>(R.id.programguide_day_filter)?.let(::setUpDayFilter)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastData?.let { (channels, channelEntries, selectedDate) -> setData(channels, channelEntries, selectedDate) }
        lastState?.let(::setState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        grid?.onScrolled = null
        grid = null; timeline = null; animator = null; progress = null; errorMessage = null
        currentDate = null; nowIndicator = null; jumpToLive = null
    }

    /** Yesterday to six days ahead; picking another day asks for its guide. */
    private fun setUpDayFilter(spinner: Spinner) {
        val today = FixedLocalDateTime.now().toLocalDate()
        val days = (-1L..6L).map { today.plusDays(it) }
        val format = DateTimeFormatter.ofPattern("EEE d MMM", DISPLAY_LOCALE)
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, days.map { format.format(it) })
        spinner.setSelection(1)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (days[position] != (selectedDate ?: today)) requestingProgramGuideFor(days[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    open fun setJumpToLiveButtonVisible(visible: Boolean) {
        jumpToLive?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Lays out [channelEntries] (by channel id) of [selectedDate] in the grid, in the order of [channels]. The time
     * window is that day in DISPLAY_TIMEZONE, widened to whole hours to hold every schedule given.
     */
    fun setData(channels: List<ProgramGuideChannel>, channelEntries: Map<String, List<ProgramGuideSchedule<T>>>, selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        lastData = Triple(channels, channelEntries, selectedDate)
        val grid = grid ?: return
        onScheduleSelected(null)
        val all = channelEntries.values.flatten()
        val dayStart = selectedDate.atStartOfDay(DISPLAY_TIMEZONE).toInstant()
        val start = (all.map { it.startsAt } + dayStart).minOrNull()!!.truncatedTo(ChronoUnit.HOURS)
        val end = (all.map { it.endsAt } + selectedDate.plusDays(1).atStartOfDay(DISPLAY_TIMEZONE).toInstant()).maxOrNull()!!
        initialSchedule = grid.setSchedules(channels, channelEntries, start, end, { onScheduleSelected(it) }, { onScheduleClicked(it) })
        timeline?.setTimes(start, end, DISPLAY_TIMEZONE, DISPLAY_LOCALE, grid::px)
        (currentDate as? TextView)?.text = DateTimeFormatter.ofPattern("EEEE d MMMM", DISPLAY_LOCALE).format(selectedDate)
        val now = Instant.now()
        setJumpToLiveButtonVisible(!now.isBefore(start) && now.isBefore(end))
    }

    /** Shows the progress, the grid or the error message; with content, focuses (selects) the live or first schedule. */
    fun setState(state: State) {
        lastState = state
        val target = when (state) {
            State.Loading -> progress
            State.Content -> grid
            is State.Error -> errorMessage
        }
        if (state is State.Error) (errorMessage as? TextView)?.text = state.errorMessage
        for (v in listOf(progress, errorMessage, grid, timeline)) v?.visibility = if (v === target || (v === timeline && target === grid)) View.VISIBLE else View.GONE
        val animator = animator
        if (animator != null && target != null) {
            generateSequence(target) { it.parent as? View }.firstOrNull { it.parent === animator }
                ?.let { animator.displayedChild = animator.indexOfChild(it) }
        }
        if (state == State.Content) {
            val schedule = initialSchedule
            if (grid?.liveCell?.requestFocus() != true && schedule != null) onScheduleSelected(schedule)
        }
        followScroll()
    }

    /** Keeps the programmes under the timeline (channel column as wide as the space left of it, same scroll) and the now line at the current time. */
    private fun followScroll() {
        val grid = grid ?: return
        val shown = grid.isShown && grid.width > 0
        fun screenLeft(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        timeline?.takeIf { shown }?.let {
            grid.setChannelWidth(screenLeft(it) - screenLeft(grid))
            it.scrollTo(grid.programmeArea.scrollX, 0)
        }
        nowIndicator?.let {
            val x = if (shown) grid.screenX(Instant.now()) else null
            it.visibility = if (x == null) View.GONE else View.VISIBLE
            if (x != null) it.translationX += x - (screenLeft(it) + it.width / 2)
        }
    }
}

/*
 * Checks two rules of the app's library code under Robolectric: the start-time comparators for
 * reminders and recordings, and the membership check in AppUtils.isGoAhead. The comparator test
 * pins the process-wide default time zone to UTC so that the time-of-day order is fixed, and
 * restores it in finally. It checks the order by date, the order by time of day, and where null,
 * unparseable and program-less entries sort. The membership test writes a userInfo JSON string
 * into MyApp.datamanger before each call, then takes the next activity the application was asked
 * to start to see whether a renewal screen opened.
 */
package com.pellenex.amazertvapp

import com.mivefen.ui.newaddition.providerlisting.models.RecordedTVShowModel.Recording
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.network.responses.ReminderModel
import com.pellenex.amazertvapp.ui.membershipcontainer.MembershipContainerActivity
import com.pellenex.amazertvapp.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import com.mivefen.ui.newaddition.providerlisting.models.CompareProgramByDates as RecordingsByDate
import com.mivefen.ui.newaddition.providerlisting.models.CompareProgramByStartTime as RecordingsByTime
import com.pellenex.amazertvapp.network.responses.CompareProgramByDates as RemindersByDate
import com.pellenex.amazertvapp.network.responses.CompareProgramByStartTime as RemindersByTime

@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {
    /**
     * Builds a Recording whose nested Program carries only the given start string, with fixed
     * values in the other slots. A null start still gives a program, only without a time, unlike
     * Recording(null, null), which has no program at all.
     */
    private fun recording(start: String?) = Recording(null, Recording.Program(null, null, 1, null, null, null, "p", null, start, null))

    /** Dates in this order; times of day (UTC) 09:15, 12:30, 08:00. */
    private val early = "2020-12-30T09:15:00.000Z"
    private val mid = "2021-01-15T12:30:00.000Z"
    private val late = "2021-05-03T08:00:00.000Z"

    @Test
    fun comparatorsOrderByDateOrTimeOfDayWithFallbacks() {
        // Kept so finally can put it back; without that, the UTC default set next would carry over
        // into later tests in the same process.
        val zone = TimeZone.getDefault()
        // Time of day depends on the zone. In UTC the fixtures read 08:00 (late), 09:15 (early)
        // and 12:30 (mid).
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val reminders = listOf(mid, late, early).map { ReminderModel(startTime = it) }
            assertEquals(listOf(early, mid, late), reminders.sortedWith(RemindersByDate).map { it.startTime })
            // By time of day alone, late at 08:00 comes before early at 09:15, which comes before
            // mid at 12:30, so the result is late, early, mid although the dates run the other
            // way.
            assertEquals(listOf(late, early, mid), reminders.sortedWith(RemindersByTime).map { it.startTime })
            for (byStart in listOf(RemindersByDate, RemindersByTime)) for (bad in listOf(null, "bad")) {
                // For reminders, a missing or unparseable start sorts after a valid one in either
                // argument order. Compare returns 1 when it is the first argument and -1 when it
                // is the second.
                assertEquals(1, byStart.compare(ReminderModel(startTime = bad), ReminderModel(startTime = early)))
                assertEquals(-1, byStart.compare(ReminderModel(startTime = early), ReminderModel(startTime = bad)))
            }
            // The same time of day on another date compares equal, whatever the clock's milliseconds
            val (a, b) = listOf(early, "2021-02-01T09:15:00.000Z").map { ReminderModel(startTime = it) }
            // Repeating the comparison makes it likely that a result which varied with the moment
            // of the call would be caught on some run.
            repeat(1000) { assertEquals(0, RemindersByTime.compare(a, b)) }
            val recordings = listOf(mid, late, early).map { recording(it) }
            assertEquals(listOf(early, mid, late), recordings.sortedWith(RecordingsByDate).map { it.program!!.startTime })
            assertEquals(listOf(late, early, mid), recordings.sortedWith(RecordingsByTime).map { it.program!!.startTime })
            for (byStart in listOf(RecordingsByDate, RecordingsByTime)) {
                // Recordings follow different rules. One with no program at all sorts first (-1),
                // while one whose program start is unparseable or null sorts last.
                assertEquals(-1, byStart.compare(Recording(null, null), recording(early)))
                assertEquals(1, byStart.compare(recording(early), Recording(null, null)))
                assertEquals(1, byStart.compare(recording("bad"), recording(early)))
                assertEquals(-1, byStart.compare(recording(early), recording(null)))
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Formats an instant in the same millisecond UTC pattern as the fixtures above, which is the
     * form written into expirationDate.
     */
    private fun utc(t: Instant) = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t)

    @Test
    fun membershipCheckPassesOnlyBeforeExpiry() {
        val app = RuntimeEnvironment.getApplication()
        fun goAhead(expirationDate: String?): Boolean {
            // A missing date is stored as an empty JSON object rather than left out, so isGoAhead
            // always finds a userInfo string to read.
            MyApp.datamanger.setString("userInfo", if (expirationDate == null) "{}" else """{"expirationDate":"$expirationDate"}""")
            return AppUtils.isGoAhead(app)
        }
        // Takes and removes the next started activity from the application's queue, so each call
        // sees only the launch made by the goAhead just before it.
        val renewal = { shadowOf(app).nextStartedActivity?.component?.className }
        // A date one day ahead passes, and nothing is started.
        assertTrue(goAhead(utc(Instant.now().plus(Duration.ofDays(1)))))
        assertEquals(null, renewal())
        // A date one minute past, no date at all and a string that is not a date all fail, and
        // each failure starts MembershipContainerActivity.
        for (expired in listOf(utc(Instant.now().minusSeconds(60)), null, "soon")) {
            assertEquals(false, goAhead(expired))
            assertEquals(MembershipContainerActivity::class.java.name, renewal())
        }
    }
}

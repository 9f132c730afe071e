/*
 * Sorts recordings by the time of day their programs start, ignoring the calendar date. Each call
 * parses both start-time strings as UTC instants, copies the hour, minute and second onto one
 * shared date, and compares the results. Null programs are ordered before any parsing, and any
 * exception during parsing or comparing hands the pair to CompareProgramByDates.compare instead.
 */
package com.mivefen.ui.newaddition.providerlisting.models

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.TimeZone

class CompareProgramByStartTime {
    companion object : Comparator<RecordedTVShowModel.Recording> {
        private const val TAG = "CompareProgramByStartTime"

        // Compares only the time of day of the start times, ignoring the date
        override fun compare(
            a: RecordedTVShowModel.Recording?,
            other: RecordedTVShowModel.Recording?
        ): Int {
            try {
                Log.d(
                    TAG,
                    "compare() called with: a = ${a?.program?.startTime}, other = ${other?.program?.startTime}"
                )
                // Null programs are settled here, before any parse, so a recording without a
                // program never reaches the catch block.
                if (a?.program == null) return if (other?.program == null) 0 else -1
                if (other?.program == null) return 1
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The trailing 'Z' in the pattern is only a literal, so this zone setting is what
                // makes the text read as UTC.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val startDate = dateFormat.parse(a.program.startTime)
                val otherDate = dateFormat.parse(other.program.startTime)

                // Calendar.getInstance uses the device's default zone, so the fields read below
                // are local wall-clock values: 22:30Z read in UTC+2 becomes 00:30 and sorts before
                // a 23:00 start.
                val aCalendar = Calendar.getInstance()
                aCalendar.timeInMillis = startDate.time
                val aTimeCalender = Calendar.getInstance()
                // Both sides share one fixed date and zero milliseconds, so compareTo weighs only
                // time of day: 23:00 on one day sorts after 08:00 on a later day.
                aTimeCalender[Calendar.YEAR] = 2020
                aTimeCalender[Calendar.MONTH] = 0
                aTimeCalender[Calendar.DATE] = 1
                aTimeCalender[Calendar.HOUR_OF_DAY] = aCalendar[Calendar.HOUR_OF_DAY]
                aTimeCalender[Calendar.MINUTE] = aCalendar[Calendar.MINUTE]
                aTimeCalender[Calendar.SECOND] = aCalendar[Calendar.SECOND]
                aTimeCalender[Calendar.MILLISECOND] = 0

                Log.d(TAG, "compare: a ${aCalendar.time} ${aTimeCalender.time}")

                val otherCalendar = Calendar.getInstance()
                otherCalendar.timeInMillis = otherDate.time
                val otherTimeCalender = Calendar.getInstance()
                otherTimeCalender[Calendar.YEAR] = 2020
                otherTimeCalender[Calendar.MONTH] = 0
                otherTimeCalender[Calendar.DATE] = 1
                otherTimeCalender[Calendar.HOUR_OF_DAY] = otherCalendar[Calendar.HOUR_OF_DAY]
                otherTimeCalender[Calendar.MINUTE] = otherCalendar[Calendar.MINUTE]
                otherTimeCalender[Calendar.SECOND] = otherCalendar[Calendar.SECOND]
                otherTimeCalender[Calendar.MILLISECOND] = 0

                Log.d(TAG, "compare: other ${otherTimeCalender.time} ${otherCalendar.time}")

                // Both calendars now differ only in hour, minute and second, so the result's sign
                // reflects time of day alone.
                return aTimeCalender.compareTo(otherTimeCalender)
            } catch (e: Exception) {
                // An unparseable start time lands here and orders as in CompareProgramByDates.
                return CompareProgramByDates.compare(a, other)
            }
        }
    }
}

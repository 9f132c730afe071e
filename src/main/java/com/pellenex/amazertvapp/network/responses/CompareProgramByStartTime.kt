package com.pellenex.amazertvapp.network.responses

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class CompareProgramByStartTime {
    companion object : Comparator<ReminderModel> {
        private const val TAG = "CompareProgramByStartTime"

        // Compares only the time of day, placing both start times on the same date
        override fun compare(a: ReminderModel?, other: ReminderModel?): Int {

            try {
                var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                var aDate = sdf.parse(a?.startTime)
                var bDate = sdf.parse(other?.startTime)
                // aCalendar uses the device's default zone, so the hour read below is local time,
                // not UTC.
                var aCalendar = Calendar.getInstance()
                aCalendar.timeInMillis = aDate.time
                var aTimeCalender = Calendar.getInstance()
                // Fixed date and zero milliseconds so only hour, minute and second differ. Example
                // on a UTC device: 2021-05-03T09:15Z sorts after 2020-12-30T08:00Z.
                aTimeCalender.set(Calendar.YEAR, 2020)
                aTimeCalender.set(Calendar.MONTH, 0)
                aTimeCalender.set(Calendar.DAY_OF_MONTH, 1)
                aTimeCalender.set(Calendar.HOUR_OF_DAY, aCalendar.get(Calendar.HOUR_OF_DAY))
                aTimeCalender.set(Calendar.MINUTE, aCalendar.get(Calendar.MINUTE))
                aTimeCalender.set(Calendar.SECOND, aCalendar.get(Calendar.SECOND))
                aTimeCalender.set(Calendar.MILLISECOND, 0)
                Log.d(TAG, "compare: a ${aCalendar.getTime()} ${aTimeCalender.getTime()}")
                var bCalendar = Calendar.getInstance()
                bCalendar.timeInMillis = bDate.time
                var bTimeCalender = Calendar.getInstance()
                bTimeCalender.set(Calendar.YEAR, 2020)
                bTimeCalender.set(Calendar.MONTH, 0)
                bTimeCalender.set(Calendar.DAY_OF_MONTH, 1)
                bTimeCalender.set(Calendar.HOUR_OF_DAY, bCalendar.get(Calendar.HOUR_OF_DAY))
                bTimeCalender.set(Calendar.MINUTE, bCalendar.get(Calendar.MINUTE))
                bTimeCalender.set(Calendar.SECOND, bCalendar.get(Calendar.SECOND))
                bTimeCalender.set(Calendar.MILLISECOND, 0)
                Log.d(TAG, "compare: other ${bTimeCalender.time} ${bCalendar.getTime()}")
                // Calendar.compareTo compares instants, giving negative, zero or positive like
                // Date.compareTo.
                return aTimeCalender.compareTo(bTimeCalender)
            }
            catch (e:Exception)
            {
                // Any parse failure, including a null start time, orders as in CompareProgramByDates
                // rather than throwing out of the sort.
                return CompareProgramByDates.compare(a, other)
            }
        }
    }


}

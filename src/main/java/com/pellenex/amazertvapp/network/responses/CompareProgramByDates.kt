package com.pellenex.amazertvapp.network.responses

import java.text.SimpleDateFormat
import java.util.TimeZone

class CompareProgramByDates {
    companion object : Comparator<ReminderModel> {
        override fun compare(a: ReminderModel?, other: ReminderModel?): Int {
            try {
                // The literal 'Z' is quoted, so it is not parsed as a zone; setting UTC makes it
                // mean UTC.
                var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                var aDate = sdf.parse(a?.startTime)
                var bDate = sdf.parse(other?.startTime)
                return aDate.compareTo(bDate)
            }
            catch (e:Exception)
            {
                // A null or unparseable start time sorts after a readable one, and two of them
                // compare equal, whatever the argument order.
                return compareValues(parses(other), parses(a))
            }
        }

        private fun parses(m: ReminderModel?) =
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(m?.startTime) }.isSuccess
    }
}

package com.mivefen.ui.newaddition.providerlisting.models

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.TimeZone

class CompareProgramByDates {
    companion object : Comparator<RecordedTVShowModel.Recording> {
        override fun compare(
            a: RecordedTVShowModel.Recording?,
            other: RecordedTVShowModel.Recording?
        ): Int {
            try {
                // Recordings without a program sort first, and two of them compare equal.
                if (a?.program == null) return if (other?.program == null) 0 else -1
                if (other?.program == null) return 1
                // Pattern must match exactly, e.g. "2021-03-05T18:30:00.000Z"; any other shape
                // throws into the catch.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The quoted 'Z' is only a literal, so UTC must be set here.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val startDate = dateFormat.parse(a.program.startTime)
                val otherDate = dateFormat.parse(other.program.startTime)

                return startDate.compareTo(otherDate)
            } catch (e: Exception) {
                // An unreadable start time sorts after a readable one; two of them compare equal.
                return compareValues(parses(other), parses(a))
            }
        }

        private fun parses(r: RecordedTVShowModel.Recording?) =
            runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(r?.program?.startTime) }.isSuccess
    }
}

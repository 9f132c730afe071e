/*
 * Holds recording data in which each Recording pairs an optional channel with an optional program.
 * Every field is nullable, so callers must check program and startTime before use.
 */
package com.mivefen.ui.newaddition.providerlisting.models

data class RecordedTVShowModel(
    val recordings: ArrayList<Recording>?,
    val totalRecordedHours: String?
) {
    data class Recording(
        val channel: Channel?,
        val program: Program?
    ) {
        data class Channel(
            val id: String?,
            val name: String?
        )

        /**
         * startTime is the text both comparators parse.
         */
        data class Program(
            val description: String?,
            val endTime: String?,
            val id: Int?,
            val imgUrl: String?,
            val isRecorded: Int?,
            val isSeries: Int?,
            val name: String?,
            val publicViewKey: String?,
            val startTime: String?,
            val year: Int?
        )
    }
}

package com.pellenex.amazertvapp.network.responses

/**
 * A reminder of /api/user/reminder/list. startTime is UTC text such as "2021-03-05T18:30:00.000Z";
 * both comparators sort by it.
 */
data class ReminderModel(
    var programId: Long? = null,
    var programName: String? = null,
    var channelId: String? = null,
    var channelName: String? = null,
    var startTime: String? = null
)

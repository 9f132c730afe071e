package com.pellenex.amazertvapp.network.responses

/**
 * One channel of the day guide (api/guide/forday/{day}) with its programmes of that day in start
 * order.
 */
data class GuideDataModel(
    var id: String = "",
    var name: String = "",
    var programs: List<Program> = ArrayList()
) {
    /**
     * duration is in seconds. isUserReminder and isUserRec are non-null when the user has set a
     * reminder for or recorded the programme.
     */
    data class Program(
        var id: Long = 0,
        var name: String? = null,
        var channel: Channel = Channel(),
        var description: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var duration: Int = 0,
        var imgUrl: String = "",
        var isFuture: Boolean = false,
        var isActive: Boolean = false,
        var isUserReminder: Int? = null,
        var isUserRec: Int? = null,
        var canRecord: Boolean = false,
        var isRecorded: Boolean = false,
        var publicViewKey: String? = null
    )

    data class Channel(
        var id: String = "",
        var name: String = ""
    )
}

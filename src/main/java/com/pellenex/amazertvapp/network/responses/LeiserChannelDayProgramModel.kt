package com.pellenex.amazertvapp.network.responses

/**
 * One programme of a channel's day (api/guide/{channelId}/forday/{day}) or of a programme search
 * (api/program/search). Callers use both property and getter/setter forms of the programme, so the
 * fields they call getters on are @JvmField and the getters are written out.
 */
data class LeiserChannelDayProgramModel(
    var channel: Channel = Channel(),
    @JvmField var program: Program = Program()
) {
    fun getProgram(): Program = program

    data class Channel(
        var id: String = "",
        var name: String? = null
    )

    /**
     * isUserRec and isUserReminder are non-null when the user has recorded the programme or set a
     * reminder for it. isActive, isFuture and timeProgress are filled in on the device.
     */
    data class Program(
        @JvmField var id: Long = 0,
        var name: String? = null,
        var description: String? = null,
        @JvmField var startTime: String = "",
        @JvmField var endTime: String = "",
        var year: Int? = null,
        var imgUrl: String? = null,
        var publicViewKey: String? = null,
        var canRecord: Boolean = false,
        var isUserRec: Int? = null,
        var isUserReminder: Int? = null,
        var playingPosition: Int? = null,
        @JvmField var isActive: Boolean = false,
        @JvmField var isFuture: Boolean = false,
        @JvmField var timeProgress: Int = 0
    ) {
        val isCanRecord: Boolean
            get() = canRecord

        fun getId(): Long = id

        fun getStartTime(): String = startTime

        fun getEndTime(): String = endTime

        fun isActive(): Boolean = isActive

        fun setActive(active: Boolean) {
            isActive = active
        }

        fun setFuture(future: Boolean) {
            isFuture = future
        }

        fun setTimeProgress(progress: Int) {
            timeProgress = progress
        }
    }
}

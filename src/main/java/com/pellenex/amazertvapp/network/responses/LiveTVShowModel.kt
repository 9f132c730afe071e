package com.pellenex.amazertvapp.network.responses

import java.io.Serializable

/**
 * One entry of /api/channelsShowsList: a channel with the programme airing now and the next one.
 * Travels to LeiserPlayerActivity as a Serializable extra; that Java class reads channel, program
 * and isSelected as fields and the programme through getProgram(). Equality is structural over
 * channel, program and nextProgram (isSelected is screen state and left out), which the sort,
 * filter and search chain relies on for contains, indexOf and removeAll. A no-argument instance
 * is the side menu's placeholder row.
 */
data class LiveTVShowModel(
    @JvmField var channel: Channel = Channel(),
    @JvmField var program: Program = Program(),
    var nextProgram: Program = Program()
) : Serializable {
    @JvmField
    var isSelected: Boolean = false

    fun getProgram(): Program = program

    /**
     * favourite is not sent by the server: HomeVm sets it from the favourites list. It is reachable
     * as the property favourite or isFavourite and through isFavourite()/setFavourite(); the DVR
     * flag as dvrSupport (Java field), isDvrSupport and isDvrSupport()/isDvrSupported().
     */
    data class Channel(
        @JvmField var id: String = "",
        @JvmField var name: String? = null,
        var categories: List<String>? = null,
        @JvmField var dvrSupport: Boolean = false,
        @JvmField var favourite: Boolean = false
    ) : Serializable {
        var isFavourite: Boolean
            @JvmName("getIsFavourite") get() = favourite
            @JvmName("setIsFavourite") set(value) {
                favourite = value
            }

        fun isFavourite(): Boolean = favourite

        fun setFavourite(favourite: Boolean) {
            this.favourite = favourite
        }

        val isDvrSupport: Boolean
            @JvmName("getIsDvrSupport") get() = dvrSupport

        fun isDvrSupport(): Boolean = dvrSupport

        fun isDvrSupported(): Boolean = dvrSupport
    }

    /**
     * Times are UTC text such as "2021-03-05T18:30:00.000Z". timeProgress is the whole percent of
     * the programme already aired when the list was served.
     */
    data class Program(
        var name: String? = null,
        var startTime: String? = null,
        @JvmField var imgUrl: String? = null,
        var timeProgress: Int = 0
    ) : Serializable
}

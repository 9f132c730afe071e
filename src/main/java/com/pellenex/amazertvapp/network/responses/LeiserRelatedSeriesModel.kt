package com.pellenex.amazertvapp.network.responses

/**
 * A programme related to another one (/api/program/{programId}/related): another episode or
 * airing of the same show. year is read both as a property and through getYear().
 */
data class LeiserRelatedSeriesModel(
    var id: Long? = null,
    var name: String? = null,
    var description: String? = null,
    @JvmField var year: Int? = null,
    var season: String? = null,
    var episode: Int? = null,
    var imgUrl: String? = null,
    var publicViewKey: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var canRecord: Boolean = false,
    var isUserRec: Int? = null,
    var channelData: ChannelData = ChannelData()
) {
    val isCanRecord: Boolean
        get() = canRecord

    fun getYear(): Int? = year

    data class ChannelData(
        var id: String? = null,
        var name: String? = null
    )
}

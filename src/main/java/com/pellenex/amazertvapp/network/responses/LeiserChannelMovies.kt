package com.pellenex.amazertvapp.network.responses

/**
 * A movie of /api/guide/movies or of the continue-watching row
 * (api/guide/continue-watching-movies). Structural equality lets the adapters find an item again
 * with indexOf.
 */
data class LeiserChannelMovies(
    var channel: Channel? = null,
    var program: Program? = null
) {
    data class Channel(
        var id: String? = null,
        var name: String? = null
    )

    /**
     * vodId identifies the movie for continue-watching removal. playingPosition and duration are
     * in seconds.
     */
    data class Program(
        var id: Long? = null,
        var vodId: Int? = null,
        var name: String? = null,
        var description: String? = null,
        var year: String? = null,
        var imgUrl: String? = null,
        var publicViewKey: String? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var duration: Int = 0,
        var canRecord: Boolean = false,
        var isUserRec: Int? = null,
        var playingPosition: Int = 0,
        var expiresInDays: Int? = null
    ) {
        val isCanRecord: Boolean
            get() = canRecord
    }
}

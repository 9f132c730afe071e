package com.pellenex.amazertvapp.network.responses

/**
 * A series of a channel (/api/guide/series) or one the user has started watching
 * (/api/guide/continue-watching-series), shown by its latest aired episode.
 */
data class LeiserChannelSeries(
    var channel: Channel = Channel(),
    var program: Program = Program()
) {
    data class Channel(
        var id: String? = null,
        var name: String? = null
    )

    /**
     * playingPosition is the saved position in seconds; expiresInDays counts the days left to
     * watch.
     */
    data class Program(
        var id: String? = null,
        var name: String? = null,
        var description: String? = null,
        var year: String? = null,
        var countryCodes: String? = null,
        var imgUrl: String? = null,
        var publicViewKey: String? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var canRecord: Boolean = false,
        var isUserRec: Int? = null,
        var playingPosition: Int? = null,
        var expiresInDays: Int? = null
    ) {
        val isCanRecord: Boolean
            get() = canRecord
    }
}

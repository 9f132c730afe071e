package com.pellenex.amazertvapp.models

/**
 * What the player publishes to the media session: title, description, stream url and artwork.
 */
class PlaybackModel {
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var bgImageUrl: String? = null
    var cardImageUrl: String? = null
}
